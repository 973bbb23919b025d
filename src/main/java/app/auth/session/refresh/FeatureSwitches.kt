package app.auth.session.refresh

import com.google.gson.annotations.SerializedName

/**
 * The online config's switches of the ad action menu's four entries (AdActionViewModel.handleAction): an entry that
 * is off shows a toast instead of opening.
 */
class FeatureSwitches(
    @SerializedName("firstEntry") private val firstEntry: Boolean = false,
    @SerializedName("secondEntry") private val secondEntry: Boolean = false,
    @SerializedName("h5Entry") private val h5Entry: Boolean = false,
    @SerializedName("fourthEntry") private val fourthEntry: Boolean = false
) {
    fun isFirstEntryEnabled(): Boolean = firstEntry

    fun isSecondEntryEnabled(): Boolean = secondEntry

    fun isH5EntryEnabled(): Boolean = h5Entry

    fun isFourthEntryEnabled(): Boolean = fourthEntry
}
