package app.model.state

/** An entry of a clean list's state ([ListState.items]): the batch the clean pages select (SyncBatch). */
typealias ScanResult = SyncBatch
