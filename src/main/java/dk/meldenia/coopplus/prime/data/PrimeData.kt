/*
 * Holds the Prime payload: a status, info messages, an optional subscription, the basic and extra
 * benefit packages and the subscription steps, and stores it as a database entity. Benefit lookups
 * search the basic package first and then every extra category. Step helpers match a step by exact
 * points amount.
 */
package dk.meldenia.coopplus.prime.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.database.entity.Entity

data class PrimeData(
    @SerializedName("status")
    val status: PrimeStatus,

    @SerializedName("infoMessages")
    val infoMessages: List<String>?,

    @SerializedName("subscription")
    val subscription: PrimeSubscription?,

    @SerializedName("basicBenefitPackage")
    val basicPackage: PrimeBasicPackage,

    @SerializedName("extraBenefits")
    val extraPackage: PrimeExtraPackage,

    @SerializedName("subscriptionSteps")
    val subscriptionSteps: List<PrimeSubscriptionStep>
) : Entity<Int?> {
    /**
     * Declared in the body, so id is left out of the generated equals, hashCode, copy and
     * toString; it starts at 0.
     */
    override var id: Int = 0

    /**
     * Builds data with an empty extra package and no steps, so findExtraBenefit returns null and
     * currentStep throws.
     */
    constructor(
        status: PrimeStatus,
        infoMessages: List<String>?,
        subscription: PrimeSubscription?,
        basicPackage: PrimeBasicPackage
    ) : this(
        status = status,
        infoMessages = infoMessages,
        subscription = subscription,
        basicPackage = basicPackage,
        extraPackage = PrimeExtraPackage(),
        subscriptionSteps = emptyList()
    )

    fun findBasicBenefit(id: String) = basicPackage.benefits.find { it.id == id }
    /**
     * When both packages hold the same id, the basic benefit is returned.
     */
    fun findBenefit(id: String) = findBasicBenefit(id) ?: findExtraBenefit(id)

    /**
     * Flattens the benefits of all categories into one list, then returns the first match or null.
     */
    fun findExtraBenefit(id: String): PrimeBenefit? {
        val benefits = mutableListOf<PrimeBenefit>()

        extraPackage.categories.forEach { category ->
            benefits.addAll(category.benefits)
        }

        return benefits.find { it.id == id }
    }



    /**
     * Returns the first step flagged isDefault, otherwise the last step; with no steps, last()
     * throws NoSuchElementException.
     */
    val currentStep get(): PrimeSubscriptionStep = subscriptionSteps.find { it.isDefault } ?: subscriptionSteps.last()



    /**
     * Float equality is exact, so 9.99f does not match 9.990001f.
     */
    fun findSubscriptionStep(points: Float) = subscriptionSteps.find { it.amount == points }

    /**
     * Returns -1 when no step has that amount.
     */
    fun indexOfSubscriptionStep(points: Float) = subscriptionSteps.indexOfFirst { it.amount == points }
}
