/*
 * Holds a key, an anchor view and the views above and below it, with equality and hashing over all
 * four fields.
 */
package app.ui.session

import android.view.View

class ViewSnapshot(
	val key: String,
	val anchor: View,
	val topViews: List<View>,
	val bottomViews: List<View>
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ViewSnapshot) {
			return false
		}
		if (key != other.key) {
			return false
		}
		if (anchor != other.anchor) {
			return false
		}
		// List equality compares elements in order, so the same views in another order do not
		// match.
		if (topViews != other.topViews) {
			return false
		}
		if (bottomViews != other.bottomViews) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var result = key.hashCode()
		// Combines the same fields that equals checks, so equal snapshots hash equally.
		result = 31 * result + anchor.hashCode()
		result = 31 * result + topViews.hashCode()
		result = 31 * result + bottomViews.hashCode()
		return result
	}

	override fun toString(): String {
		return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 99) + key +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 134) + anchor +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 111) + topViews +
				oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 220) + bottomViews + ")"
	}
}
