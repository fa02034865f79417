/*
 * Splits a valid card barcode into 1, 6 and 6 character groups, else returns empty.
 */
package dk.meldenia.coopplus.membercard

import dk.meldenia.coopplus.profile.data.MemberCard

fun MemberCard.formatBarcode(): String =
  if (isValid) "${barcode!![0]}  ${barcode!!.substring(1, 7)}" +
    "  ${barcode!!.substring(7, 13)}" else ""
