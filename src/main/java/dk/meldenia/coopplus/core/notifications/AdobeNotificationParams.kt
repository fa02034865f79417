/*
 * Builds a deliveryId, broadlogId and action map from push extras, held either in a Bundle or a
 * string map.
 */
package dk.meldenia.coopplus.core.notifications

import android.os.Bundle

fun Bundle.getAdobeNotificationParams(action: String): Map<String, String>? {
    // Either id missing ends with null, so callers never get a partial map.
    val deliveryId = getString("_dId") ?: return null
    val broadlogId = getString("_mId") ?: return null
    return mapOf(
        "deliveryId" to deliveryId,
        "broadlogId" to broadlogId,
        "action" to action
    )
}

fun Map<String, String>.getAdobeNotificationParams(action: String): Map<String, String>? {
    val deliveryId = get("_dId") ?: return null
    val broadlogId = get("_mId") ?: return null
    return mapOf(
        "deliveryId" to deliveryId,
        "broadlogId" to broadlogId,
        "action" to action
    )
}
