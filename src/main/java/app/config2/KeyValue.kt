/*
 * Carries a non-null key and value string across Android Parcels, with equality and hashing over
 * both fields, and a creator that reads them back in the order they were written.
 */
package app.config2

import android.os.Parcel
import android.os.Parcelable

class KeyValue(val key: String, val value: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyValue) return false

    if (key != other.key) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    // Combines the two string hashes with the usual multiply-by-31 step, so swapping key and value
    // normally changes the hash.
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 15)).append(key)
        .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 62)).append(value)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 103, builder)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeString(value)
  }

  class KeyValueCreator : Parcelable.Creator<KeyValue> {
    /**
     * Reads key then value, the same order writeToParcel uses. The !! throws if either string
     * comes back null, which keeps both fields non-null.
     */
    override fun createFromParcel(source: Parcel) = KeyValue(source.readString()!!, source.readString()!!)

    override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * Must be a static field named CREATOR for Android to rebuild KeyValue from a Parcel.
     */
    @JvmField
    val CREATOR = KeyValueCreator()
  }
}
