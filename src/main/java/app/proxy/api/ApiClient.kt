package app.proxy.api

import app.auth.session.refresh.SessionManager
import com.google.gson.JsonParser
import io.reactivex.rxjava3.core.Observable

/** Reads one value of the remote config (the session's) by key, with a default payload when it holds none. */
object ApiClient {

    class Request {
        private var key: String = ""
        private var payload: ConfigPayload = ConfigPayload("")

        fun key(key: String): Request = apply { this.key = key }

        fun payload(payload: ConfigPayload): Request = apply { this.payload = payload }

        fun asObservable(): Observable<ConfigPayload> = Observable.fromCallable {
            val json = SessionManager.lookup(key)
            if (json.isEmpty()) {
                payload
            } else {
                val element = JsonParser.parseString(json)
                ConfigPayload(if (element.isJsonPrimitive) element.asString else json)
            }
        }
    }

    @JvmStatic
    fun newRequest(): Request = Request()
}
