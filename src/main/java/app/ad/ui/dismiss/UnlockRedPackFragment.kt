/*
 * Shows two ad slots and a close button inside a host activity, and hands ad results to two status
 * consumers set by whoever creates the fragment. The title is the ad key for the first container,
 * rendered with a SingleMediaAdHolder; its results go through UnlockStatusConsumer, which feeds
 * primaryConsumer and may finish the activity. The subtitle is the ad key for the second
 * container, and its status goes straight to secondaryConsumer. All four properties are read in
 * onViewCreated, so they must be assigned before the view is created.
 */
package app.ad.ui.dismiss

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.model.Consumer
import app.ads.core.loader.impl.AdLoader
import app.ui.host.impl.ViewHostFactory
import app.ads.nativeview.SingleMediaAdHolder
import app.route.util.ViewClicks
import app.base.fragment.ScenesBaseFragment
import app.feature.unlock.ui.module.databinding.UlLayoutUnlockRedPackPlusBinding
import strings.codec.StringDecoder as ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class UnlockRedPackFragment : ScenesBaseFragment<UlLayoutUnlockRedPackPlusBinding>() {

    /**
     * Passed unchanged as the ad key for the first container.
     */
    var title: String = ""

    var subtitle: String = ""

    /**
     * Receives the status of every first-slot result through UnlockStatusConsumer; by default it
     * ignores them.
     */
    var primaryConsumer: Consumer<AdStatus> = NoOpStatusConsumerAlt

    /**
     * 状态回调
     */
    var secondaryConsumer: Consumer<AdStatus> = NoOpStatusConsumer

    @Suppress("EmptyFunctionBlock")
    private object NoOpStatusConsumer : Consumer<AdStatus> {
        override fun accept(status: AdStatus) = Unit
    }

    @Suppress("EmptyFunctionBlock")
    private object NoOpStatusConsumerAlt : Consumer<AdStatus> {
        override fun accept(status: AdStatus) = Unit
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UlLayoutUnlockRedPackPlusBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both loads are tied to viewLifecycleOwner, so they follow the view's lifetime rather
        // than the fragment's.
        AdLoader.getInstance().loadAdWithSize(
            adKey = title, adHost = ViewHostFactory.create(dataBinding().firstAdContainer),
            lifecycleOwner = viewLifecycleOwner,
            adViewHolder = SingleMediaAdHolder(),
            callback = UnlockStatusConsumer(this)
        )
        AdLoader.getInstance().loadAdWithSize(
            adKey = subtitle, adHost = ViewHostFactory.create(dataBinding().secondAdContainer),
            lifecycleOwner = viewLifecycleOwner,
        ) {
            secondaryConsumer.accept(it.status)
        }
        // Closing finishes the whole host activity, not just this fragment.
        ViewClicks.debouncedClicks(dataBinding().closeButton, View.OnClickListener { finishHost() })
    }

    /**
     * Also called by UnlockStatusConsumer; it does nothing while the fragment is detached and
     * activity is null.
     */
    fun finishHost() {
        activity?.finish()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 8)
        }
    }
}
