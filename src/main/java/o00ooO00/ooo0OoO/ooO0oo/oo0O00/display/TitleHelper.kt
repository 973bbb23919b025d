package o00ooO00.ooo0OoO.ooO0oo.oo0O00.display

import app.scan.model.ScanResult
import strings.codec.StringDecoder as StringDecryptor

object TitleHelper {
    init {
        StringDecryptor.decrypt(byteArrayOf(), 34)
    }

    // Falls back to items when the title is null or empty.
    fun resolveTitle(result: ScanResult): String {
        val title = result.title
        return if (title.isNullOrEmpty()) result.items else title
    }
}
