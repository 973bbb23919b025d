package ads.cpu.feed

import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlin.coroutines.CoroutineContext

/** The news repository under the name its cache writer extends. */
typealias News360Impl = News360Repository

/** The context the repository's cache files are written on (the IO dispatcher, as its own cache writes use). */
val News360Impl.singleAuxCtx: CoroutineContext
    get() = Dispatchers.IO

/** The cache file of a key, as the repository names it. */
fun News360Impl.cacheFile(key: String): File = News360Repository.cacheFile(key)
