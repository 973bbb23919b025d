/*
 * Handles a click by taking the current selection from SelectionTracker, reporting an analytics
 * event labeled by the fragment's media type, and showing a loading message. It then queues three
 * TaskRunner tasks: one passes each selected path to MediaStoreHelper on the IO dispatcher, one
 * swaps the loading text, and one hides the loading. runAll is launched in the fragment's scope,
 * so onClick returns without waiting for the tasks.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.clean.ui.ImgCleanFragment
import app.context.AppContext
import app.media.scan.MediaStoreHelper
import app.selection.tracker.SelectionTracker
import app.task.TaskRunner
import app.ui.tracking.AnalyticsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanRegisterListener(private val fragment: ImgCleanFragment) :View.OnClickListener{
    override fun onClick(v: View?) {
        val deleteTracks=SelectionTracker.instance().selectedItems

        // An empty selection returns before any event, loading or task is started.
        if (deleteTracks.isEmpty())return

        val mediaType=fragment.getModel().mediaType

        // mediaType 2 and 4 each pick their own label, and every other value uses the third.
        val fromLocation=when(mediaType){
            2->"\b'l\na\u0016=|\"-WKU5t\ra\u0016;"
            4->"\u0007=~|%--&%!&><r\ra\u0016;"
            else->"\b90RV."
        }

        AnalyticsReporter.sendActionEvent("\u000c0==6mjOwYQOzRdVP@RpuNP\n", fromLocation)

        fragment.showLoading("\u0005$\u00162=|?-^_/pv-\u0002QW\u00170 =",)

        fragment.setCanceledOnTouchOutside(false)

        var scope=fragment.getScope()

        val task=TaskRunner(null)

        task.add(object :TaskRunner.Task(){
            override suspend fun execute():Boolean=
                suspendCoroutine { suspendTask->
                    fragment.viewScope.launch(Dispatchers.IO) {

                        deleteTracks.forEach {
                            // Each selected item must have a non-null path, because !! throws
                            // otherwise.
                            MediaStoreHelper().addToMediaStore(AppContext.getAppContext(),
                                it.path!!)
                        }

                        //等待两秒钟
                        kotlinx.coroutines.delay(2000)

                        suspendTask.resume(true)
                    }
                }
        })

        task.add(object :TaskRunner.Task(){
            override suspend fun execute():Boolean =
                suspendCoroutine { suspendTask->
                    fragment.viewScope.launch {

                        // The loading text is changed on the main dispatcher because it touches
                        // the UI.
                        withContext(Dispatchers.Main) {
                            fragment.showLoading("\u0005\b!\u0000-?i;?_S%0&.\u0010\u000b|o`<V_\"g`1;\t\u0010\"zp ")
                        }

                        kotlinx.coroutines.delay(1000L)

                        suspendTask.resume(true)
                    }
                }
        })

        task.add(object :TaskRunner.Task(){
            override suspend fun execute():Boolean=
                suspendCoroutine { suspendTask->

                    fragment.hideLoading()
                    suspendTask.resume(true)
                }
        })

        scope.launch {
            task.runAll()
        }
    }

}
