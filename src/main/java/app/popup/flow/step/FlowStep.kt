/*
 * Carries one popup flow step's settings between screens as a Parcelable: a step id, a
 * close-button flag, two counts taken from the session config, a source, four ad names,
 * parameters, a cache flag and a flow key. allParams merges the parameters with the flow key, and
 * the scene accessors build on it and on displayCount. Equality and hashing use only stepId and
 * showClose. Parceling writes a subset in a fixed order that CREATOR reads back in the same order,
 * so loadCount, displayCount, extraKey and extraValue are not carried and fall back to their
 * defaults when a step is restored.
 */
package app.popup.flow.step

import android.os.Parcel
import android.os.Parcelable
import app.main.core.common.config.ApiUrls
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class FlowStep(val stepId: Int, val showClose: Boolean) : Parcelable {

    /**
     * Read once when the step is constructed; falls back to 3 when there is no session or config.
     * It is not parceled, so a restored step re-reads the session value at that time.
     */
    var loadCount: Int = run {
        val session = ApiUrls.session
        session?.config?.loadCount ?: 3
    }

    /**
     * Same pattern with a fallback of 5. delaySeconds returns this value.
     */
    var displayCount: Int = run {
        val session = ApiUrls.session
        session?.config?.displayCount ?: 5
    }

    var from = ""
    var extraKey: String = ""
    var extraValue: String = ""
    var stepAdName4: String? = null
    var stepAdName3: String? = null
    var stepAdName2: String? = null
    var stepAdName1: String? = null
    var cached: Boolean = false
    var params: Map<String, String>? = null
    internal var flowKey : String = ""

    fun allParams(): Map<String, String> {
        // Works on a copy, so the caller's params map is left unchanged. The flow key is written
        // last and replaces any entry already stored under the same key.
        val tmp = if (params != null) params!!.toMutableMap() else mutableMapOf()
        tmp[StringDecoder.decode(byteArrayOf(), 36)] = flowKey
        return tmp
    }
    /** How long (seconds) a scene page shows before it hands its result on: the step's display count. */
    val delaySeconds: Int get() = displayCount

    /** The parameters a scene page reports its events with: all the step's parameters. */
    fun eventData(): Map<String, String> = allParams()

    fun setFlowKey(key: String) {
        flowKey = key
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowStep) return false
        // Other fields such as params and from are ignored, so two steps with different ad names
        // still compare equal.
        return stepId == other.stepId && showClose == other.showClose
    }

    /**
     * Kept consistent with equals: for example, stepId 25 with showClose true hashes to 25*31+1 =
     * 776.
     */
    override fun hashCode(): Int = stepId * 31 + (if (showClose) 1 else 0)

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 139))
            .append(stepId)
            .append(ByteStringDecoder.decode(byteArrayOf(), 81)).append(showClose)
        // The appended id and flag are handed to decodeAndBuild, whose return value is the final
        // string.
        return BuilderDecoder.decodeAndBuild(byteArrayOf(), 8, builder)
    }

    /**
     * The write order here (id, flag, from, flowKey, params, ad names, cached) must match
     * createFromParcel exactly, or the fields are read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stepId)
        parcel.writeInt(if (showClose) 1 else 0)
        parcel.writeString(from)
        parcel.writeString(flowKey)
        parcel.writeMap(params)
        // Always four entries, including nulls, so the reader can index 0 to 3.
        parcel.writeStringArray(arrayOf(stepAdName1, stepAdName2, stepAdName3, stepAdName4))
        parcel.writeInt(if (cached) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowStep> = object : Parcelable.Creator<FlowStep> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(`in`: Parcel): FlowStep = FlowStep(`in`.readInt(), `in`.readInt() != 0).apply {
                from = `in`.readString() ?: ""
                flowKey = `in`.readString() ?: ""
                // Unchecked cast. A null map written by writeMap is restored as null.
                params = `in`.readHashMap(FlowStep::class.java.classLoader) as Map<String, String>?
                `in`.createStringArray()?.let { stepAdName1 = it[0]; stepAdName2 = it[1]; stepAdName3 = it[2]; stepAdName4 = it[3] }
                cached = `in`.readInt() != 0
            }

            override fun newArray(size: Int): Array<FlowStep?> = arrayOfNulls(size)
        }
    }
}
