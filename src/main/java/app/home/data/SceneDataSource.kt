package app.home.data

/**
 * The home's scene data source, which the scene view model's factory hands to its repository
 * (app.scan.repository.ComponentHolder). Its callers only build it; nothing in the build reads from it yet.
 */
class SceneDataSource
