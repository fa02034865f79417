/*
 * Returns the GoogleApiAvailability singleton through an instance that can be passed around.
 */
package dk.meldenia.coopplus.core.services

import com.google.android.gms.common.GoogleApiAvailability

class GoogleApiAvailabilityProvider {

    fun getGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()
}
