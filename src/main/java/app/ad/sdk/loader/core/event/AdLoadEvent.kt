package app.ad.sdk.loader.core.event

/** A state of an ad load: the app's ad result (its status). */
typealias AdLoadEvent = app.ad.model.AdResult<*>
