/*
 * Builds and shows a highlight guide over the target view held by a GuideShowLambda. It wires a
 * target-click handler, a cancel component and a visibility listener whose shown and dismissed
 * consumers share one Ref holder. The built guide is stored on the GuideManager, so the next build
 * and release() can dismiss it.
 */
package app.news.scale.guide

import android.view.View
import app.di.baseAppComponent
import app.bootstrap.ListenerDispatcher
import app.hotsearch.view.ClickableItemView
import app.hotsearch.view.ImageItemView
import app.news.scale.R
import app.permission.callback.DualClickHandler
import app.permission.callback.DialogDismissCallbacks
import strings.codec.StringDecoder as HiddenCalls
import app.storage.kv2.MmkvStore
import strings.codec.StringDecoder as StringCipher
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

class GuideBuildLambda(val showLambda: GuideShowLambda) : () -> Unit {

    override fun invoke() {
        // One holder shared by both visibility consumers: GuideShownConsumer writes the lifecycle
        // binding into it when the guide appears, and GuideUnbindConsumer receives the same holder
        // for the dismiss side.
        val bindingRef = Ref.ObjectRef<Any?>()
        bindingRef.element = null
        // A guide that is still showing is dismissed before a new one is built
        showLambda.manager.guide?.dismiss()
        val manager = showLambda.manager
        val activity = showLambda.activity
        val view = showLambda.view
        // Target clicks store the current time in MmkvStore, forward the tap to the real view
        // through performClick, and report a screen-view event.
        val clickOutsideListener = View.OnClickListener {
            MmkvStore.instance.putLong(System.currentTimeMillis())
            showLambda.view.performClick()
            ListenerDispatcher.onScreenView(StringCipher.decode(byteArrayOf(), 139))
        }
        val stateListener = DownloadServiceHolder.instance
        val cancelClickListener = GuideDismissClickListener(this)
        val shownConsumer = GuideShownConsumer(this, bindingRef)
        val dismissConsumer = GuideUnbindConsumer<Boolean>(bindingRef)
        val guideBuilder = Guide.Builder()
        guideBuilder.setTargetView(view)
        guideBuilder.setAlpha(178)
        val cornerResources = baseAppComponent.application().resources
        guideBuilder.setHighTargetCorner(
            (HiddenCalls.getDisplayMetrics(byteArrayOf(), 214, cornerResources).density * 8f + 0.5f).toInt()
        )
        val paddingResources = baseAppComponent.application().resources
        guideBuilder.setHighTargetPadding(
            (HiddenCalls.getDisplayMetrics(byteArrayOf(), 214, paddingResources).density * 8f + 0.5f).toInt()
        )
        guideBuilder.configuration.overlayTarget = false
        guideBuilder.setOutsideTouchable(false)
        guideBuilder.setOnVisibilityChangedListener(DialogDismissCallbacks(shownConsumer, dismissConsumer))
        guideBuilder.setOnTargetClickListener(DualClickHandler(clickOutsideListener, stateListener))
        guideBuilder.addComponent(ImageItemView(R.drawable.dazibao_img_guide_click_1))
        guideBuilder.addComponent(ClickableItemView(cancelClickListener))
        val guide = guideBuilder.createGuide(activity)
        guide.show(activity)
        // The guide is saved only after show(), so a later build or GuideManager.release()
        // dismisses this instance.
        manager.guide = guide
    }
}
