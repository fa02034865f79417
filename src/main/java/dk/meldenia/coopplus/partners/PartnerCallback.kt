/*
 * Single-method callback for reacting to a partner action.
 */
package dk.meldenia.coopplus.partners

interface PartnerCallback {
    fun onPartnerAction()
}
