/*
 * Strips commas and chain names from a store name and trims what remains. Longer names go before
 * the shorter names they contain, such as "Lille Irma" before "Irma".
 */
package dk.meldenia.coopplus.core.utils

import dk.meldenia.coopplus.core.store.Transformer

class StoreNameNormalizer : Transformer {

    override fun transform(storeName: String): String = storeName
        .replace(",", "")
        .replace("SuperBrugsen", "")
        .replace("Dagli'Brugsen", "")
        .replace("DagliBrugsen", "")
        .replace("Fakta", "")
        .replace("Lille Irma", "")
        .replace("Irma", "")
        .replace("Kvickly", "")
        .replace("Lokalbrugsen", "")
        .replace("Brugsen", "")
        .trim()
}
