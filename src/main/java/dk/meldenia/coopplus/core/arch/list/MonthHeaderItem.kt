/*
 * List header showing a month-and-year label capitalized for the default locale, plus a body text
 * that may be empty.
 */
package dk.meldenia.coopplus.core.arch.list

import dk.meldenia.coopplus.core.utils.DateUtils
import io.brivafen.mvvm.recycler.DiffableItem
import java.util.Locale
import org.threeten.bp.LocalDate

/**
 * Header item for grouped lists
 */
class MonthHeaderItem(private val timestamp: LocalDate, val body: String) : DiffableItem {
    val headerText = DateUtils.MONTH_AND_YEAR_FORMATTER.format(timestamp)
            .capitalize(Locale.getDefault())
    val hasBody = body.isNotEmpty()

    /**
     * Contents match only when both dates are equal; the body is not compared.
     */
    override fun hasSameContents(other: DiffableItem) =
            other is MonthHeaderItem && other.timestamp == timestamp

    override fun isSameItem(other: DiffableItem) = true
}
