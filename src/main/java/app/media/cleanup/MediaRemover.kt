/*
 * Copies a gallery item's file into a cache directory, removes the item from MediaStore, and then
 * deletes the original file and records the copy in the gallery database. isEnabled reads a
 * MediaItem from the ValueHolder, builds a target path inside an external or internal cache
 * directory, and copies the file there. Only when that copy succeeds does it call removeItem.
 * removeItem deletes the item's MediaStore row by id and reports a RemoveStatus. isEnabled's
 * handler then either deletes the source file or inserts a CacheRecord, and passes the status on
 * to the constructor's callback.
 */
package app.media.cleanup

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.common.log.Logger.AdViewRegistry
import app.cache.repo.Switchable
import app.cache.repo.ValueHolder
import app.cache.model2.CacheRecord
import app.gallery.preview.media.MediaItem
import app.gallery.viewmodel.RecycledRepository
import app.media.scan.MediaStoreHelper
import app.media.scan.MediaStoreWriter
import app.ui.spans.DayCounter
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import strings.codec.StringDecoder as StringCipher
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * dataSource supplies the item to process. context must be an Activity for removeItem to show the
 * permission prompt. callback may be null and receives the statuses that isEnabled forwards from
 * removeItem.
 */
class MediaRemover(
    private val dataSource: ValueHolder,
    val context: Context,
    private val callback: ((RemoveStatus) -> Unit)?
) : Switchable {

    companion object {
        init {
            // Decodes a string once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }

     /**
      * Deletes the MediaStore row for item.id under a content URI chosen by item.isHttpPath(), and
      * reports through the callback parameter, which shadows the constructor's callback. When
      * artist is null or empty nothing is deleted and no status is reported; item.id must be
      * non-null or the !! throws.
      */
     fun removeItem(item: MediaItem, callback: (RemoveStatus) -> Unit){
         if (item.isHttpPath()) {
             val msh = MediaStoreHelper()
             item.artist?.takeIf { it.isNotEmpty() }?.let { uri ->
                 val ctx = context.applicationContext
                 val c= ctx.contentResolver
                 val s= msh.getContentUri()
                 // Appends the numeric id to the collection URI, so id 42 gives that URI followed
                 // by /42.
                 val u=ContentUris.withAppendedId(s,item.id!!)
                 try {
                     c.delete(u,null, null)
                     Log.d(StringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 177) + uri)
                 } catch (e: Exception) {
                     // The system prompt is launched only on Q or later, with a
                     // RecoverableSecurityException and an Activity context. Any other failure in
                     // this branch just logs and returns without calling the callback.
                     when {
                         Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                             if (e is RecoverableSecurityException) {
                                 if (context is Activity) {
                                     val bundle = Bundle()
                                     bundle.putString(StringDecoder.decode(byteArrayOf(), 155), uri)
                                     context.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 100, null, 0, 0, 0, bundle)
                                     // REJECT_BY_PERMISSION is reported right after the prompt is
                                     // launched, before the user answers; the answer comes back to
                                     // the Activity under request code 100.
                                     callback.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                                 }
                             }
                         }
                     }
                     Log.d(StringDecoder.decode(byteArrayOf(), 187), StringCipher.decrypt(byteArrayOf(), 164) + uri)
                     return
                 }
                 callback.invoke(RemoveStatus.REMOVED)
             }

         } else {
         // Items that are not http paths are deleted from the video collection URI of
         // MediaStoreWriter.
         val msw = MediaStoreWriter()
         item.artist?.takeIf { it.isNotEmpty() }?.let { uri ->
             val ctx = context.contentResolver
             val s= msw.videoContentUri
             val u=ContentUris.withAppendedId(s,item.id!!)
             try {
                 ctx.delete(u,
                     null,
                     null
                 )
                 Log.d(StringDecoder.decode(byteArrayOf(), 129), StringCipher.decrypt(byteArrayOf(), 15) + uri)
             } catch (e: Exception) {
                 // Unlike the http branch, a failure before Q, or one that is not a recoverable
                 // security exception, is still reported as REMOVED. A recoverable one with a
                 // non-Activity context reports nothing.
                 when {
                     Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q->{
                         if (e is RecoverableSecurityException) {
                             if (context is Activity) {
                                 context.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 100, null, 0, 0, 0, null)
                                 callback.invoke(RemoveStatus.REJECT_BY_PERMISSION)
                             }
                         } else {
                             callback.invoke(RemoveStatus.REMOVED)
                         }
                     }
                     else -> {
                         callback.invoke(RemoveStatus.REMOVED)
                     }
                 }
                 Log.d(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 7) + uri)
                 return
             }
             // Reached only when delete did not throw. The count of deleted rows is not checked,
             // so a delete that matched zero rows also reports REMOVED.
             callback.invoke(RemoveStatus.REMOVED)
         }
     }
    }



    /**
     * Returns true on every path; the useful effect is the copy-and-remove flow for a MediaItem
     * value. Any other value of dataSource.value falls through to the final return.
     */
    override fun isEnabled(): Boolean {
        Log.d(StringDecoder.decode(byteArrayOf(), 239), StringDecoder.decode(byteArrayOf(), 218))
        when (val t = dataSource.value) {
            is MediaItem -> {
                // mPathStr is the target path in the cache directory. It is null when artist is
                // null, and then nothing is copied.
                val mPathStr = t.artist?.run {
                    var ctx = DayCounter.getAppContext()
                    // Builds a nested directory under external storage and creates a file inside
                    // the package-level directory when that directory is first made. Returns null
                    // if a directory cannot be created, and also when the storage state does not
                    // match the expected value.
                    fun getCacheDir(): File? {
                        var appCacheDir: File? = null
                        var externalStorageState: String
                        try {
                            // A NullPointerException here is caught so that the state comparison
                            // below still runs.
                            externalStorageState = Environment.getExternalStorageState()
                        } catch (e: NullPointerException) {
                            externalStorageState = ""
                        }
                        if (StringDecoder.decode(byteArrayOf(), 66) == externalStorageState) {
                            val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                            val dataDir = File(File(externalStorageDirectory, StringCipher.decrypt(byteArrayOf(), 166)), StringCipher.decrypt(byteArrayOf(), 33))
                            appCacheDir = File(File(dataDir, ctx.packageName), StringCipher.decrypt(byteArrayOf(), 229))
                            if (!appCacheDir.exists()) {
                                if (appCacheDir.mkdirs()) {
                                    try {
                                        File(appCacheDir, StringCipher.decrypt(byteArrayOf(), 104)).createNewFile()
                                    } catch (e: IOException) {
                                        Log.d(StringCipher.decrypt(byteArrayOf(), 78), StringCipher.decrypt(byteArrayOf(), 135))
                                    }
                                } else {
                                    Log.d(StringDecoder.decode(byteArrayOf(), 206), StringCipher.decrypt(byteArrayOf(), 202))
                                    return null
                                }
                            }
                            appCacheDir = File(appCacheDir, StringCipher.decrypt(byteArrayOf(), 163))
                            if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
                                Log.d(StringCipher.decrypt(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 21))
                                appCacheDir = null
                            }
                        }
                        return appCacheDir
                    }
                    // The external directory is tried only when the named permission is granted,
                    // and the app's own cacheDir is used if getCacheDir returns null.
                    val cacheDir: File = if (ctx.checkCallingOrSelfPermission(StringCipher.decrypt(byteArrayOf(), 16)) == PackageManager.PERMISSION_GRANTED) {
                        getCacheDir() ?: ctx.cacheDir
                    } else {
                        ctx.cacheDir
                    } ?: BuilderDecoder.decodeInto(
                        byteArrayOf(),
                        89,
                        StringBuilder().append(StringDecoder.decode(byteArrayOf(), 224)).append(ctx.packageName)
                    ).let { fallbackPath ->
                        Log.d(StringDecoder.decode(byteArrayOf(), 128), String.format(StringCipher.decrypt(byteArrayOf(), 248), fallbackPath))
                        // Used only when cacheDir is null: a path built from decoded text and the
                        // package name.
                        File(fallbackPath)
                    }
                    // Takes the file name after the last slash or backslash. For example,
                    // /sdcard/DCIM/clip.mp4 gives clip.mp4; a path with no separator gives
                    // lastIndex -1, so the whole string is kept.
                    val lastIndex = kotlin.math.max(this.lastIndexOf('/'), this.lastIndexOf('\\'))
                     cacheDir.absolutePath + StringDecoder.decode(byteArrayOf(), 13) + this.substring(lastIndex + 1)
                }

                return mPathStr?.let { pp ->
                    Log.d(StringCipher.decrypt(byteArrayOf(), 207), StringCipher.decrypt(byteArrayOf(), 177) + pp)

                    // Copies the file and leaves the source in place. Returns false without
                    // touching the target when the source is missing, not a regular file, or
                    // unreadable; exceptions from the streams go to the caller's catch.
                    fun moveFileWithFile(pathIn: String, pathTarget: String?):Boolean  {

                        return  File(pathIn).takeIf {it.exists()&&it.isFile&&it.canRead() }?.let {
                            val input = FileInputStream(pathIn)
                            val output = FileOutputStream(pathTarget)
                            val buffer = ByteArray(1024)
                            var n = 0
                            // read returns -1 at end of stream, and each other read writes exactly
                            // n bytes, so a 2500-byte file is copied as 1024, 1024 and 452 bytes.
                            while (-1 != input.read(buffer).also { n = it }) {
                                output.write(buffer, 0, n)
                            }
                            input.close()
                            output.flush()
                            output.close()
                            true

                        }?:false


                    }
                    // artist is non-null here because mPathStr was derived from it.
                    val source = t.artist!!
                    var mResult = false
                    try {
                        // A thrown exception leaves mResult false, so removeItem is skipped.
                        mResult = moveFileWithFile(
                            source, pp
                        )
                    } catch (e: Exception) {
                        Log.d(StringDecoder.decode(byteArrayOf(), 172), StringCipher.decrypt(byteArrayOf(), 158) + e.message)
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 60), StringCipher.decrypt(byteArrayOf(), 57) + mResult)

                    // The MediaStore row is removed only after the copy exists, so the cached copy
                    // is in place before the original is deleted.
                    if (mResult) {
                        removeItem(t) {
                            // Ordinal 0 records the cached copy, ordinal 1 deletes the original file.
                            when (it.ordinal) {
                                1 -> {
                                   // The status is forwarded before the source file is deleted.
                                   this@MediaRemover.callback?.invoke(it)
                                    t.artist?.let { f ->

                                        val file = File(f)
                                        // A regular file is deleted directly; anything else, such
                                        // as a directory, is removed with deleteRecursively.
                                        if (file.isFile) {
                                            try {
                                                file.delete()
                                            } catch (e: Exception) {
                                                AdViewRegistry.log("FileUtils deleteFile failed,file=$f")
                                            }
                                        } else {
                                            try {
                                                if (!file.deleteRecursively()) {
                                                    AdViewRegistry.log("FileUtils deleteFile-dir failed,file=$f")
                                                }
                                            } catch (e: IOException) {
                                                AdViewRegistry.log("FileUtils deleteFile-dir failed,file=$f")
                                            }
                                        }
                                    }


                                }
                                0 -> {
                                    // mFormat stays null for a path that is neither an http path
                                    // nor a content path.
                                    var mFormat : String?= null
                                     when{
                                       t.isHttpPath() -> {
                                           mFormat = StringCipher.decrypt(byteArrayOf(), 214)
                                       }
                                         t.isContentPath() -> {
                                             mFormat = StringCipher.decrypt(byteArrayOf(), 253)
                                         }
                                     }
                                    // The database is created on first access of databaseLazy. The
                                    // record links the item id to the cache path pp, together with
                                    // its size, its format and the current time in milliseconds.
                                    GalleryDataBase
                                        .databaseLazy.value.galleryDao()
                                        .run {
                                            RecycledRepository(this)
                                        }.insert(CacheRecord(
                                            t.id!!,
                                            pp,
                                            t.size,
                                            mFormat,
                                            System.currentTimeMillis()
                                        )
                                        )
                                    this@MediaRemover.callback?.invoke(it)
                                }
                                else -> {}
                            }
                        }
                    }

                    // The let block yields true, and the null case after it also yields true.
                    true
                } ?: true
            }
        }
        return true
    }



}
