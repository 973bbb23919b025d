package app.download.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.LabeledValue
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlinx.coroutines.Job

/**
 * The network test's state: the measured download speed ([scanResult]: type 0 with the bytes per second, or a
 * negative type with the failure), the score the speed gives, the progress shown and the running download.
 */
class NetworkTestViewModel : ViewModel() {

    val _speedLiveDataA = MutableLiveData<LabeledValue<Long>?>()

    val scanResult: LiveData<LabeledValue<Long>?>
        get() = _speedLiveDataA

    val testScore = MutableLiveData<Int>()

    val speedProgress = MutableLiveData<Float>()

    val downloadProgress: MutableLiveData<Float>
        get() = speedProgress

    var isScanning = false

    var downloadManager: NetworkDownloadManager? = null

    var job: Job? = null
}

class NetworkTestViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NetworkTestViewModel() as T
}

/** A progress value for the page. */
fun MutableLiveData<Float>.setProgress(progress: Float) {
    postValue(progress)
}

/** The kind of a speed result: 0 a measured speed. */
val LabeledValue<*>.type: Int
    get() = id
