package core.cleanup.tx.stats

/** The chat-app clean page's event reports: the app's analytics reporter. */
typealias TxStats = app.ui.tracking.AnalyticsReporter
