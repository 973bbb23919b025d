/*
 * Hosts a tabbed news feed page. On resume it fetches the tabs once through ListApi, showing the
 * loading view while the Rx subscription runs, and later attaches or refreshes a
 * PageFragmentAdapter on the view pager. The disposable field chooses between these paths: a
 * running or finished load sends control to the adapter step instead of a new request.
 * createAdapter reads pendingItems and returns null until that reference holds a list. initLayout
 * and the loading hooks only change views of the TabNewsFeedListBinding that createBinding
 * inflates.
 */
package app.ad.feed

import strings.codec.StringDecoder
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.feed.databinding.TabNewsFeedListBinding
import app.common.log.Logger.AdViewRegistry as AdLog
import app.config.remote.AdSdkConfig
import app.common.drawable.TabBackgroundDrawable
import app.base.fragment.ScenesBaseFragment
import app.common.fragment.toActivityProvider
import app.common.refresh.Refresher
import app.ui.textscale2.TextScaler
import app.ad.feed.ListApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.atomic.AtomicReference

class NewsFeedListFragment2 : ScenesBaseFragment<ViewDataBinding>(), Refresher {

    /**
     * Holds the tab-loading subscription; null or disposed lets onResume start a new load when the
     * tab strip is empty.
     */
    private var disposable: Disposable? = null

    private var api: ListApi? = null

    private var items: List<FeedItem>? = null
    private var navigator: NewsFeedConfig.PageCacheFactory? = null
    private var nested = false
    private var scheduler: AdSdkConfig = NewsFeedConfig.instance
    private var isFirstLoad = true
    private val pendingItems = AtomicReference<List<FeedItem>>()

    init {
        TextScaler().listener = object : TextScaler.ScaleListener {
            private var textScale = 1f
            override fun onTextSizeApplied(view: TextView, textScale: Float) {
                this.textScale = textScale
            }

            override fun onScaleApplied() {
                if (textScale > 1f) {
                    (binding as TabNewsFeedListBinding).tabLayout.o00000oO = textScale
                }
            }
        }
    }

    /**
     * Makes sure the tab strip background is a TabBackgroundDrawable with top gravity, wrapping
     * whatever background was there before.
     */
    override fun initLayout() {
        if (!isFirstLoad) {
            (binding as TabNewsFeedListBinding).emptyView.visibility = View.GONE
        }

        val tabLayout: View = (binding as TabNewsFeedListBinding).tabLayout
        tabLayout.background.let {
            (if (it is TabBackgroundDrawable) {
                it
            } else {
                // A missing background becomes ColorDrawable(0), so the wrapper always has an
                // inner drawable, and the new wrapper is set back on the view.
                TabBackgroundDrawable(it ?: ColorDrawable(0)).also { drawable ->
                    tabLayout.background = drawable
                }
            }).let { drawable ->
                if (drawable.gravity != Gravity.TOP) {
                    // Invalidates only when gravity actually changes, so repeated initLayout calls
                    // on an already top-aligned drawable cause no redraw.
                    drawable.gravity = Gravity.TOP
                    drawable.invalidateSelf()
                }
            }
        }
    }

    override fun showLoading() {
        (binding as TabNewsFeedListBinding).loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading(success: Boolean, error: Throwable?) {
        (binding as TabNewsFeedListBinding).loadingView.visibility = View.GONE
    }

    fun createAdapter(): PageFragmentAdapter? {
        // While pendingItems is null no adapter is built, and onResume leaves the pager empty and
        // tries again on a later resume.
        if (pendingItems.get() == null) {
            return null
        }
        return PageFragmentAdapter(
            childFragmentManager,
            lifecycle,
            pendingItems.get(),
            toActivityProvider(),
            scheduler,
            nested,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return TabNewsFeedListBinding.inflate(
            inflater,
            container,
            false
        )
    }


    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AdLog.logger().debug(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 61) + hashCode()
        )
    }

    override fun onDetach() {
        super.onDetach()
        // With no binding there is no pager to clear; otherwise the pager's adapter is detached.
        if (dataBinding == null) {
            return
        }
        (binding as TabNewsFeedListBinding).viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Tabs are requested only when no load is running and the tab strip is still empty; in
        // every other case control falls through to the adapter step.
        disposable.let {
            if (it == null || it.isDisposed) {
                // First load
                if ((binding as TabNewsFeedListBinding).tabLayout.tabCount <= 0) {
                    val api = this.api
                    if (api == null) {
                        AdLog.logger().warn(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 109))
                    } else {
                        showLoading()
                        // TabsConsumer runs as a side effect before TabsOnNext for each emission,
                        // and errors go to ErrorConsumer, all on the main thread.
                        disposable = api.loadTabs()
                            .compose(bindUntilDestroy<Any>())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(TabsConsumer(this))
                            .subscribe(TabsOnNext(this), ErrorConsumer(this), Functions.EMPTY_ACTION)
                    }
                    // Returns even when api is null, so the adapter step waits until tabs exist.
                    return
                }
            }

            (binding as TabNewsFeedListBinding).viewPager.let { viewPager ->
                if (viewPager.adapter == null) {
                    // The first attach builds the adapter; later resumes only rebind the visible
                    // page through notifyItemChanged(currentItem).
                    viewPager.adapter = createAdapter()
                } else viewPager.adapter?.notifyItemChanged(viewPager.currentItem)
            }
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 220)
        }
    }

}
