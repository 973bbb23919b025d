package app.scan.model

/** The junk-rule entry, which the junk database's DAO reads as app.ad.model.ScanResult. */
typealias ScanResult = app.ad.model.ScanResult
