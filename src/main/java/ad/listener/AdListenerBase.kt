/*
 * Implements every AdListener callback as a no-op, so subclasses override only the events they
 * need.
 */
package ad.listener

open class AdListenerBase : AdListener {

    override fun onLoadEnd() {
    }

    override fun onClick() {
    }

    override fun onClose() {
    }

    override fun onError(error: String) {
    }

    override fun onLoadSuccess() {
    }

    override fun onReward() {
    }

    override fun onNormal() {
    }

    companion object
}
