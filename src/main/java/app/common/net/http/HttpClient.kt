package app.common.net.http

/** The settings fetcher, under the package the award presenter imports it from. */
typealias HttpClient = app.common.net.HttpClient
