/*
 * Binds SessionInfo rows into a layout with a title, a path and a container of three images,
 * showing the row's url as the title text. onCreateViewHolder inflates the layout and wraps it in
 * an ImageViewHolder. On each bind, bindData fills the text, shows or hides the container
 * depending on whether tags has entries, and animates the images from the tag strings. When a row
 * carries a snapshot, the holder passes it one ViewSnapshot tagged with sectionName, which it
 * builds on first use and reuses on later binds.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.binding.BindingAdapter
import app.ui.screen.binding.NewsItemNewsImage3Binding
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot
import image.transition.animate.ImageViewAnimator

class NewsImageAdapter(val sectionName :String) : BindingAdapter<SessionInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
       val view = inflater.inflate(app.ui.screen.R.layout.news_item_news_image3, parent, false)
        return  ImageViewHolder(view)
    }
    inner class ImageViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(itemData: Any?) {
            // The cast is unchecked, so an item that is not a SessionInfo throws
            // ClassCastException here.
            val item = itemData as SessionInfo
            (binding as NewsItemNewsImage3Binding).titleView.text = item.url
            (binding as NewsItemNewsImage3Binding).pathView.text = item.path

            val tags = item.tags
            // Null and empty tags both take the hidden branch; otherwise tags are read by
            // position, so the first, second and third entries feed imageView1, imageView2 and
            // imageView3.
            if (tags.isNullOrEmpty()) {
                // Hide image container if no tags/images
                (binding as NewsItemNewsImage3Binding).imagesContainer.visibility = View.GONE
            } else {
                // Show image container
                (binding as NewsItemNewsImage3Binding).imagesContainer.visibility = View.VISIBLE

                // Animate the three images
                ImageViewAnimator.instance.animate((binding as NewsItemNewsImage3Binding).imageView1, tags[0])
                ImageViewAnimator.instance.animate((binding as NewsItemNewsImage3Binding).imageView2, tags[1])
                ImageViewAnimator.instance.animate((binding as NewsItemNewsImage3Binding).imageView3, tags[2])
            }

            // A row without a snapshot skips this, so the lazy ViewSnapshot is never built for
            // that holder; once built, the same instance is passed on every later bind of this
            // holder, even for a different item.
            item.snapshot?.accept(lazyItemData.value)
        }
        // Lazy initialization - only called when lazyItemData.value is accessed
        private val lazyItemData = lazy {

            // Lists the title, path and image container as interest views, beside the holder's
            // root view and an empty interactions list.
            ViewSnapshot(
                sectionName = sectionName,
                rootView = itemView.rootView,
                interestViews = arrayListOf<View?>(
                    (binding as NewsItemNewsImage3Binding).titleView,
                    (binding as NewsItemNewsImage3Binding).pathView,
                    (binding as NewsItemNewsImage3Binding).imagesContainer

                ),
                interactions = ArrayList(),

            )

        }
    }

}
