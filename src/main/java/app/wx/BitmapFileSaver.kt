package app.wx

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oO0Oooo0_2
import oo0O00.oO0oOo00.oO0oOo00.o00OOO.oOoOoooo_2

class BitmapFileSaver<T> (
    val filePath: String, val bitmap: Bitmap
) : oOoOoooo_2<String> {
    override fun oO0oOo00(emitter : oO0Oooo0_2<String>) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }

        val outputStream = FileOutputStream(file)
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)) {
            outputStream.flush()
            outputStream.close()
            bitmap.recycle()
        }
        emitter.onNext(filePath)
    }
}
