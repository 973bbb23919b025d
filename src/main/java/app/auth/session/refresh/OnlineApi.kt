/*
 * Retrofit endpoints for the online config and the active record, each taking one "value" query
 * string.
 */
package app.auth.session.refresh

import app.rx.core.EventStream
import retrofit2.http.GET
import retrofit2.http.Query

interface OnlineApi {
    @GET(
        "appCfg/v31",
    )
    fun fetchConfig(
        @Query(
            "value",
        ) encryptedAppKey: String,
    ): EventStream<CacheInfo<ConfigSnapshot>?>

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, not
     * relative to its path.
     */
    @GET(
        "/atActive/V1",
    )
    fun fetchActive(
        @Query("value") encryptedResponse: String,
    ): EventStream<CacheInfo<OnlineAtRecord>?>
}
