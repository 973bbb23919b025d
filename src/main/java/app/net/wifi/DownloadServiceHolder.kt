package app.net.wifi

import android.content.Context
import cn.app.main.R

/** The background of a landing page's title bar. */
object DownloadServiceHolder {

    @JvmStatic
    fun getBackgroundRes(context: Context): Int = R.drawable.scenes_title_background
}
