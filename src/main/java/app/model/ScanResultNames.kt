package app.model

/** What a scan state holds as found so far: the scan's collection of tiles. */
typealias ScanResult = Collection2
