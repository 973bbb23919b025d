/*
 * Click handler that navigates through Router, advances and saves the owner's guide step, then
 * dismisses the dialog.
 */
package app.ixlalor

import android.view.View
import strings.codec.StringDecoder as ByteStringDecoder
import app.router.Router
import app.storage.LocalStore

class NextPageClickListener(val owner: IxlaLorDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        Router.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 235)).navigation()

        owner.currentStep += 1
        // The saved value is the incremented step, not the previous one.
        LocalStore.getInstance().saveGuideStep(owner.currentStep)

        owner.dismiss()
    }
}
