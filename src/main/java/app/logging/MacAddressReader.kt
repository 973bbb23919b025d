/*
 * Returns a hardware address as text, taken from the network interface whose name matches a
 * decoded string, or else the whole text of a file whose path is decoded. Interfaces are searched
 * first, and an exception there is printed before the file is tried. Any failure to open or read
 * the file returns null. A matching interface with no hardware address returns an empty string
 * without reading the file.
 */
package app.logging

import strings.codec.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object MacAddressReader {
    @JvmStatic
    fun getMacAddress(): String? {
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in all) {
                // Only the first interface whose name matches is used, and its branch returns in
                // every case, so later interfaces are not examined.
                if (networkInterface.name == StringDecoder.decode(byteArrayOf(), 172)) {
                    val macBytes = networkInterface.getHardwareAddress() ?: return ""
                    var res1 = StringBuilder()
                    for (b in macBytes) {
                        res1.append(
                            String.format(
                                StringDecoder.decode(byteArrayOf(), 253),
                                b
                            )
                        )
                    }

                    // Removes the last character the loop appended; a zero-length address leaves
                    // the builder empty and skips this.
                    if (res1.length > 0) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

        // No matching interface: read the address from a file instead.
        val ret: String
        val fin: FileInputStream

        try {
            // Opening is kept apart so a missing or unreadable file returns null before any reader
            // is created.
            fin = FileInputStream(StringDecoder.decode(byteArrayOf(), 34))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        var inb: BufferedReader? = null
        val out = StringWriter()
        try {
            inb = BufferedReader(InputStreamReader(fin, StringDecoder.decode(byteArrayOf(), 236)))

            var len: Int
            val buf = CharArray(2 * 1024)
            // Copies in 2048-char chunks until read returns -1, so a file of any length is kept
            // whole.
            while ((inb!!.read(buf)).also { len = it } != -1) {
                out.write(buf, 0, len)
            }
            ret = out.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // The reader is null when its constructor threw, so the safe call skips it while fin
            // is still closed below.
            inb?.close()
            out.close()
            fin.close()
        }

        return ret
    }
}
