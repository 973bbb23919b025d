/*
 * Callbacks an ad reports over its lifecycle: loading, clicks, closing, errors and rewards.
 */
package ad.listener

interface AdListener {

    fun onLoadEnd()

    fun onClick()

    fun onClose()

    fun onError(error: String)

    fun onLoadSuccess()

    fun onReward()

    fun onNormal()
}
