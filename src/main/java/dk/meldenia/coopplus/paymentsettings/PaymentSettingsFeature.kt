/*
 * Declares PaymentSettingsFeature as a memberless singleton implementing Feature.
 */
package dk.meldenia.coopplus.paymentsettings

import dk.meldenia.coopplus.core.features.Feature

object PaymentSettingsFeature : Feature
