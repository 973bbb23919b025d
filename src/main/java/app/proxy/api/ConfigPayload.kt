package app.proxy.api

/** A value of the remote config read through [ApiClient]: its text (a JSON string's content, else the JSON itself). */
data class ConfigPayload(val value: String)
