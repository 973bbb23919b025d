package app.common.format

import java.util.Locale

/**
 * Sizes in bytes as the pages show them: a number ([formatValue]) and its unit ([formatUnit]), base 1024,
 * one decimal from KB up.
 */
object TextFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun level(size: Long): Int {
        var value = size.toDouble()
        var level = 0
        while (value >= 1024 && level < units.size - 1) {
            value /= 1024
            level++
        }
        return level
    }

    fun formatValue(size: Long): String {
        val level = level(size)
        if (level == 0) return size.coerceAtLeast(0).toString()
        var value = size.toDouble()
        repeat(level) { value /= 1024 }
        return String.format(Locale.US, "%.1f", value)
    }

    fun formatUnit(size: Long): String = units[level(size)]

    /** The unit, under the name the home header calls it by. */
    fun formatDate(size: Long): String = formatUnit(size)

    fun format(size: Long): String = formatValue(size) + formatUnit(size)

    fun formatSize(size: Long): String = formatValue(size)

    fun formatSizeValue(size: Long): String = formatValue(size)

    fun formatNumber(size: Long): String = formatValue(size)

    fun sizeUnit(size: Long): String = formatUnit(size)

    fun formatSizeUnit(size: Long): String = formatUnit(size)

    fun formatSizeShort(size: Long): String = formatUnit(size)

    fun formatCount(size: Long): String = formatUnit(size)

    fun formatSuffix(size: Long): String = formatUnit(size)

    /** Deletes the file at [path], as the installation-package clean step calls it with the sizes. */
    fun delete(path: String?): Boolean = app.storage.files.CacheFiles.delete(path)
}
