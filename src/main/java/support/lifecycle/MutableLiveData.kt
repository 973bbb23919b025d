package support.lifecycle

/** AndroidX's MutableLiveData under the name the gallery repository imports. */
typealias MutableLiveData<T> = androidx.lifecycle.MutableLiveData<T>
