/*
 * Holds six ad identifier strings that Gson fills from JSON keys matching the field names, and
 * each stays empty when its key is absent.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as SerializedKey

class AdCodeIds {
    @SerializedKey("interstitialCodeId")
    private val interstitialCodeId: String = ""

    @SerializedKey("preAdCodeId")
    private val preAdCodeId: String = ""

    @SerializedKey("excitingAdCodeId")
    private val excitingAdCodeId: String = ""

    @SerializedKey("bannerCodeId")
    private val bannerCodeId: String = ""

    @SerializedKey("minAdCodeId")
    private val minAdCodeId: String = ""

    @SerializedKey("sdkAppid")
    private val sdkAppid: String = ""

    /**
     * The no-argument constructor lets Gson create an instance and keep the empty defaults before
     * it sets fields by reflection.
     */
    constructor()
}
