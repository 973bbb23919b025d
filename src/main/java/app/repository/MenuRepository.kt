package app.repository

import app.config2.ContentType
import strings.codec.StringDecoder

/** The point page's menu: its service lists the points. */
class MenuRepository {
    val serviceLazy = lazy { MenuService() }

    class MenuService {
        /** The points, one entry of each type that the point rows show (app.cleanup.adapter.CleanupItemAdapter). */
        suspend fun fetchMenuList(): List<ContentType> = listOf(80, 65, 254, 237, 85).map {
            ContentType(StringDecoder.decode(byteArrayOf(), it))
        }
    }
}
