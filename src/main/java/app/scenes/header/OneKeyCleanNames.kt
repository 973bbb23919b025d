package app.scenes.header

import app.base.adapter.BaseAdapter
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** Registers the ad rows' binder, which takes items of any type, for the item class [clazz]. */
@Suppress("UNCHECKED_CAST")
fun MultiTypeAdapter.register(clazz: KClass<*>, binder: BaseAdapter) = register(clazz as KClass<Any>, binder)
