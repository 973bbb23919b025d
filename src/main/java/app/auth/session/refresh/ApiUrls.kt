package app.auth.session.refresh

object ApiUrls {

    /** The base URL of the app's report API: the one server setting (this machine's server stand-in). */
    @JvmStatic
    val fragment: String
        get() = server.LocalServer.baseUrl()
}
