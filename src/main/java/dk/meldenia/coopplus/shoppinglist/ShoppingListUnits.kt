/*
 * Parses and formats shopping list quantities and units. quantityRegex splits typed text into an
 * amount, an optional unit word and the item name. The amount is parsed with a locale-aware
 * decimal format, and the unit word maps to a unit type. Unit types in turn map to long and short
 * string resources.
 */
package dk.meldenia.coopplus.shoppinglist

import androidx.annotation.StringRes
import dk.meldenia.coopplus.core.services.getLocaleProvider
import dk.meldenia.coopplus.shoppinglist.data.models.ShoppingListUnitType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

val defaultUnitType = ShoppingListUnitType.STK

/**
 * The locale symbols are captured once, when this file's properties are first initialised. The
 * pattern keeps at most two decimals.
 */
private val quantityFormat = DecimalFormat("##.##", DecimalFormatSymbols.getInstance(getLocaleProvider().getLocale()))

/**
 * Parallel to quantityValues: entry i in one array names the same amount as entry i in the other,
 * and each holds 48 entries.
 */
private val quantityLabels = arrayOf(
    "1/4", "1/2", "1", "1,5", "2", "2,5", "3",
    "4", "5", "6", "7", "8", "9",
    "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
    "20", "30",
    "40", "50", "60", "70", "80", "90", "100",
    "150", "200", "250", "300", "400", "500", "550",
    "600", "650", "700", "750", "800", "850",
    "900", "950", "1000"
)

val quantityValues = arrayOf(
    0.25f, 0.5f, 1f, 1.5f, 2f, 2.5f, 3f,
    4f, 5f, 6f, 7f, 8f, 9f,
    10f, 11f, 12f, 13f, 14f, 15f, 16f, 17f, 18f, 19f,
    20f, 30f,
    40f, 50f, 60f, 70f, 80f, 90f, 100f,
    150f, 200f, 250f, 300f, 400f, 500f, 550f,
    600f, 650f, 700f, 750f, 800f, 850f,
    900f, 950f, 1000f
)

val unitTypes = ShoppingListUnitType.values()

/**
 * Group 1 is an optional amount that uses a comma as the decimal mark. Group 2 is an optional
 * case-insensitive unit word. Group 3 is the rest. For example, "2,5 kg mel" gives "2,5", "kg" and
 * "mel", and "3 æg" gives "3", null and "æg".
 */
@Suppress("RegExpRedundantEscape")
val quantityRegex = "^(?:(\\d+(?:,\\d*)?)\\s*(?i)(?:(stk|styk|kg|kilo|gram|g|liter|l|poser|ps|pakker|pk|dl|ds|spsk|tsk|deciliter)?\\.?\\s+))?\\s*(.+)".toRegex()

/**
 * Returns 1 on any parse failure, such as text that has no leading digits.
 */
fun String.formatToQuantity(): Float =
    try {
        quantityFormat.parse(this).toFloat()
    } catch (ignored: Exception) {
        1f
    }

/**
 * Only Float values equal to 0.25f or 0.5f get the fraction labels. Any other number is formatted,
 * so 2.5f gives "2,5" where the decimal mark is a comma.
 */
fun Number.formatToQuantity() =
    when (this) {
        0.25f -> quantityLabels[0]
        0.5f -> quantityLabels[1]
        else -> quantityFormat.format(this)
    }

/**
 * Lower-cases the text and maps synonyms to one type. Unknown words, including "ds", "spsk" and
 * "tsk", return null.
 */
fun String.formatToUnitType() =
    when (this.lowercase(Locale.getDefault())) {
        "stk", "styk" -> ShoppingListUnitType.STK
        "g", "gram" -> ShoppingListUnitType.G
        "kg", "kilo" -> ShoppingListUnitType.KG
        "l", "liter" -> ShoppingListUnitType.L
        "dl", "deciliter" -> ShoppingListUnitType.DL
        "ps", "poser" -> ShoppingListUnitType.PS
        "pk", "pakker" -> ShoppingListUnitType.PK
        else -> null
    }

@Suppress("WeakerAccess")
@get:StringRes
val ShoppingListUnitType.longFormatResId get() =
    when (this) {
        ShoppingListUnitType.STK -> R.string.shopping_list_unit_type_stk
        ShoppingListUnitType.G -> R.string.shopping_list_unit_type_g
        ShoppingListUnitType.KG -> R.string.shopping_list_unit_type_kg
        ShoppingListUnitType.L -> R.string.shopping_list_unit_type_l
        ShoppingListUnitType.DL -> R.string.shopping_list_unit_type_dl
        ShoppingListUnitType.PS -> R.string.shopping_list_unit_type_ps
        ShoppingListUnitType.PK -> R.string.shopping_list_unit_type_pk
    }

@Suppress("WeakerAccess")
@get:StringRes
val ShoppingListUnitType.shortFormatResId get() =
    when (this) {
        ShoppingListUnitType.STK -> R.string.shopping_list_unit_type_stk_short
        ShoppingListUnitType.G -> R.string.shopping_list_unit_type_g_short
        ShoppingListUnitType.KG -> R.string.shopping_list_unit_type_kg_short
        ShoppingListUnitType.L -> R.string.shopping_list_unit_type_l_short
        ShoppingListUnitType.DL -> R.string.shopping_list_unit_type_dl_short
        ShoppingListUnitType.PS -> R.string.shopping_list_unit_type_ps_short
        ShoppingListUnitType.PK -> R.string.shopping_list_unit_type_pk_short
    }

/**
 * A zero quantity becomes null.
 */
fun Float.toQuantityOrNull() =
    if (this == 0f) null else this
