/*
 * Display helpers for the legacy profile screens: two birth-date formatters that share one string
 * format, and a spinner setup that recolours a header when the user touches it.
 */
package dk.meldenia.coopplus.profile.legacy

import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateFormats
import org.threeten.bp.LocalDate

fun formatChildBirthDate(localDate: LocalDate) : String {
    // The string is formatted through the core component's navigator rather than through a
    // passed-in resolver.
    val straPageResolver = CoreComponent.getComponent().navigator
    return straPageResolver.getStringFormatted(
            R.string.memmbersettings_child_birthdate_format,
                    localDate.dayOfMonth,
                    DateFormats.formatMonthShort(localDate),
                    localDate.year
            )
}
fun Spinner.configure(
        headerView: TextView,
        options: List<Any>) {
    // Each option is shown through R.layout.spinner_item, and the dropdown uses the platform's
    // simple layout.
    context.let {ctx ->
        ArrayAdapter<Any>(ctx, R.layout.spinner_item, options).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
    }.let { adapter ->
        this@configure.adapter = adapter
    }
    // Returning false leaves the touch unconsumed, so the spinner still opens after the header is
    // recoloured on ACTION_UP.
    setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            headerView.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.coop_red))
        }
        false
    }
}

/**
 * Uses the same format and arguments as formatChildBirthDate, but resolves the string through the
 * receiver.
 */
fun StringResolver.getFormattedChildBirthDate(localDate: LocalDate) =
        getStringFormatted(
                R.string.memmbersettings_child_birthdate_format,
                localDate.dayOfMonth,
                DateFormats.formatMonthShort(localDate),
                localDate.year
                        )
