package app.image.loader.request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/**
 * Glide's request options in the call form the avatar row uses: transform(transformation, isRequired) gives options
 * with that bitmap transformation, required (transform) or optional (optionalTransform).
 */
class AdBaseLoader {
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): RequestOptions =
        if (isRequired) RequestOptions().transform(transformation) else RequestOptions().optionalTransform(transformation)
}
