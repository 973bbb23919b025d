/*
 * Declares a loader with no members; all behaviour comes from PagedDialog.
 */
package app.config2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class AdBaseLoader : PagedDialog()
