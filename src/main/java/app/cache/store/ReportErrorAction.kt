package app.cache.store

/** A failed activation report is logged (as any other failure of this store). */
typealias ReportErrorAction = ExceptionLogHandler
