/*
 * Supplies recycler rows that host ad content, where each row is a full-width FrameLayout wrapped
 * by a view host. Binding routes a ScreenKey item's value into that host. On an item's first bind,
 * the shared SplashAdLoader builds a listener and it is stored on the item, so the item carries
 * state across rows and later binds reuse it.
 */
package app.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewHostFactory
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import app.client.feature.news.R
import app.ui.screen.key.ScreenKey
import app.recycler.delegate.ItemViewDelegate
import sdk.ads.AdLoadListener

class NewsContainerDelegate(private val imageLoader: AdLoadListener,
                            private val clickListener: Consumer<AdResult<AdRequest>>) : ItemViewDelegate() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsContainerViewHolder(FrameLayout(parent.context).also {
            it.id = R.id.news_container_layout
            // The row spans the list width and takes its height from whatever content is placed
            // into the container.
            it.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    // Reuses the item's listener, or creates and stores one on the first bind
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException if any other holder or item type reaches this
        // delegate.
        holder as NewsContainerViewHolder
        item as ScreenKey
        // The creation branch runs when the item has no listener, and also whenever this call
        // evaluates to null.
        item.listener?.onEvent(holder.imageBinder, item.value)
            ?: SplashAdLoader.instance.create(
                item.screenKey,
                holder.imageBinder,
                imageLoader,
                item.value,
                clickListener = clickListener
            ).also {
                item.listener = it
            }
    }


    private class NewsContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView as FrameLayout
        /**
         * The host is created once per holder, so the same host is reused for every item later
         * bound to this row.
         */
        val imageBinder = ViewHostFactory.create(container)
    }
}
