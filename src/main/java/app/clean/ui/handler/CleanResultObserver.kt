/*
 * Binds each new Settings2 value into the fragment's clean view and then walks its configured
 * tracks. Tracks of type 1 are graded by raw size. A Perfect grade sends an analytics event and
 * shows the placeholder. Other grades regroup the nested tracks into SyncBatch rows, push them to
 * the list binder and mirror them into the CleanModel state. Tracks of any other type go to the
 * controller's setAdapterForType.
 */
package app.clean.ui.handler

import android.view.View
import app.model.Settings2
import app.model.state.SyncBatch
import app.ui.tracking.AnalyticsReporter
import app.clean.ui.viewmodel.CleanModel
import strings.codec.StringDecoder
import strings.codec.StringDecoder as ViewUtils
import androidx.lifecycle.Observer as ValueObserver
import strings.codec.StringDecoder as TextDecoder
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper

/**
 * TX clean result observer
 *
 */
class CleanResultObserver<T>(val fragment: TxCleanFragment) :
    ValueObserver<Settings2> {
    override fun onChanged(wrapper: Settings2) {
        fragment.cleanView.bindItem(fragment.cleanView.context, wrapper)
        // A null config or track list skips all track handling, but the view binding above still
        // runs; tracks are handled one by one in list order.
        wrapper.config?.tracks?.forEach {
            when (it.type) {
                1 -> {
                    // Grade by raw size: below 1024000 is Perfect, below 52428800 is Health, else Warn
                    when {
                        // A rawSize of 2000000 fails this test and passes the next, giving Health;
                        // exactly 1024000 is already Health.
                        it.rawSize < 1024000L -> TxUiHelper.GRADE.Perfect
                        it.rawSize < 52428800L -> TxUiHelper.GRADE.Health
                        else -> TxUiHelper.GRADE.Warn
                    }.let { grade ->
                        fragment.cleanController.apply {
                            // Mirrors a finished row list into the CleanModel state and publishes
                            // it through apiUrls; it runs only after the rows below are built.
                            val itemListener: (ArrayList<SyncBatch>) -> Unit = { list ->
                                (fragment.mModel as CleanModel).apply {
                                    // State is reset before summing so the totals cover only the
                                    // new list; each item's timestamp goes into both size and
                                    // offset, so items with 3 and 7 leave both at 10.
                                    state.items = ArrayList()
                                    state.size = 0
                                    state.offset = 0
                                    list.forEach { item ->
                                        state.size += item.timestamp
                                        state.offset += item.timestamp
                                    }
                                    state.items?.clear()
                                    state.items?.addAll(list)
                                    apiUrls.update(state)
                                }
                            }
                            if (grade == TxUiHelper.GRADE.Perfect) {
                                AnalyticsReporter.sendUserEvent(
                                    StringDecoder.decode(byteArrayOf(), 97),
                                    when (itemCount) {
                                        2 -> TextDecoder.decode(
                                            byteArrayOf(),
                                            118
                                        )

                                        4 -> StringDecoder.decode(
                                            byteArrayOf(),
                                            157
                                        )

                                        else -> StringDecoder.decode(
                                            byteArrayOf(),
                                            89
                                        )
                                    }
                                )
                                ViewUtils.toBeDecoded(byteArrayOf(), 105, binding.container, 8)
                                binding.placeholder.visibility = View.VISIBLE
                            } else {
                                binding.container.visibility = View.VISIBLE
                                binding.placeholder.visibility = View.GONE
                                items.clear()
                                // Nested tracks with numbers 1, 1 and 4 and sizes 10, 20 and 5
                                // become two rows: one of size 30 holding two tracks and one of
                                // size 5 holding one.
                                it.tracks?.groupBy { track -> track.number }?.forEach { data ->
                                    (when (data.key) {
                                        1 -> {
                                            listBinder?.badge
                                        }

                                        4 -> {
                                            listBinder?.tooltip
                                        }

                                        else -> {
                                            listBinder?.accessibilityLabel
                                        }
                                    } ?: "").let { label ->
                                        items.add(
                                            SyncBatch(
                                                false,
                                                label,
                                                data.value.sumOf { track ->
                                                    track.size
                                                },
                                                ArrayList(data.value),
                                                1
                                            )
                                        )

                                    }
                                }

                                // The adapter receives the rows first, then the model copy is
                                // made, and only then is a redraw requested.
                                layoutBinder.setItems(items)
                                itemListener.invoke(items)
                                layoutBinder.notifyDataSetChanged()
                            }

                        }
                    }
                }

                else -> {
                    // Any non-1 type is passed on unchanged; a null type throws
                    // NullPointerException here.
                    fragment.cleanController.setAdapterForType(it.type!!, it)
                }
            }

        }

    }
}
