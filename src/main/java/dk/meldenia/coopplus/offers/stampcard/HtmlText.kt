/*
 * Converts HTML-marked strings into styled Spanned text using HtmlCompat's legacy parsing mode.
 */
package dk.meldenia.coopplus.offers.stampcard

import android.text.Spanned
import androidx.core.text.HtmlCompat

private fun String.fromHtmlLegacy(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.fromHtml(): Spanned = this.fromHtmlLegacy()
