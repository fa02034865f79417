/*
 * Fixed sets of retail groups: extendedGroups holds every discountGroups member plus COOP365, and
 * brugseniGroups holds BRUGSENI alone.
 */
package dk.meldenia.coopplus.utils

import dk.meldenia.coopplus.core.store.RetailGroup

val discountGroups = setOf(RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.DAGLI_BRUGSEN, RetailGroup.IRMA, RetailGroup.FAKTA)
val extendedGroups = setOf(RetailGroup.KVICKLY, RetailGroup.SUPER_BRUGSEN, RetailGroup.DAGLI_BRUGSEN, RetailGroup.IRMA, RetailGroup.FAKTA, RetailGroup.COOP365)
val brugseniGroups = setOf(RetailGroup.BRUGSENI)
