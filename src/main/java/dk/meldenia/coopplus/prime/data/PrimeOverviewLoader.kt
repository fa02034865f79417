/*
 * Converts between a flat store of catalogs, groups, benefits, actions and tiers and one nested
 * PrimeOverview. Subclasses supply the stored lists through the abstract getters and receive new
 * ones through the setters. buildOverview reassembles the overview from the getters, and
 * applyOverview splits an overview back into the setters. Benefits are matched to their package or
 * category by categoryId, which applyOverview stamps and buildOverview filters on.
 */
package dk.meldenia.coopplus.prime.data

abstract class PrimeOverviewLoader {

    /**
     * The hooks run in this fixed order, and onActionsResolved comes after onFinish.
     */
    open fun refresh() {
        onBegin()
        onCatalogLoaded()
        onGroupsResolved()
        onFinish()
        onActionsResolved()
    }

    /**
     * Returns null when there is no catalog; only the first catalog is used.
     */
    open fun buildOverview(): PrimeOverview? {
        val catalog = catalogs.firstOrNull()

        return catalog?.let {
            val categories = groups
            val actions = actions
            val benefits = benefits
            // Each benefit takes the processingAction of the first action with the same id, or
            // null if none matches.
            val resolvedBenefits = benefits.map { benefit ->
                val action = actions.firstOrNull { it.id == benefit.id }
                benefit.copy(processingAction = action?.processingAction)
            }

            // The subscription's benefit list is replaced by the stored actions.
            val subscription = catalog.subscription?.copy(benefits = actions)
            val basicPackage = catalog.basicPackage.copy(benefits = resolvedBenefits.filter { it.categoryId == catalog.basicPackage.id })
            // Skipping the group whose id equals the basic package id undoes the extra category
            // that applyOverview adds for the basic package.
            val extraBenefits = categories
                .filter { it.id != catalog.basicPackage.id }
                .map { category -> category.copy(benefits = resolvedBenefits.filter {
                    it.categoryId == category.id
                }) }

            return PrimeOverview(
                catalog.copy(
                    subscription = subscription,
                    basicPackage = basicPackage,
                    extraPackage = PrimeExtraPackage(extraBenefits),
                    subscriptionSteps = tiers
                )
            )
        }
    }

    open fun applyOverview(overview: PrimeOverview) {
        overview.data.also { data ->
            val basicPackage = data.basicPackage
            val extraPackage = data.extraPackage
            // The basic package is stored alongside the extra categories
            val extraCategories = extraPackage.categories + PrimeExtraCategory(
                basicPackage.id,
                basicPackage.title,
                basicPackage.subTitle,
                basicPackage.benefitNote,
                -1,
                basicPackage.benefits
            )
            // Each benefit is stamped with the id of the package or category that holds it, so
            // buildOverview's categoryId filters can regroup them.
            val allBenefits = basicPackage.benefits.map { benefit -> benefit.copy(categoryId = basicPackage.id) } +
                    extraPackage.categories.map { category -> category.benefits.map { benefit -> benefit.copy(categoryId = category.id) } }.flatten()

            setCatalog(data)
            setTiers(data.subscriptionSteps)
            setGroups(extraCategories)
            setBenefits(allBenefits)
            // A null subscription stores an empty action list.
            setActions(data.subscription?.benefits ?: listOf())
        }
    }

    protected abstract val groups: List<PrimeExtraCategory>
    protected abstract val benefits: List<PrimeBenefit>
    protected abstract val actions: List<PrimeSelectedBenefit>
    protected abstract val tiers: List<PrimeSubscriptionStep>
    protected abstract val catalogs: List<PrimeData>

    /**
     * Called only by refresh, in the order set there.
     */
    protected abstract fun onGroupsResolved()
    protected abstract fun onCatalogLoaded()
    protected abstract fun onActionsResolved()
    protected abstract fun onBegin()
    protected abstract fun onFinish()

    /**
     * Receive the pieces from applyOverview; buildOverview later reads them back through the
     * getters above.
     */
    protected abstract fun setGroups(groups: List<PrimeExtraCategory>)
    protected abstract fun setBenefits(benefits: List<PrimeBenefit>)
    protected abstract fun setCatalog(catalog: PrimeData)
    protected abstract fun setActions(actions: List<PrimeSelectedBenefit>)
    protected abstract fun setTiers(tiers: List<PrimeSubscriptionStep>)

}
