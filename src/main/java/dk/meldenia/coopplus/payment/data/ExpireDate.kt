/*
 * Builds the expiry date string for a card from a two-digit year and a month.
 */
package dk.meldenia.coopplus.payment.data

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Changes the receiver Calendar. Setting the day to 1 first stops a rollover into the next month,
 * so year 25 and month 2 give 2025/02/28.
 */
fun Calendar.formatExpireDate(expireDateYear: Int, expireDateMonth: Int): String {
    set(Calendar.DAY_OF_MONTH, 1)
    set(Calendar.YEAR, expireDateYear + 2000)
    set(Calendar.MONTH, expireDateMonth - 1)
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))

    return SimpleDateFormat("yyyy/MM/dd").format(time)
}
