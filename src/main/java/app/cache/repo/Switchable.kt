package app.cache.repo

interface Switchable {
    fun isEnabled(): Boolean

    class ValueHolder(@JvmField var value: Any)
}
