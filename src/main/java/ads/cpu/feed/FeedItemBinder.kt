package ads.cpu.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.news.FeedItemCallback
import app.ui.screen.news.binding.NewsItemBinding
import app.ui.session.SessionInfo
import com.drakeet.multitype.ItemViewBinder

/**
 * The rows of the CPU news feed: each shows its item's title, source and time (the fields the feed fills: url, host,
 * path) and opens the item's page when clicked (FeedClickListener), telling [callbacks] (looked up when first needed).
 */
class FeedItemBinder(private val callbacks: Lazy<FeedItemCallback?>) : ItemViewBinder<SessionInfo, FeedItemBinder.ItemHolder>() {

    class ItemHolder(@JvmField val binding: NewsItemBinding, @JvmField val callbacks: Lazy<FeedItemCallback?>) :
        RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val context: Context = binding.root.context

        @JvmField
        var sessionInfo: SessionInfo = SessionInfo()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val holder = ItemHolder(NewsItemBinding.inflate(inflater, parent, false), callbacks)
        holder.itemView.setOnClickListener(FeedClickListener(holder))
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, item: SessionInfo) {
        holder.sessionInfo = item
        holder.binding.urlText.text = item.url
        holder.binding.hostText.text = item.host
        holder.binding.pathText.text = item.path
    }
}
