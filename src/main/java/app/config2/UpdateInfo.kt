/*
 * Carries update settings as Gson JSON under short keys and as a Parcelable; parceling writes only
 * a marker int, and reading it back yields a default instance, so field values do not pass through
 * a Parcel.
 */
package app.config2

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class UpdateInfo(
  type: Int,
  updateTime: Long = 0,
  retryAllowed: Boolean = false,
  installAllowed: Boolean = false
) : Parcelable {

  /**
   * The no-argument form gives type 0 with every other default.
   */
  constructor() : this(0)

  @SerializedName("t")
  var type = type
    private set

  @SerializedName("update")
  var updateTime = updateTime

  @SerializedName("ra")
  var retryAllowed = retryAllowed
    private set

  @SerializedName("iac")
  var installAllowed = installAllowed
    private set

  /**
   * Without SerializedName, Gson uses the field name as its key.
   */
  var isShown = true

  /**
   * Transient fields are skipped by Gson by default.
   */
  @Transient
  var retryCount = 0

  @Transient
  var dirty = false

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  class UpdateInfoCreator: Parcelable.Creator<UpdateInfo?> {
    override fun createFromParcel(source: Parcel): UpdateInfo? {
      return if (source.readInt() != 0) {
        UpdateInfo()
      } else null
    }

    override fun newArray(size: Int): Array<UpdateInfo?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateInfo?> = UpdateInfoCreator()
  }
}
