package app.config2

/**
 * How a scene's page plays its animation: [firstPart] the animation's image folder, [secondPart] the animation
 * file, then the frame ranges played once at the start ([thirdPart]), looped while the scene's tasks run
 * ([fourthPart]) and played once at the end ([fifthPart]); a missing range is skipped.
 */
class UpdateTarget(
    val firstPart: String,
    val secondPart: String,
    val thirdPart: IntPair?,
    val fourthPart: IntPair?,
    val fifthPart: IntPair?
)
