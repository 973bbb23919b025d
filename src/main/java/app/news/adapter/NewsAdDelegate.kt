/*
 * Inflates the news ad item layout and binds a SessionInfo into it. The URL row is hidden when
 * there is no URL. ImageViewAnimator loads the image from the first tag and the logo from the
 * scheme, and the title and button text fall back to decoded strings. Each holder lazily builds
 * one ViewSnapshot of its ad views and passes it to the item's snapshot after binding.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.binding.BindingAdapter
import image.transition.animate.ImageViewAnimator
import app.news.R
import app.news.databinding.NewsAdBinding
import strings.codec.StringDecoder as Decoders
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot
import strings.codec.StringDecoder
import delegates.createLazy

class NewsAdDelegate(
    private val adTag: String
) : BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsAdViewHolder(
            inflater.inflate(R.layout.news_item_news_ad, parent, false)
        )
    }

    /**
     * Declared inner so the holder can read adTag from the enclosing delegate.
     */
    inner class NewsAdViewHolder(itemView: View) : BindingViewHolder(itemView) {

        /**
         * Built once per holder on first access; the first list holds five ad views and the second
         * only the secondary text view.
         */
        private val views = createLazy {
            ViewSnapshot(
                adTag, itemView.rootView,
                arrayListOf(
                    (binding as NewsAdBinding).urlView,
                    (binding as NewsAdBinding).imageView,
                    (binding as NewsAdBinding).titleView,
                    (binding as NewsAdBinding).logoView,
                    (binding as NewsAdBinding).actionButton
                ),
                arrayListOf((binding as NewsAdBinding).secondaryTextView)
            )
        }

        override fun bindData(data: Any?) {
            data as SessionInfo
            // Null and empty URLs both hide the row; VISIBLE must be set again because a recycled
            // holder may still be hidden.
            if (data.url.isNullOrEmpty()) {
                (binding as NewsAdBinding).urlView.visibility = View.GONE
            } else {
                (binding as NewsAdBinding).urlView.visibility = View.VISIBLE
                (binding as NewsAdBinding).urlView.text = data.url
            }
            ImageViewAnimator.getInstance().animateWithDefaults(
                (binding as NewsAdBinding).imageView,
                data.tags?.firstOrNull() ?: ""
            )
            (binding as NewsAdBinding).titleView.text = data.title ?: StringDecoder.decode(byteArrayOf(), 216)
            (binding as NewsAdBinding).actionButton.text = if (data.secure) {
                StringDecoder.decode(byteArrayOf(), 90)
            } else {
                Decoders.decode(byteArrayOf(), 140)
            }
            ImageViewAnimator.getInstance().animateWithDefaults(
                (binding as NewsAdBinding).logoView,
                data.scheme ?: ""
            )

            // Runs last so the snapshot sees fully bound views; it is skipped when snapshot is
            // null.
            data.snapshot?.accept(views.value)
        }
    }
}
