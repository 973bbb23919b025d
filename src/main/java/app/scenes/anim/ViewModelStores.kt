package app.scenes.anim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/*
 * The view-model store's lookup and store by key, which the scene page calls as lifecycle 2.7 has them
 * (public there); in the lifecycle 2.5 built here they are package-private, so they are reached by name.
 */

internal fun ViewModelStore.get(key: String): ViewModel? =
    ViewModelStore::class.java.getDeclaredMethod("get", String::class.java)
        .apply { isAccessible = true }
        .invoke(this, key) as ViewModel?

internal fun ViewModelStore.put(key: String, model: ViewModel?) {
    ViewModelStore::class.java.getDeclaredMethod("put", String::class.java, ViewModel::class.java)
        .apply { isAccessible = true }
        .invoke(this, key, model)
}
