/*
 * Describes one Wi-Fi entry that can travel through an Android Parcel. writeToParcel writes the
 * six fields in constructor order, with the booleans as 1 or 0. WifiInfoCreator reads them back in
 * that same order, so the two must change together. equals and hashCode use all six fields, so
 * changing hidden or secure changes the hash. Do not change either while the object is a key in a
 * hashed collection.
 */
package app.network.receiver

import android.os.Parcel
import android.os.Parcelable

class WifiInfo2(
    val ssid: String,
    val bssid: String,
    val level: Int,
    var hidden: Boolean,
    var secure: Boolean,
    val capabilities: String
) : Parcelable {
    class WifiInfoCreator : Parcelable.Creator<WifiInfo2> {
        override fun createFromParcel(parcel: Parcel): WifiInfo2 {
            // The !! throws if the parcel holds a null string at that position. Any nonzero int
            // reads back as true.
            return WifiInfo2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        /**
         * Android fills these null slots itself when it unparcels an array.
         */
        override fun newArray(size: Int): Array<WifiInfo2?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid);
        parcel.writeString(bssid);
        parcel.writeInt(level);
        parcel.writeInt(if (hidden) 1 else 0);
        parcel.writeInt(if (secure) 1 else 0);
        parcel.writeString(capabilities)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WifiInfo2) return false

        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (level != other.level) return false
        if (hidden != other.hidden) return false
        if (secure != other.secure) return false
        if (capabilities != other.capabilities) return false

        return true
    }

    /**
     * Each field is folded in with multiplier 31, so equal objects give equal hashes. For example,
     * two entries that differ only in secure differ by exactly 1 in the result.
     */
    override fun hashCode(): Int {
        var result = ssid.hashCode()
        result = 31 * result + bssid.hashCode()
        result = 31 * result + level
        result = 31 * result + (if (hidden) 1 else 0)
        result = 31 * result + (if (secure) 1 else 0)
        result = 31 * result + capabilities.hashCode()
        return result
    }

    /**
     * Alternates fixed pieces returned by helper calls with the field values in constructor order.
     * The helper at 158 then receives the whole builder and returns the final string.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 69))
            append(ssid)
            append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 205))
            append(bssid)
            append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 221))
            append(level)
            append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 65))
            append(hidden)
            append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 192))
            append(secure)
            append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 132))
            append(capabilities)
        }
        return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 206, builder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo2> = WifiInfoCreator()
    }

}
