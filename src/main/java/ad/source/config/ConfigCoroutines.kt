package ad.source.config

/** The ad config's loads as the coroutine bodies the config listener launches (the continuation argument is unused). */
fun ConfigLoadCoroutine(continuation: Nothing?): suspend () -> Unit = { loadConfig() }

fun ConfigFetchCoroutine(continuation: Nothing?): suspend () -> Unit = { fetchConfig() }

/** Hands the value to the holder from any thread. */
fun <T> androidx.lifecycle.MutableLiveData<T>.post(value: T) = postValue(value)
