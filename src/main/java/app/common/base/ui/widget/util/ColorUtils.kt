package app.common.base.ui.widget.util

/** The page header's plain background (the landing pages' title background) under the name the junk summary imports. */
typealias ColorUtils = app.net.wifi.DownloadServiceHolder
