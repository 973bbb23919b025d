/*
 * Turns paged list results into changes to the fragment's refresh layout and the adapter. On
 * success the list goes to the adapter and the spinner stops. While loading, the spinner shows
 * only if the adapter is empty. On error the spinner stops, and if nothing is shown, the error
 * state replaces the content and an ad with a randomly chosen layout is loaded into its container.
 */
package app.ad.feed

import strings.codec.StringDecoder
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.ui.ad.template.AdImageTextViewHolder
import app.ui.ad.template.AdLayoutIds
import app.ui.ad.template.AdMediaViewHolder
import ads.splash.loader.SplashAdLoader
import app.base.adapter.PagedDialog
import app.network2.ValueHolder
import app.startup.tasks.ConfigTags
import app.ui.host.impl.ViewHostFactory

/**
 * 分页观察者
 *
 * 有分页的观察用这个
 */
class PagedFeedObserver<T>(
    val fragment: HostFragment,
    val adapter: PagedDialog
) : Observer<ValueHolder<List<T>>> {

    override fun onChanged(result: ValueHolder<List<T>>) {
        val refreshLayout = fragment.binding.refreshLayout

        when {
            result.isSuccess() -> {
                // 成功
                adapter.setData(result.value as List<Any>)
                refreshLayout.setRefreshing(false)
                ConfigTags.tag.d(StringDecoder.decode(byteArrayOf(), 1))
            }

            result.isLoading() -> {
                // 加载中
                if (adapter.getItemCount() == 0) {
                    refreshLayout.setRefreshing(true)
                }
            }
            result.isError() -> {
                // 失败
                refreshLayout.setRefreshing(false)
                // The error view is installed only when there is nothing to display; otherwise the
                // existing items stay visible.
                if (adapter.getItemCount() == 0) {
                    refreshLayout.clearStateViews()
                    refreshLayout.addView(refreshLayout.errorState.root)
                    val host = refreshLayout.errorView.root
                    val adContainer = host.findViewById<FrameLayout?>(R.id.ad_container)

                    // 在错误页的广告位里加载随机样式的广告
                    if (adContainer != null) {
                        // Emptying the container first means a repeated error does not leave
                        // earlier ad views behind.
                        adContainer.removeAllViews()

                        val loader = SplashAdLoader.instance
                        val placementId = StringDecoder.decode(byteArrayOf(), 235)
                        val displayHost = ViewHostFactory.create(adContainer)
                        val owner = fragment.viewLifecycleOwner
                        val providers = AdLayoutIds.ids
                        // Math.random() is in [0,1), so the index runs from 0 to size-1; with four
                        // ids, 0.6 gives 2.4, which truncates to 2.
                        val randomIndex = (Math.random() * providers.size).toInt()
                        val selected = providers[randomIndex]
                        // Only the id 3 selects the image-text holder; every other id uses the
                        // media holder.
                        val builder = when(selected) {
                            3 -> AdImageTextViewHolder()
                            else -> AdMediaViewHolder()
                        }

                        loader.load(
                            placementId = placementId,
                            host = displayHost,
                            owner = owner,
                            viewBinder = builder,
                            listener = FeedAdCallback
                        )
                    }
                }

                // Logged for every error result, whether or not the error view was shown.
                ConfigTags.tag.d(StringDecoder.decode(byteArrayOf(), 57))
            }
        }
    }
}
