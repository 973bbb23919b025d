package app.ad.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

/** Posts [value] to the live value, as the popup scenes loop updates the ad page's list and position. */
fun <T> MutableLiveData<T>.update(value: T) = postValue(value)

/** Holds the popup scenes loop for [millis] ms (the rest of its minimum display time). */
suspend fun AdViewModel.pause(millis: Long) = delay(millis)
