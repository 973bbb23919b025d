package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.cpyr.lib_common.databinding.LibcommonViewUserWalletBinding

/** The game pages' wallet bar: the user's gold and the icon that flying gold lands on. */
class CommonUserWalletView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val binding: LibcommonViewUserWalletBinding =
        LibcommonViewUserWalletBinding.inflate(LayoutInflater.from(context), this, true)
}
