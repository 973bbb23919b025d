/*
 * Holds the fields of one scene entry, from its type and title through its icon, texts, category
 * and enabled flag, and gives the entry value semantics. Constructor arguments are copied into
 * properties declared in the body, and only type, name and title are read-only afterwards. equals
 * and hashCode cover all fourteen properties, the mutable ones included, so changing an item while
 * it sits in a hash-based set, or serves as a map key, leaves it stored under a stale hash.
 * toString appends each property after a decoded label.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import strings.codec.StringDecoder as TextDecoder

class SceneItem(
    type : Int,
    name : String,
    title : String,
    subtitle : String,
    iconUrl : String,
    summary : String,
    label : CharSequence,
    description : CharSequence,
    tag : String = "",
    subItems : Function0<Unit>? = null,
    timestamp : Long = 0,
    category : SceneCategory = SceneCategory.ALL,
    extra: CharSequence? = null,
    enabled : Boolean = false,
) {
    val type: Int
    val name: String
    val title: String
    var subtitle : String
    var iconUrl : String
    var summary : String
    var label : CharSequence
    var description : CharSequence
    var tag : String
    var subItems : Function0<Unit>?
    var timestamp : Long
    var category: SceneCategory
    var extra: CharSequence?
    var enabled : Boolean

    /**
     * This block is needed because the properties above are declared without initializers, so each
     * one must be assigned here before the object can be used.
     */
    init {
        this.type = type
        this.name = name
        this.title = title
        this.subtitle = subtitle
        this.iconUrl = iconUrl
        this.summary = summary
        this.label = label
        this.description = description
        this.tag = tag
        this.subItems = subItems
        this.timestamp = timestamp
        this.category = category
        this.extra = extra
        this.enabled = enabled
    }

    /**
     * Every property is compared. subItems is compared as a function object, so two items that
     * hold separate lambda instances differ unless those function objects report equality.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        return when {
            other === this -> true
            other !is SceneItem -> false
            else ->
                type == other.type
                && name == other.name
                && title == other.title
                && subtitle == other.subtitle
                && iconUrl == other.iconUrl
                && summary == other.summary
                && label == other.label
                && description == other.description
                && tag == other.tag
                && subItems == other.subItems
                && timestamp == other.timestamp
                && category == other.category
                && extra == other.extra
                && enabled == other.enabled
        }
    }

    /**
     * Each property is folded into result with the multiplier 31, and the value wraps silently on
     * Int overflow. For example, type 2 and a name whose hash is 97 give 2*31+97 = 159 before
     * title is folded in.
     */
    override fun hashCode(): Int {
        var result = type
        result = result * 31 + name.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + iconUrl.hashCode()
        result = result * 31 + summary.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + tag.hashCode()
        // A null subItems here, or a null extra below, contributes 0, which matches equals, where
        // two nulls are equal.
        result = result * 31 + (subItems?.hashCode() ?: 0)
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + category.hashCode()
        result = result * 31 + (extra?.hashCode() ?: 0)
        result = result * 31 + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(TextDecoder.decode(byteArrayOf(), 81)).append(type)
            append(TextDecoder.decode(byteArrayOf(), 218)).append(name)
            append(TextDecoder.decode(byteArrayOf(), 116)).append(title)
            append(StringDecoder.decode(byteArrayOf(), 232)).append(subtitle)
            append(StringDecoder.decode(byteArrayOf(), 0)).append(iconUrl)
            append(StringDecoder.decode(byteArrayOf(), 112)).append(summary)
            append(TextDecoder.decode(byteArrayOf(), 160)).append(label)
            append(StringDecoder.decode(byteArrayOf(), 34)).append(description)
            append(TextDecoder.decode(byteArrayOf(), 88)).append(tag)
            append(TextDecoder.decode(byteArrayOf(), 35)).append(subItems)
            append(TextDecoder.decode(byteArrayOf(), 215)).append(timestamp)
            append(TextDecoder.decode(byteArrayOf(), 237)).append(category)
            append(StringDecoder.decode(byteArrayOf(), 236)).append(extra)
            append(StringDecoder.decode(byteArrayOf(), 46)).append(enabled)
        }
        // The finished text comes from BuilderDecoder.closeBuilder applied to the filled builder,
        // not from builder.toString().
        return BuilderDecoder.closeBuilder(byteArrayOf(-50), 231, builder)
    }
}
