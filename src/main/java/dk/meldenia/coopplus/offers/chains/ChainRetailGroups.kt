/*
 * Exposes two top-level sets of retail groups, one for chains and one for catalogues, chosen by
 * the analytics flag on AppInfo.
 */
package dk.meldenia.coopplus.offers.chains

import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.core.store.RetailGroup

val chainRetailGroups
    get() = if (AppInfo.instance.isAnalyticsEnabled()) {
        setOf(
            RetailGroup.KVICKLY,
            RetailGroup.SUPER_BRUGSEN,
            RetailGroup.DAGLI_BRUGSEN,
            RetailGroup.IRMA,
            RetailGroup.FAKTA,
            RetailGroup.COOP365,
            RetailGroup.SHOPPING,
            RetailGroup.FAKTA_GERMANY
        )
    } else {
        setOf(RetailGroup.BRUGSENI)
    }

val catalogueRetailGroups
    get() = if (AppInfo.instance.isAnalyticsEnabled()) {
        setOf(
            RetailGroup.SHOPPING,
            RetailGroup.COOP_CATALOGUE
        )
    } else {
        setOf(RetailGroup.BRUGSENI)
    }
