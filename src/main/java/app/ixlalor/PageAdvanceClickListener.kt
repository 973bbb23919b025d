/*
 * Click handler that advances the owning dialog's guide step and saves it, leaving the dialog
 * open.
 */
package app.ixlalor

import android.view.View
import app.storage.LocalStore

class PageAdvanceClickListener(val owner: IxlaLorDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.currentStep += 1
        LocalStore.getInstance().saveGuideStep(owner.currentStep)
    }
}
