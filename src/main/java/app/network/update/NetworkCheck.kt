package app.network.update

import android.content.Context
import android.net.ConnectivityManager
import app.di.AppComponentHolder

/** Whether the device has a connected network now (the fact the NetworkUpdate worker keeps for the reward dialogs). */
object NetworkCheck {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = AppComponentHolder.baseAppComponent.context()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
