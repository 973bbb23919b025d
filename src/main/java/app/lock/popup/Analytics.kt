/*
 * Runnable that replaces the host activity's whole content area with an EmptyScreenFragment, using
 * the fragment replace animations and a decoded tag.
 */
package app.lock.popup

import app.ad.feed.AnimationResources
import app.ads.dialog.EmptyScreenFragment
import strings.codec.StringDecoder as ByteDecoder
import main.host.screen.HostActivity

class Analytics(private val activity: HostActivity) : Runnable {
    override fun run() {
        activity.supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(AnimationResources.fragment_replace_in_anim, AnimationResources.fragment_replace_out_anim)
            // Using android.R.id.content as the container puts the fragment over the activity's
            // entire root content.
            replace(android.R.id.content, EmptyScreenFragment(), ByteDecoder.decode(byteArrayOf(), 211))
            commit()
        }
    }
}
