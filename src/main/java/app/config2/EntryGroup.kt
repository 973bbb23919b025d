/*
 * Holds a name, a path and an optional list of SceneCallback entries, comparing and hashing on all
 * three fields.
 */
package app.config2

class EntryGroup(
  val name: String,
  val path: String,
  val entries: List<SceneCallback>?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntryGroup) return false
    // Entries compare by list contents in order, and a null list equals only another null list.
    return this.name == other.name && this.path == other.path && this.entries == other.entries
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = result * 31 + path.hashCode()
    // A null entries list adds 0 here.
    result = result * 31 + entries.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
      .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 3)).append(name)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 142)).append(path)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 112)).append(entries)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(81), 120, sb)
  }
}
