package app.launcher.model

import android.graphics.drawable.Drawable

/** An installation package (.apk) found on the storage. */
class AppInfo(
    val nickname: String,
    val packageName: String,
    val path: String,
    val lastModifyTime: Long,
    val icon: Drawable?,
    val length: Long,
    val lengthStr: String
)
