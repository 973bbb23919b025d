/*
 * Holds the settings for one deletion pass and the helpers it uses. A Builder collects the items,
 * callback and retry count, and the constructor copies them once. Status changes for a settings
 * item are written to its capacity field and posted to a LiveValue queue for observers. delete
 * removes a single track, either through the document provider or by its filesystem path.
 */
package app.junk.scan

import android.provider.DocumentsContract
import android.util.Log
import app.bootstrap.ListenerDispatcher as Analytics
import app.di.AppComponentHolder
import app.model.Settings2
import app.model.Track
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import strings.codec.StringDecoder
import shared.lifecycle.LiveValue
import strings.codec.StringDecoder as TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

class FileCleaner(builder: Builder) {
   val queue = LiveValue<Settings2>()
   val running = AtomicBoolean(true)
   val cancelled = AtomicBoolean(false)
   val items: List<FileSearcher>? = builder.items
   val callback = builder.callback
   /**
    * A retry count left unset on the builder becomes 0.
    */
   val retryCount = builder.retryCount ?: 0

   // Marks the item as cleaned (status 103) and publishes it.
   fun enqueueCompleted(item: Settings2) {
      item.capacity = 103
      // The status is assigned before posting, so observers see the new value.
      queue.post(item)
      Log.d(StringDecoder.decode(byteArrayOf(), 74), TextDecoder.decode(byteArrayOf(), 102))
      // Unlike the failure path, success also reports a screen-view event through the dispatcher.
      Analytics.onScreenView(TextDecoder.decode(byteArrayOf(), 139))
   }

   // Marks the item as failed (status 101) and publishes it.
   fun enqueueFailed(item: Settings2) {
      item.capacity = 101
      queue.post(item)
      Log.d(StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 206))
   }

   // Items backed by a document URI are removed through the content resolver, others by path.
   internal fun delete(item: Track): Boolean {
      val document = item.artwork
      return if (document == null) {
         // The result of the path-based delete is returned as is.
         CacheFiles.delete(item.path)
      } else {
         try {
            DocumentsContract.deleteDocument(AppComponentHolder.baseAppComponent.context.contentResolver, document)
            true
         } catch (ignored: Exception) {
            // Any exception from the provider becomes false, so callers only learn whether the
            // document was removed.
            false
         }
      }
   }

   /**
    * Fields stay null until set, and the setters return the builder for chaining. The callback has
    * no setter method; it is set through the callback or listener property.
    */
   class Builder {
      var items: List<FileSearcher>? = null
      var callback: Callback? = null
      var retryCount: Int? = null

      /** The callback under the name the caton speed card sets it. */
      var listener: Callback?
         get() = callback
         set(value) {
            callback = value
         }

      fun setItems(items: List<FileSearcher>): Builder {
         this.items = items
         return this
      }

      fun setRetryCount(retryCount: Int): Builder {
         this.retryCount = retryCount
         return this
      }
   }

   interface Callback {
      /**
       * Receives a byte total and the list of tracks that were removed.
       */
      fun onDeleted(totalBytes: Long, successItems: MutableList<Track>)
   }

   companion object {
      const val DEFAULT_MODE = 0

      init {
         StringDecoder.decode(byteArrayOf(), 159)
      }
   }
}
