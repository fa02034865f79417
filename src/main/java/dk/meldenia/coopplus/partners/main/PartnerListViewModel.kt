/*
 * Loads partners from the repository and turns them into PartnerListAdapter rows: a top carousel
 * of the first five partners, then one section per tag with a header, an optional carousel and
 * vertical rows. activate subscribes to the partner stream and requests a refresh, and both
 * subscriptions end when the model goes inactive. Each emission rebuilds the whole list.
 */
package dk.meldenia.coopplus.partners.main

import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.suppliers.RxFunctions
import dk.meldenia.coopplus.partners.PartnerConstants
import dk.meldenia.coopplus.partners.data.Partner
import dk.meldenia.coopplus.partners.data.PartnerRepository
import dk.meldenia.coopplus.partners.data.PartnersCategory
import dk.meldenia.coopplus.partners.factory.PartnerNavigator
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

class PartnerListViewModel(
    private val repository: PartnerRepository,
    private val navigator: PartnerNavigator,
    private val dialogManager: DialogPresenter
) : BaseViewModel<OverlayCommands>() {

    val adapter = PartnerListAdapter()

    /**
     * Bound to the view under FIRST_PARTNER_ID; it is set true in activate and false after a list
     * build or an error.
     */
    var isInProgress: Boolean by createBindableField(
        initialValue = false,
        bindableFieldId = PartnerConstants.FIRST_PARTNER_ID
    )

    override fun activate() {
        super.activate()
        isInProgress = true
        // Each stream emission rebuilds the list on the main thread, while a successful
        // refresh(false) does nothing here and only its errors are handled.
        val partnersDisposable = repository.partnersStream()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ buildListItems(it) }, ::handleLoadError)
        disposeOnInactive(partnersDisposable)
        val refreshDisposable =
            repository.refresh(false).observeOn(AndroidSchedulers.mainThread()).subscribe(RxFunctions.EMPTY_ACTION, ::handleLoadError)
        disposeOnInactive(refreshDisposable)
    }

    fun navigateBack() {
        navigator.shouldPopBackStack()
    }

    private fun onPartnerItemClicked(partner: Partner) {
        navigator.navigateToPartner(partner.id)
    }

    private fun handleLoadError(t: Throwable) {
        isInProgress = false
        // An error after rows are shown only ends the progress state; with an empty list it is
        // logged, an error dialog is shown and the screen pops back when the dialog's stream
        // emits.
        if (adapter.itemCount == 0) {
            Timber.e(t, "Partner data loading failed permanently:")
            dialogManager.showError(GenericDataLoadError)
                .subscribe {
                    navigator.shouldPopBackStack()
                }.disposeOnDestroy()
        }
    }

    private fun buildCategory(entry: Map.Entry<String, List<Partner>>): PartnersCategory {
        val carouselList = mutableListOf<Partner>()
        val verticalList = mutableListOf<Partner>()
        // A raw tag beginning with "**" marks a carousel partner; with tags "**Food" and "Food"
        // both partners share the key "Food", the first goes to the carousel and the second to the
        // vertical rows.
        entry.value.forEach { it ->
            when {
                it.tag!!.startsWith("**") -> carouselList.add(it)
                else -> verticalList.add(it)
            }
        }
        return PartnersCategory(
            categoryTitle = entry.key,
            partnerCarouselList = carouselList,
            partnerVerticalList = verticalList
        )
    }

    private fun Sequence<Partner>.expandPartnerTags(): Sequence<Partner> {
        // Emits one copy per ";"-separated piece of the trimmed tag, and keeps blank pieces only
        // for the first five partners by input index; a sixth partner tagged "Food;;**Travel"
        // yields copies tagged "Food" and "**Travel".
        return mapIndexed { idx, partner -> partner.tag!!.trim().split(";").filter { idx < 5 || it.isNotBlank() }.map { partner.copy(tag = it) } }
            .flatten()
    }

    private fun buildListItems(data: List<Partner>) {
        val expanded = data.asSequence()
            .expandPartnerTags()
            .sortedWith(compareBy({ it.sortOrder }, { it.id }))
            .toList()
        // Expansion can repeat a partner, so the top carousel takes the first five distinct ids in
        // sortOrder-then-id order, copies with blank tags included.
        val carouselItems = expanded.distinctBy { it.id }.take(5)
        val filtered = expanded.asSequence()
            .filter { !it.tag.isNullOrBlank() }

        val categoryMap = mutableMapOf<String, MutableList<Partner>>()
        // Copies are grouped by their tag with every "**" removed, and each group keeps the sorted
        // order.
        filtered.forEach { p ->
            val key = p.tag?.replace("**", "") ?: ""
            if (!categoryMap.containsKey(key)) {
                categoryMap[key] = mutableListOf(p)
            } else {
                categoryMap[key]?.add(p)
            }
        }
        // Sections are ordered by key using String comparison, which is case-sensitive.
        val categories = categoryMap.map { buildCategory(it) }.sortedBy {
            it.categoryTitle
        }

        val items = mutableListOf<DiffableItem>()
        items.add(
            PartnerCarouselItem(
                carouselItems.map { PartnerItem(onItemClick = ::onPartnerItemClicked, partner = it) }, ""))

        categories.forEach {
            // The header text also drops any single stars that the key kept.
            items.add(PartnerCategoryHeader(it.categoryTitle.replace("*", "")))
            if (it.partnerCarouselList.isNotEmpty()) {
                items.add(
                    PartnerCarouselItem(
                        it.partnerCarouselList.map { sn_model ->
                            PartnerItem(
                                partner = sn_model,
                                onItemClick = ::onPartnerItemClicked)
                        }, it.categoryTitle
                    )
                )
            }

            it.partnerVerticalList.forEach { vsn_model ->
                items.add(PartnerItem(vsn_model, ::onPartnerItemClicked))
            }
        }

        isInProgress = false
        adapter.updateItems(items)

    }
}
