/*
 * Builds a vertical slider that lets the user pick an integer amount between a minimum and a
 * maximum in fixed steps, and shows that amount in a price label that moves along the bar. The
 * minimum, maximum, interval and value can come from layout attributes or be set in code. Each of
 * these properties keeps the SeekBar's max and progress up to date. Each progress change writes
 * the new value back, moves the label and notifies the optional listener.
 */
package dk.meldenia.coopplus.topup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import dk.meldenia.coopplus.AppStyles
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.utils.views.SimplePriceView

class TopUpSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val seekbar: SeekBar
    private val priceContainer: SimplePriceView

    private var textInitialized = false

    /**
     * Each of the four setters calls updateSeekBar, so changing any one of them recomputes the
     * bar's max and progress.
     */
    var minimum = 500
        set(value) {
            field = value
            updateSeekBar()
        }

    var maximum = 10000
        set(value) {
            field = value
            updateSeekBar()
        }

    var interval = 100
        set(value) {
            field = value
            updateSeekBar()
        }

    var value = 1000
        set(value) {
            field = value
            updateSeekBar()
        }

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.topup_slider_layout, this, true)

        seekbar = findViewById(R.id.seekBar)
        priceContainer = findViewById(R.id.priceContainer)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                AppStyles.Styleables.TopUpSliderView,
                defStyle,
                0
            )

            // Attribute indices: 0 = interval, 1 = maximum, 2 = minimum, 3 = value
            minimum = typedArray.getInt(2, minimum)
            maximum = typedArray.getInt(1, maximum)
            interval = typedArray.getInt(0, interval)
            // Value is read last, so its progress is computed against the range and step already
            // read.
            value = typedArray.getInt(3, value)

            typedArray.recycle()
        }

        updateSeekBar()

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress changes made in code also update value and reach
            // the listener.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                value = progressToValue(progress)
                updateText()
                listener?.onValueChanged(this@TopUpSliderView, value)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Widths are zero until the first layout, so the label is first placed here rather than in
        // init.
        if (!textInitialized) {
            textInitialized = true
            updateText()
        }
    }

    private fun updateSeekBar() {
        seekbar.max = computeStepCount()
        seekbar.progress = valueToProgress(value)
    }

    /**
     * With the defaults, (10000 - 500) / 100 gives 95 steps.
     */
    private fun computeStepCount() = (maximum - minimum) / interval

    /**
     * With minimum 500 and interval 100, progress 5 maps to (5 + 5) * 100 = 1000, and
     * valueToProgress(1000) gives 5 back.
     */
    private fun progressToValue(progress: Int) = (minimum / interval + progress) * interval
    private fun valueToProgress(value: Int) = (value - minimum) / interval

    private fun updateText() {

        priceContainer.setBalance(value.toDouble())
        val containerWidth = priceContainer.width

        // The offset is value / maximum of the track width left over after the label's width. For
        // value 1000, maximum 10000, a 1000px bar and a 200px label, that is 0.1 * 800 = 80px.
        val position = value.toFloat() * 1f / maximum.toFloat() * (seekbar.width - containerWidth)
        priceContainer.x = seekbar.x + position
    }

    private var listener: OnSliderChangeListener? = null

    fun setOnSliderChangeListener(listener: OnSliderChangeListener?) {
        this.listener = listener
    }

    interface OnSliderChangeListener {
        fun onValueChanged(sliderView: TopUpSliderView, value: Int)
    }
}
