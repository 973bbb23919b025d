/*
 * Holds one set of configuration values and gives it value semantics: equals compares all seven
 * constructor properties, hashCode folds the same seven in the same order, and toString joins
 * decoded labels with each value. Any property added to the constructor must be added to both
 * equals and hashCode, or equal instances could hash differently.
 */
package app.config

import java.util.concurrent.Callable
import app.common.log.Logger
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class ConfigOptions(
    val enabled: Boolean = false,
    val size: Point,
    val typeLoader: Callable<Class<*>>,
    val factory: Callable<Logger> = DefaultLoggerFactory,
    val cacheable: Boolean = false,
    val persistent: Boolean = false,
    val nameProvider: Callable<String> = DefaultNameProvider
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConfigOptions) {
            return false
        }
        // The three Callable properties are compared with their own equals, so the result depends
        // on how those instances define equality.
        return enabled == other.enabled &&
            size == other.size &&
            typeLoader == other.typeLoader &&
            factory == other.factory &&
            cacheable == other.cacheable &&
            persistent == other.persistent &&
            nameProvider == other.nameProvider
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field, with booleans
        // counted as 1 or 0; for example, enabled true starts at 1, and the next step gives 31
        // plus size.hashCode().
        var result = if (enabled) 1 else 0
        result = 31 * result + size.hashCode()
        result = 31 * result + typeLoader.hashCode()
        result = 31 * result + factory.hashCode()
        result = 31 * result + (if (cacheable) 1 else 0)
        result = 31 * result + (if (persistent) 1 else 0)
        result = 31 * result + nameProvider.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 235)).append(enabled)
            .append(ByteStringDecoder.decode(byteArrayOf(), 116)).append(size)
            .append(ByteStringDecoder.decode(byteArrayOf(), 15)).append(typeLoader)
            .append(ByteStringDecoder.decode(byteArrayOf(), 100)).append(factory)
            .append(ByteStringDecoder.decode(byteArrayOf(), 225)).append(cacheable)
            .append(StringDecoder.decode(byteArrayOf(), 38)).append(persistent)
            .append(StringDecoder.decode(byteArrayOf(), 189)).append(nameProvider)
        return BuilderDecoder.appendAndBuild(byteArrayOf(37), 12, builder)
    }
}
