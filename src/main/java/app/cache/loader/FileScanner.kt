/*
 * Scanners take results grouped by package name and report Tiles through callback. The type
 * defaults to -1.
 */
package app.cache.loader

import app.model.Tile
import app.scan.model.ScanResult
import io.reactivex.rxjava3.functions.Consumer

/** Сканер файлів застосунків. */
interface FileScanner {
    fun scan(packageMap: Map<String, List<ScanResult>>, type: Int = -1, callback: Consumer<Tile>)
}
