package CoroutineBuilders.async.task.core

/** A stream (RxJava's Observable) under the name the CPU channel sources import. */
typealias ListViewHolder<T> = io.reactivex.rxjava3.core.Observable<T>
