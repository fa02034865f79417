package dk.meldenia.coopplus.core.arch.list

import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.LocalDate

/**
 * Only the month of date is used when grouping under month headers.
 */
interface DatedItem : DiffableItem {
    val date: LocalDate
}
