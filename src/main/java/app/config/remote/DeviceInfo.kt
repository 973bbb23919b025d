/*
 * Gson-mapped record of a device and task, holding four string fields that only deserialization
 * can set.
 */
package app.config.remote

import strings.codec.StringDecoder as ByteStringDecoder
import com.google.gson.annotations.SerializedName as DownloadServiceHolder
import strings.codec.StringDecoder

class DeviceInfo {

    companion object {
        /**
         * Executes once when the companion is initialized and keeps none of the decoded values.
         */
        init {
            StringDecoder.decode(byteArrayOf(109), 93)
            StringDecoder.decode(byteArrayOf(122), 75)
            ByteStringDecoder.decode(byteArrayOf(), 5)
        }
    }

    @DownloadServiceHolder("dpId")    var dpId: String = ""
        private set
    @DownloadServiceHolder("url")     var url: String = ""
        private set
    @DownloadServiceHolder("taskid")  var taskId: String = ""
        private set
    /**
     * The decoded default stays in place when the JSON has no "model" key.
     */
    @DownloadServiceHolder("model")   var model: String = StringDecoder.decode(byteArrayOf(25), 41)
        private set
}
