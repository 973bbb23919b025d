/*
 * Shows a list of apps as RecyclerView rows with icon, name, a last-used or modified time, on-disk
 * size and a selection checkbox, keeping the checkbox state in a ViewModel shared with the hosting
 * activity. Rows are found by walking the app set with elementAt, so row order follows the set's
 * iteration order. updateApps replaces the data and updateSelectedSize sums the selected apps into
 * the ViewModel's LiveData. openAppSettings starts one settings screen for each selected package
 * and then sets the ViewModel's refresh flag.
 */
package app.clean.manager.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.cleanup.appmanager.AppManagerActivity
import app.context.AppContext as AppContextProvider
import app.clean.manager.module.R

import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.sort.model.AppInfoUtils
import app.sort.model.FileItem

import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import app.clean.manager.module.util.PrefUtils
import app.clean.manager.module.viewmodel.appmanager.AppManagerViewModel

/**
 * useAbsoluteDate picks the time column: false shows elapsed time since last use, true shows the
 * item's modifiedAt as a formatted date.
 */
class AppManagerAdapter(
    var apps: Set<FileItem>,
    private val activity: Activity,
    private var useAbsoluteDate: Boolean,
) : RecyclerView.Adapter<AppManagerAdapter.AppViewHolder>() {

    /**
     * The ViewModel is scoped to the activity, so selectedMap and the size LiveData outlive this
     * adapter; the cast throws if the activity is not an AppManagerActivity.
     */
    val viewModel = ViewModelProvider(activity as AppManagerActivity)[AppManagerViewModel::class.java]
    /**
     * Sum of fileSize over apps, rebuilt from zero in updateApps.
     */
    private var totalSize: BigDecimal = BigDecimal(0L)

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var listener: OnItemClickListener? = null
    class AppViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val appIcon: ImageView = rootView.findViewById(R.id.iv_appIcon)
        val appName: TextView = rootView.findViewById(R.id.tv_appName)
        val noUseTime: TextView = rootView.findViewById(R.id.tv_appNoUseTime)
        val appSize: TextView = rootView.findViewById(R.id.tv_appSize)
        val selectBox: CheckBox = rootView.findViewById(R.id.app_select)
    }
    init {
        apps.forEach {
            // Every key starts unselected; keys added later by updateApps get no entry, but reads
            // compare with true, so a missing key also counts as unselected.
            viewModel.selectedMap[it.key] = false
            totalSize = totalSize.add(BigDecimal(it.fileSize))
        }
        val packageManager = activity.packageManager
    }
    override fun getItemCount(): Int = if (apps.isNotEmpty()) apps.size else 0

    fun openAppSettings() {
        var hasSelected = 0
        for (app in apps) {
            // One intent is built and started for each selected app, so selecting three apps opens
            // three screens in turn.
            if (viewModel.selectedMap[app.key] == true) {
                val packageName = app.key
                val intent = Intent().apply {
                    action = StringDecoder.decode(byteArrayOf(), 253)
                    data = Uri.parse(ByteStringDecoder.decode(byteArrayOf(), 223) + packageName)
                }
                ContextCompat.startActivity(activity, intent, null)
                hasSelected++
            }
        }
        notifyDataSetChanged()
        // The refresh flag is set only when at least one screen was opened, so the activity can
        // reload the list.
        if (hasSelected > 0) viewModel.refreshFlag.value = true
        if (hasSelected == 0) {
            Toast.makeText(activity, StringDecoder.decode(byteArrayOf(), 223), Toast.LENGTH_SHORT).show()
        }
    }
    fun updateApps(apps: MutableSet<FileItem>) {
        val iterator = apps.iterator()
        while(iterator.hasNext()) {
            // Zero-size items are removed through the iterator, which changes the caller's set as
            // well as the adapter's.
            if(iterator.next().fileSize == 0L) iterator.remove()
        }

        this.totalSize = BigDecimal(0L)
        apps.forEach {
            totalSize = totalSize.add(BigDecimal(it.fileSize))
        }

        this.apps = apps


        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.appIcon.setImageDrawable(apps.elementAt(position).icon)
        holder.appName.text = apps.elementAt(position).title

        val appNoUseTime = AppInfoUtils.getLastUsedTime(activity, apps.elementAt(position).key)
        if (!useAbsoluteDate) {
            holder.noUseTime.text = if (appNoUseTime != null) {
                // Elapsed time is derived in whole units. For 10 days: day 10, month 0, hour 240,
                // so the day-count text with 10 is shown. For 45 days: month 1, which falls in the
                // 1..11 branch.
                @Suppress("NAME_SHADOWING") val appNoUseTime = appNoUseTime.toLong()
                val time = System.currentTimeMillis() - appNoUseTime
                when {
                    // A zero timestamp and a time in the future each get their own text before any
                    // arithmetic.
                    appNoUseTime == 0L -> StringDecoder.decode(byteArrayOf(), 141)
                    time < 0 -> ByteStringDecoder.decode(byteArrayOf(), 83)
                    else -> {
                        val week = (time / 1000 / 60 / 60 / 24 / 7).toInt()
                        val day = (time / 1000 / 60 / 60 / 24).toInt()
                        val month = (day / 30).toInt()
                        val hour = (time / 1000 / 60 / 60).toInt()
                        val minute = (time / 1000 / 60).toInt()
                        when (month) {
                            0 -> if (hour < 24) ByteStringDecoder.decode(byteArrayOf(), 118) else BuilderDecoder.appendDecoded(byteArrayOf(), 63, StringBuilder().append(day))
                            // Month 12 covers days 360 to 389. Below 365 the month count is shown,
                            // exactly 365 gets one text, and 366 to 389 another. Month 13 and
                            // above use the fallback.
                            12 -> if (day < 365) BuilderDecoder.appendDecodedSuffix(byteArrayOf(), 235, StringBuilder().append("").append(month)) else (if (day == 365) ByteStringDecoder.decode(byteArrayOf(), 211) else StringDecoder.decode(byteArrayOf(), 185))
                            in 1..11 -> BuilderDecoder.appendDecoded(byteArrayOf(), 5, StringBuilder().append("").append(month))
                            else -> ByteStringDecoder.decode(byteArrayOf(), 190)
                        }.toString()
                    }
                }
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 82)
            }
        } else {
            holder.noUseTime.text = apps.elementAt(position).run {
                // This mode uses modifiedAt rather than the last-used time; zero gives an empty
                // label.
                if (modifiedAt == 0L) "" else {
                    val format = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 127), Locale.CHINA)
                    val formatter = format.format(Date(modifiedAt))
                    if(formatter.contains(StringDecoder.decode(byteArrayOf(), 82))) {
                        StringDecoder.decode(byteArrayOf(), 254)
                    } else {
                        format.format(Date(modifiedAt))
                    }
                }

            }
        }


        holder.appSize.text = apps.elementAt(position).run {
            // Size is read from the file on disk at bind time, not from fileSize, and is empty
            // when there is no path.
            if (!TextUtils.isEmpty(filePath)) Formatter.formatShortFileSize(AppContextProvider.getAppContext(), File(filePath).length()) else ""
        }

        // The guard is needed because android.icu.text.SimpleDateFormat exists only from API 24.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            PrefUtils.putString(StringDecoder.decode(byteArrayOf(), 2), ByteStringDecoder.decode(byteArrayOf(), 78) + apps.elementAt(position).title + ByteStringDecoder.decode(byteArrayOf(), 102) + ByteStringDecoder.decode(byteArrayOf(), 233) + apps.elementAt(position).key + StringDecoder.decode(byteArrayOf(), 217) + ByteStringDecoder.decode(byteArrayOf(), 200) + appNoUseTime + StringDecoder.decode(byteArrayOf(), 248) + StringDecoder.decode(byteArrayOf(), 40) + (appNoUseTime?.let {
                android.icu.text.SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 167)).format(appNoUseTime.toLong())
            }))
        }

        // 恢复选中状态
        holder.selectBox.setOnCheckedChangeListener(null)
        // The old listener is cleared before isChecked is set, so a recycled row's listener cannot
        // write this state under the previous item's key.
        holder.selectBox.isChecked = viewModel.selectedMap[apps.elementAt(position).key] == true
        holder.selectBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.selectedMap[apps.elementAt(position).key] = isChecked
        }

        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time, not a fresh adapter position.
            listener?.onItemClick(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
    /** 更新条目选中大小 */
    fun updateSelectedSize() {
        // The total restarts at zero and adds the fileSize of each selected app. For example,
        // selected sizes 2 MB and 3 MB give 5 MB.
        viewModel.totalSizeBox.value = BigDecimal(0L)
        apps.forEach {
            if(viewModel.selectedMap[it.key] == true) {
                viewModel.totalSizeBox.value = viewModel.totalSizeBox.value?.add(BigDecimal(it.fileSize))
            }
        }
        // The label combines fixed text with the short formatted size, and becomes null if the
        // total is null.
        viewModel.sizeTextBox.value = viewModel.totalSizeBox.value?.run {
            BuilderDecoder.appendDecodedSuffix(byteArrayOf(), 11, StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 224)).append(Formatter.formatShortFileSize(AppContextProvider.getAppContext(), this.toLong())))
        }?: run {
            null
        }
    }
    /**
     * Item ids are just positions, so an id names a row slot, not an app.
     */
    override fun getItemId(position: Int) = position.toLong()
}
