package app.media.scan

import android.media.MediaScannerConnection
import android.net.Uri

object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    // Nothing to do once the scan has finished
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
