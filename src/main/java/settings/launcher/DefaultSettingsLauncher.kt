/*
 * Opens system screens for the app by building Intents from decoded action or component strings
 * and passing them to startActivity. Each method follows the same pattern: build the Intent, add
 * launch flags, start it, and catch any exception. On an exception it prints the stack trace,
 * shows CleanupFailureDialog and returns false, so callers only need the Boolean. The class is
 * open, so a subclass can override single entries.
 */
package settings.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.networktest.cleanupdialog.CleanupFailureDialog
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCodec

/**
 * 默认的
 */
open class DefaultSettingsLauncher : SettingsLauncher {

    /**
     * This launches nothing: every call shows the failure dialog and returns false.
     */
    override fun openGallery(context: Context): Boolean {
        CleanupFailureDialog.show(context)
        return false
    }

    override fun openAppSettings(context: Context): Boolean {
        var result = true
        try {
            // The action is decoded on each call from a byte array and a numeric key. If no
            // activity handles it, startActivity throws and the catch below reports false.
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 81))
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)

            result = false
        }
        return result
    }

    override fun openMediaSettings(context: Context): Boolean {
        var result = true
        try {
            // The external images content URI is passed as the Intent data, so the target receives
            // the shared image collection together with the decoded action.
            val intent = Intent(StringCodec.decode(byteArrayOf(), 26), MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)

            result = false
        }
        return result
    }

    override fun openComponentSettings(context: Context): Boolean {
        // This starts as false and is set to true only after startActivity returns. The other
        // methods start at true and clear it in the catch, but the result is the same.
        var result = false
        try {
            val intent = Intent()
            // Both the package name and the class name are decoded, which makes this an explicit
            // Intent for one specific component.
            intent.component = ComponentName(StringCodec.decode(byteArrayOf(), 56), StringCodec.decode(byteArrayOf(), 42))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            result = true
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)
        }
        return result
    }

    override fun openSystemSettings(context: Context): Boolean {
        var result = true
        try {
            val intent = Intent(StringCodec.decode(byteArrayOf(), 236))
            // Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)

            result = false
        }
        return result
    }

    override fun openDeviceSettings(context: Context): Boolean {
        var result = true
        try {
            val intent = Intent(StringCodec.decode(byteArrayOf(), 150))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)

            result = false
        }
        return result
    }

    override fun openBatterySettings(context: Context): Boolean {
        var result = true
        try {
            val intent = Intent()
            // Newer systems use a different action
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // Because the check is SDK_INT > P, API 29 takes this branch, while API 28 (P
                // itself) falls to the else branch.
                intent.action = StringCodec.decode(byteArrayOf(), 229)
            } else {
                intent.action = StringDecoder.decode(byteArrayOf(), 95)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()

            CleanupFailureDialog.show(context)

            result = false
        }
        return result
    }

}
