package app.scan.base

import app.model.Tile
import common.lib.event.callback.ResultCallback

abstract class FileSearcher {
    abstract fun search(callback: ResultCallback<Tile>): Boolean

    /** 实现删除 */
    abstract fun delete(entry: Tile): Boolean
}
