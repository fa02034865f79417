/*
 * Row model for one OpeningHours entry that gives data binding a formatted start date and a
 * localized time text.
 */
package dk.meldenia.coopplus.storefinder.detail

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.utils.DateUtils
import dk.meldenia.coopplus.storefinder.R
import dk.meldenia.coopplus.stores.factory.OpeningHours
import io.brivafen.mvvm.recycler.DiffableItem

class OpeningHoursItem(private val item: OpeningHours,
                       private val stringResources: StringResolver) : DiffableItem {
  override fun isSameItem(other: DiffableItem): Boolean {
    return other is OpeningHoursItem && other.item == item
  }

  override fun hasSameContents(other: DiffableItem): Boolean {
    // Returns true for any other OpeningHoursItem, so once isSameItem matches, the diff leaves the
    // row as it is.
    return other is OpeningHoursItem
  }

  val formattedStart: String
    get() = DateUtils.OPENING_HOURS_FORMATTER.format(item.fromDate)

  fun formatTime(): String = stringResources.getStringFormatted(R.string.format_time, item.text)
}
