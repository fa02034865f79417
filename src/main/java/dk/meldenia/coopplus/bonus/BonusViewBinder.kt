package dk.meldenia.coopplus.bonus

import android.content.res.ColorStateList
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.bonus.view.BonusSummaryView
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils

object BonusViewBinder {
    @JvmStatic
    fun bindSummary(view: BonusSummaryView, balance: Float, symbol: String) {
        view.setBalance(balance, symbol)
    }

    // Even positions use the primary colour, odd ones the secondary; every further pair up to 8 and 9 is 20% more transparent.
    @JvmStatic
    fun applyAlternateTint(view: View, isOdd: Int?) {
        // A null position counts as 0: primary colour, fully opaque.
        val integer = isOdd ?: 0
        // Integer division pairs positions: 0 and 1 give alpha 1.0, 2 and 3 give 0.8, 4 and 5 give
        // 0.6; from 8 and 9 on, alpha stays at 0.2.
        val alpha = 1.0f - (integer / 2).coerceAtMost(4) * 0.2f
        val color =
            AndroidUtils.getThemeAttribute(view.context, if (integer % 2 == 0) R.attr.colorPrimary else R.attr.colorSecondary)
        view.alpha = alpha
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setLayoutBias(view: View, bias: Float) {
        // Throws ClassCastException unless the parent is a ConstraintLayout.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.verticalBias = bias
        // Setting the params back requests a new layout so the bias takes effect.
        view.layoutParams = layoutParams
    }
}
