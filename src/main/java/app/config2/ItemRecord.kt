/*
 * Carries an integer type, an optional list of integers and three optional strings across Android
 * Parcels, with value equality over all five fields. writeToParcel and
 * ItemRecordCreator.createFromParcel must stay in lockstep, handling type, list presence flag,
 * list size and elements, then first, second and third, in exactly that order.
 */
package app.config2

import android.os.Parcel
import android.os.Parcelable

class ItemRecord(val type: Int, val items: List<Int>?, val first: String?, val second: String?, val third: String?) :
    Parcelable {
  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemRecord) return false
    if (type != other.type) return false
    if (items != other.items) return false
    if (first != other.first) return false
    if (second != other.second) return false
    if (third != other.third) return false
    return true
  }

  override fun hashCode(): Int {
    var result = type
    // Null fields contribute 0, so two records that both lack a list still hash alike, matching
    // equals.
    result = 31 * result + (items?.hashCode() ?: 0)
    result = 31 * result + (first?.hashCode() ?: 0)
    result = 31 * result + (second?.hashCode() ?: 0)
    result = 31 * result + (third?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder()
        .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 59))
        .append(type)
        .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 165)).append(items)
        .append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 194)).append(first)
        .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 62)).append(second)
        .append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 241)).append(third)
    return o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 48, builder)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(type)
    // A leading 1/0 marks whether the list is present
    items?.also { items ->
      dest.writeInt(1)
      // The size goes before the elements so the reader knows how many ints follow; for example,
      // the list [4, 9] is written as 1, 2, 4, 9.
      dest.writeInt(items.size)
      items.forEach { dest.writeInt(it) }
    } ?: dest.writeInt(0)
    dest.writeString(first)
    dest.writeString(second)
    dest.writeString(third)
  }

  class ItemRecordCreator : Parcelable.Creator<ItemRecord> {
    override fun createFromParcel(source: Parcel): ItemRecord {
      val type = source.readInt()
      // Any nonzero flag means a list follows. An empty list is written as 1, 0 and reads back as
      // empty rather than null, so the copy still equals the sender.
      val items = if (source.readInt() != 0) source.readInt().let {
        // The size read from the parcel sets the initial capacity, and repeat then reads exactly
        // that many ints.
        ArrayList<Int>(it).apply {
          repeat(it) {
            add(source.readInt())
          }
        }
      } else null
      val first = source.readString()
      val second = source.readString()
      val third = source.readString()
      return ItemRecord(type, items, first, second, third)
    }

    override fun newArray(size: Int): Array<ItemRecord?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR = ItemRecordCreator()
  }
}
