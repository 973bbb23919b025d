/*
 * Describes a flow as a source, a style, optional sense parameters and an ordered list of path
 * entries, and answers lookups on those entries by name or by 1-based step. Each entry is split
 * into a name and an ad name. The name-keyed map, the ordered name list and the flow key are
 * transient and built lazily by parser(), which every lookup calls first. Equality and hashing
 * both go through the flow key, so two flows match when their source, style, trimmed parameters
 * and paths produce the same key.
 */
package com.tz.gg.appproxy.config.bean

import java.io.ObjectInputStream
import java.io.Serializable

import collect.map.pair.util.MapFactory
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class FlowPath(
        val from: String,
        val style: String,
        val paths: List<String>,
        val senseParams: String = ""
) : Serializable {

    /**
     * Holds one name per entry of paths, in order and with duplicates kept; step numbers index
     * into this list.
     */
    @Transient
    private var pathNames: MutableList<String> = mutableListOf()

    /**
     * Maps each name to its entry; when a name repeats, the last entry's ad name wins.
     */
    @Transient
    private var pathHash: Map<String, PathInfo> = emptyMap()

    @Transient
    private var _flowKey = ""

    // Java serialization runs no initializers, so a restored path starts its transient state again here.
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        pathNames = mutableListOf()
        pathHash = emptyMap()
        _flowKey = ""
    }

    val flowKey: String
        get() {
            parser()
            return _flowKey
        }

    /**
     * Holds a single entry whose value is the flow key, under a decoded key name.
     */
    val param: Map<String, String>
        get() = MapFactory.mapOfPairs(TextDecoder.decode(byteArrayOf(), 122) to flowKey)

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) {
            return ""
        }
        return pathHash[path]?.adName ?: ""
    }

    fun containsPath(path: String): Boolean {
        parser()
        // parser() stores the empty name for empty entries, so this guard keeps those entries from
        // being found.
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    fun containsStep(step: Int): Boolean {
        val path = getStepPath(step)
        return containsPath(path)
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps count from 1, so step 1 reads pathNames[0]; step 0, a negative step or one past
        // the end gives "".
        val index = step - 1
        return if (index in pathNames.indices) pathNames[index] else ""
    }

    // Builds the path lookup and the flow key on first use; transient state may be missing.
    private fun parser() {
        if (paths.isNotEmpty()) {
            // Rebuilds only while the map is empty, which happens on first use or after
            // deserialization; clearing pathNames first stops the list from growing on a rebuild.
            if (pathHash.isNullOrEmpty()) {
                val hash = hashMapOf<String, PathInfo>()
                pathNames.clear()
                for (path in paths) {
                    val info = if (path.isNotEmpty()) {
                        val list = path.split(*arrayOf<String>())
                        if (list.isEmpty()) {
                            PathInfo("", "")
                        } else if (list.size == 1) {
                            PathInfo(list[0], "")
                        } else if (list.size > 1) {
                            PathInfo(list[0], list[1])
                        } else {
                            PathInfo("", "")
                        }
                    } else {
                        PathInfo("", "")
                    }
                    // A later entry with the same name replaces the map entry but still adds its
                    // own step, so getStepAdName for the earlier step returns the later ad name.
                    hash[info.name] = info
                    pathNames.add(info.name)
                }
                pathHash = hash
            }
        }
        // The key is computed once it is non-empty; an empty key is computed again on each call.
        if (_flowKey.isNullOrEmpty()) {
            val params = senseParams.trim().takeIf { it.isNotEmpty() } ?: ""
            _flowKey = paths.joinToString(TextDecoder.decode(byteArrayOf(), 154), transform = { it })

            // Puts from, style and the trimmed params in front of the joined paths, so senseParams
            // " x " and "x" give the same key and therefore equal flows.
            _flowKey = BuilderDecoder.builderOf(arrayOf(from, style, params)
                    .joinToString(TextDecoder.decode(byteArrayOf(), 74), transform = { it }), '/')
                    .append(_flowKey).toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowPath) return false
        parser()
        other.parser()
        return flowKey == other.flowKey
    }

    /**
     * Uses the same key as equals, so flows that are equal also hash alike.
     */
    override fun hashCode(): Int {
        parser()
        return _flowKey.hashCode() * 31
    }

    /**
     * Two entries are equal only when both the name and the ad name match.
     */
    class PathInfo(val name: String, val adName: String) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is PathInfo && name == other.name && adName == other.adName
        }

        override fun hashCode(): Int {
            return name.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 141))
                    .append(name).append(StringDecoder.decode(byteArrayOf(), 13))
                    .append(adName)
            return BuilderDecoder.appendDecoded(byteArrayOf(32), 9, builder)
        }
    }
}
