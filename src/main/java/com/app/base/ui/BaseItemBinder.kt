package com.app.base.ui

/** The scene lists' item binder: the MultiType lists' item binder, whose view holders report their item clicks. */
typealias BaseItemBinder<T, VH> = lib.cleanup.base.binder.BaseItemBinder<T, VH>
