/*
 * Carries a session entry's mutable fields (type, title, address parts, tags, flags) and an
 * optional snapshot consumer, and implements Parcelable so it can be written to a Parcel and
 * recreated through CREATOR.
 */
package app.ui.session

import android.os.Parcel
import android.os.Parcelable
import app.model.Consumer

class SessionInfo() : Parcelable {

	/**
	 * The transient backing field keeps the consumer out of Java serialization.
	 */
	@Transient
	var snapshot: Consumer<ViewSnapshot>? = null
	var type = 0
	var title: String? = null
	var url: String? = null
	var host: String? = null
	var path: String? = null
	var query: String? = null
	var tags: List<String>? = null
	var scheme: String? = null
	var extras: String? = null
	var secure = false
	var reference: String? = null
	var label: String = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 171)

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		// Includes type, url, host, path, query, tags and extras; title, scheme, secure, reference
		// and label are left out.
		return o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 171) + type +
				o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 27) + url +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 203) + host +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 80) + path +
				o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 150) + query +
				o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 154) + tags +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 255) + extras + ')'
	}

	// Only a marker value is parceled; the fields are not carried over.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(1)
	}

	companion object CREATOR : Parcelable.Creator<SessionInfo> {
		override fun createFromParcel(parcel: Parcel): SessionInfo {
			// Consumes the int that writeToParcel wrote, without checking it, so the parcel
			// position stays in step; it then returns an instance with every field at its default.
			parcel.readInt()
			return SessionInfo()
		}

		override fun newArray(size: Int): Array<SessionInfo?> {
			return arrayOfNulls(size)
		}
	}
}
