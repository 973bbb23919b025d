package app.link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.di.AppComponentHolder
import app.model.Consumer

/**
 * Sorts the URLs a web task opens: a web page (http or https) is [check]ed and handed to [webHandler], so that the web
 * view loads it; any other link is opened in the app that handles it.
 */
class UrlChecker(private val webHandler: Consumer<Uri>) {

    /** Whether [uri] is a web page that the web view loads itself. */
    fun check(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    /**
     * Resolves [url]: [PAGE] when it is a web page (handed to the web handler), [OPENED] when an app opened it,
     * [FAILED] when it can't be parsed or no app opens it.
     */
    fun resolve(url: String): Int {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            return FAILED
        }
        if (check(uri)) {
            webHandler.accept(uri)
            return PAGE
        }
        return try {
            val context = AppComponentHolder.baseAppComponent.application()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            OPENED
        } catch (e: ActivityNotFoundException) {
            FAILED
        }
    }

    companion object {
        const val OPENED = 0
        const val PAGE = 1
        const val FAILED = 2
    }
}
