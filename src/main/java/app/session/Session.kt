package app.session

/** A job that can be cancelled (the guide's five-second close): a coroutine's Job. */
typealias Session = kotlinx.coroutines.Job
