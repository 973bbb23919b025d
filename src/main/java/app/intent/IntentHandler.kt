/*
 * Declares two intent operations, each taking a Context and an Intent and returning an Int.
 */
package app.intent

import android.content.Context
import android.content.Intent

interface IntentHandler {
    fun resolveIntent(router: Context, intent: Intent): Int
    fun handleIntent(context: Context, intent: Intent): Int
}
