package app.res.creator

/** The ad view of layout type 4 (an ad that renders its own material): its media view alone. */
class TypeFourViewCreator : AdRequestOptions()
