package app.network.model

/** An HTTP answer of the app's API whose body type the reader casts itself: Retrofit's Response. */
typealias ApiResponse = retrofit2.Response<*>
