/*
 * Defines what every searcher does: report found Tiles through a callback, and delete them.
 */
package app.scan.base

import app.model.Tile
import io.reactivex.rxjava3.functions.Consumer as ResultCallback

abstract class FileSearcher {
    abstract fun search(callback: ResultCallback<Tile>): Boolean

    /** 实现删除 */
    abstract fun delete(entry: Tile): Boolean
}
