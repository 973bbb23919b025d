/*
 * Holds one cache entry's timestamp, title, size, url and expiry, and moves it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * nullable Longs go through writeValue/readValue so that a null survives the round trip.
 */
package app.cache.model2

import android.os.Parcel
import android.os.Parcelable

class CacheRecord(
    @JvmField val timestamp: Long,
    @JvmField val title: String?,
    @JvmField val sizeBytes: Long?,
    @JvmField val url: String?,
    @JvmField val expiresAt: Long?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CacheRecord> {
        /**
         * Reads the fields in the exact order writeToParcel writes them; reordering either side
         * shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): CacheRecord {
            val long1 = parcel.readLong()
            val string2 = parcel.readString()
            // readValue returns null for a written null, and the safe cast also yields null for
            // any value that is not a Long.
            val value1 = parcel.readValue(Long::class.java.classLoader) as? Long
            val string3 = parcel.readString()
            val valueOf = parcel.readValue(Long::class.java.classLoader) as? Long
            return CacheRecord(long1, string2, value1, string3, valueOf)
        }

        override fun newArray(i: Int): Array<CacheRecord?> {
            return arrayOfNulls(i)
        }
    }

    // Records are considered equal when their timestamps match.
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CacheRecord) {
            return false
        }
        return other.timestamp == this.timestamp
    }

    /**
     * True only for a non-null url that contains the string returned by the call; the null check
     * comes first so contains never runs on null.
     */
    fun hasUrl(): Boolean {
        return this.url != null && this.url.contains(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 142))
    }

    override fun writeToParcel(debug: Parcel, flags: Int) {
        debug.writeLong(this.timestamp)
        debug.writeString(this.title)
        debug.writeValue(this.sizeBytes)
        debug.writeString(this.url)
        debug.writeValue(this.expiresAt)
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Folds all five fields with multiplier 31, with each null counting as 0; for example,
     * timestamp 1 with everything else null gives 1*31*31*31*31 = 923521.
     */
    override fun hashCode(): Int {
        val iHashCode = ((((((this.timestamp.hashCode() * 31) + (this.title?.hashCode() ?: 0)) * 31) + (this.sizeBytes?.hashCode() ?: 0)) * 31) + (this.url?.hashCode() ?: 0))
        return (iHashCode * 31) + (this.expiresAt?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 23)).append(this.timestamp)
        sb.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 34)).append(this.title)
        sb.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 140)).append(this.sizeBytes)
        sb.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 174)).append(this.url)
        sb.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 99)).append(this.expiresAt)
        return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(-42), 255, sb)
    }
}
