package app.cache.interceptor

import app.storage.options.StorageOptions

interface Interceptor2 {
    @Throws(Exception::class)
    fun intercept(chain: Chain)

    class Chain(
        @JvmField val interceptors: List<Interceptor2>,
        @JvmField val index: Int,
        @JvmField val request: StorageOptions,
    ) {
        // Hands the request to the interceptor at the current index, with a chain pointing at the next one.
        fun proceed(request: StorageOptions) {
            check(index < interceptors.size) { oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 87) }
            val next = Chain(interceptors, index + 1, request)
            interceptors[index].intercept(next)
        }
    }
}
