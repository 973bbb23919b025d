/*
 * Keeps the first non-EMPTY NewsState: updateState writes only while the value is null or EMPTY,
 * so later states are dropped.
 */
package app.ads.dialog

import androidx.lifecycle.MutableLiveData

import com.tz.gg.zz.lock.empty.NewsState

object NewsStateHolder {
    @JvmField
    var stateLiveData = MutableLiveData<NewsState>()

    @JvmStatic
    fun updateState(state: NewsState) {
        if (stateLiveData.value == null || stateLiveData.value == NewsState.EMPTY) {
            stateLiveData.value = state
        }
    }
}
