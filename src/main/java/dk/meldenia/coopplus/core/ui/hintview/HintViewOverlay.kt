/*
 * Shows hint cards on top of its parent, each pointing at an anchor view that is found by ID in
 * that parent. addHint waits until the anchor is laid out. showHint then measures the anchor on
 * screen, decides whether the card goes below or above it, and adds a HintView with margins that
 * put its arrow at the anchor. Shown cards are kept in hintViews. removeHint drops a card after
 * its hide animation, hides the overlay when none are left and notifies the listener.
 */
package dk.meldenia.coopplus.core.ui.hintview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import dk.meldenia.coopplus.core.ui.utils.doAfterLayout
import java.util.concurrent.CopyOnWriteArrayList

class HintViewOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  FrameLayout(context, attrs, defStyle) {
  /**
   * A copy-on-write list, so dismissAll loops over a snapshot while hide callbacks remove entries
   * from it.
   */
  private val hintViews = CopyOnWriteArrayList<HintView>()
  private var dismissedListener: OnHintViewDismissedListener? = null

  init {
    // The overlay is clickable, so taps that miss every card are consumed here. Such a tap
    // dismisses all hints without animation.
    isClickable = true
    visibility = View.GONE
    setOnClickListener {
      dismissAll(false)
    }
  }

  private fun removeHint(hintView: HintView, animate: Boolean) {
    // Removal, the visibility change and the listener call all wait for the hide callback.
    hintView.hide(Runnable {
      hintViews.remove(hintView)
      if (hintViews.size == 0) {
        visibility = View.GONE
      }
      dismissedListener?.onHintViewDismissed(hintView)
    }, animate)
  }

  private fun isInTopHalfOfScreen(y: Int): Boolean {
    // Determine the vertical center of the screen and compare it to the specified y
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val screenSize = Point()
    @Suppress("DEPRECATION")
    display.getSize(screenSize)
    // Example: a screen 2000 pixels tall has its center at 1000, so an anchor midpoint at y=600
    // counts as the top half.
    val verticalScreenCenter = screenSize.y / 2
    return verticalScreenCenter > y
  }

  private fun showHint(hint: Hint, anchor: View) {
    // Determine the anchor coordinates
    val anchorCoordinates = IntArray(2)
    anchor.getLocationOnScreen(anchorCoordinates)
    val anchorOffsetX = anchorCoordinates[0]
    val anchorOffsetY = anchorCoordinates[1]

    // The overlay height is only known if it has been previously laid out
    val overlayHeight: Int = height.takeIf { it != 0 } ?: (parent as ViewGroup).height
    val arrowTop = isInTopHalfOfScreen(anchorOffsetY + (anchor.height / 2))
    val arrowOffsetX = (anchorOffsetX + anchor.width * hint.xAnchor).toInt()
    // Top case: an anchor at y=300 that is 100 tall, with yAnchor 1.0, gives a top margin of 400.
    // Bottom case: an overlay 1800 tall, an anchor at y=1500 that is 100 tall, and yAnchor 0 give
    // a bottom margin of 300.
    val arrowOffsetY =
      (if (arrowTop) anchorOffsetY + anchor.height * hint.yAnchor else overlayHeight - anchorOffsetY - anchor.height * hint.yAnchor).toInt()

    // Create and configure hint view
    val sheetState = HintView(context, title = hint.title, message = hint.message, arrowBelow = arrowTop, revealX = arrowOffsetX)
    val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    if (arrowTop) {
      layoutParams.gravity = Gravity.TOP
      layoutParams.topMargin = arrowOffsetY
    } else {
      layoutParams.gravity = Gravity.BOTTOM
      layoutParams.bottomMargin = arrowOffsetY
    }
    sheetState.layoutParams = layoutParams
    sheetState.elevation = 0f

    // Add the optional action buttons
    val leftAction = hint.leftActionListener
    val leftText = hint.leftActionText
    if (leftAction != null && leftText != null) {
      sheetState.setLeftButton(leftText, View.OnClickListener {
        leftAction.run()
        removeHint(sheetState, false)
      })
    }
    val rightAction = hint.rightActionListener
    val rightText = hint.rightActionText
    if (rightAction != null && rightText != null) {
      sheetState.setRightButton(rightText, View.OnClickListener {
        rightAction.run()
        removeHint(sheetState, false)
      })
    }
    // Configure close button
    if (hint.enableCloseButton) {
      sheetState.setCloseClickListener(View.OnClickListener {
        removeHint(sheetState, false)
      })
    }

    // Finally add the hint view and animate it into place
    addView(sheetState)
    visibility = View.VISIBLE
    sheetState.animateReveal()
    hintViews.add(sheetState)
  }

  fun dismissAll(animate: Boolean) {
    hintViews.forEach { removeHint(it, animate) }
  }

  fun addHint(hint: Hint) {
    val parent = (parent as ViewGroup)
    parent.findViewById<View>(hint.anchorViewId).let { anchor ->
      if (anchor.isLaidOut) {
        showHint(hint, anchor)
      } else {
        // An anchor that has not been laid out has no valid size or position yet, so showHint is
        // deferred to doAfterLayout.
        anchor.doAfterLayout { showHint(hint, anchor) }
      }
    }
  }

  fun setOnHintViewDismissedListener(listener: OnHintViewDismissedListener?) {
    dismissedListener = listener
  }

  interface OnHintViewDismissedListener {
    fun onHintViewDismissed(hintView: HintView)
  }
}
