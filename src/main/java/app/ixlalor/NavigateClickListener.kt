/*
 * On click, navigates to a route built by a helper and then finishes the host activity.
 */
package app.ixlalor

import android.view.View
import app.router.core.api.launch.Router

class NavigateClickListener(private val fragment: IxlaLorDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        Router.getInstance()
            .build(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 250))
            .navigation()
        // The activity is finished only after navigation has been requested.
        fragment.requireActivity().finish()
    }
}
