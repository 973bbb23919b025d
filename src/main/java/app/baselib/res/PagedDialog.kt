package app.baselib.res

/** The dialog styles of the base library: R.style under another name. */
typealias PagedDialog = cn.app.main.R.style
