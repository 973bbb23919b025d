/*
 * Maps a remote JSON config onto up to four tab entries, each a TabConfig.SdkTab read by Gson
 * under the keys named in the annotations. The properties have private setters, so only Gson's
 * reflective field writes fill them and callers can only read them. A missing tab stays null, and
 * a missing string field keeps its empty default. SdkTab equality and hashing use four of its five
 * fields, so tabs differing only in promoteId count as the same. Loading the class runs the
 * companion's decode calls once.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as DownloadServiceHolder
import strings.codec.StringDecoder as OutlinedCalls
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class TabConfig {

    @DownloadServiceHolder("tab1")
    var firstTab: SdkTab? = null
        private set

    @DownloadServiceHolder("tab2")
    var secondTab: SdkTab? = null
        private set

    @DownloadServiceHolder("tab3")
    var thirdTab: SdkTab? = null
        private set

    @DownloadServiceHolder("tab4")
    var fourthTab: SdkTab? = null
        private set

    class SdkTab {
        @DownloadServiceHolder("type")
        var type: String = ""
            private set

        @DownloadServiceHolder("sdkType")
        var sdkType: String = ""
            private set

        @DownloadServiceHolder("sdkAppid")
        var sdkAppId: String = ""
            private set

        @DownloadServiceHolder("sdkCode")
        var sdkCode: String = ""
            private set

        /**
         * The JSON key here is "promoteld", which differs from the property name, so the value is
         * read only under that exact key.
         */
        @DownloadServiceHolder("promoteld")
        var promoteId: String = ""
            private set

        /**
         * The check leaves out promoteId; for any object that is not an SdkTab, the fallback is
         * Any's reference equality.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is SdkTab) {
                this.type == other.type && this.sdkType == other.sdkType && this.sdkAppId == other.sdkAppId && this.sdkCode == other.sdkCode
            } else super.equals(other)

        }

        /**
         * Mixes the same four fields as equals, so equal tabs share a hash: ((h(type)*31 +
         * h(sdkType))*31 + h(sdkAppId))*31 + h(sdkCode), wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = result * 31 + sdkType.hashCode()
            result = result * 31 + sdkAppId.hashCode()
            result = result * 31 + sdkCode.hashCode()
            return result
        }

        /**
         * Each field value follows a decoded label; promoteId is included here even though equals
         * ignores it.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 118)).append(this.type)
                .append(StringDecoder.decode(byteArrayOf(), 103)).append(this.sdkType)
                .append(StringDecoder.decode(byteArrayOf(), 211)).append(this.sdkAppId)
                .append(ByteStringDecoder.decode(byteArrayOf(), 250)).append(this.sdkCode)
                .append(ByteStringDecoder.decode(byteArrayOf(), 248)).append(this.promoteId)
            return OutlinedCalls.finishToString(byteArrayOf(), 180, builder)
        }

    }

    companion object {
        // Decodes these strings once when the class is loaded; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 97)
            ByteStringDecoder.decode(byteArrayOf(), 243)
            ByteStringDecoder.decode(byteArrayOf(), 184)
            StringDecoder.decode(byteArrayOf(), 72)
            StringDecoder.decode(byteArrayOf(), 180)
            ByteStringDecoder.decode(byteArrayOf(), 56)
        }
    }
}
