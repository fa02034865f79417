/*
 * Shared shape of a package: id, titles and benefits.
 */
package dk.meldenia.coopplus.prime.data

interface PrimePackage {
    val id: String
    val title: String
    val subTitle: String
    val benefits: List<PrimeBenefit>
}
