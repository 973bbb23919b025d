package app.base.common.lib.view.drawable.shape

/** The rounded solid background of an ad's frame (the H5 page's ad layout): the app's rounded background drawable. */
typealias AdBaseLoader = app.base.lib.core.common.drawable.shape.RoundedBackgroundDrawable
