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

    inner class NewsAdViewHolder(itemView: View) : BindingViewHolder<NewsAdBinding>(itemView) {

        private val views = createLazy {
            ViewSnapshot(
                adTag, itemView.rootView,
                arrayListOf(
                    binding.urlView,
                    binding.imageView,
                    binding.titleView,
                    binding.logoView,
                    binding.actionButton
                ),
                arrayListOf(binding.secondaryTextView)
            )
        }

        override fun bindData(data: SessionInfo) {
            if (data.url.isNullOrEmpty()) {
                binding.urlView.visibility = View.GONE
            } else {
                binding.urlView.visibility = View.VISIBLE
                binding.urlView.text = data.url
            }
            ImageViewAnimator.getInstance().animateWithDefaults(
                binding.imageView,
                data.tags?.firstOrNull() ?: ""
            )
            binding.titleView.text = data.title ?: StringDecoder.decode(byteArrayOf(), 216)
            binding.actionButton.text = if (data.secure) {
                StringDecoder.decode(byteArrayOf(), 90)
            } else {
                Decoders.decode(byteArrayOf(), 140)
            }
            ImageViewAnimator.getInstance().animateWithDefaults(
                binding.logoView,
                data.scheme ?: ""
            )

            data.snapshot?.accept(views.value)
        }
    }
}
