package gallery.main.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.ui.adapter.BucketAdapter
import app.cleanup.ui.adapter.GalleryAdapter
import app.cleanup.ui.adapter.GalleryPreviewAdapter
import app.gallery.preview.CloseClickListener
import app.gallery.preview.ItemSelectListener
import app.gallery.preview.PickerActivityHolder
import app.gallery.preview.PreviewScrollListener
import app.gallery.preview.RemoveItemCoroutine
import app.gallery.preview.ThumbnailScrollListener
import app.gallery.preview.databinding.GalleryActivityBinding
import app.gallery.preview.media.ClipSettings
import app.gallery.preview.media.MediaItem
import app.gallery.viewmodel.GalleryRepository
import app.storage.files.CoroutineLauncher
import cn.app.main.R
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ui.binding.base.BaseBindingActivity
import ui.binding.base.BaseViewModel

/**
 * The gallery page, as its listeners read it: the chosen album's media in a full-width preview list over a strip of
 * thumbnails, the two lists kept in step while one of them is dragged ([dragState]); the album list picks the album
 * (its name, media type and bucket id), and the items removed here are summed in the size line. Nothing in the first
 * commit opens it.
 */
class GalleryActivity : BaseBindingActivity<GalleryActivityBinding, BaseViewModel>() {

    /** Which list the user is dragging (the other follows it), or a removal under way. */
    enum class GalleryDrag { PREVIEW, THUMBNAIL, DELETE }

    var dragState: GalleryDrag? = null

    /** The chosen album's media, shown by both lists. */
    val mediaItems = mutableListOf<MediaItem>()

    /** The media removed on this page; the size line sums their sizes. */
    val selectedItems = mutableListOf<MediaItem>()

    /** The albums (media buckets) of the album list. */
    val items = mutableListOf<ClipSettings>()

    /** The chosen album: its shown name, the media type to load and its bucket id, as an album click sets them. */
    var subtitle = ""
    var label = ""
    var caption = ""

    /** A removal that waits for the user's permission; it runs when the page comes back. */
    var pendingAction: (() -> Unit)? = null

    /** The page the preview shows. */
    class PageState {
        var currentIndex = 0
    }

    val pageState = PageState()

    /** Where the thumbnail strip rests: the thumbnail its snap settles on. */
    inner class ThumbnailState {
        val position: Int
            get() {
                val layoutManager = binding.thumbnailList.layoutManager ?: return pageState.currentIndex
                val view = thumbnailSnap.findSnapView(layoutManager) ?: return pageState.currentIndex
                return layoutManager.getPosition(view)
            }
    }

    private val thumbnailState = ThumbnailState()
    private val thumbnailSnap = LinearSnapHelper()
    private val galleryAdapter = MultiTypeAdapter()
    private val thumbnailAdapter = MultiTypeAdapter()
    private val albumAdapter = MultiTypeAdapter()
    private val albumBinder = BucketAdapter()
    private val repository = GalleryRepository()

    override fun getLayoutId(): Int = R.layout.cleanupx_activity_gallery

    override fun createViewModel(): BaseViewModel = BaseViewModel()

    override fun initViews() {
        galleryAdapter.register(MediaItem::class.java, GalleryAdapter())
        thumbnailAdapter.register(MediaItem::class.java, GalleryPreviewAdapter())
        albumBinder.schedulerLazy = ItemSelectListener(PickerActivityHolder(this))
        albumAdapter.register(ClipSettings::class.java, albumBinder)

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = galleryAdapter
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.thumbnailList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.thumbnailList.adapter = thumbnailAdapter
        thumbnailSnap.attachToRecyclerView(binding.thumbnailList)
        binding.albumList.layoutManager = LinearLayoutManager(this)
        binding.albumList.adapter = albumAdapter
        binding.closeButton.setOnClickListener(CloseClickListener(this))

        // A page of the preview is this many thumbnails wide: each list scrolls the other by that ratio
        val pageSize = Ref.FloatRef().apply { element = 1f }
        val thumbnailScale = Ref.FloatRef().apply { element = 1f }
        binding.thumbnailList.post {
            val thumbnail: View? = binding.thumbnailList.getChildAt(0)
            if (thumbnail != null && thumbnail.width > 0 && binding.recyclerView.width > 0) {
                pageSize.element = binding.recyclerView.width.toFloat() / thumbnail.width
                thumbnailScale.element = pageSize.element
            }
        }
        binding.recyclerView.addOnScrollListener(PreviewScrollListener(this, Ref.IntRef(), pageSize, Ref.FloatRef()))
        binding.thumbnailList.addOnScrollListener(ThumbnailScrollListener(this, thumbnailScale, Ref.FloatRef()))

        repository.buckets.observe(this) { albums ->
            items.clear()
            items.addAll(albums)
            albumAdapter.items = items
            albumAdapter.notifyDataSetChanged()
            if (caption.isEmpty() && items.isNotEmpty()) {
                showAlbum(items[0])
            }
        }
        repository.videos.observe(this) { media ->
            mediaItems.clear()
            mediaItems.addAll(media)
            galleryAdapter.items = mediaItems
            thumbnailAdapter.items = mediaItems
            galleryAdapter.notifyDataSetChanged()
            thumbnailAdapter.notifyDataSetChanged()
            switchTo(0)
        }
        lifecycleScope.launch { repository.getBuckets(this@GalleryActivity) }
    }

    override fun onResume() {
        super.onResume()
        val action = pendingAction
        pendingAction = null
        action?.invoke()
    }

    /** Chooses [album] as a tap on its row does. */
    fun showAlbum(album: ClipSettings) {
        albumBinder.schedulerLazy?.onItemClick(binding.albumList, items.indexOf(album), album)
    }

    /** Loads the chosen album's media of the chosen type. */
    fun refresh() {
        items.forEach { it.selected = it.title == caption }
        albumAdapter.notifyDataSetChanged()
        lifecycleScope.launch { repository.getMediaData(this@GalleryActivity, caption, PAGE_LIMIT, 0, label) }
    }

    /** Shows the item at [position] in the preview and centres its thumbnail. */
    fun switchTo(position: Int) {
        pageState.currentIndex = position
        binding.recyclerView.scrollToPosition(position)
        binding.thumbnailList.smoothScrollToPosition(position)
    }

    /** Shows the current item again once the list changed. */
    fun refreshSelection() {
        if (mediaItems.isNotEmpty()) {
            switchTo(pageState.currentIndex)
        }
    }

    /** Takes [item] off the page, on the main thread. */
    fun removeItem(item: MediaItem) {
        CoroutineLauncher.launch(RemoveItemCoroutine(this, item, null))
    }

    companion object {
        /** How many media of an album are loaded at once. */
        private const val PAGE_LIMIT = 1000

        /** Keeps the current index within the list after an item was taken out. */
        @JvmStatic
        fun updateAfterRemove(activity: GalleryActivity) {
            val index = activity.pageState.currentIndex
            if (index >= activity.mediaItems.size) {
                activity.pageState.currentIndex = maxOf(0, activity.mediaItems.size - 1)
            }
        }

        @JvmStatic
        fun getThumbnailAdapter(activity: GalleryActivity): MultiTypeAdapter = activity.thumbnailAdapter

        @JvmStatic
        fun getGalleryAdapter(activity: GalleryActivity): MultiTypeAdapter = activity.galleryAdapter

        @JvmStatic
        fun getThumbnailState(activity: GalleryActivity): ThumbnailState = activity.thumbnailState

        @JvmStatic
        fun setCurrentPosition(activity: GalleryActivity, position: Int) = activity.switchTo(position)

        @JvmStatic
        fun getGalleryBinding(activity: GalleryActivity): GalleryActivityBinding = activity.binding
    }
}
