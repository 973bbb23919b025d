/*
 * Binds native ad items into a RecyclerView. Each view holder wraps its FrameLayout in a host from
 * ViewHostFactory. On bind, an item without a handle asks SplashAdLoader to create one and stores
 * it on the ComponentHolder. The load statuses for that handle reach statusConsumer through
 * AdStatusConsumer. An item that already has a handle only passes it the current holder's host.
 */
package app.ad.feed.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.Consumer
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewHostFactory
import app.ad.feed.R
import app.ad.feed.model.ComponentHolder
import app.base.adapter.BaseAdapter
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.config.defaults.ValueEmitter
import lib.host.AdLoadListener

class NativeAdAdapter(
    val adLoader: AdLoadListener,
    val statusConsumer: Consumer<AdStatus>,
) : BaseAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as NativeAdViewHolder
        val component = item as ComponentHolder
        val handle = component.schedulerLazy
        // The ad is loaded once per item; recycled views only get it bound again.
        if (handle == null) {
            val loader = SplashAdLoader.get()
            val name = component.name
            val container = viewHolder.adState
            val owner = adLoader
            val creator = component.creator
            // The handle is stored on the item, not the holder, so it stays with the data when
            // views are recycled; a null creator is replaced by a new ValueEmitter.
            component.schedulerLazy = loader.create(
                name, container, owner, creator ?: ValueEmitter(),
                callback = AdStatusConsumer(this)
            )
        } else {
            handle.onEvent(viewHolder.adState, component.creator ?: ValueEmitter())
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return NativeAdViewHolder(
            inflater.inflate(R.layout.ad_item_native_ad, parent, false)
        )
    }

    class NativeAdViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.item_ad_layout)
        val adState = ViewHostFactory.create(adContainer)
    }
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 236)
        }

    }

}
