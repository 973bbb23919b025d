/*
 * Zero-argument function that casts the fragment's binding, shows the content and hides the
 * placeholder; a binding of another type throws ClassCastException.
 */
package app.clean.ui.handler

import android.view.View
import core.cleanup.res.databinding.CleanupFragmentTencentCleanBinding as CleanContentBinding
import com.vellafen.module.tx.TxCleanFragment

class ShowContentLambda(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        (fragment.mBinding as CleanContentBinding).apply {
            content.visibility = View.VISIBLE
            placeholder.visibility = View.GONE
        }
    }
}
