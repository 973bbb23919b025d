package app.net.setup.http.adapter

import io.reactivex.rxjava3.core.Scheduler
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory of the app's API services: the services return RxJava types and plain calls, which the
 * RxJava adapter added before this one and Retrofit's own adapters serve, so this factory adapts no return type.
 */
class ApiCallAdapterFactory(val scheduler: Scheduler?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
}
