/*
 * Handles a click by copying the activity's picked items and showing a progress dialog. It then
 * queues two steps on a StepRunner: a delete step first, then a selection-load step. The runner
 * runs in the activity's lifecycle scope.
 */
package com.vellafen.gallery

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.task.runner.StepRunner
import strings.codec.StringDecoder
import gallery.recycled.RecycledActivity
import kotlinx.coroutines.launch
import ui.base.KeyBlocker

class RegisterClickListener(
    val activity: RecycledActivity
) : View.OnClickListener {
    override fun onClick(
        view: View?
    ) {
        // This mutable copy is passed to both steps, so deletion and the confirmation work on the
        // same records.
        val items = activity.pickItems().toMutableList()
        val message = StringDecoder.decode(byteArrayOf(), 244)
        activity.progressDialog().setMessage(message)
        if (!activity.progressDialog().isShowing) {
            activity.progressDialog().show()
        }
        activity.progressDialog().setOnKeyListener(KeyBlocker.blockingListener)
        // Touches outside the dialog cannot cancel it. SelectionLoadTask dismisses it once the
        // delete step has resumed the runner.
        activity.progressDialog().setCanceledOnTouchOutside(false)

        // Steps run one after another: delete the items first, then show the confirmation
        val deleter = DeleteItemsTask(this@RegisterClickListener, items)
        val selectionLoad = SelectionLoadTask(this@RegisterClickListener, items)
        val runner = StepRunner(null)
        runner.add(deleter)
        runner.add(selectionLoad)
        activity.lifecycleScope.launch {
            runner.runTasks()
        }
    }
}
