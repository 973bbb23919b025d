/*
 * Makes the library's rounded background drawable usable under this package's name.
 */
package app.base.ui.dialog.widget.shape.drawable

typealias RoundedBackgroundDrawable = app.base.lib.core.common.drawable.shape.RoundedBackgroundDrawable
