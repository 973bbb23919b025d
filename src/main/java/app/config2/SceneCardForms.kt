package app.config2

/*
 * Names under which QQCacheCleanScene builds its card, its page config and its landing steps: the same classes
 * (SceneItem, UpdateTarget, SceneCallback, EntryGroup), called with names of its own, in the constructors' order.
 */

typealias MenuSection = EntryGroup

typealias ItemRowItem = SceneCallback

fun SceneConfigUpdater(
    cardContent: String, templateName: String, colorConfig: IntPair?, titleRange: IntPair?, descRange: IntPair?
) = UpdateTarget(cardContent, templateName, colorConfig, titleRange, descRange)

fun CachedSceneInfo(
    config2Id: Int, sceneName: String, appKey: String, cardConfig: String, cardContent: String,
    landingButtonText: String, permissionRequired: CharSequence, permissionText: CharSequence,
    marketPackage: String, onSceneFinish: (() -> Unit)?
) = SceneItem(
    config2Id, sceneName, appKey, cardConfig, cardContent, landingButtonText, permissionRequired, permissionText,
    marketPackage, onSceneFinish
)
