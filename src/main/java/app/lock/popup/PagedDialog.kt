/*
 * Fills a popup's view by labelling its close item and giving it a click that logs an event,
 * dismisses the popup, and then asks through an alert dialog whether to exit. The positive button
 * hands off to ExitClickListener, which can close the host activity, and the negative button uses
 * NoOpClickListener.
 */
package app.lock.popup

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.app.main.R.id as ResIds
import cn.app.main.R.style as StyleResources
import strings.codec.StringDecoder as ByteDecoder
import app.startup.tasks.ConfigTags
import com.tz.gg.zz.lock.v.popup.EasyPopup
import strings.codec.StringDecoder

class PagedDialog(private val fragment: GuideFragment) : EasyPopup.OnViewListener {
    override fun initViews(view: View, popup: EasyPopup) {
        (view.findViewById(ResIds.pw_item_close_news) as TextView).apply {
            text = ByteDecoder.decode(byteArrayOf(), 29)
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    val tag = ConfigTags.instance.firstTag
                    // XOR-chain decode of an embedded string
                    tag.track(StringDecoder.decode(byteArrayOf(), 249))
                    // The popup is dismissed first, so it is no longer showing once the alert
                    // dialog appears.
                    popup.dismiss()

                    fragment.run {
                        // The context comes from the guide fragment; requireContext throws if that
                        // fragment is no longer attached.
                        AlertDialog.Builder(requireContext(), StyleResources.Theme_AppCompat_Light_Dialog_Alert).run {
                            setTitle(ByteDecoder.decode(byteArrayOf(), 106))
                            setMessage(StringDecoder.decode(byteArrayOf(), 160))
                            setPositiveButton(ByteDecoder.decode(byteArrayOf(), 99), ExitClickListener(fragment))
                            setNegativeButton(ByteDecoder.decode(byteArrayOf(), 39), NoOpClickListener)

                            val dialog: AlertDialog = create()
                            dialog.show()
                            // getButton only returns the buttons after show(), so the colouring
                            // must come last; -0x1000000 is opaque black as an ARGB int.
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-0x1000000)
                            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(-0x1000000)
                        }
                    }
                }
            })
        }
    }
}
