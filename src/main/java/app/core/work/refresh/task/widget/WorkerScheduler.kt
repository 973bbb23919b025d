package app.core.work.refresh.task.widget

/**
 * The weather widget's work scheduler, which the widget provider (WeatherWidgetProvider) keeps. The provider enqueues
 * its update work itself, and nothing asks the scheduler for anything, so it has no members.
 */
class WorkerScheduler
