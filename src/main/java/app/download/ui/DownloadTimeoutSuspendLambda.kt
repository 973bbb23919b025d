package app.download.ui

import strings.codec.StringDecoder as ByteStringDecoder
import app.logging.Logger
import strings.codec.StringDecoder
import kotlinx.coroutines.delay

// Stops the running download check if it is still going after five seconds
suspend fun NetworkTestViewModel.downloadTimeout(): Unit? {
    delay(5000)
    Logger.logInfo(ByteStringDecoder.decode(byteArrayOf(), 121), StringDecoder.decode(byteArrayOf(), 2))
    return downloadManager?.stopChecking()
}
