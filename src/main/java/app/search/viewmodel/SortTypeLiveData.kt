package app.search.viewmodel

import androidx.lifecycle.MutableLiveData

/** A page's chosen sort or filter type; the page's actions post it under the names they call. */
class SortTypeLiveData : MutableLiveData<Int>() {
    fun post(type: Int) = postValue(type)

    fun update(type: Int) = postValue(type)

    fun logEvent(type: Int) = postValue(type)

    fun of(type: Int) = postValue(type)

    fun sendEmptyMessage(type: Int): Boolean {
        postValue(type)
        return true
    }
}
