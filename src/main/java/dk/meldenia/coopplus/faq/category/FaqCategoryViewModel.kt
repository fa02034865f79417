/*
 * Drives the FAQ category list. On activation it starts a repository refresh and subscribes to the
 * posts of the current type. Each emission becomes adapter rows followed by a fixed contact header
 * and contact entry. Progress shows from subscription until a post list or a refresh error
 * arrives. Tapping a post opens its details by url, and tapping the contact entry navigates to a
 * phone target.
 */
package dk.meldenia.coopplus.faq.category

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.data.FaqPost
import dk.meldenia.coopplus.faq.data.FaqRepository
import dk.meldenia.coopplus.faq.di.FaqNavigator
import dk.meldenia.coopplus.faq.list.ContactPresenter
import dk.meldenia.coopplus.faq.list.FaqItemAdapter
import dk.meldenia.coopplus.faq.list.HeaderPresenter
import dk.meldenia.coopplus.faq.list.OverviewPresenter
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class FaqCategoryViewModel @Inject constructor(
    private val repository: FaqRepository,
    private val dialogManager: DialogPresenter,
    private val navigator: FaqNavigator,
    private val stringResources: StringResolver
) : BaseViewModel<OverlayCommands>() {
    var isInProgress by createBindableField(false, BindingVariables.inProgress)
    val adapter = FaqItemAdapter()

    var faqType by createBindableField<String?>(null, BindingVariables.faqType)

    /**
     * Built once at construction and reused in every list, so the string is resolved only once.
     */
    private val contactHeaderItem = HeaderPresenter(stringResources.getString(R.string.faq_contact_header))

    private val contactAction = object : ContactPresenter() {
        override fun onClick() {
            openContactPhone()
        }
    }

    val title: String? get() = faqType

    override fun activate() {
        super.activate()
        // Completion of the refresh is ignored; posts reach the screen only through the
        // getPostsByType subscription below.
        repository.refresh()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action {}, Consumer {
                handleNetworkError(it)
            })
            .disposeOnInactive()
        repository.getPostsByType(faqType!!)
            .doOnSubscribe { isInProgress = true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                handleFaq(it)
            })
            .disposeOnInactive()
    }

    private fun handleFaq(items: List<FaqPost>) {
        isInProgress = false
        adapter.submitList(buildItems(items))
    }

    private fun handleNetworkError(e: Throwable) {
        Timber.e(e, "FAQ list data loading failed: ")
        isInProgress = false
        dialogManager.showErrorDialog(GenericDataLoadError)
            .subscribe(Action {
                // This check runs only after the dialog completes. If posts were already listed,
                // the user stays on the screen even though the refresh failed.
                if (adapter.itemCount == 0) {
                    navigator.shouldPopBackStack()
                }
            })
            .disposeOnDestroy()
    }

    // Posts first, followed by the contact header and the contact entry
    private fun buildItems(items: List<FaqPost>) = ArrayList<DiffableItem>(items.size + 2).apply {
        // The capacity fits the two contact rows exactly, so 5 posts give 7 rows. An empty post
        // list still shows the contact header and entry.
        addAll(items.map { FaqItem(it) })
        add(contactHeaderItem)
        add(contactAction)
    }

    private fun openFaq(item: FaqPost) {
        navigator.openDetails(item.url)
    }

    fun openContactPhone() {
        val phoneNumber = stringResources.getString(R.string.contact_phone_intent)
        // If content is null, no navigation happens and the tap is dropped.
        content?.navigateTo(PhoneNavTarget(phoneNumber))
    }

    fun navigateBack() {
        navigator.shouldPopBackStack()
    }

    private inner class FaqItem(private val item: FaqPost) : OverviewPresenter(
        item.name, 0
    ) {
        override fun onClick() {
            openFaq(item)
        }

        /**
         * Rows count as having the same contents when the post names match; no other post field is
         * compared.
         */
        override fun hasSameContents(other: DiffableItem): Boolean =
            other is FaqItem && item.name == other.item.name
    }
}
