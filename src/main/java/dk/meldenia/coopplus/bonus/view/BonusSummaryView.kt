/*
 * Compound view showing an icon, a text and a money amount, inflated from bonus_summary_view. Each
 * setter writes straight to one child view and keeps no state of its own, so the last call wins.
 * Icon and text can be given either as resource ids or as a ready Drawable or String.
 */
package dk.meldenia.coopplus.bonus.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.ui.MoneyTextView
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class BonusSummaryView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle) {

  private val iconView: ImageView
  private val textView: TextView
  private val balanceView: MoneyTextView

  init {
    context.layoutInflater.inflate(R.layout.bonus_summary_view, this, true)
    iconView = findViewById(R.id.bonus_summary_icon)
    textView = findViewById(R.id.bonus_summary_text)
    balanceView = findViewById(R.id.bonus_summary_balance)
  }

  fun setBalance(amount: Float, currency: String) {
    // Amount and currency are passed together, and MoneyTextView does the formatting.
    balanceView.setAmount(amount, currency)
  }

  fun setIcon(@DrawableRes resourceId: Int) {
    iconView.setImageResource(resourceId)
  }

  /**
   * Overloads are chosen by type: an Int is always taken as a string resource id, so a number to
   * display must be turned into a String to reach setText(text).
   */
  fun setText(@StringRes resourceId: Int) {
    textView.setText(resourceId)
  }

  fun setIcon(drawable: Drawable) {
    iconView.setImageDrawable(drawable)
  }

  fun setText(text: String) {
    textView.text = text
  }
}
