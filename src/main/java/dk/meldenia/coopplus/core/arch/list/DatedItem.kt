package dk.meldenia.coopplus.core.arch.list

import io.brivafen.mvvm.recycler.DiffableItem
import org.threeten.bp.LocalDate

/**
 * Only the month of getDate is used when grouping under month headers.
 */
interface DatedItem : DiffableItem {
    fun getDate(): LocalDate
}
