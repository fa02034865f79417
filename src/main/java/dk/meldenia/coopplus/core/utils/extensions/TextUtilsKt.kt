/*
 * Helpers for text, numbers and resource URIs: building and parsing android.resource URIs,
 * locale-aware number formatting, case and splitting utilities, and building Spanned text with
 * bold, styled or clickable ranges. The number formatters take the locale from localeProvider
 * unless one is passed. The span builders write into a new SpannableStringBuilder, so the receiver
 * string stays unchanged.
 */
package dk.meldenia.coopplus.core.utils.extensions

import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.Base64
import android.view.View
import dk.meldenia.coopplus.core.resources.ResourceLookup
import dk.meldenia.coopplus.core.services.localeProvider
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

fun getResourceUri(resId: Int, metaResources: ResourceLookup): Uri {
    return Uri.parse("android.resource://" + metaResources.getPackageName(resId) + "/" + metaResources.getTypeName(resId) + "/" + metaResources.getEntryName(resId))
}

fun getResourceUriFromRes(resId: Int, res: Resources): Uri {
    return Uri.parse("android.resource://" + res.getResourcePackageName(resId) + "/" + res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId))
}

fun IntArray.toUriList(metaResources: ResourceLookup) = map { getResourceUri(it, metaResources) }

fun Uri.toResId(metaResources: ResourceLookup): Int {
    val resources = this.host
    // The type comes from the first path segment and the name from the second. A URI with fewer
    // than two segments throws IndexOutOfBoundsException.
    val resType = this.pathSegments[0]
    val resName = this.pathSegments[1]
    // The host is used as the package, and a URI without a host gives 0.
    return resources?.let { metaResources.findResourceId(resName, resType, it) } ?: 0
}

fun String.encodeToBase64(flags: Int = Base64.DEFAULT) = Base64.encodeToString(toByteArray(), flags)

fun Number.formatToCash(locale: Locale = localeProvider.getLocale()) = formatWithDigits(2, locale)

fun Number.formatToDanishLocal(format: String) = String.format(localeProvider.getLocale(), format, this)

fun Number.formatWithDigits(digits: Int = 2, locale: Locale = localeProvider.getLocale()) =
        NumberFormat.getInstance(locale).apply {
            minimumFractionDigits = digits
            maximumFractionDigits = digits
        }.format(this)

/**
 * Takes the last two characters of the two-digit text, so 12.5 formatted as "12,50" gives "50".
 */
fun Number.fractionalPart() = formatWithDigits(2).let { it.substring(it.length - 2) }

// Index of the smallest value; 0 for an empty array
fun IntArray.indexOfMin(): Int {
    // The strict comparison keeps the first of equal minimums, so [3, 1, 1] gives 1. An array
    // holding only Int.MAX_VALUE also gives 0.
    var minValue = Int.MAX_VALUE
    var minIndex = 0
    forEachIndexed { index, value ->
        if (minValue > value) {
            minIndex = index
            minValue = value
        }
    }
    return minIndex
}

/**
 * 3.0 gives true and 3.5 gives false. NaN and infinities give false, because % on them yields NaN.
 */
fun isWholeNumber(value: Double) = value % 1.0 == 0.0

fun String.isUpperCase(): Boolean {
    for (char in this) {
        // Every character must be uppercase, so "A1" is false. An empty string is true.
        if (!char.isUpperCase())
            return false
    }
    return true
}

/**
 * Turns the two-character sequence backslash-n into a real line break.
 */
fun String.parseNewLines(): String = this.replace("\\n", "\n")

fun String.replaceRegex(pattern: String, replacement: String = ""): String = Regex(pattern).replace(this, replacement)

/**
 * 2.346f becomes 234.6, rounds to 235 and returns 2.35.
 */
fun roundToTwoDecimals(value: Float): Float = ((value * 100).roundToInt()).toFloat() / 100

fun String.splitText(maxCharCount: Int): List<String> {
    var startIndex = 0
    val list = mutableListOf<String>()
    val text: String = this
    var totalLength = text.length
    var endIndex: Int
    var nextIndex: Int

    while (startIndex < totalLength) {
        // The window ends at a multiple of maxCharCount set by the number of chunks so far, not at
        // startIndex plus maxCharCount.
        endIndex = (list.size + 1) * maxCharCount

        if (totalLength < endIndex) {
            endIndex = totalLength
        }

        val textToCheck = text.substring(startIndex, endIndex)
        var substring = textToCheck

        nextIndex = textToCheck.lastIndexOf(" ")
        // A chunk is cut back to its last space only when that space lies past index 1 and text
        // remains beyond the window. The final window is kept whole. For "aaa bbb ccc" with 4 the
        // chunks are "aaa", "bbb" and "ccc".
        if (nextIndex > 1 && totalLength > endIndex) {
            substring = text.substring(startIndex, startIndex + nextIndex)
        }

        // The extra 1 steps over the space after the chunk: the one it was broken at, or one that
        // follows a chunk cut at full length.
        startIndex += substring.length + if (text.getOrNull(startIndex + substring.length) == ' ') 1 else 0
        list.add(substring)
    }

    return list
}

fun String.toCamelCase(): String {
    val split = this.split("_", " ")
    when {
        split.isEmpty() -> return ""
        split.size == 1 -> {
            // A single all-uppercase word is fully lowercased ("URL" becomes "url"). Any other
            // word only has its first character lowered ("FooBar" becomes "fooBar").
            return if (split[0].isUpperCase())
                this.toLowerCase(Locale.ROOT)
            else
                this.decapitalize(Locale.ROOT)
        }
        else -> {
            val sb = StringBuilder(this.length)
            split.forEach {
                // Each piece gets an uppercase first letter and a lowercase rest, and the very
                // first letter is lowered afterwards, so "HELLO_world" becomes "helloWorld".
                sb.append(it.substring(0, 1).toUpperCase(Locale.ROOT))
                sb.append(it.substring(1).toLowerCase(Locale.ROOT))
            }
            sb.setCharAt(0, sb[0].toLowerCase())
            return sb.toString()
        }
    }
}

fun String.toBoldSpannedText(): Spanned {
    return this.toStyledSpannedText(Regex("(<b>)(.*?)(</b>)"), Typeface.DEFAULT_BOLD)
}

@Suppress("DEPRECATION")
fun String.toStyledSpannedText(regex: Regex, typeface: Typeface): Spanned {
    // The regex needs a second group, since group 2 is taken as the styled text. The bold regex
    // keeps the inner text there and the tags in groups 1 and 3.
    val p = Pattern.compile(regex.pattern)
    val m: Matcher = p.matcher(this)
    var lastEnd = 0
    val spanToWriteTo = SpannableStringBuilder()

    //loop and match our regex
    while (m.find()) {
        //add the text preceding the return match
        spanToWriteTo.append(this.substring(lastEnd, m.start()))

        //create a style span and apply it
        val expr = m.group(2)
        if (null != expr) {
            val start = spanToWriteTo.length
            val end = start + expr.length
            spanToWriteTo.append(expr)
            // The typeface is set for both measuring and drawing, so the width used for layout
            // matches the drawn glyphs.
            spanToWriteTo.setSpan(object : MetricAffectingSpan() {
                override fun updateDrawState(paint: TextPaint) {
                    paint.typeface = typeface
                }

                override fun updateMeasureState(paint: TextPaint) {
                    paint.typeface = typeface
                }
            }, start, end, 0)
        }

        lastEnd = m.end()
    }

    //add the last of our string (or if no matches at all, add all)
    spanToWriteTo.append(this.substring(lastEnd, this.length))

    return spanToWriteTo
}

fun CharSequence.toClickableSpannedText(clickableText: String, underline: Boolean = true, color: Int? = null, action: () -> Unit): Spanned {
    return SpannableStringBuilder(this).also { sb ->
        val clickableTextIndex = sb.indexOf(clickableText)
        if (clickableTextIndex >= 0) {
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The superclass applies the link colour and underline first, then the
                    // underline is replaced by the parameter.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }, clickableTextIndex, clickableTextIndex + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            color?.let { color ->
                sb.setSpan(ForegroundColorSpan(color), clickableTextIndex, clickableTextIndex + clickableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/**
 * Null or whitespace-only input gives null. Otherwise the untrimmed toString is returned.
 */
fun Any?.nullIfBlank(): String? = this?.toString()?.let { if (it.trim().isEmpty()) null else it }

/**
 * Null turns into "null" and so gives false. Only "true" after trimming counts, case-sensitively,
 * so "True" is false.
 */
fun Any?.parseBoolean(): Boolean = this.toString().let { it.trim() == "true" }

/**
 * The value is parsed untrimmed, so " 5" gives null while "5" gives 5.
 */
fun Any?.toLongOrNull(): Long? = this?.toString()?.let { if (it.trim().isEmpty()) null else it.toLongOrNull(10) }
