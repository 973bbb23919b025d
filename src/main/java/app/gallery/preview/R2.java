/*
 * Re-exports layout resource ids from cn.app.main.R.layout under this package. Each constant has
 * the same name and value as its source id, so code here can refer to the gallery, preview,
 * recycle bin, album, video dialog and list item layouts without importing that R class.
 */
package app.gallery.preview;

/** R.layout under the name the gallery binder mapper takes it by. */
public final class R2 {

    public static final int cleanupx_activity_gallery = cn.app.main.R.layout.cleanupx_activity_gallery;
    public static final int cleanupx_activity_preview = cn.app.main.R.layout.cleanupx_activity_preview;
    public static final int cleanupx_activity_recycled = cn.app.main.R.layout.cleanupx_activity_recycled;
    public static final int cleanupx_dialog_album = cn.app.main.R.layout.cleanupx_dialog_album;
    public static final int cleanupx_dialog_album_guide = cn.app.main.R.layout.cleanupx_dialog_album_guide;
    public static final int cleanupx_dialog_recycled_confirm = cn.app.main.R.layout.cleanupx_dialog_recycled_confirm;
    public static final int cleanupx_dialog_video = cn.app.main.R.layout.cleanupx_dialog_video;
    public static final int cleanupx_fragment_recycled = cn.app.main.R.layout.cleanupx_fragment_recycled;
    public static final int cleanupx_gallery_native_render = cn.app.main.R.layout.cleanupx_gallery_native_render;
    public static final int cleanupx_item_bucket = cn.app.main.R.layout.cleanupx_item_bucket;
    public static final int cleanupx_item_gallery = cn.app.main.R.layout.cleanupx_item_gallery;
    public static final int cleanupx_item_gallery_preview = cn.app.main.R.layout.cleanupx_item_gallery_preview;
    public static final int cleanupx_item_recycled = cn.app.main.R.layout.cleanupx_item_recycled;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private R2() {
    }
}
