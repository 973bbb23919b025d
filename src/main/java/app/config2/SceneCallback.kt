/*
 * Wraps a named suspend action that yields a Boolean and gives it value equality, with equals and
 * hashCode both built from the name and the action so that equal callbacks hash alike.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder

class SceneCallback(
    val name : String,
    val action : suspend () -> Boolean,
) {
    /**
     * This counter is left out of equals, hashCode and toString, so changing it never affects
     * comparisons or lookups.
     */
    var initialized = 1

    override fun equals(other: Any?): Boolean {
        other ?: return false
        return when {
            other === this -> true
            other !is SceneCallback -> false
            else ->
                this.name == other.name
                && this.action == other.action
        }
    }

    override fun hashCode(): Int {
        return name.hashCode().let {
            it * 31 + action.hashCode()
        }
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 169)).append(name)
            append(StringDecoder.decode(byteArrayOf(), 97)).append(action)
        }
        return BuilderDecoder.closeBuilder(byteArrayOf(39), 14, builder)
    }
}
