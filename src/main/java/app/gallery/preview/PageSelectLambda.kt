/*
 * Shows the activity's album at the given position; a position outside albums throws.
 */
package app.gallery.preview

import page.gallery.detail.GalleryActivity

class PageSelectLambda(val owner: GalleryActivity) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val album = owner.albums[position]
        owner.showAlbum(album)
    }

}
