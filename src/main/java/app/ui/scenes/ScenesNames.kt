package app.ui.scenes

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/*
 * The scenes page's list as it fills it: its row binder for packages binds any item (ApkSceneAdapter, an
 * ItemViewBinder of Any), registered for the packages' class, and the page hands its packages to the multi-type
 * adapter by submitList (its items).
 */
@Suppress("UNCHECKED_CAST")
fun MultiTypeAdapter.register(clazz: KClass<*>, binder: ItemViewBinder<Any, *>) {
    register(clazz.java as Class<Any>, binder)
}

fun MultiTypeAdapter.submitList(list: List<Any>) {
    items = list
}
