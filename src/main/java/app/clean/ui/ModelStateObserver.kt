/*
 * Reacts to each model change by reloading the fragment's items from the MediaViewModel tile's
 * tracks and switching between an empty state and a content state. With no items, the fragment's
 * source type selects the analytics event, tip text and icon. With items, the completion layout is
 * hidden and the loading layout and bottom panel are shown. Both paths end by grouping on the
 * first selected id.
 */
package app.clean.ui

import android.view.View
import app.context.AppContext
import app.cleaner.clean.model.MediaViewModel
import app.ui.tracking.AnalyticsReporter
import app.cleaner.main.R
import app.cleanup.databinding.FragmentCyleLorBinding
import strings.codec.StringDecoder as ByteDecoder
import androidx.lifecycle.Observer as ValueObserver
import strings.codec.StringDecoder

class ModelStateObserver<T>(val owner: CyleLorFragment) : ValueObserver<T> {
        override fun onChanged(t: T) {
            // mModel and mBinding are force-cast, so the fragment must already hold a
            // MediaViewModel and a FragmentCyleLorBinding when a change arrives.
            owner.items = (owner.mModel as MediaViewModel).tile?.tracks
            // A null tile, null tracks or an empty list all take the empty-state branch.
            if (owner.items.isNullOrEmpty()) {
                // A source type matching neither key sends no event and keeps the current tip and
                // icon, but still gets the empty-state visibility below.
                when (owner.sourceType) {
                    ByteDecoder.decode(byteArrayOf(), 120) -> {
                        // Mode 2 and mode 4 each get their own label, and every other mode shares
                        // a third.
                        val mode = (owner.mModel as MediaViewModel).mode
                        val action = StringDecoder.decode(byteArrayOf(), 80)
                        // the event label depends on the model's mode
                        val label = if (mode != 2) {
                            if (mode != 4) ByteDecoder.decode(byteArrayOf(), 89) else ByteDecoder.decode(byteArrayOf(), 157)
                        } else StringDecoder.decode(byteArrayOf(), 118)
                        AnalyticsReporter.sendUserEvent(action, label)
                        (owner.mBinding as FragmentCyleLorBinding).tvEmptyTip.text = StringDecoder.decode(byteArrayOf(), 97)
                        (owner.mBinding as FragmentCyleLorBinding).ivEmptyIcon.setBackground(AppContext.getResources().getDrawable(R.drawable.cleanup_video_recycle_empty, null))
                    }
                    ByteDecoder.decode(byteArrayOf(), 4) -> {
                        val mode = (owner.mModel as MediaViewModel).mode
                        val action = StringDecoder.decode(byteArrayOf(), 128)
                        // the event label depends on the model's mode
                        val label = if (mode != 2) {
                            if (mode != 4) ByteDecoder.decode(byteArrayOf(), 89) else ByteDecoder.decode(byteArrayOf(), 157)
                        } else StringDecoder.decode(byteArrayOf(), 118)
                        AnalyticsReporter.sendUserEvent(action, label)
                        (owner.mBinding as FragmentCyleLorBinding).tvEmptyTip.text = StringDecoder.decode(byteArrayOf(), 21)
                        (owner.mBinding as FragmentCyleLorBinding).ivEmptyIcon.setBackground(AppContext.getResources().getDrawable(R.drawable.cleanup_images_recycle_empty, null))
                    }
                }
                (owner.mBinding as FragmentCyleLorBinding).slStateComplete.visibility = View.VISIBLE
                (owner.mBinding as FragmentCyleLorBinding).slStateLoading.visibility = View.GONE
                (owner.mBinding as FragmentCyleLorBinding).bottomPanel.visibility = View.GONE

            } else {
                (owner.mBinding as FragmentCyleLorBinding).slStateComplete.visibility = View.GONE
                (owner.mBinding as FragmentCyleLorBinding).slStateLoading.visibility = View.VISIBLE
                (owner.mBinding as FragmentCyleLorBinding).bottomPanel.visibility = View.VISIBLE

            }
            // selectedIds must hold at least one id, since index 0 is read on both paths.
            owner.groupByAge(owner.selectedIds[0])

        }
    }
