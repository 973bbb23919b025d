/*
 * Maps each news item to the delegate class that renders it, acting as a function object whose
 * position argument is ignored.
 */
package app.news.dpsdk

import app.news.adapter.NewsAdDelegate
import app.news.adapter.NewsImageAdapter
import app.news.adapter.NewsImageDelegate
import app.news.adapter.NewsSingleAdapter
import app.news.adapter.NewsVideoAdapter
import app.ui.session.SessionInfo
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

// Picks the item view class by item type, then by the number of tags
object NewsItemTypeMapper : (Int, SessionInfo) -> KClass<out ItemViewDelegate<SessionInfo, *>> {
    override fun invoke(position: Int, item: SessionInfo): KClass<out ItemViewDelegate<SessionInfo, *>> {
        // Type 3 or 4 is decided before tags are counted, so those items ignore tags.
        return when (item.type) {
            3 -> NewsVideoAdapter::class
            4 -> NewsAdDelegate::class
            else -> {
                // Null tags count as zero, which gives NewsSingleAdapter. With 2 tags the result
                // is NewsImageDelegate, and with 5 it is NewsImageAdapter.
                val imgCount = item.tags?.size ?: 0
                when {
                    imgCount >= 3 -> NewsImageAdapter::class
                    imgCount > 0 -> NewsImageDelegate::class
                    else -> NewsSingleAdapter::class
                }
            }
        }
    }
}
