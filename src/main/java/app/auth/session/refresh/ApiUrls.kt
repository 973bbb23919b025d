package app.auth.session.refresh

object ApiUrls {

    /** The base URL of the app's report API: the API host setting (system property app.api.base), this machine by default. */
    @JvmStatic
    val fragment: String
        get() = System.getProperty("app.api.base") ?: "http://localhost:8080/"
}
