/*
 * Lets the user pick an integer amount with a seek bar between minus and plus buttons. The seek
 * bar holds step indexes, while value holds the displayed amount. Setting minimum, maximum,
 * interval or a changed value runs updateSeekbar, which maps value to progress and enables each
 * button only while a step remains in its direction. User drags and button presses both go through
 * adjustValue, which maps progress back to value, notifies the listener and vibrates. Holding a
 * button repeats its step through repeatHandler, keyed by the button's view id, until release,
 * cancel, the button becoming disabled, or detach.
 */
package dk.meldenia.coopplus.prime.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import dk.meldenia.coopplus.core.ui.SimpleSeekBarListener
import dk.meldenia.coopplus.core.utils.extensions.getLayoutInflater
import dk.meldenia.coopplus.prime.R

@SuppressLint("ClickableViewAccessibility")
open class AmountSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A down event restarts the repeat at 250 ms and fires the first step at once, and an up or
     * cancel event drops any pending steps. Returning false leaves the event to the button's own
     * handling.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                repeatDelay = 250L
                repeatHandler.removeCallbacksAndMessages(null)
                repeatHandler.sendEmptyMessage(v.id)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                repeatHandler.removeCallbacksAndMessages(null)
            }
        }
        false
    }

    private val vibrator: Vibrator? = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    // Callback for value changed listener
    private var sliderChangeListener: ((AmountSliderView, Int) -> Unit)? = null

    // Min displayed value (inclusive)
    var minimum: Int = 0
        set(newMinimum) {
            field = newMinimum
            updateSeekbar()
        }

    // Max displayed value (exclusive)
    var maximum: Int = 100
        set(newMaximum) {
            field = newMaximum
            updateSeekbar()
        }

    // Interval (step) between value changes
    var interval: Int = 1
        set(newInterval) {
            field = newInterval
            updateSeekbar()
        }

    // Current slider value
    var value: Int = 0
        set(newValue) {
            if (field != newValue) {
                field = newValue
                updateSeekbar()
            }
        }

    // If true, button press and value change will be accompanied by vibration
    var withHapticFeedback: Boolean = false

    // Initial delay between repeats in ms, used for plus/minus button actions
    private var repeatDelay = 250L

    // Handler for plus/minus button repeat behaviour
    @SuppressLint("HandlerLeak")
    private val repeatHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                plusButton.id -> adjustValue(seekbar.progress + 1)
                minusButton.id -> adjustValue(seekbar.progress - 1)
            }
            // Stops repeating once the held button has become disabled, for example plus after
            // reaching the top step. It also stops when the id matches neither button.
            if ((msg.what != plusButton.id || !plusButton.isEnabled) && (msg.what != minusButton.id || !minusButton.isEnabled)) return

            // Accelerating behaviour, obtained by reducing the delay with every execution
            if (repeatDelay > 25) {
                repeatDelay -= 25
            }
            sendEmptyMessageDelayed(msg.what, repeatDelay)
        }
    }

    protected lateinit var seekbar: AppCompatSeekBar
    protected lateinit var minusButton: ImageView
    protected lateinit var plusButton: ImageView

    init {
        getLayoutInflater(context).inflate(R.layout.amount_slider_layout, this, true)

        // The views are looked up after inflating into this layout, and the !! fails at once if
        // the layout lacks one of these ids.
        seekbar = findViewById<AppCompatSeekBar>(R.id.seekBar)!!
        minusButton = findViewById<ImageView>(R.id.minus_button)!!
        plusButton = findViewById<ImageView>(R.id.plus_button)!!

        // Style attributes are read only when attrs are given, and the TypedArray is recycled
        // after the last read.
        attrs?.let {
            val styledAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.AmountSliderView,
                defStyleAttr,
                0
            )
            styledAttrs.getColorStateList(R.styleable.AmountSliderView_buttonTint)?.let(::setButtonTint)
            styledAttrs.getDrawable(R.styleable.AmountSliderView_progressDrawable)?.let(::setSliderProgressDrawable)
            styledAttrs.getDrawable(R.styleable.AmountSliderView_thumbDrawable)?.let(::setSliderThumbDrawable)
            withHapticFeedback = styledAttrs.getBoolean(R.styleable.AmountSliderView_hapticFeedback, withHapticFeedback)

            styledAttrs.recycle()
        }

        seekbar.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are handled, because updateSeekbar setting progress would
                // otherwise re-enter adjustValue and call the listener again.
                if (fromUser) adjustValue(progress)
            }
        })
        plusButton.setOnTouchListener(touchListener)
        minusButton.setOnTouchListener(touchListener)
    }

    private fun getMaxProgress(): Int {
        // maximum is exclusive, so the top step belongs to maximum - 1. With minimum 10, maximum
        // 50 and interval 5, that is (49 - 10) / 5 = 7, giving values 10 to 45.
        return valueToProgress(maximum - 1)
    }

    private fun adjustValue(progress: Int) {
        // value's setter skips updateSeekbar when the value is unchanged, but the listener and the
        // vibration still run on every call.
        value = progressToValue(progress)
        sliderChangeListener?.invoke(this, value)
        vibrate()
    }

    private fun valueToProgress(value: Int): Int {
        // Uses integer division: minimum 10, interval 5 and value 30 give (30 - 10) / 5 = 4.
        return (value - minimum) / interval
    }

    private fun progressToValue(progress: Int): Int {
        // The inverse of valueToProgress: progress 4 with minimum 10 and interval 5 gives (4 + 10
        // / 5) * 5 = 30.
        return (progress + (minimum / interval)) * interval
    }

    private fun vibrate() {
        // Gives a 25 ms one-shot vibration. It does nothing when haptic feedback is off or no
        // Vibrator was obtained.
        if (!withHapticFeedback) {
            return
        }
        val vibrationDuration = 25L

        // VibrationEffect exists from API 26, so older devices use the deprecated overload that
        // takes a duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(vibrationDuration)
        }
    }

    protected open fun updateSeekbar() {
        seekbar.max = getMaxProgress()
        val progress: Int = valueToProgress(value)
        seekbar.progress = progress
        // The buttons follow progress, so plus disables at seekbar.max and minus disables at 0.
        minusButton.isEnabled = seekbar.progress > 0
        plusButton.isEnabled = seekbar.progress < seekbar.max
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending repeat messages so that a held button stops stepping once the view leaves
        // the window.
        repeatHandler.removeCallbacksAndMessages(null)
    }

    fun setButtonTint(color: ColorStateList?) {
        plusButton.drawable.setTintList(color)
        minusButton.drawable.setTintList(color)
    }

    fun setOnSliderChangeListener(listener: ((AmountSliderView, Int) -> Unit)?) {
        sliderChangeListener = listener
    }

    fun setSliderProgressDrawable(drawable: Drawable) {
        seekbar.progressDrawable = drawable
    }

    fun setSliderThumbDrawable(drawable: Drawable) {
        seekbar.thumb = drawable
        // Sets the horizontal padding to the new thumb's offset and keeps the top and bottom
        // padding.
        seekbar.setPadding(
            seekbar.thumbOffset,
            seekbar.paddingTop,
            seekbar.thumbOffset,
            seekbar.paddingBottom
        )
    }
}
