package app.scenes.core.entity

/** What a scene page opens with (its type, the recommended scenes, three texts): the scenes library's name for
 * [app.config2.ItemRecord]. */
typealias ScenesConfig = app.config2.ItemRecord
