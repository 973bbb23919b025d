/*
 * Passes each call straight to one StringDecoder method with its arguments unchanged. Two names
 * reach decode with a builder and five reach appendDecoded. Two names each reach newBuilder with a
 * view, newParams and reportEvent, and the rest have one target apiece. None of them reads the
 * bytes or adds work of its own. So the results, the in-place changes to the passed builders,
 * spannables and views, and any thrown errors all come from StringDecoder, and changing a target
 * there changes every name that points at it.
 */
package o00ooO00.o00ooOO0.o00ooO00.oO0oOo00

import android.content.res.Resources
import android.text.Spannable
import android.util.DisplayMetrics
import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder

/** [strings.codec.StringDecoder]'s call forms under the shrunk names that the code calls fully qualified. */
object oO0oOo00 {

    /**
     * Returns the builder's whole text after the key's placeholder is appended, not only the
     * placeholder, and the caller's builder keeps the added text.
     */
    @JvmStatic
    fun oOOOo00(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.decode(bytes, key, builder)

    @JvmStatic
    fun oo000OoO(bytes: ByteArray, key: Int, builder: StringBuilder): String = StringDecoder.decode(bytes, key, builder)

    /**
     * The builder grows by the placeholder and then by value's string form, so a null value adds
     * the text "null".
     */
    @JvmStatic
    fun Oo00oO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun o00Ooo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun o0oo0o0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oO0oo0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun oooO0O0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    /**
     * Gives a new, empty builder on each call, shaped by neither the key nor the view.
     */
    @JvmStatic
    fun oOO00OO(bytes: ByteArray, key: Int, view: View): StringBuilder = StringDecoder.newBuilder(bytes, key, view)

    @JvmStatic
    fun ooOo0oO(bytes: ByteArray, key: Int, view: View): StringBuilder = StringDecoder.newBuilder(bytes, key, view)

    @JvmStatic
    fun oOOo0oO0(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = StringDecoder.displayMetrics(bytes, key, resources)

    /**
     * Writes the visibility straight onto the view, so it belongs on the view's UI thread like any
     * other view change.
     */
    @JvmStatic
    fun oo000oo0(bytes: ByteArray, key: Int, view: View, visibility: Int) = StringDecoder.invokeInt(bytes, key, view, visibility)

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringDecoder.newBuilder(value)

    /**
     * The builder starts with value and then end: value 3 with end '%' gives "3%".
     */
    @JvmStatic
    fun newBuilderWithChar(value: Any?, end: Char): StringBuilder = StringDecoder.builderOf(value, end)

    /**
     * A null on either side is written as the text "null".
     */
    @JvmStatic
    fun o0OoO0oo(first: String?, second: String?): String = StringDecoder.concat(first, second)

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = StringDecoder.setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = StringDecoder.setStyleSpan(style, text, start, end, flags)

    /**
     * A new, empty map on each call, so maps from separate calls never share entries.
     */
    @JvmStatic
    fun ooo0OoO(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = StringDecoder.newParams(bytes, key, value)

    @JvmStatic
    fun oo0o0oo0(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = StringDecoder.newParams(bytes, key, value)

    /**
     * Sends an event named by the key's placeholder, with params passed on as given.
     */
    @JvmStatic
    fun oo0o0oOO(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = StringDecoder.reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun oooOO0o0(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = StringDecoder.reportEvent(bytes, key, dispatcher, params)
}
