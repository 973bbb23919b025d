package app.ad.feed

/** A captured generic type (ApiResponseTypeCapture): Gson's TypeToken. */
typealias TypeCapture<T> = com.google.gson.reflect.TypeToken<T>
