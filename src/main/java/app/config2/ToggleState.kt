/*
 * Pairs a mutable enabled flag with an owning Tile and a ConfigEntry handler, with equality and
 * hashing over all three.
 */
package app.config2

import app.model.Tile

class ToggleState(
  var enabled: Boolean,
  val owner: Tile,
  val handler: ConfigEntry,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToggleState) return false
    // Because enabled is mutable, toggling it changes what equals and hashCode return for the same
    // instance.
    return this.enabled == other.enabled && this.owner == other.owner && this.handler == other.handler
  }

  override fun hashCode(): Int {
    // The flag seeds the hash as 1 or 0.
    var result = if (enabled) 1 else 0
    result = result * 31 + owner.hashCode()
    result = result * 31 + handler.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
      .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 25)).append(enabled)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 245)).append(owner)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 164)).append(handler)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(36), 13, sb)
  }
}
