/*
 * Shows a welcome dialog that cannot be cancelled and is sized to 80% of the screen width, with
 * title and body text supplied through an activity-scoped LinkedTextBuilder that the layout reads
 * via its welcome variable. createBinding must run before onActivityCreated, because it assigns
 * the lateinit binding that the later step fills. Each button reports a screen view, passes a code
 * to dispatchChoice and dismisses the dialog. The list rows are LinkData items shown through
 * PermissionAdapter and PermissionViewHolder.
 */
package app.ui.text.links

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.dialog.binding.BaseBindingDialog
import app.core.common.ui.kit.recycler.BaseBindingAdapter
import app.core.common.ui.kit.recycler.BaseBindingHolder
import app.core.common.ui.kit.runtime.ScreenMetrics
import app.di.baseAppComponent
import app.common.log.Logger as Plog
import app.feature.open.R
import app.storage3.MmkvStore
import app.feature.open.databinding.ListViewHolder
import app.feature.open.databinding.WelcomeDialogBinding
import app.sdk.analytics.bootstrap.AppInfo
import app.bootstrap.ListenerDispatcher
import app.config.DebugFlags
import strings.codec.StringDecoder as ByteStringDecoder
import kotlin.math.roundToInt
import strings.codec.StringDecoder

class WelcomeDialogFragment : BaseBindingDialog() {
	lateinit var binding: WelcomeDialogBinding
	/**
	 * Because the owner is requireActivity(), the first access must come after attach, and
	 * fragments in the same activity share this instance.
	 */
	private val viewModel by lazy {
		ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(LinkedTextBuilder::class.java)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Back presses and outside touches are ignored, so the dialog closes only through one of
		// the two buttons.
		isCancelable = false
	}

	override fun getDialogWidth(): Int {
		// For example, a width of 1080 px gives 864 px.
		return (ScreenMetrics.getWidth() * 0.8f).roundToInt()
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
		binding = WelcomeDialogBinding.inflate(inflater, container, false)
		binding.btnPositive.setOnClickListener {

			ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 135))

			// The positive button passes -1 and the negative button passes -2.
			dispatchChoice(-1)

			// One timestamp is both stored and logged, so the two records always match.
			val now = System.currentTimeMillis()
			MmkvStore.getInstance().setSplashAdCount(now)
			Plog.i(ByteStringDecoder.decode(byteArrayOf(), 162), now)
			DebugFlags.onAgree()

			// Dismissing with state loss allowed keeps a click that arrives after state is saved
			// from throwing, which dismiss() would do.
			dismissAllowingStateLoss()
		}
		binding.btnNegative.setOnClickListener {

			ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 207))

			dispatchChoice(-2)

			dismissAllowingStateLoss()
		}
		return binding
	}

	override fun onActivityCreated(bundle: Bundle?) {
		super.onActivityCreated(bundle)
		ListenerDispatcher.onScreenView(ByteStringDecoder.decode(byteArrayOf(), 162))
		binding.apply {
			welcome = viewModel

			// The version name is appended after the decoded prefix.
			viewModel.titleContent.value = ByteStringDecoder.decode(byteArrayOf(), 50) + AppInfo.versionName()

			// Continue hint
			val app = baseAppComponent.application()
			val builder = viewModel.injectSpans(app.getText(R.string.open_welcome_continue_hint2))
			// The LinkMovementMethod set below is what makes clickable spans in this text react to
			// taps.
			viewModel.bodyContent.value = builder

			// Text view
			tvHint.movementMethod = LinkMovementMethod.getInstance()
		}

		// Sub items
		binding.apply {
			val items = arrayOf<String>().map { item ->
				val application = baseAppComponent.application()
				// Each known key gets its own icon, name and description, and any other key falls
				// to else with icon 0 and empty strings, so the list still has one row per key.
				when (item) {
					StringDecoder.decode(byteArrayOf(), 5) -> LinkData(R.drawable.open__icon_cunchu,
						application.getString(R.string.open_perm_name_cunchu),
						application.getString(R.string.open_perm_desc_cunchu),
						item)

					ByteStringDecoder.decode(byteArrayOf(), 42) -> LinkData(R.drawable.open__icon_sheb,
						application.getString(R.string.open_perm_name_shebei),
						application.getString(R.string.open_perm_desc_shebei),
						item)

					ByteStringDecoder.decode(byteArrayOf(), 64) -> LinkData(R.drawable.open__icon_map,
						application.getString(R.string.open_perm_name_weizhi),
						application.getString(R.string.open_perm_desc_weizhi),
						item)

					else -> LinkData(0, "", "", item)
				}
			}
			rvPermissions.apply {
				layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
				adapter = PermissionAdapter(requireContext(), items.toList())
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	class PermissionAdapter(context: Context, permissions: List<LinkData>)
		: BaseBindingAdapter<PermissionViewHolder, LinkData>(context, permissions) {

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
			val binding = ListViewHolder.inflate(inflater, parent, false)
			return PermissionViewHolder(binding)
		}

		override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
			val item = getItem(position)
			// A null item leaves the holder unbound, so it keeps whatever it last showed.
			item?.let { holder.bindPermission(it) }
		}
	}

	class PermissionViewHolder(binding: ListViewHolder)
		: BaseBindingHolder(binding) {
		/**
		 * executePendingBindings applies the item immediately instead of on the next frame, so
		 * recycled rows do not briefly show stale data.
		 */
		fun bindPermission(perm: LinkData) {
			(binding as ListViewHolder).item = perm
			(binding as ListViewHolder).executePendingBindings()
		}

		override fun bind(data: Any?, position: Int) {
			// Passing data that is not LinkData throws ClassCastException.
			bindPermission(data as LinkData)
		}
	}

	companion object
}
