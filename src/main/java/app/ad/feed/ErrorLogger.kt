/*
 * Singleton function object usable wherever a (Throwable) -> Unit handler is expected.
 */
package app.ad.feed

object ErrorLogger : (Throwable) -> Unit {
    // 忽略错误
    override fun invoke(throwable: Throwable) {
    }
}
