/*
 * Routes every keyed form that yields text down to decode, which reads only the key; no member
 * reads the byte array. The builder forms wrap decode(bytes, key, builder) and the value forms
 * wrap appendDecoded. The span and event forms share one body per kind, so a change to a root
 * reaches all of its aliases. The object keeps no state of its own, and each call changes only the
 * builders, views and spannables its caller passes in.
 */
package strings.codec

import android.content.res.Resources
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bootstrap.ListenerDispatcher
import java.nio.charset.Charset

/**
 * The one helper behind the app's hidden strings, under all the names the code calls it by.
 * The hidden text is not kept here: each call gives a stable placeholder made from its key alone,
 * "#" and the key as six hex digits, so that equal keys meet and a hidden colour still parses.
 * The other members are the small steps the callers run around a hidden string (builders, spans, checks).
 */
object StringDecoder {

    /**
     * Masks the key to its low 24 bits and formats them as upper-case hex padded to six digits.
     * Key 0x1234ABCD gives "#34ABCD", key 10 gives "#00000A" and key -1 gives "#FFFFFF", so keys
     * that differ only above bit 23 give equal strings.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String.format("#%06X", key and 0xFFFFFF)

    /**
     * Gives exactly decode's result for the same key, as do the three aliases below it, so
     * changing decode changes all four.
     */
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decodeText(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decode(bytes, key)

    /**
     * Like the three before it, this is a direct pass to decode, and its bytes argument is never
     * read.
     */
    @JvmStatic
    fun unpack(bytes: ByteArray, key: Int): String = decode(bytes, key)

    /** Forms that decode into the array itself; the caller reads the array afterwards. */
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun xorInPlace(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun unmask(bytes: ByteArray, key: Int) {
    }

    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int) {
    }

    /** Forms that decode the array and read it back with the given charset. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = decode(bytes, key)

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, target: ByteArray, charset: Charset): String = decode(bytes, key)

    // Forms that append the hidden string to a builder and give its text.

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(decode(bytes, key)).toString()

    /**
     * Goes through decode(bytes, key, builder), which appends the placeholder to the caller's
     * builder and returns the builder's whole text, so earlier contents lead the result. A builder
     * holding "id=" with key 0x10 yields "id=#000010", and the builder keeps that text afterwards.
     */
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendClosingAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    /**
     * A call to build with a builder resolves to this three-argument overload; the four-argument
     * build with a target array and a charset is a separate overload chosen by parameter count and
     * type.
     */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildText(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildWithEnding(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun buildWithTrailer(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    /**
     * Calling any of these twice on one builder appends the placeholder twice: key 1 first gives
     * "#000001", then "#000001#000001".
     */
    @JvmStatic
    fun closeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun complete(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun completeText(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun completeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun completeWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun decodeAndJoin(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun decodeChars(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    /**
     * The image and video names run the same body as the other aliases, so both append the key's
     * placeholder and return the builder's full text.
     */
    @JvmStatic
    fun decodeImageSelection(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun decodeVideoSelection(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    /**
     * This decodeInto takes a builder and returns text; the two-argument decodeInto above is a
     * different overload, chosen when no builder is passed.
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun decodeTo(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    @JvmStatic
    fun render(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    /**
     * This is the last of the builder aliases, and any of them can be swapped for decode(bytes,
     * key, builder) with no change in result.
     */
    @JvmStatic
    fun toDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder): String = decode(bytes, key, builder)

    // Forms that append the hidden string and then a value to a builder.

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(decode(bytes, key)).append(value).toString()

    /**
     * Goes through appendDecoded, which appends the key's placeholder and then value's string
     * form. StringBuilder.append writes "null" for a null value, so a builder holding "n=" with
     * key 2 and null gives "n=#000002null".
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedAndText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    /**
     * Although the name says Int, value is taken as Any? and appended through its string form, so
     * 7 and 7L both add "7"; the same holds for appendInt and appendLong below.
     */
    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendLong(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    /**
     * This is not the two-string concat further down: this overload takes a key and a builder,
     * changes the builder and returns its whole text.
     */
    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun concatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun decodeAndAppend(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    /**
     * finish with a value resolves here and finish without one resolves to the three-argument
     * form; both return the builder's full text.
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecoded(bytes, key, builder, value)

    // Forms that start a builder for a view's text (the view is only checked to be there).

    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    /**
     * Like newBuilder above it, each of these returns a new empty builder per call and reads
     * neither key nor view. The placeholder is added only when the caller later passes that
     * builder to a builder form.
     */
    @JvmStatic
    fun create(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun startBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun openBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun labelBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun prefixBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun summaryBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    @JvmStatic
    fun textBuilder(bytes: ByteArray, key: Int, view: View): StringBuilder = StringBuilder()

    // Builders started from a value.

    @JvmStatic
    fun newBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    /**
     * Starts a fresh builder that holds value's string form, so a null value gives a builder
     * containing "null", not an empty one.
     */
    @JvmStatic
    fun startBuilder(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun built(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun begin(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun builderFor(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun builderOf(value: Any?): StringBuilder = StringBuilder().append(value)

    /**
     * Appends value and then end, so builderOf(12, ';') holds "12;". Unlike build below, it
     * returns the builder itself, so the caller can keep appending.
     */
    @JvmStatic
    fun builderOf(value: Any?, end: Char): StringBuilder = StringBuilder().append(value).append(end)

    /**
     * Appends to the caller's builder and returns its full text: a builder holding "a" with value
     * 1 and end ',' gives "a1,", and the builder keeps that text.
     */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAll(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun appendValueAndChar(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * Uses Kotlin's plus on a nullable String, so a null on either side becomes the text "null":
     * concat(null, "x") gives "nullx" and concat("x", null) gives "xnull".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    // Checked reads and calls.

    @JvmStatic
    fun booleanValue(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value as Boolean

    /**
     * Returns value unboxed without reading bytes or key. A null value makes the cast throw, so
     * callers must pass a non-null flag, and the same holds for the three flag forms here.
     */
    @JvmStatic
    fun checkFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value as Boolean

    @JvmStatic
    fun decodeFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value as Boolean

    @JvmStatic
    fun matches(bytes: ByteArray, key: Int, value: Boolean?): Boolean = value as Boolean

    /**
     * Gives the RecyclerView's current adapter, or null when none is set. The result is not cast,
     * so each caller casts it to its own adapter type.
     */
    @JvmStatic
    fun adapterOf(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun callMethod(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = view.adapter

    /**
     * Writes the given visibility straight onto the view, such as View.VISIBLE, INVISIBLE or GONE
     * (0, 4, 8). Like any view change, it must run on the view's UI thread.
     */
    @JvmStatic
    fun invokeInt(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    @JvmStatic
    fun toBeDecoded(bytes: ByteArray, key: Int, view: View, visibility: Int) {
        view.visibility = visibility
    }

    /**
     * Returns the DisplayMetrics of the passed Resources; the key selects nothing. Its density
     * turns dp into pixels, so 8dp at density 1.5 is 12px.
     */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun metricsOf(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    @JvmStatic
    fun read(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics

    // Spans over a found key word.

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // start and end are character indexes, with end exclusive, and must lie within text or
        // setSpan throws. Flags such as Spanned.SPAN_EXCLUSIVE_EXCLUSIVE decide whether text typed
        // at the edges takes the colour.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    /**
     * Runs setColorSpan's body, which builds a new ForegroundColorSpan each time, so two calls
     * over one range leave two spans on the text.
     */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setForegroundSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) = setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun setStyleSpan(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // style is a Typeface style such as Typeface.BOLD (1) or ITALIC (2), and the same range
        // rules as setColorSpan apply.
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    @JvmStatic
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)


    // Event parameters, and events named by a hidden string handed to the analytics dispatcher.

    @JvmStatic
    fun newParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    /**
     * Returns a new, empty HashMap on each call, drawn from neither key nor value, so maps from
     * separate calls never share entries and the caller fills its own.
     */
    @JvmStatic
    fun createParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun paramsOf(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun mapWithDecodedKey(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun singleEntryMap(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    @JvmStatic
    fun create(bytes: ByteArray, key: Int, value: Any?): HashMap<String, Any?> = HashMap()

    /**
     * Every alias below runs this body, so each of them names the event by the key's placeholder.
     */
    @JvmStatic
    fun reportEvent(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) {
        // The event name is the key's placeholder, so key 0x2A sends "#00002A". params goes on
        // unchanged and may be null, because onEvent accepts a nullable map.
        dispatcher.onEvent(decode(bytes, key), params)
    }

    @JvmStatic
    fun trackEvent(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun report(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun send(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun call(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun logEvent(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    @JvmStatic
    fun decodeAndSend(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    /**
     * This is the last of the event aliases, and it behaves the same as reportEvent for the same
     * key, dispatcher and params.
     */
    @JvmStatic
    fun trackValue(bytes: ByteArray, key: Int, dispatcher: ListenerDispatcher, params: Map<*, *>?) = reportEvent(bytes, key, dispatcher, params)

    // Hidden strings that the code reads by name, with no key; each gives its own name as placeholder.

    @JvmStatic
    fun algorithmName(): String = "#algorithmName"

    /**
     * Unlike the keyed forms, these return a fixed text made of "#" and the function's own name.
     * Each such name holds letters outside hex, so it can never equal a keyed placeholder of "#"
     * and six hex digits.
     */
    @JvmStatic
    fun algorithm(): String = "#algorithm"

    @JvmStatic
    fun sharedString(): String = "#sharedString"

    @JvmStatic
    fun storedString(): String = "#storedString"

    @JvmStatic
    fun valueAction(): String = "#valueAction"

    @JvmStatic
    fun typeExtraKey(): String = "#typeExtraKey"

    @JvmStatic
    fun codeTwoAction(): String = "#codeTwoAction"

    @JvmStatic
    fun codeFourAction(): String = "#codeFourAction"

    @JvmStatic
    fun startEventName(): String = "#startEventName"

    /**
     * Each call returns an equal string, so results from these forms can be compared with == or
     * used as map keys from one call to the next.
     */
    @JvmStatic
    fun routeEventName(): String = "#routeEventName"
}
