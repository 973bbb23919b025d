/*
 * Binds SessionInfo rows into a video layout that shows the url as the title, the path, and a
 * thumbnail animated from the first tag. bindData fills these views on every bind. When the row
 * has a snapshot, it hands over a ViewSnapshot that the holder creates once, lazily, and reuses.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.binding.BindingAdapter
import app.ui.screen.binding.NewsItemNewsVideoBinding
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot
import image.transition.animate.ImageViewAnimator

class  NewsVideoAdapter (val sectionName :String): BindingAdapter<SessionInfo>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(app.ui.screen.R.layout.news_item_news_video, parent, false)
        return VideoViewHolder(view)
    }
    inner  class VideoViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(itemData: Any?) {
            val item = itemData as SessionInfo
            (binding as NewsItemNewsVideoBinding).titleView.text = item.url
            (binding as NewsItemNewsVideoBinding).pathView.text = item.path
            val tags = item.tags
            // Null or empty tags fall back to an empty string, so the animator is still called and
            // the thumbnail view is updated on every bind; for example, tags [a, b] give a.
            val thumb = if (tags != null && tags.isNotEmpty()) tags[0] else ""

// Animate thumbnail
            ImageViewAnimator.instance.animate(
                (binding as NewsItemNewsVideoBinding).thumbnailView,
                thumb
            )
            // Only rows with a snapshot trigger building the ViewSnapshot, and later binds of this
            // holder pass that same instance.
            item.snapshot?.accept(lazyItemData.value)

        }
        private val lazyItemData = lazy {

            // Interest views are listed in the order title, thumbnail, path, which differs from
            // the image adapter's title, path, container order.
            ViewSnapshot(
                sectionName = sectionName,
                rootView = itemView.rootView,
                interestViews = arrayListOf<View?>(
                    (binding as NewsItemNewsVideoBinding).titleView,
                    (binding as NewsItemNewsVideoBinding).thumbnailView,
                    (binding as NewsItemNewsVideoBinding).pathView
                ),
                interactions = ArrayList(),

            )
        }

    }

}
