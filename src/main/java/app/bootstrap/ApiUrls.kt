package app.bootstrap

/** The online config session, whose lookup gives a remote-config value by key, under the name the network test imports. */
typealias ApiUrls = app.auth.session.refresh.SessionManager
