package app.scenes.task

/**
 * The scene's task list page (it follows the scene model's task group while the scene's tasks run): the class
 * in app/scenes/header/LandingHeaderReportFragment.2.kt.
 */
typealias TaskFragment = app.scenes.header.TaskFragment
