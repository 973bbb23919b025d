package common.share

import app.common.log.Logger

/** Tells how a share ended; a share that could not start is logged with its reason. */
object ShareResultNotifier {
    private val logger = Logger("share")

    @JvmStatic
    fun onFailure(reason: String) {
        logger.info("share failed: $reason")
    }
}
