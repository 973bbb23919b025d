package app.net.setup.http.adapter

import io.reactivex.rxjava3.core.Scheduler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Call adapter factory of the app's API services: the RxJava adapter added before this one serves the RxJava
 * types; this one serves ApiCall, whose execute() runs the call and gives the body.
 */
class ApiCallAdapterFactory(val scheduler: Scheduler?) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != ApiCall::class.java || returnType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): ApiCall<Any> = object : ApiCall<Any> {
                override fun execute(): Any? = call.execute().body()
            }
        }
    }
}
