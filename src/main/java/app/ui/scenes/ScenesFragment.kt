/*
 * Shows an ad prompt whose title, description, button label and up to four app items come from the
 * config in a shared view model. On first visibility it either fails the callback, when the config
 * is not a TabSetup, or fills the views, points a finger at the confirm button and loads the grid.
 * The click and layout listeners finish the flow through the public callback, anchorView and
 * fingerHelper members. The finger is removed when the view is destroyed.
 */
package app.ui.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.multi.MediaAdapter
import app.base.fragment.ScenesBaseFragment
import app.model.ResultCallback
import app.news.popup.TabSetup
import app.launcher.model.AppInfo
import app.ad.splash.viewmodel.AdViewModel
import app.scenes.adapter.ApkSceneAdapter
import app.feature.scenes.module.res.databinding.ScenesFragmentBinding
import strings.codec.StringDecoder as IndirectCall
import strings.codec.StringDecoder
import com.tz.gg.zz.utils.FingerHelper

class ScenesFragment : ScenesBaseFragment<ViewDataBinding>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 88)
        }
    }

    /**
     * Each path that invokes it also clears it, so one assignment yields at most one result.
     */
    var callback: ResultCallback<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so it is shared with the activity and its other fragments, and it
     * holds the config and params this screen reads.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdViewModel::class.java)
    }

    val adapter by lazy {
        MediaAdapter().also {
            it.register(AppInfo::class, ApkSceneAdapter())
        }
    }

    /**
     * Handle returned by showFinger, kept so that onDestroyView removes the same finger.
     */
    var anchorView: View? = null
    val fingerHelper: FingerHelper by lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 74),
            StringDecoder.decode(byteArrayOf(), 4),
            true,
            this,
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return ScenesFragmentBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(anchorView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // A missing or non-TabSetup config fails the callback, but the grid layout and the click
        // listener are still set up below.
        val config = viewModel.adConfig as? TabSetup

        if (config == null) {
            callback?.onResult(this, false)
            callback = null
        } else {
            (binding as ScenesFragmentBinding).titleView.text = viewModel.adConfig.content.title
            (binding as ScenesFragmentBinding).descView.text = viewModel.adConfig.content.description
            (binding as ScenesFragmentBinding).confirmButton.text = viewModel.adConfig.content.button
            (binding as ScenesFragmentBinding).confirmButton.takeIf {
                // Only a measured, settled button has real bounds for the finger. Otherwise the
                // finger waits for the next layout pass through FragmentLayoutListener.
                it.isLaidOut && !it.isLayoutRequested
            }.also { v ->
                if (v == null) {
                    (binding as ScenesFragmentBinding).confirmButton.addOnLayoutChangeListener(FragmentLayoutListener(this))
                    return@also
                }

                if (!isVisible) {
                    return@also
                }
                anchorView = fingerHelper.showFinger(
                    (binding as ScenesFragmentBinding).adContainer,
                    (binding as ScenesFragmentBinding).confirmButton,
                    offsetY = 130.0f
                )
            }
            val infoList = config.getItems()
            if (infoList != null) {
                // Caps the grid at four items, one row of the four-column layout. For example, six
                // items show only the first four.
                val list = if (infoList.size >= 4) infoList.subList(0, 4) else infoList
                // attach the adapter only once
                if (IndirectCall.invoke(byteArrayOf(), 144, (binding as ScenesFragmentBinding).recyclerView) == null) {
                    (binding as ScenesFragmentBinding).recyclerView.adapter = adapter
                }
                adapter.submitList(list)
                adapter.notifyDataSetChanged()
            }
        }
        (binding as ScenesFragmentBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        (binding as ScenesFragmentBinding).confirmButton.setOnClickListener(ConfirmClickListener(this))
    }
}
