/*
 * Loads FAQ data, splits it into a questions section and other categories, and builds the flat
 * list the adapter shows: contact row, optional question header with questions and a see-more
 * toggle, optional category header with categories, then version and push-id rows. activate starts
 * a refresh whose errors show a dialog, and subscribes to the data stream, where each emission
 * rebuilds the list. Inner item classes call back into the view model on click to navigate, dial,
 * request push permission or re-register the push token. items mirrors the last submitted list so
 * the push-id row can later be swapped in place.
 */
package dk.meldenia.coopplus.faq.overview

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.arch.dialogs.DialogPresenter
import dk.meldenia.coopplus.core.arch.list.CollapsibleItem
import dk.meldenia.coopplus.core.error.GenericDataLoadError
import dk.meldenia.coopplus.core.navigation.target.PhoneNavTarget
import dk.meldenia.coopplus.core.notifications.FcmTokenManager
import dk.meldenia.coopplus.core.prefs.StorePreferences
import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.core.services.AppInfo
import dk.meldenia.coopplus.faq.BindingVariables
import dk.meldenia.coopplus.faq.R
import dk.meldenia.coopplus.faq.data.FaqCategory
import dk.meldenia.coopplus.faq.data.FaqData
import dk.meldenia.coopplus.faq.data.FaqPost
import dk.meldenia.coopplus.faq.data.FaqRepository
import dk.meldenia.coopplus.faq.di.FaqNavigator
import dk.meldenia.coopplus.faq.di.FeatureCallbacks
import dk.meldenia.coopplus.faq.list.ContactPresenter
import dk.meldenia.coopplus.faq.list.FaqItemAdapter
import dk.meldenia.coopplus.faq.list.HeaderPresenter
import dk.meldenia.coopplus.faq.list.OverviewPresenter
import dk.meldenia.coopplus.faq.list.VersionPresenter
import io.brivafen.utils.createBindableField
import io.brivafen.mvvm.BaseViewModel
import io.brivafen.mvvm.recycler.DiffableItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import timber.log.Timber

class FaqOverviewViewModel(
        private val repository: FaqRepository,
        private val stringResources: StringResolver,
        private val featureCallbacks : FeatureCallbacks,
        private val notificationTokenManager: FcmTokenManager,
        private val dialogManager: DialogPresenter,
        private val navigator: FaqNavigator,
        private val userPreferences: StorePreferences
) : BaseViewModel<OverlayCommands>() {

    /**
     * Raised when the data stream or token re-registration is subscribed, and cleared on data, on
     * completion or in the error handler.
     */
    var isInProgress by createBindableField(false, BindingVariables.IN_PROGRESS)

    val adapter = FaqItemAdapter()

    /**
     * registerPushToken relies on the last element of this list being the push-id row.
     */
    private var items: List<DiffableItem> = emptyList()
    private val questionHeader = HeaderPresenter(stringResources.getString(R.string.faq_overview_question_header))
    private val categoriesHeader = HeaderPresenter(stringResources.getString(R.string.faq_overview_categories_header))
    /**
     * Contact and see-more rows are single instances reused by every rebuild, so seeMoreItem keeps
     * its collapsed state across rebuilds.
     */
    private val contactItem = ContactItem()
    private val seeMoreItem = SeeMoreItem()

    private var questions: List<QuestionItem> = emptyList()
    private var categories: List<CategoryItem> = emptyList()

    override fun activate() {
        super.activate()

        // Completion of the refresh is ignored; its errors are logged, clear progress and show an
        // error dialog.
        repository
            .refresh()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpAction, ErrorConsumer(::handleNetworkError))
            .disposeOnInactive()

        repository
            .getFaqData()
            .doOnSubscribe { isInProgress = true }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleFaqData)
            .disposeOnInactive()
    }

    fun closeScreen() = navigator.shouldPopBackStack()

    private fun handleFaqData(data: FaqData) {
        isInProgress = false

        // Only a category whose name equals this literal becomes the questions section; every
        // other category becomes a category row. If none matches, questions is empty and the
        // section is left out.
        val (questionsCategory, otherCategories) = data.categorylist.partition { it.name == "Ofte stillede spørgsmål" }
        questions = questionsCategory
            .firstOrNull()
            ?.posts
            ?.map { QuestionItem(it) } ?: emptyList()
        categories = otherCategories
            .map { CategoryItem(it) }

        // Every new data emission resets the toggle to collapsed, so the summary view built next
        // and the toggle text agree.
        seeMoreItem.collapse()
        submitItems(buildItems(true))
    }

    private fun handleNetworkError(error: Throwable) {
        Timber.e(error, "FAQ list data loading failed: ")

        isInProgress = false

        dialogManager
            .showErrorDialog(GenericDataLoadError)
            .subscribe(Action {
                // Leaves the screen only when nothing has been shown; if earlier data is already
                // listed, the user stays on it.
                if (adapter.itemCount == 0) navigator.shouldPopBackStack()
            })
            .disposeOnDestroy()
    }

    private object NoOpAction : Action {
        override fun run() {}
    }

    /**
     * With 5 questions and showSummary true, the list gets the contact row, a header, the first 3
     * questions and see-more; with showSummary false it gets all 5 and see-more. With 3 or fewer
     * questions, all are shown and no see-more row is added.
     */
    private fun buildItems(showSummary: Boolean): List<DiffableItem> {
        return ArrayList<DiffableItem>(countItems()).apply {
            add(contactItem)

            if (questions.isNotEmpty()) {
                add(questionHeader)

                if (showSummary && questions.size > 3) addAll(questions.take(3))
                else addAll(questions)

                if (questions.size > 3) add(seeMoreItem)
            }

            if (categories.isNotEmpty()) {
                add(categoriesHeader)
                addAll(categories)
            }

            add(createVersionItem())
            if (!AppInfo.instance.isTesting()) add(createPushIdItem())
        }
    }

    // Initial capacity for the list built by buildItems
    private fun countItems(): Int {
        // Slots: contact 1, questions plus header and see-more (+2), categories plus header (+1),
        // version 1, and push-id 1 outside testing. For example, 5 questions, 4 categories and not
        // testing give 1+7+5+1+1 = 15, while the summary list holds 13; the value only sizes the
        // ArrayList.
        var count = 1
        if (questions.isNotEmpty()) count += questions.size + 2
        if (categories.isNotEmpty()) count += categories.size + 1
        count += 1
        if (!AppInfo.instance.isTesting()) count += 1
        return count
    }

    private fun submitItems(values: List<DiffableItem>) {
        // Keeps items in step with the adapter, so later edits such as the push-id swap start from
        // the list on screen.
        items = values
        adapter.submitList(values)
    }

    private fun openCategory(category: FaqCategory) = navigator.openCategory(category.name)
    private fun openQuestion(question: FaqPost) = navigator.openDetails(question.url)

    private fun createVersionItem(): VersionItem {
        val version = stringResources.getStringFormatted(R.string.faq_version_text, AppInfo.instance.appVersion, AppInfo.instance.buildNumber)
        return VersionItem(version)
    }

    private fun createPushIdItem(): PushIdItem {
        val pushId = stringResources.getStringFormatted(R.string.faq_pushid_text, userPreferences.registeredDeviceToken)
        return PushIdItem(pushId)
    }

    private fun dialContact() {
        val phoneIntent = stringResources.getString(R.string.contact_phone_intent)
        // When content is null, the safe call makes this do nothing.
        content?.navigateTo(PhoneNavTarget(phoneIntent))
    }

    private fun requestPushPermission() {
        if (AppInfo.instance.isNotTesting()) {
            featureCallbacks.requestPush()
        }
    }

    private fun registerPushToken() {
        // Testing builds add no push-id row, so there is nothing to replace.
        if (AppInfo.instance.isTesting()) return

        notificationTokenManager
            .reregisterDeviceToken()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isInProgress = true }
            .doOnComplete { isInProgress = false }
            .subscribe(
                Action {
                    // Drops the last row, the push-id row, and appends one built from the token
                    // now stored in preferences.
                    submitItems(items.dropLast(1) + createPushIdItem())
                    showPushDialog()
                },
                ErrorConsumer(::handleNetworkError)
            )
            .disposeOnDestroy()
    }

    /**
     * The dialog only informs; subscribing shows it, and its completion is not acted on.
     */
    private fun showPushDialog() =
        dialogManager
            .showCompletable(R.string.faq_push_dialog_header, R.string.faq_push_dialog_body, R.string.faq_push_dialog_confirm)
            .subscribe()

    private fun refreshItems(showSummary: Boolean) = submitItems(buildItems(showSummary))

    ///<editor-fold desc="Items">

    internal inner class ContactItem : ContactPresenter() {
        override fun onClick() = dialContact()
    }

    /**
     * Contents compare by post name only, so a change elsewhere in the post does not count as
     * changed contents.
     */
    internal inner class QuestionItem(private val question: FaqPost) : OverviewPresenter(question.name, 0) {
        override fun onClick() = openQuestion(question)

        override fun hasSameContents(other: DiffableItem): Boolean {
            return other is QuestionItem && this.question.name == other.question.name
        }
    }

    internal inner class CategoryItem(private val category: FaqCategory) : OverviewPresenter(category.name, 1) {
        override fun onClick() = openCategory(category)

        override fun hasSameContents(other: DiffableItem): Boolean {
            return other is CategoryItem && this.category.name == other.category.name
        }
    }

    internal inner class SeeMoreItem : CollapsibleItem() {
        /**
         * The text offers to open while the list is collapsed and to close while it is expanded.
         */
        override fun getToggleTextRes() = if (isClosed) R.string.faq_overview_seemore_open else R.string.faq_overview_seemore_close

        override fun toggle() {
            isClosed = !isClosed
            // Rebuilds with isClosed as showSummary: closed shows 3 questions, open shows all of
            // them.
            refreshItems(isClosed)
        }

        fun collapse() {
            isClosed = true
        }
    }

    internal inner class PushIdItem(text: String) : VersionPresenter(text) {
        override fun onClick() = registerPushToken()
        /**
         * Matches any item as the same item, but has equal contents only against a VersionItem, so
         * a new PushIdItem always compares as changed.
         */
        override fun isSameItem(other: DiffableItem): Boolean = true
        override fun hasSameContents(other: DiffableItem): Boolean = other is VersionItem
    }

    internal inner class VersionItem(text: String) : VersionPresenter(text) {
        /**
         * Tapping the version row asks the host for push permission, which happens only outside
         * testing builds.
         */
        override fun onClick() = requestPushPermission()
        override fun isSameItem(other: DiffableItem): Boolean = true
        override fun hasSameContents(other: DiffableItem): Boolean = other is VersionItem
    }

    ///</editor-fold>
}
