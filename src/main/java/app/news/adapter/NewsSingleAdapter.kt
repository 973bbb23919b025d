/*
 * Fills each RecyclerView row with a SessionInfo's url, host and path text, using one holder per
 * inflated news_item_news view. When an item carries a snapshot, the holder gives it a
 * ViewSnapshot that is built once and reused for that holder's later binds.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.binding.BindingAdapter
import app.ui.screen.R.layout as NewsAdPicBinding
import app.ui.screen.news.binding.NewsItemBinding
import app.ui.session.SessionInfo
import app.ui.session.ViewSnapshot

class NewsSingleAdapter(val pageKey: String) : BindingAdapter<SessionInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return NewsItemViewHolder(inflater.inflate(NewsAdPicBinding.news_item_news, parent, false))
    }

    inner class NewsItemViewHolder(itemView: View) : BindingViewHolder(itemView) {

        // Snapshot of the item's text views, created on first bind
        private val lazyHelper = lazy {
            val views = arrayListOf(
                (binding as NewsItemBinding).urlText,
                (binding as NewsItemBinding).hostText,
                (binding as NewsItemBinding).pathText,
                )
            // The last list is empty, and itemView.rootView is read only when this first runs.
            ViewSnapshot(pageKey, itemView.rootView, views, arrayListOf())
        }

        override fun bindData(data: Any?) {
            // Throws ClassCastException for null or any other type.
            data as SessionInfo
            (binding as NewsItemBinding).urlText.text = data.url
            (binding as NewsItemBinding).hostText.text = data.host
            (binding as NewsItemBinding).pathText.text = data.path
            // When snapshot is null, the lazy ViewSnapshot is never built.
            data.snapshot?.accept(lazyHelper.value)
        }
    }

}
