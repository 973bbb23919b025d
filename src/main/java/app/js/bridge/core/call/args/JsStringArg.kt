package app.js.bridge.core.call.args

import org.json.JSONObject

/** A string handed to a page's JavaScript function, written as a quoted JavaScript string. */
class JsStringArg(val value: String) {
    fun toJs(): String = JSONObject.quote(value)
}
