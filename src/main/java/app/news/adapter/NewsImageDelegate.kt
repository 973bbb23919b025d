/*
 * Binds SessionInfo items into inflated news image rows. The URL and path fill two text views, and
 * the first tag drives an image animation on the image view. When the item carries a snapshot
 * consumer, that consumer receives a ViewSnapshot of the row's views.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.transition.animate.ImageViewAnimator
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot
import app.base.mvvm.binding.BindingAdapter
import app.client.feature.news.R
import app.ui.screen.NewsAdPicBinding
import toolkit.core.lang.delegate.lazyValue

class NewsImageDelegate(val sectionName: String) : BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false defers attaching the view to the RecyclerView itself.
        return NewsImageViewHolder(inflater.inflate(R.layout.news_item_news_image, parent, false))
    }

    private inner class NewsImageViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // Snapshot of the item's views, created on first use and handed to the item's consumer
        private val model by lazyValue {
            // The snapshot holds the section name, the root view, the three bound views and an
            // empty list, and is built once per holder and then reused across binds.
            ViewSnapshot(
                sectionName,
                itemView.rootView,
                arrayListOf(
                    (binding as NewsAdPicBinding).urlView,
                    (binding as NewsAdPicBinding).pathView,
                    (binding as NewsAdPicBinding).imageView
                ),
                arrayListOf()
            )
        }

        override fun bindData(data: Any?) {
            // A non-SessionInfo value throws ClassCastException here.
            data as SessionInfo
            (binding as NewsAdPicBinding).urlView.text = data.url
            (binding as NewsAdPicBinding).pathView.text = data.path
            // A null or empty tag list yields an empty string, while tags [a, b] yield a.
            val tag = data.tags?.let { if (it.isEmpty()) "" else it[0] } ?: ""
            ImageViewAnimator.create().animate((binding as NewsAdPicBinding).imageView, tag)
            // When snapshot is null, no snapshot is built or handed over.
            data.snapshot?.apply {
                this.accept(model)
            }
        }


    }
}
