/*
 * Names a source by name and path, with mutable start and end ints kept outside its identity.
 */
package app.config2

class Source2(
  val name: String,
  val path: String
) {
  /**
   * Both default to -1 until a caller sets them.
   */
  var start: Int = -1
  var end: Int = -1

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Source2) return false
    // start and end are left out, so changing them never changes equality or the hash.
    return this.name == other.name && this.path == other.path
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + path.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 99)).append(name)
      .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 16)).append(path)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(-62), 235, sb)
  }
}
