package app.base.result.model

/** The outcome of a stored-value sync: whether it succeeded, and its message. */
class ResultEvent(@JvmField val success: Boolean, @JvmField val message: String? = null)
