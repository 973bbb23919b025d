package platform.process

import android.app.Application
import android.os.Build
import java.io.File

/** The name of the process the app runs in. */
object ProcessInfo {
    @JvmStatic
    fun currentName(): String =
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName() ?: ""
        } else {
            runCatching { File("/proc/self/cmdline").readText().trim { it <= ' ' } }.getOrDefault("")
        }
}
