package com.app.scenes.envelope.viewmodel.shared.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.scenes.bean.EnvelopeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.InetAddress

/**
 * The red-envelope speed test: each app's host is looked up and the time it takes is the app's delay (-1 when the
 * host can't be reached). [envelopeList] gives the list after each measure, [progressData] the share of the
 * started measures that are done (100 once none is pending).
 */
class EnvelopeMatchViewModel : ViewModel() {
    val envelopeList = MutableLiveData<List<EnvelopeInfo>>()
    val progressData = MutableLiveData<Int>()
    var isNetworkConnected = false
    var pendingCount = 0
    var startTime = 0L

    fun startMatch(list: List<EnvelopeInfo>, index: Int) {
        val item = list[index]
        item.revision = 1
        val started = pendingCount
        viewModelScope.launch {
            item.order = withContext(Dispatchers.IO) { measureDelay(item.path) }
            item.revision = 2
            pendingCount--
            envelopeList.value = list.toList()
            progressData.value = if (pendingCount <= 0) 100 else (started - pendingCount) * 100 / started
        }
    }

    private fun measureDelay(host: String): Int = try {
        val start = System.nanoTime()
        InetAddress.getByName(host)
        ((System.nanoTime() - start) / 1_000_000).toInt()
    } catch (e: Exception) {
        -1
    }
}
