/*
 * Card that compares a bonus value against a fixed 500 threshold, using a title text, a tinted
 * icon and a CoopProgressView bar. setBonusProgress picks one of three states by value: exactly
 * zero, below 500, or 500 and above. The middle state animates the bar up to the value, and the
 * last fills the bar at once and then plays an animated checkmark. setLoading swaps the card
 * holder for a loading view. showAccountError replaces the title while keeping the money icon.
 */
package dk.meldenia.coopplus.bonus.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import dk.meldenia.coopplus.bonus.R
import dk.meldenia.coopplus.core.ui.BubbleLoadView
import dk.meldenia.coopplus.core.utils.extensions.formatToCash
import dk.meldenia.coopplus.core.utils.extensions.getThemeAttribute
import dk.meldenia.coopplus.core.utils.extensions.layoutInflater

class BonusProgress @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val titleView: TextView
  private val iconView: ImageView
  private val cardHolder: ViewGroup
  private val loadingView: BubbleLoadView
  private val progressView: CoopProgressView

  init {
    context.layoutInflater.inflate(R.layout.bonus_progress, this, true)
    titleView = findViewById(R.id.bonus_progress_title)
    iconView = findViewById(R.id.bonus_image)
    cardHolder = findViewById(R.id.missing_bonus_card_holder)
    loadingView = findViewById(R.id.missing_bonus_loading)
    progressView = findViewById(R.id.bonus_progress)

    val card = findViewById<CardView>(R.id.bonus_progress_card)
    card.setLiftOnTouch()
  }

  /**
   * The 0-to-1 animator serves only as an 800 ms delay: tinting, the icon swap and starting the
   * AnimationDrawable all happen in onAnimationStart, and the animated values are never read.
   */
  private fun animateCheckmark() {
    ValueAnimator.ofFloat(0f, 1f).apply {
      startDelay = 800
      addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          context.getThemeAttribute(R.attr.colorSuccess).let { color ->
            iconView.imageTintList = ColorStateList.valueOf(color)
            // The cast below requires this drawable to load as an AnimationDrawable, otherwise it
            // throws ClassCastException.
            iconView.setImageResource(R.drawable.ic_white_check_mark_animation)
            (iconView.drawable as AnimationDrawable).start()
          }
        }
      })
    }.start()
  }

  private fun animateProgress(targetValue: Float) {
    // Runs the bar from 0 up to the value with its fraction dropped, e.g. 437.9 animates 0 to 437,
    // after 500 ms and over one second.
    ValueAnimator.ofInt(0, targetValue.toInt()).apply {
      addUpdateListener { animation ->
        progressView.setProgress(animation.animatedValue as Int)
      }
      duration = 1000
      startDelay = 500
    }.start()
  }

  fun showAccountError() {
    titleView.setText(R.string.bonus_account_error_message)

    // Uses the same tint and money icon as the zero and below-500 states; only the title text
    // differs.
    context.getThemeAttribute(R.attr.colorSuccess).let { color ->
      iconView.imageTintList = ColorStateList.valueOf(color)
      iconView.setImageResource(R.drawable.ic_money)
    }
  }

  fun setLoading(isLoading: Boolean) {
    if (isLoading) {
      // INVISIBLE rather than GONE keeps the card holder's space while loading, so the layout does
      // not shift when it returns.
      cardHolder.visibility = View.INVISIBLE
      loadingView.visibility = View.VISIBLE
    } else {
      cardHolder.visibility = View.VISIBLE
      loadingView.visibility = View.GONE
    }
  }

  fun setBonusProgress(value: Float) {
    // The max is set to 500 on every call, matching the thresholds used below.
    progressView.setMax(500)
    when {
      // Only exactly 0 lands here; it sets the icon and text but neither moves the bar nor starts
      // an animation.
      value == 0f -> {
        context.getThemeAttribute(R.attr.colorSuccess).let { color ->
          iconView.imageTintList = ColorStateList.valueOf(color)
          iconView.setImageResource(R.drawable.ic_money)
        }
        titleView.setText(R.string.bonus_account_receival_info_over_500)
      }
      // Any other value under 500, negatives included, e.g. 120 gives a missing amount of 380 and
      // the 'in x' text.
      value < 500 -> {
        context.getThemeAttribute(R.attr.colorSuccess).let { color ->
          iconView.imageTintList = ColorStateList.valueOf(color)
          iconView.setImageResource(R.drawable.ic_money)
        }
        val missing = (500f - value).formatToCash()
        // From 400 up to just under 500 the 'soon' text is built from two strings joined by a
        // space, e.g. 450 gives a missing amount of 50.
        if (value < 400) {
          titleView.text = context.getString(R.string.bonus_account_receival_info_in_x, missing)
        } else {
          val s1 = context.getString(R.string.bonus_account_receival_info_soon_1, missing)
          val s2 = context.getString(R.string.bonus_account_receival_info_soon_2)
          titleView.text = "$s1 $s2"
        }
        animateProgress(value)
      }
      else -> {
        // At 500 or more the bar is set straight to full without animation, and the checkmark
        // follows after its delay.
        titleView.setText(R.string.bonus_account_receival_info_now)
        progressView.setProgress(500)
        animateCheckmark()
      }
    }
  }
}
