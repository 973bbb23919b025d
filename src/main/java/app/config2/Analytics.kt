/*
 * Holds two strings and three optional IntPair values, with equality and hashing over all five
 * fields, so instances with equal parts compare and hash alike; toString builds its labelled text
 * through helper calls.
 */
package app.config2

class Analytics(
  val firstPart: String,
  val secondPart: String,
  val thirdPart: IntPair?,
  val fourthPart: IntPair?,
  val fifthPart: IntPair?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Analytics) return false
    // Uses == so the nullable IntPair parts compare null-safely: two null parts match, and null
    // against non-null does not.
    return this.firstPart == other.firstPart && this.secondPart == other.secondPart && this.thirdPart == other.thirdPart && this.fourthPart == other.fourthPart && this.fifthPart == other.fifthPart
  }

  override fun hashCode(): Int {
    var result = firstPart.hashCode()
    result = result * 31 + secondPart.hashCode()
    // A null part hashes to 0, so absent pairs still fold into the result.
    result = result * 31 + thirdPart.hashCode()
    result = result * 31 + fourthPart.hashCode()
    result = result * 31 + fifthPart.hashCode()
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder()
      .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 50)).append(firstPart)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 115)).append(secondPart)
      .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 24)).append(thirdPart)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 64)).append(fourthPart)
      .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 172)).append(fifthPart)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 150, sb)
  }
}
