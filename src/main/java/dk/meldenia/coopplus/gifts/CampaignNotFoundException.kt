/*
 * A singleton IllegalStateException, so every throw reuses one instance.
 */
package dk.meldenia.coopplus.gifts

object CampaignNotFoundException : IllegalStateException()
