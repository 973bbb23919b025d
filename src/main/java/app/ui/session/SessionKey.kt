/*
 * A name-value pair whose name maps to state 1, 2 or 0, which matches compares against.
 */
package app.ui.session

class SessionKey(
	val name: String,
	val value: String
) {

	var label = ""
	var hint = ""
	var tag = ""
	var extra = ""
	var note = ""

	fun matches(state: Int) = getState() == state

	fun getState(): Int {
		// Any other name yields 0.
		return when (name) {
			oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 102) -> 1
			oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 239) -> 2
			else -> 0
		}
	}
}
