/*
 * Builds tab option lists, a TxTab widget filled from such a list, and a track confirmation
 * dialog. Each generate method returns two TitledSelection entries in a fixed order. The first
 * entry is built with true and toggleAction, the second with false and anotherAction.
 * initializeTabLayout takes such a list plus a style. The members near the top only forward to
 * these builders under other names, so behavior changes belong in the builder methods. The class
 * holds no state, and every call builds fresh objects.
 */
package app.common.util

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder

import androidx.fragment.app.FragmentActivity

import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment

import java.util.ArrayList

import app.di.AppComponentHolder
import app.model.state.TitledSelection
import app.model.Track

class TabFactory {
    // the pages hold a tab factory of their own and read its tab lists and builders under these names
    val tabModes: ArrayList<Int>
        /**
         * Every read calls getTabModes and returns a new list, so changes to one returned list
         * never reach the next read.
         */
        @JvmName("tabModeList") get() = getTabModes()

    val tabTypes: ArrayList<Int>
        @JvmName("tabTypeList") get() = getTabTypes()

    fun buildTabLayout(style: String, options: List<TitledSelection>): TxTab = initializeTabLayout(style, options)

    /**
     * createTabItems and createTabItemsWithListeners both forward to generateTabOptions. The two
     * createTabItems overloads are told apart only by their parameter types.
     */
    fun createTabItems(toggleAction: () -> Unit, anotherAction: () -> Unit): List<TitledSelection> =
        generateTabOptions(toggleAction, anotherAction)

    fun createTabItemsWithIds(toggleAction: () -> Unit, anotherAction: () -> Unit): List<TitledSelection> =
        generateDownloadTabOptions(toggleAction, anotherAction)

    fun createTabItems(style: String, options: List<TitledSelection>): TxTab = initializeTabLayout(style, options)

    fun createTabItemsWithListeners(toggleAction: () -> Unit, anotherAction: () -> Unit): List<TitledSelection> =
        generateTabOptions(toggleAction, anotherAction)

    /**
     * The argument named cancel is passed on as countSuffix, so it becomes the text right after
     * the track count.
     */
    fun showConfirmDialog(activity: FragmentActivity, data: List<Track>, confirmCallback: () -> Unit,
                          cancelCallback: () -> Unit, cancel: String) =
        showConfirmationDialog(activity, data, confirmCallback, cancelCallback, cancel)

    /**
     * 生成选项卡数据
     */
    fun generateTabOptions(toggleAction: () -> Unit, anotherAction: () -> Unit): List<TitledSelection> {
        // Callers that pick a tab by position get toggleAction at index 0 and anotherAction at
        // index 1.
        return mutableListOf<TitledSelection>().apply {
            // 第一个选项
            add(TitledSelection(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 60),
                true,
                toggleAction
            ))
            // 第二个选项
            add(TitledSelection(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 192),
                false,
                anotherAction
            ))
        }
    }

    /**
     * 生成另一组选项卡数据
     */
    fun generateDownloadTabOptions(toggleAction: () -> Unit, anotherAction: () -> Unit): List<TitledSelection> {
        // Same shape and order as generateTabOptions; only the two titles come from different
        // calls.
        return mutableListOf<TitledSelection>().apply {
            add(TitledSelection(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 219),
                true,
                toggleAction
            ))
            add(TitledSelection(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 9),
                false,
                anotherAction
            ))
        }
    }

    /**
     * 创建带样式的选项卡实例
     */
    fun initializeTabLayout(style: String, options: List<TitledSelection>): TxTab {
        val application: Application = AppComponentHolder.baseAppComponent.getApplication()
        // The widget is created on the application context and is filled by setupWithTabLayout
        // before it is returned.
        return TxTab(application).apply {
            setupWithTabLayout(TxTab.TabData(style, options))
        }
    }

    /**
     * 返回选项卡模式
     */
    fun getTabModes(): ArrayList<Int> {
        // Always the values 4 then 8, in a new list on each call.
        return arrayListOf(4, 8)
    }

    /**
     * 返回选项卡类型
     */
    fun getTabTypes(): ArrayList<Int> {
        return arrayListOf(1, 2)
    }

    fun showConfirmationDialog(activity: FragmentActivity, tracks: List<Track>, onConfirm: () -> Unit,
                               onCancel: () -> Unit, countSuffix: String) {
        val dialogData = NormalDialogFragment.DialogBean(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 245),
            SpannableStringBuilder().apply {
                append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 42))
                // The count is the list size followed by countSuffix. For example, 3 tracks with
                // suffix "x" give "3x", and an empty list shows "0x".
                append(colorText("${tracks.size}$countSuffix",
                    Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 131))))
                // Color.parseColor throws IllegalArgumentException if a color string cannot be
                // parsed.
                append(colorText(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 184),
                    Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 231))))
            },
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 43),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 196),
            onConfirm,
            onCancel
        )

        // Every call creates and shows a new dialog under the same tag. show commits a fragment
        // transaction, so it must run while the activity's state can still be changed.
        NormalDialogFragment.newInstance(dialogData)
            .show(activity.supportFragmentManager, oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 93))
    }
}
