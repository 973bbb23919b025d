/*
 * Declares three reads of stored scan results: all, by keys, or by tags.
 */
package app.ad.dao

import app.scan.model.ScanResult

interface EntrySource {

    fun loadAll(): List<ScanResult>

    fun loadByKeys(keys: List<String>): List<ScanResult>

    fun loadByTags(tags: List<String>): List<ScanResult>

}
