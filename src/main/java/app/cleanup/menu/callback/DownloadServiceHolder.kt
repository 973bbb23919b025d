package app.cleanup.menu.callback

/** The owner a config observer (SessionObserver) is made for; the observer keeps it and reads nothing from it. */
class DownloadServiceHolder
