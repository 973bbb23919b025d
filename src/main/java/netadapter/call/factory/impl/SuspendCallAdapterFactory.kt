package netadapter.call.factory.impl

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import support.common.base.adapter.config.AdapterSettings

/**
 * Call adapter factory for `suspend` service methods: Retrofit runs those itself, so this factory adapts no return
 * type and leaves each call to Retrofit's own adapters.
 */
class SuspendCallAdapterFactory private constructor(val settings: AdapterSettings) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null

    companion object {
        @JvmStatic
        fun create(settings: AdapterSettings): SuspendCallAdapterFactory = SuspendCallAdapterFactory(settings)
    }
}
