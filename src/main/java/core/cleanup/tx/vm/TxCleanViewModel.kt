package core.cleanup.tx.vm

/** The chat-app clean page's model: the clean model that keeps the junk selection's state. */
typealias TxCleanViewModel = app.search.viewmodel.CleanModel
