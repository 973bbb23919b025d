package app.scenes.task

/** The scene's task list page: the scenes library's name for [scenes.task.ui.ScenesTaskFragment]. */
typealias TaskFragment = scenes.task.ui.ScenesTaskFragment
