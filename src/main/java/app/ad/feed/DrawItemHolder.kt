/*
 * Runs a paged feed as a ViewModel: reload fetches ten items per page from the repository, maps
 * them to list items, adds two ad items and publishes the list through itemsRelay on the main
 * thread. A refresh resets paging and replaces the list, while other loads append to it.
 * loadDisposable stops loads from overlapping and is cleared when each load ends. Every
 * subscription goes into compositeDisposable, which onCleared disposes.
 */
package app.ad.feed

import strings.codec.StringDecoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.base.item.AdItem
import app.core.base.mvvm.data.cache.PageCache
import app.core.base.mvvm.data.result.LoadResult
import app.core.base.mvvm.data.result.ResultLiveData
import app.cpu.model.CpuAdData
import app.cpu.model.CpuAdItem
import app.startup.tasks.ConfigTags
import app.ui.ad.template.AdImageTextViewHolder
import app.ui.ad.template.AdLayoutIds
import app.ui.ad.template.AdMediaViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.LinkedList
import pagecache.PageCacheFactory
import repository.FeedRepository

class DrawItemHolder(
    val adApi: FeedRepository,
    val callback: PageCacheFactory,
    val host: PageCache
) : ViewModel() {

    /**
     * Holds the running page load; doFinally sets it back to null, so a non-null, undisposed value
     * means a load is still in progress.
     */
    var loadDisposable: Disposable? = null

    val itemsRelay = ResultLiveData<List<Any>>()
    /**
     * Page number waiting for loadPendingPage, which takes it once and sets it back to null.
     */
    val pendingPage = MutableLiveData<Int>()
    val compositeDisposable = CompositeDisposable()

    val pageQueue = TaskStack()
    /**
     * Next page to request: it starts at 0, goes up by one after each successful load and goes
     * back to 0 on refresh.
     */
    var pageIndex = 0

    fun reload(isRefresh: Boolean) {
        var insertAd = false

        if (isRefresh) {
            pageIndex = 0
            pageQueue.pages.clear()
            loadDisposable?.dispose()
            // An absent or empty list counts as empty, so the first refresh sets insertAd.
            insertAd = itemsRelay.value?.data?.isNullOrEmpty() ?: true
        }

        // Skips a second load while one is running; after the dispose above a refresh always gets
        // through, and a null holder also does because null is not false.
        if (loadDisposable?.isDisposed == false) return

        // Nothing loaded yet on refresh: start from page 0
        val disposable = adApi.loadPage(if (insertAd) 0 else pageIndex, 10)
            .doOnSubscribe(StatusLogger)
            .map(ItemMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loadDisposable = null
            }
            .doOnSubscribe {
                if (isRefresh) {
                    // The loading state is shown only for refreshes, not for appended pages.
                    callback.showLoading()
                }
            }
            .subscribe({
                pageIndex++
                val dataList = it.toMutableList()
                val adKey = StringDecoder.decode(byteArrayOf(), 235)
                // Example: a ten-item page gets an ad at index 2, making eleven items, then
                // another at index 6, giving twelve.
                insertAdItem(dataList, 2, adKey)
                insertAdItem(dataList, 6, adKey)
                if (isRefresh) {
                    itemsRelay.value = LoadResult.Success(dataList)
                    callback.showContent()
                } else {
                    val oldItems = itemsRelay.value?.data ?: listOf()
                    val newItems = oldItems.toMutableList().apply {
                        addAll(dataList)
                    }
                    itemsRelay.value = LoadResult.Success(newItems)
                }
                // Logs the page size, which includes the two ads, and the total list size.
                val logger = ConfigTags.instance.getFirstTag()
                logger.log(
                    "${StringDecoder.decode(byteArrayOf(), 107)}" +
                        "${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 103)}" +
                        "${dataList.size}" +
                        "${oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 19)}" +
                        "${itemsRelay.value?.data?.size ?: 0}"
                )
            }, {
                ConfigTags.instance.getFirstTag().error(
                    it,
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 202)
                )
                val oldItems = itemsRelay.value
                // A failure keeps any items already shown by assigning the same value again; only
                // an empty or absent list becomes an Error.
                if (oldItems?.data?.isNotEmpty() == true) {
                    itemsRelay.value = oldItems
                } else {
                    val message = StringDecoder.decode(byteArrayOf(), 211)
                    itemsRelay.value = LoadResult.Error(message, null)
                }
                val current = itemsRelay.value
                // The error screen appears only for a failed refresh; a failed append leaves the
                // view as it was.
                if ((current == null || current.isError()) && isRefresh) {
                    callback.showError()
                }
            })
        loadDisposable = disposable
        compositeDisposable.add(disposable)
    }

    fun loadPendingPage() {
        val pendingPage = pendingPage.value ?: return
        // Cleared before the load starts, so each pending page number is handled once even if this
        // is called again.
        this.pendingPage.value = null

        val pageTask = PendingPageTask.INSTANCE
        val disposable = io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(PendingPageSource.INSTANCE)
            .subscribeOn(Schedulers.io())
            .flatMap(PendingPageMapper.INSTANCE)
            .doOnSubscribe(PendingSubscribeLogger.INSTANCE)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(PendingPageFinishAction(this))
            .subscribe(PendingPageConsumer(this, pendingPage), PendingErrorConsumer.INSTANCE)
        // Kept in the same composite, so onCleared also cancels this load.
        compositeDisposable.add(disposable)
    }

    fun insertAdItem(list: MutableList<Any>, pos: Int, id: String) {
        val styles = AdLayoutIds.styles
        // Math.random() stays below 1, so the index runs from 0 to the last style.
        val adStyle = styles[(Math.random() * styles.size).toInt()]
        // A position past the end is clamped to the end, so on a one-item page both ads are
        // appended.
        val position = if (pos > list.size) list.size else pos
        list.add(position, AdItem(
            id,
            when (adStyle) {
                1 -> AdMediaViewHolder()
                2 -> AdMediaViewHolder()
                3 -> AdImageTextViewHolder()
                else -> AdMediaViewHolder()
            }
        ))
    }

    override fun onCleared() {
        // Cancels every page load and pending-page load added above when the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    /**
     * Runs when a page request is subscribed and logs a fixed decoded message.
     */
    private object StatusLogger : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            val logger = ConfigTags.instance.getFirstTag()
            logger.log(StringDecoder.decode(byteArrayOf(), 61))
        }
    }

    /**
     * Wraps each CpuAdData as a CpuAdItem and any other content as a FeedItem, keeping the list's
     * order and length.
     */
    private object ItemMapper : Function<List<FeedContent>, List<Any>> {
        override fun apply(items: List<FeedContent>): List<Any> {
            return items.map {
                when (it) {
                    is CpuAdData -> CpuAdItem(
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(
                            byteArrayOf(), 154
                        ), ad = it
                    )
                    else -> FeedItem(
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(
                            byteArrayOf(), 162
                        ), child = it
                    )
                }
            }
        }
    }

    /**
     * Holds a list of page numbers; this class only clears it, on refresh.
     */
    class TaskStack {
        val pages: LinkedList<Int> = LinkedList()
    }
}
