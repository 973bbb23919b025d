/*
 * Tags a suspend Boolean action; the mutable priority defaults to 1 and stays outside equals.
 */
package app.launcher.model

/**
 * 新闻提示配置
 */
data class NewsTipConfig(
    val tag: String,
    val action: suspend () -> Boolean
) {
    var priority = 1
}
