/*
 * ProgressBar with a label reading 'current / max kr.', the current value formatted with
 * formatWithDigits(2). Setting maxValue or currentValue writes through to the bar and rewrites the
 * label. The init block pushes the defaults 500 and 0 to the bar the same way.
 */
package dk.meldenia.coopplus.bonus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.utils.extensions.formatWithDigits
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class BonusProgressView @JvmOverloads constructor(
  context: Context,
  attributes: AttributeSet? = null,
  defStyle: Int = 0
) : FrameLayout(context, attributes, defStyle) {

  private val progressBar: ProgressBar
  private val valueText: TextView

  var maxValue: Int = 500
    set(value) {
      // An unchanged max is skipped, while currentValue has no such check and always rewrites.
      if (field == value) return
      field = value
      progressBar.max = value
      updateText()
    }

  var currentValue: Float = 0f
    set(value) {
      field = value
      // The bar takes whole numbers, so 123.75 puts the bar at 123 while the label formats the
      // unrounded value.
      progressBar.progress = value.toInt()
      updateText()
    }

  init {
    context.layoutInflater.inflate(R.layout.view_bonus_progress, this, true)
    progressBar = findViewById(R.id.progress)
    valueText = findViewById(R.id.text)
    // The property initializers above already ran, but without calling their setters, so the
    // defaults are applied to the views here.
    progressBar.max = maxValue
    progressBar.progress = currentValue.toInt()
    updateText()
  }

  @SuppressLint("SetTextI18n")
  private fun updateText() {
    valueText.text = "${currentValue.formatWithDigits(2)} / $maxValue kr."
  }
}
