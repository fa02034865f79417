/*
 * Inserts month header rows into a page of dated list items. insertHeaders first bridges from the
 * month of the last loaded item, or today's month for a first page, to the page's first month. It
 * then adds headers before every item whose month differs from the one before it. buildMonthRange
 * builds each run of headers: skipped months get the constructor's comment as body, and the month
 * reached gets an empty body.
 */
package dk.meldenia.coopplus.core.arch.list

import io.brivafen.mvvm.recycler.DiffableItem
import java.util.ArrayList
import org.threeten.bp.LocalDate

internal class MonthHeaderBuilder(private val comment: String) {

    /**
     * Adds month headers to a new item list
     */
    @Suppress("UNCHECKED_CAST")
    fun withMonthHeaders(
        content: List<DiffableItem>,
        newItems: List<DiffableItem>
    ): List<DiffableItem> {
        return insertHeaders(
            content as? List<DatedItem>
                ?: error("content has to be of type [List<MonthHeaderItemViewModel>]"),
            newItems as? List<DatedItem>
                ?: error("newItems has to be of type [List<MonthHeaderItemViewModel>]")
        )
    }

    /**
     * Build month header items
     */
    private fun buildMonthRange(
        month: LocalDate,
        current: LocalDate,
        prependFirstMonth: Boolean = true
    ): List<DiffableItem> {
        // Example: month June, current March, prepend true gives June, May and April with the
        // comment, then March with an empty body; prepend false drops June.
        val index = ArrayList<DiffableItem>()
        var currentMonth = month.minusMonths(1)

        if (prependFirstMonth) index += MonthHeaderItem(month, comment)
        while (current < currentMonth) {
            index += MonthHeaderItem(currentMonth, comment)
            currentMonth = currentMonth.minusMonths(1)
        }
        index += MonthHeaderItem(current, "")
        return index
    }

    private fun insertHeaders(
        content: List<DatedItem>,
        newItems: List<DatedItem>
    ): List<DiffableItem> {
        // An empty page gets no headers and is returned unchanged.
        if (newItems.isEmpty()) return newItems

        // Copy the new items
        val result = newItems.toMutableList<DiffableItem>()

        val firstMonth = if (content.isEmpty()) org.threeten.bp.LocalDateTime.now().toLocalDate() else content.last()
            .monthStartOf()
        // Snaps to the first of the month, which matters for today's date; a loaded item's month
        // start passes through unchanged.
        val currentMonth: LocalDate = firstMonth.minusDays((firstMonth.dayOfMonth - 1).toLong())
        // Month of the first new item
        val firstItemMonth = newItems.first()
            .monthStartOf()
        var currentReportMonth = firstItemMonth.minusDays((firstItemMonth.dayOfMonth - 1).toLong())


        // First page: headers run from today's month down to the first item's month. Later page in
        // the last loaded item's month: nothing is added, so that month's group continues.
        when {
            // A first page is going to be set right away
            content.isEmpty() ->
                when (currentReportMonth) {
                    currentMonth -> result.add(0, MonthHeaderItem(LocalDate.now(), ""))
                    else -> result.addAll(0, buildMonthRange(currentMonth, currentReportMonth))
                }
            // A later page that starts in an older month than the last loaded item
            currentReportMonth < currentMonth ->
                result.addAll(0, buildMonthRange(currentMonth, currentReportMonth, false))
        }

        // Insert headers where the month changes
        for (item in newItems) {
            val month = item.monthStartOf()
            // Example: items dated Mar 20 then Jan 5 insert Feb with the comment and Jan with an
            // empty body just before the Jan item.
            if (month != currentReportMonth) {
                // Add a month header first
                result.addAll(
                    result.indexOf(item),
                    buildMonthRange(currentReportMonth, month, false)
                )
                currentReportMonth = month
            }
        }
        return result
    }

    /**
     * Items that are not dated fall back to today; for example, Mar 17 minus 16 days gives Mar 1.
     */
    private fun DiffableItem.monthStartOf(): LocalDate {
        val date = (this as? DatedItem)?.date ?: LocalDate.now()
        return date.minusDays((date.dayOfMonth - 1).toLong())
    }
}
