/*
 * Shows a single message as a horizontal, padded banner, or hides itself when there is nothing to
 * show. setMessageType chooses how to build the text for each kind of MessageType. showMessage
 * then applies the type, its background colour and the text, and makes the banner visible.
 */
package dk.meldenia.coopplus.coopfood.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import dk.meldenia.coopplus.coopfood.R
import dk.meldenia.coopplus.coopfood.databinding.MessageBannerBinding
import dk.meldenia.coopplus.core.utils.DateFormats
import dk.meldenia.coopplus.core.utils.extensions.AndroidUtils
import dk.meldenia.coopplus.core.utils.extensions.formatOrEmpty
import dk.meldenia.coopplus.core.utils.extensions.isToday
import dk.meldenia.coopplus.core.utils.extensions.isTomorrow
import kotlin.math.roundToInt

class MessageBanner @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet? = null, defStyle: Int = -1) :
    LinearLayout(context, attributeSet, defStyle) {

    private val binding: MessageBannerBinding

    init {
        orientation = HORIZONTAL

        // checkNotNull throws IllegalStateException for a null context, so the nullable
        // constructor parameter must be non-null in practice.
        checkNotNull(context)
        // Converts 8 dp to pixels and rounds the result, so a density of 2.75 gives 22 px on each
        // side.
        val pad = (8 * AndroidUtils.getDensity(context)).roundToInt()
        setPadding(pad, pad, pad, pad)

        binding = MessageBannerBinding.inflate(
            AndroidUtils.getLayoutInflater(context), this, true
        )
    }

    private fun showMessage(type: MessageType, message: String) {
        binding.setMessageType(type)
        setBackgroundResource(type.colorConfig.background)
        binding.setMessage(message)
        visibility = View.VISIBLE
    }

    fun setMessageType(type: MessageType?) {
        // Both null and EmptyMessage hide the banner. A type that matches none of the branches
        // below leaves the banner unchanged.
        if (type == null || type is MessageType.EmptyMessage) {
            visibility = View.GONE
        } else if (type is MessageType.BasketItemWarningMessage || type is MessageType.TimeSlotInvalidMessage || type is MessageType.TooMuchMedicineMessage) {
            val message = context.getString(type.textResId)
            showMessage(type, message)
        } else if (type is MessageType.DeadlineClose) {
            val timeSlot = type.timeSlot
            // The deadline is shown as a time of day only, formatted with DateFormats.time.
            val end = timeSlot.deadline.formatOrEmpty(DateFormats.time)
            // Names the start day of the slot as today or tomorrow. Any other day uses
            // R.string.empty instead.
            val dayDesc =
                if (timeSlot.start.isToday()) context.getString(R.string.cf_today) else if (timeSlot.start.isTomorrow()) context.getString(
                    R.string.cf_tomorrow
                ) else context.getString(R.string.empty)
            // The deadline time and the day word fill the first and second format arguments of the
            // type's text resource.
            val message = context.getString(type.textResId, end, dayDesc)
            showMessage(type, message)
        } else if (type is MessageType.Dynamic) {
            showMessage(type, type.text)
        }
    }
}
