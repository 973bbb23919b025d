package app.auth.session.refresh

/** One HTTP answer of the online API (code, message, body): Retrofit's Response. */
typealias CacheInfo<T> = retrofit2.Response<T>
