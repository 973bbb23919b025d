/*
 * Picks items at random with a chance proportional to their weight. add stores each item that has
 * a positive weight and grows totalWeight. pick draws a number below totalWeight, then walks the
 * list from the end, subtracting weights until one covers the draw.
 */
package app.bootstrap

import android.content.res.Resources
import strings.codec.StringDecoder as StringFormatter
import strings.codec.StringDecoder as TextDecoder
import java.util.ArrayList
import java.util.Random

class WeightedPicker<T> {
    val items = ArrayList<WeightedItem<T>>(8)
    /**
     * Seeded from the clock the first time pick needs it.
     */
    val random by lazy { Random(System.currentTimeMillis()) }
    var totalWeight = 0

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is WeightedItem<*>) return value == other.value
            return false
        }

        override fun toString(): String = StringFormatter.appendAndBuild(
            byteArrayOf(),
            76,
            StringBuilder().append(TextDecoder.decode(byteArrayOf(), 248)).append(value)
        )
    }

    fun add(item: WeightedItem<T>, weight: Int): WeightedPicker<T> {
        // A zero or negative weight leaves the item out and keeps totalWeight unchanged.
        val w = weight.takeIf { it > 0 } ?: return this
        item.weight = w
        totalWeight += w
        items += item
        return this
    }

    fun pick(): WeightedItem<T> {
        if (items.isEmpty()) throw Resources.NotFoundException(TextDecoder.decode(byteArrayOf(), 207))
        // With A (weight 2) added before B (weight 3), totalWeight is 5: draws 0 to 2 land on B
        // and draws 3 or 4 land on A.
        val weight = random.nextInt(totalWeight)
        var remaining = weight
        val size = items.size - 1
        for (i in size downTo 0) {
            val item = items[i]
            val rest = remaining - item.weight
            if (rest < 0) return item
            remaining = rest
        }
        return items.last()
    }

    fun pickValue(): T = pick().value
}
