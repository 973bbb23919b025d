/*
 * Shows the check text when the observed value is true; false or null hides the check layout, but
 * only once that text is visible.
 */
package app.junk.viewmodel

import android.view.View
import androidx.lifecycle.Observer

class CheckVisibilityObserver<T>(
        fragment: JunkScanFragment
) : Observer<Boolean> {
    private val fragment: JunkScanFragment = fragment
    override fun onChanged(t: Boolean?) {
        if (t==true) {
            fragment.binding.checkLayout.checkTv.visibility = View.VISIBLE
        } else {
            //文本可见时隐藏所在布局
            if(fragment.binding.checkLayout.checkTv.visibility == View.VISIBLE){
                // INVISIBLE keeps the layout's space in the parent.
                fragment.binding.checkLayout.root.visibility = View.INVISIBLE
            }
        }
    }
}
