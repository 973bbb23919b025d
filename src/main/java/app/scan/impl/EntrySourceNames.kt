package app.scan.impl

import app.ad.dao.EntrySource
import app.scan.model.ScanResult

/** The entries of the given packages: the DAO's lookup by key (an entry's key is its package). */
internal fun EntrySource.loadByPackages(packages: List<String>): List<ScanResult> = loadByKeys(packages)
