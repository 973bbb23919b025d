package app.messaging.event

/** A message on the app's event hub: its type, text, payload and priority. */
data class Message(val type: Int, val text: String, val payload: Any?, val priority: Int)
