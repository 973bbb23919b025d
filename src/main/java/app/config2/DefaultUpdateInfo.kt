/*
 * Builds an UpdateInfo whose mask bits override the arguments: bit 2 zeroes updateTime, 4 clears
 * retryAllowed and 8 clears installAllowed, while mask 0 keeps all.
 */
package app.config2

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class DefaultUpdateInfo(
  type: Int,
  updateTime: Long,
  retryAllowed: Boolean,
  installAllowed: Boolean,
  mask: Int
): UpdateInfo(type,
  if (mask and 2 != 0) 0L else updateTime,
  if (mask and 4 != 0) false else retryAllowed,
  if (mask and 8 != 0) false else installAllowed)
