/*
 * Models one tool entry in the icon menu. The type code goes to UpdateInfo and selects the title
 * and description text, which StringDecoder produces on each read. The drawable id in iconRes is
 * set from outside, and image only reads it back. Type 811 has a title but no description branch,
 * so its description falls to the empty default.
 */
package cleanup.icon.model

import android.annotation.SuppressLint
import strings.codec.StringDecoder as TextCipher
import app.config2.UpdateInfo
import strings.codec.StringDecoder

@SuppressLint("ParcelCreator")
class IconItem(//图标对象数据模型
    type: Int,
    size: Long = 0,
    retryAllowed: Boolean = false,
    dirty: Boolean = false,
): UpdateInfo(type, size, retryAllowed, dirty) {//继承UpdateInfo类
    /**
     * Starts false. No shown code reads or changes it.
     */
    var selected: Boolean = false

    // The tool's icon, a drawable that its source gives by type (IconSource.getIconRes); the menu loads it as its image
    var iconRes: Int = 0

    /**
     * Gives 0 until a caller assigns iconRes, for example from IconSource.getIconRes(type).
     */
    val image: Int
        get() = iconRes

    val title: CharSequence
        get() = when{
            type == 611 -> StringDecoder.decode(byteArrayOf(), 80)
            type == 411 -> StringDecoder.decode(byteArrayOf(), 170)
            type == 711 -> StringDecoder.decode(byteArrayOf(), 40)
            type == 811 -> TextCipher.decode(byteArrayOf(), 194)
            type == 211 -> StringDecoder.decode(byteArrayOf(), 53)
            type == 511 -> StringDecoder.decode(byteArrayOf(), 48)
            type == 311 -> StringDecoder.decode(byteArrayOf(), 240)
            type== 111 -> TextCipher.decode(byteArrayOf(), 93)
            else -> ""
        }

    val description: CharSequence
        get() = when {
            type == 111 -> TextCipher.decode(byteArrayOf(), 123)
            type == 211 -> StringDecoder.decode(byteArrayOf(), 254)
            type == 311 -> StringDecoder.decode(byteArrayOf(), 165)
            type == 411 -> TextCipher.decode(byteArrayOf(), 172)
            type == 511 -> TextCipher.decode(byteArrayOf(), 13)
            type == 611 -> TextCipher.decode(byteArrayOf(), 93)
            type == 711 -> TextCipher.decode(byteArrayOf(), 159)
            else -> ""
        }
}
