/*
 * A header row whose HTML title is parsed once into spannedTitle; identity and contents both
 * compare the title, so a new title counts as a different item.
 */
package dk.meldenia.coopplus.offers.activated

import android.text.Spanned
import androidx.core.text.HtmlCompat
import io.brivafen.mvvm.recycler.DiffableItem

class HeaderItem(private val title: String) : DiffableItem {

    val spannedTitle: Spanned = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)

    override fun hasSameContents(other: DiffableItem): Boolean {
        return other is HeaderItem && title == other.title
    }

    override fun isSameItem(other: DiffableItem): Boolean {
        return other is HeaderItem && title == other.title
    }
}
