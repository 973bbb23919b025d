/*
 * Builds and shows a one-step highlight guide over the anchor view, replacing any guide already
 * stored on the manager. The animator and session references start empty and are passed to
 * GuideCoroutineConsumer and GuideDismissConsumer, so both act on whatever the references hold.
 * Taps on the target are routed through GuideItemClickListener. The built guide is stored back on
 * the manager so later dismiss calls reach it.
 */
package app.news.scale.guide

import app.di.AppComponentHolder as BaseAppHolder
import app.news.R
import app.permission.callback.ClickOnlyHandler
import app.permission.callback.DialogDismissCallbacks
import app.hotsearch.view.ImageItemView
import app.session.Session
import strings.codec.StringDecoder as ByteDecoder
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideSetupAction(
    val owner: GuideShowAction
) : () -> Unit {
    override fun invoke() {
        val animator = Ref.ObjectRef<BaseAnimator?>()
        val dialogSession = Ref.ObjectRef<Session?>()

        // The old guide is dismissed first so the new one does not stack on top of it.
        owner.owner.guide?.dismiss()
        val guideActivity = owner.activity
        val targetView = owner.anchorView
        val itemClickListener = GuideItemClickListener(this)
        val coroutineConsumer = GuideCoroutineConsumer<Boolean>(this, animator, dialogSession)

        val guideLifecycleConsumer = GuideDismissConsumer<Boolean>(
            animator = animator,
            dialogSession = dialogSession
        )
        val builder = Guide.Builder()
        builder.setTargetView(targetView)
        builder.setAlpha(0)
        // 8dp converted to pixels
        val cornerResources = BaseAppHolder.baseAppComponent.application().resources
        // Adding 0.5f before toInt rounds to the nearest pixel: density 1.33 gives 10.64 + 0.5 =
        // 11.14, so 11, where plain truncation would give 10.
        builder.setHighlightCorner(
            (ByteDecoder.displayMetrics(byteArrayOf(), 214, cornerResources).density * 8.0f + 0.5f).toInt()
        )
        val paddingResources = BaseAppHolder.baseAppComponent.application().resources
        builder.setHighlightPadding(
            (ByteDecoder.displayMetrics(byteArrayOf(), 214, paddingResources).density * 8.0f + 0.5f).toInt()
        )
        builder.configuration.outsideTouchable = false
        builder.setAutoDismiss(true)
        // Visibility changes go to both consumers, which share the animator and session references
        // created above.
        builder.setOnVisibilityChangedListener(
            DialogDismissCallbacks(coroutineConsumer, guideLifecycleConsumer)
        )
        builder.setTargetClickHandler(ClickOnlyHandler(itemClickListener))
        builder.addComponent(ImageItemView(R.drawable.dazibao_img_guide_click_2))
        val guide = builder.build(guideActivity)
        guide.show(guideActivity)
        // The guide is stored only after show, so the next invocation or GuideDismissClickListener
        // can dismiss this instance.
        owner.owner.guide = guide
    }
}
