/*
 * Runs a landing screen that shows a title, a subtitle, an action button and a description for one
 * recommended scene, along with a two-stage Lottie animation. initView calls resetViews first,
 * which hides the texts, plays the intro frames and places an overlay on the button once the
 * button has been laid out. When the intro ends or is cancelled, its listener shows the texts and
 * plays the rest of the animation. The recommended scene id from the activity-scoped
 * ScenesViewModel decides what the button opens and which description and spans are built. The
 * overlay reference in animationView is shared by resetViews and onDestroyView.
 */
package app.landing.onekeyclean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder
import app.module.ad.model.AdItem
import app.ad.feed.ui.adapter.NativeAdAdapter
import ui.binding.base.BaseBindingFragment
import ui.binding.base.BaseViewModel
import app.module.guide.overlay.OverlayViewManager
import app.module.scenes.R
import app.module.scenes.databinding.OneKeyCleanBinding
import app.cache2.AppStore
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as TextHelper
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import com.drakeet.multitype.MultiTypeAdapter
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * One-key clean landing page
 */
class OneKeyCleanFragment :
    BaseBindingFragment<OneKeyCleanBinding, BaseViewModel>() {

    // Overlay view currently shown over the action button
    private var animationView: View? = null
    
    // Overlay view manager instance (lazy loaded)
    private val cleanManager: OverlayViewManager by lazy {
        // Created on first access; resetViews and onDestroyView both go through this one instance,
        // so the overlay added during layout is handed back to the same manager for removal.
        OverlayViewManager()
    }

    // Item adapter with the native ad delegate registered (lazy loaded)
    private val viewModel: MultiTypeAdapter by lazy {
       // requireActivity runs inside this lazy block, so the first access must happen while the
       // fragment is attached to an activity, or it throws IllegalStateException.
       MultiTypeAdapter().also { viewModel ->
            viewModel.register(AdItem::class, NativeAdAdapter(requireActivity(), DownloadServiceHolder))
        }
    }

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_content_one_key_clean

    override fun getViewModel(): BaseViewModel {
        // The activity is the owner, so every fragment in the same activity that asks this
        // provider for ScenesViewModel gets the same instance, and sceneConfig and scene are
        // shared across them.
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    /**
     * resetViews runs before the texts are filled in: it hides title and subtitle, and they only
     * become visible again when the intro animation ends or is cancelled.
     */
    override fun initView() {
        // Reset views and play the intro animation
        resetViews()
        // Initial state setup - update with ViewModel data
        mBinding.titleView.text = (mModel as ScenesViewModel).sceneConfig.title
        mBinding.subtitleView.text = (mModel as ScenesViewModel).sceneConfig.subtitle
        
        // Get the recommended scene data
        val scenes = (mModel as ScenesViewModel).getScenes()
        // Only the first scene's cacheInfo is read; its subtitle is used only by the else branch
        // of the description below.
        val cacheSceneItem = scenes?.get(0)?.cacheInfo
        // Takes the first recommended id; if pickRecommendedIds returns null, the id stays null,
        // the button gets no label and no action, and the description falls to the else branch.
        val recommendedSceneId = (mModel as ScenesViewModel).scene.pickRecommendedIds()?.get(0)
        val recommendedSceneName = recommendedSceneId?.let { (mModel as ScenesViewModel).scene.getSceneName(it) }
        
        // Update action button with recommended scene name if available
        mBinding.actionButton.apply {
            // recommendedSceneName is null whenever the id is null, and a TextView given null text
            // shows an empty label.
            text = recommendedSceneName
            setOnClickListener {
                // Scene 19 refreshes the store cache before it is opened
                if (recommendedSceneId == 19) {
                    AppStore.refreshCache()
                }
                // The null check guards startScene, so a tap with no recommendation does nothing;
                // for id 19 the cache refresh above runs before the scene starts.
                if (recommendedSceneId != null) {
                    ScenesManager.instance.startScene(requireContext(), recommendedSceneId)
                }
            }
        }
        
        // Random count shown in some of the descriptions
        val randomCount = (400..700).random(Random)
        // Each listed id builds its own SpannableString. Any other id, and a null id, gets
        // cacheSceneItem?.subtitle, which is itself null when there is no scene or cacheInfo.
        mBinding.descriptionView.text = when (recommendedSceneId) {
            2 -> {
                val description = oO0oOo00.o00O0oO(byteArrayOf(), 102)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        // break rather than continue: the first text that is not found stops the
                        // loop, so later entries are skipped even if they appear in the
                        // description.
                        if (startIndex < 0) {
                            break
                        }
                        // indexOf finds only the first occurrence, and the end is exclusive: a
                        // match at index 5 of length 3 covers characters 5 to 7.
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                        // span, and the true flag makes 24 a dip size.
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Description with the random count highlighted
            21 -> {
                // The builder gets the decoded prefix and randomCount first, then the next call
                // appends more decoded text and returns the whole string, so the count's position
                // in description follows this call order.
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 27, builder, randomCount)
                val description = TextHelper.appendDecodedToString(byteArrayOf(), 84, builder)
                // mid comes from a fresh builder that starts with the same randomCount, so the
                // count text it carries can be matched inside description.
                val mid = TextHelper.appendDecodedToString(byteArrayOf(), 5, StringBuilder().append(randomCount))
                val startColor =
                    Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 69))
                
                val spannableString = android.text.SpannableString(description)
                
                // Apply color and size to the matched text
                if (mid != null && startColor != 0) {
                    // Only the first match is styled; if mid does not occur, the string is
                    // returned with no spans.
                    val startIndex = description.indexOf(mid)
                    if (startIndex >= 0) {
                        // Both spans share this range; a match at index 12 with a mid of length 6
                        // covers characters 12 through 17.
                        val endIndex = startIndex + mid.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        
                        // Apply color to the matched text
                        spannableString.setSpan(
                            android.text.style.ForegroundColorSpan(startColor),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
                
                spannableString
            }
            
            // Same first-match enlarging loop as branch 2, over a different decoded description.
            22 -> {
                val description = oO0oOo00.o00O0oO(byteArrayOf(), 195)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Same loop again, with its description taken from ByteStringDecoder.decode rather
            // than o00O0oO.
            23 -> {
                val description = ByteStringDecoder.decode(byteArrayOf(), 203)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Same structure as branch 23; only the decoded description differs.
            24 -> {
                val description = ByteStringDecoder.decode(byteArrayOf(), 124)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Same structure as branch 23; only the decoded description differs.
            6 -> {
                val description = ByteStringDecoder.decode(byteArrayOf(), 80)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Description with the random count highlighted
            25 -> {
                // Mirrors branch 21 with different decoded parts; description and mid use the same
                // randomCount, so the search can find the count.
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 44, builder, randomCount)
                val description = TextHelper.appendDecodedToString(byteArrayOf(), 107, builder)
                val mid = TextHelper.appendDecodedToString(byteArrayOf(), 144, StringBuilder().append(randomCount))
                val startColor =
                    Color.parseColor(oO0oOo00.o00O0oO(byteArrayOf(), 42))
                
                val spannableString = android.text.SpannableString(description)
                
                // Apply color and size to the matched text
                if (mid != null && startColor != 0) {
                    val startIndex = description.indexOf(mid)
                    if (startIndex >= 0) {
                        val endIndex = startIndex + mid.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        
                        // Apply color to the matched text
                        spannableString.setSpan(
                            android.text.style.ForegroundColorSpan(startColor),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                }
                
                spannableString
            }
            
            // Same enlarging loop as branch 2, over its own decoded description.
            12 -> {
                val description = oO0oOo00.o00O0oO(byteArrayOf(), 155)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Same loop as branch 23; this id is also the one whose click first refreshes
            // AppStore.
            19 -> {
                val description = ByteStringDecoder.decode(byteArrayOf(), 108)
                val highlightedTexts = arrayOf<String?>()
                
                // Process the description to highlight the specific texts
                val spannableString = android.text.SpannableString(description)
                for (highlightText in highlightedTexts) {
                    if (highlightText != null) {
                        val startIndex = description.indexOf(highlightText)
                        if (startIndex < 0) {
                            break
                        }
                        val endIndex = startIndex + highlightText.length
                        // Apply the size to the text
                        spannableString.setSpan(
                            android.text.style.AbsoluteSizeSpan(24, true),
                            startIndex,
                            endIndex,
                            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                
                spannableString
            }
            
            // Default case - use the description from the scene item
            else -> cacheSceneItem?.subtitle
        }
    }

    /**
     * Reset views to initial state, play the intro animation and place the overlay
     */
    private fun resetViews() {
        // Reset UI state
        mBinding.titleView.visibility = View.GONE
        // Both texts stay hidden until startAnimation makes them visible after the intro ends or
        // is cancelled.
        mBinding.subtitleView.visibility = View.GONE

        // Reset animation
        mBinding.lottieView.apply {
            setAnimation(
                oO0oOo00.o00O0oO(byteArrayOf(), 206)
            )
            speed = 1f
            // repeatCount 1 means the selected frame range plays twice before onAnimationEnd
            // fires.
            repeatCount = 1
            // Limits the intro to frames 0 through 30; startAnimation then switches to frames 30
            // through 268, so the two parts join at frame 30.
            setMinAndMaxFrame(0, 30)
            // The listener holds this view and the fragment, and it removes every animator
            // listener on the view when it fires, so it acts only once.
            addAnimatorListener(CleanAnimationListener(this, this@OneKeyCleanFragment))
            playAnimation()
        }
        
        // Wait for the action button to be laid out before placing the overlay on it
        mBinding.actionButton.apply {
            // isLaidOut with no pending layout request means the button's bounds are final now;
            // otherwise placing waits for the next layout pass.
            if (this.isLaidOut && !this.isLayoutRequested) {
                // View is already laid out, show overlay immediately
                cleanManager.removeOverlay(animationView)
                // The fourth argument converts 5 dp to pixels with rounding: at density 2.0 it is
                // 5*2.0+0.5 = 10.5, truncated to 10; at 2.75 it is 14.25, giving 14. The earlier
                // reference is passed to removeOverlay before it is overwritten.
                animationView = cleanManager.addOverlay(mBinding.rootLayout, mBinding.actionButton, 9, (5 * AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt(), 150f)
            } else {
                // Wait for layout to complete
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes this a one-shot listener, so later relayouts
                        // of the button do not add the overlay again.
                        view.removeOnLayoutChangeListener(this)
                        // Same order as the immediate path: the old reference goes to
                        // removeOverlay before the new overlay is stored in animationView.
                        cleanManager.removeOverlay(animationView)
                        // View is now laid out, safe to show overlay
                        animationView = cleanManager.addOverlay(mBinding.rootLayout, mBinding.actionButton, 9, (5 * AppComponentHolder.baseAppComponent.context().resources.displayMetrics.density + 0.5f).toInt(), 150f)
                    }
                })
            }
        }
    }
    
    /**
     * Clean up resources when view is destroyed
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super; hands the overlay stored by resetViews back to the manager for removal
        // when the view goes away.
        cleanManager.removeOverlay(animationView)
    }

    /**
     * No separate data loading here; all content is set in initView.
     */
    override fun initData() {}
    
    companion object {
        /**
         * Show the texts and play the main part of the clean animation
         */
        private fun startAnimation(fragment: OneKeyCleanFragment) {
            // Called only from CleanAnimationListener. It reveals the texts, then plays frames 30
            // to 268; repeatCount is still 1 from resetViews, so this range also plays twice.
            fragment.mBinding.lottieView.apply {
                fragment.mBinding.titleView.visibility = View.VISIBLE
                fragment.mBinding.subtitleView.visibility = View.VISIBLE
                setMinAndMaxFrame(30, 268)
                playAnimation()
            }
        }
        
        /**
         * Animation listener for the intro animation
         */
        class CleanAnimationListener(private val view: LottieAnimationView, private val fragment: OneKeyCleanFragment) : AnimatorListenerAdapter() {
            /**
             * All listeners are cleared before startAnimation, so when the main part ends no
             * listener remains and the animation does not loop back.
             */
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.removeAllAnimatorListeners()
                startAnimation(fragment)
            }
            
            /**
             * A cancel also moves on to the main part, so the texts are shown even if the intro is
             * cut short.
             */
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                view.removeAllAnimatorListeners()
                startAnimation(fragment)
            }
        }
        
    }
}
