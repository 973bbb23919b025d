/*
 * Ranks a scene entry by its mutable order through compareTo, while equals and hashCode cover
 * priority, name, path and order, and the revision counter takes part in neither. Any two ranks
 * with the same order compare as 0, even when equals reports them as different.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class SceneItemRank(
    val priority: Int,
    val name : String,
    val path : String,
    var order : Int,
) : Comparable<SceneItemRank> {
    var revision = 1

    // Negative orders are placed after all non-negative ones.
    override fun compareTo(other: SceneItemRank): Int {
        // For example, orders 3 and -1 return 1 from the second branch, so -1 sorts after 3.
        // Between two negatives, -1 against -3 reaches the fourth branch and returns 1, which puts
        // -3 first.
        return when {
            this.order == other.order -> 0
            this.order <= -1 && other.order > -1 -> 1
            other.order <= -1 && this.order > -1 -> -1
            this.order > other.order -> 1
            else -> -1
        }
    }

    override fun equals(other: Any?): Boolean {
        other ?: return false
        return when {
            other === this -> true
            other !is SceneItemRank -> false
            else ->
                this.priority == other.priority
                && this.name == other.name
                && this.path == other.path
                && this.order == other.order
        }
    }

    /**
     * Because order is mutable and is folded in last, changing it after a rank is placed in a
     * hash-based collection changes this value.
     */
    override fun hashCode(): Int {
        return priority.hashCode().let {
            it * 31 + name.hashCode()
        }.let {
            it * 31 + path.hashCode()
        }.let {
            it * 31 + order.hashCode()
        }
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TextDecoder.decode(byteArrayOf(), 78)).append(priority)
            append(TextDecoder.decode(byteArrayOf(), 56)).append(name)
            append(StringDecoder.decode(byteArrayOf(), 206)).append(path)
            append(StringDecoder.decode(byteArrayOf(), 160)).append(order)
        }
        return BuilderDecoder.finishBuilder(byteArrayOf(), 60, builder)
    }

}
