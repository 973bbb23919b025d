/*
 * Saves a bitmap as PNG to filePath on subscription, emitting the path and completing on success,
 * or emitting an IOException holding the path when compression fails.
 */
package app.wx

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class BitmapFileSaver<T> (
    val filePath: String, val bitmap: Bitmap
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter : ObservableEmitter<String>) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }

        val outputStream = FileOutputStream(file)
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
            outputStream.flush()
            outputStream.close()
            // Recycled only on success, so the caller must not reuse the bitmap afterwards; a
            // failed compression leaves it intact.
            bitmap.recycle()
            emitter.onNext(filePath)
            emitter.onComplete()
        } else {
            outputStream.close()
            emitter.onError(IOException(filePath))
        }
    }
}
