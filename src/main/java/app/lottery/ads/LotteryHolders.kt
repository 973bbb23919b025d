package app.lottery.ads

import android.widget.ImageView
import app.award.ui.presenter.ScoreHolder
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding

/** The lottery dial page as the wallet's gold observer (WalletGoldObserver) holds it. */
typealias HomeFragmentHolder2 = FragmentRef

/** The dial page's wallet bar (its top bar). */
val GameLotteryFragmentDialBinding.walletView: CommonUserWalletView get() = topBar

/** Shows the user's gold in the wallet bar, in the form its gold animation writes it. */
fun CommonUserWalletView.setUserGold(gold: Float) {
    binding.amountText.text = ScoreHolder.getScoreFormatter().format(gold)
}

/** The dial's gold icon that the fly animation starts from (it flies a copy, so the icon itself is hidden at its start). */
val GameLotteryFragmentDialBinding.indicator: ImageView get() = flyImage
