/*
 * Dismisses the given sort popup when a touch lands outside its window, without consuming the
 * event.
 */
package app.sort.popup

import android.view.MotionEvent
import android.view.View
import com.vellafen.module.widget.SortPopWindow

/** 点击弹窗外部区域时关闭弹窗 */
class OutsideTouchListener(val popupWindow: SortPopWindow) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            popupWindow.dismiss()
        }
        // Returning false lets other handlers still receive the touch.
        return false
    }
}
