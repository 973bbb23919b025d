/*
 * Fills a battery prompt screen from the activity-scoped AdViewModel's ad config and reports a
 * dismiss back through a callback. onFirstVisible sets the title, icon, description and buttons,
 * then shows a finger hint over the action button, either at once or after layout through
 * LayoutReadyListener. Clicks go through ActionClickListener and DismissClickListener, and the
 * dismiss path ends in onDismissClick. The finger view created there is handed back to the helper
 * in onDestroyView.
 */
package app.scenes.click

import strings.codec.StringDecoder
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.feed.databinding.NfFragmentScenesBatrryPreBinding
import app.ad.lifecycle.ScanResult
import app.ad.splash.viewmodel.AdViewModel
import app.bootstrap.ListenerDispatcher as Analytics
import app.model.TripleCallback
import app.base.fragment.ScenesBaseFragment
import com.tz.gg.zz.utils.FingerHelper

class BatterySceneFragment : ScenesBaseFragment<ViewDataBinding>() {
    companion object Companion {
        /**
         * The callback is kept only in a field, not in the fragment arguments.
         */
        fun newInstance(resultCallback: TripleCallback<Fragment, Boolean?, Int?>): BatterySceneFragment {
            val fragment = BatterySceneFragment()
            fragment.resultCallback = resultCallback
            return fragment
        }
    }

    /**
     * Set to null after the first dismiss, so later dismiss clicks do not call it again.
     */
    var resultCallback: TripleCallback<Fragment, Boolean?, Int?>? = null

    /**
     * Holds what showFinger returned; it stays null if the hint was never shown.
     */
    var fingerView: View? = null

    /**
     * Scoped to the activity, so this fragment shares the AdViewModel instance held by that
     * activity; requireActivity throws if this runs before the fragment is attached.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(requireActivity())
            .get(AdViewModel::class.java)
    }

    val viewModel: AdViewModel
        get() = viewModelLazy.value

    /**
     * Created on first use from two decoded strings, a true flag and this fragment.
     */
    val fingerHelperLazy: Lazy<FingerHelper> = lazy {
        FingerHelper(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 32),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 231),
            true,
            this
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NfFragmentScenesBatrryPreBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value creates the helper even if the hint was never shown, and fingerView may
        // still be null here.
        fingerHelperLazy.value.removeFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Type 17 appends a colored score percentage, type 23 builds a prefixed string with two
        // colored ranges, and any other type shows the plain title.
        val titleType = viewModel.adConfig.content.type
        val titleText = viewModel.adConfig.content.title
        // The span starts at the title's end, so only the score and percent sign are colored: for
        // the title "Battery " (length 8) and score 42, the text is "Battery 42%" and the span
        // covers 8 to 11.
        if (titleType == 17) {
            val titleLength = titleText.length
            val score = ScanResult.cacheInfo.score
            val totalText = "$titleText${score}%"
            val spannableString = SpannableString(totalText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 146))),
                titleLength, totalText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            (binding() as NfFragmentScenesBatrryPreBinding).titleView.text = spannableString
        } else if (titleType == 23) {
            val prefix = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 59)
            val builder = StringBuilder().append(titleText)
            val suffixed = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(), 237, builder)
            // The shown text is the decoded prefix followed by the builder's result, so the span
            // offsets below count from the prefix's start.
            val spannableString = SpannableString(o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o0OoO0oo(prefix, suffixed))
            // Colors only the characters at index 1 and 2, because the end index 3 is exclusive.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 6))),
                1, 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Starts at the end of the prefix and runs one character past the title: with a prefix
            // of length 4 and a title of length 5, it covers 4 to 10.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 216))),
                prefix.length, titleText.length + prefix.length + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            (binding() as NfFragmentScenesBatrryPreBinding).titleView.text = spannableString
        } else {
            (binding() as NfFragmentScenesBatrryPreBinding).titleView.text = titleText
        }
        val adConfig = viewModel.adConfig
        (binding() as NfFragmentScenesBatrryPreBinding).iconView
            .setImageResource(adConfig.iconRes)
        (binding() as NfFragmentScenesBatrryPreBinding).descView.text = viewModel.adConfig.content.description
        (binding() as NfFragmentScenesBatrryPreBinding).actionButton.text = viewModel.adConfig.content.actionText
        val dismissText = viewModel.adConfig.content.dismissText
        // isEmpty is true for both null and an empty string, and either case hides the button.
        if (TextUtils.isEmpty(dismissText)) {
            (binding() as NfFragmentScenesBatrryPreBinding).dismissButton.visibility = View.GONE
        } else {
            (binding() as NfFragmentScenesBatrryPreBinding).dismissButton.visibility = View.VISIBLE
            (binding() as NfFragmentScenesBatrryPreBinding).dismissButton.text = dismissText
        }
        val target: View = (binding() as NfFragmentScenesBatrryPreBinding).actionButton
        // The finger is placed relative to the button's bounds, so it is shown now only when
        // layout is complete and no new layout is pending.
        if (target.isLaidOut && !target.isLayoutRequested) {
            // View已经准备好，直接使用
            if (isVisible) {
                // Shown only while the fragment is visible, and placed 130 pixels lower through
                // offsetY.
                fingerView = fingerHelperLazy.value.showFinger(
                    (binding() as NfFragmentScenesBatrryPreBinding).rootLayout,
                    (binding() as NfFragmentScenesBatrryPreBinding).actionButton,
                    offsetY = 130.0f
                )
            }
        } else {
            // View还未准备好，添加OnLayoutChangeListener
            target.addOnLayoutChangeListener(LayoutReadyListener(this))
        }

        (binding() as NfFragmentScenesBatrryPreBinding).actionButton
            .setOnClickListener(ActionClickListener(this))
        (binding() as NfFragmentScenesBatrryPreBinding).dismissButton
            .setOnClickListener(DismissClickListener(this))
    }

    fun onDismissClick() {
        // Reports true and 2 to the caller, then drops the callback so it runs at most once.
        resultCallback?.onResult(this, true, 2)
        resultCallback = null
        // Copies the view model's parameters, so adding the extra key does not change the shared
        // map.
        val param = viewModel.paramsMap.toMutableMap()
        param[o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 152)] =
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 214)
        Analytics.onEvent(StringDecoder.decode(byteArrayOf(), 10), param)
    }

}
