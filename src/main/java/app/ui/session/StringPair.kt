/*
 * An immutable pair of two strings with value equality and Parcelable support; writeToParcel and
 * createFromParcel must keep the same order, first then second.
 */
package app.ui.session

import android.os.Parcel
import android.os.Parcelable

class StringPair(val first: String, val second: String) : Parcelable {

	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is StringPair) {
			return false
		}
		if (first != other.first) {
			return false
		}
		if (second != other.second) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = first.hashCode()
		// Multiplying by 31 before adding makes (a, b) and (b, a) usually hash differently.
		result = 31 * result + second.hashCode()
		return result
	}

	override fun toString(): String {
		return o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 10) + first +
				o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 125) + second + ')'
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(first)
		dest.writeString(second)
	}

	companion object CREATOR : Parcelable.Creator<StringPair> {
		override fun createFromParcel(parcel: Parcel): StringPair {
			// Arguments are evaluated left to right, so the first read becomes first; the !!
			// throws if the parcel holds a null string there.
			return StringPair(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<StringPair?> {
			return arrayOfNulls(size)
		}
	}
}
