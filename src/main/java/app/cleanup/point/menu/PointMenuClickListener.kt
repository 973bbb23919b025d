/*
 * Handles item clicks in the point menu list; only clicks on the fixit_btn view act. The clicked
 * item's type string is matched against decoded constants. One branch shows debug flags, and
 * another requests permissions. That permission result goes to PointPermissionCallback, and errors
 * go to PointErrorHandler. The other branches do nothing.
 */
package app.cleanup.point.menu

import android.view.View
import strings.codec.StringDecoder as TextDecoder
import app.config.DebugFlags
import app.config2.ContentType
import app.permission.PermissionHelper
import strings.codec.StringDecoder
import com.vellafen.module.cleanup.R
import io.reactivex.rxkotlin.subscribeBy
import ui.binding.adapter.OnItemClickListener

class PointMenuClickListener(private val host: FileOpenHost) : OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any) {
        // Casts unconditionally, so any item that is not a ContentType throws ClassCastException
        // here.
        item as ContentType
        when (view.id) {
            R.id.fixit_btn -> {
                val context = this.host.fragment
                when (item.type) {
                    // When takes the first branch whose decoded value equals item.type; a type
                    // matching no branch is ignored.
                    StringDecoder.decode(byteArrayOf(), 58) -> {
                        // requireContext throws if the fragment is not attached.
                        context.requireContext().let {
                            DebugFlags.show(it)
                        }
                    }

                    StringDecoder.decode(byteArrayOf(), 152) -> {
                        val permissions = arrayOf<String>()
                        // If the fragment has no activity, no permission request is made.
                        context.activity?.let {
                            val checker = PermissionHelper(it)
                            val check = checker.request(*permissions.copyOf(1))
                            check.subscribeBy(
                                onError = PointErrorHandler,
                                onNext = PointPermissionCallback(context, permissions)
                            )
                        }
                    }
                    // These menu types need no action here
                    StringDecoder.decode(byteArrayOf(), 81) -> {

                    }
                    TextDecoder.decode(byteArrayOf(), 54) -> {

                    }
                    TextDecoder.decode(byteArrayOf(), 63) -> {

                    }
                }
            }
        }
    }
}
