/*
 * Supplies the bank screen's three cards and its help action. Each button handler is a closure
 * that, when run, goes through the attached BankView (content), either navigating to a URL target
 * or asking the view to open an app. If no view is attached, the click does nothing. Whether one
 * bank app is installed is checked once at construction, and that result picks which services card
 * is built.
 */
package dk.meldenia.coopplus.moremenu.bank

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.core.navigation.target.UrlNavTarget
import dk.meldenia.coopplus.core.services.PackageInstallChecker
import dk.meldenia.coopplus.moremenu.R
import dk.meldenia.coopplus.moremenu.provider.MoreMenuNavigationHost
import io.brivafen.mvvm.BaseViewModel

internal class BankViewModel(
    private val navigator: MoreMenuNavigationHost,
    systemServiceChecker: PackageInstallChecker
) : BaseViewModel<BankViewModel.BankView>() {
    /**
     * Adds app launching to the overlay commands the view already provides.
     */
    interface BankView : OverlayCommands {
        fun openApp(packageName: String)
    }

    /**
     * Read once when the view model is created, so installing or removing the app later leaves the
     * services card unchanged until a new instance exists.
     */
    private val bankAppInstalled = systemServiceChecker.isPackageInstalled("dk.bec.android.mb1.b00888.prod")

    /**
     * Returns a deferred action, so content is read at click time, not when the card is built.
     */
    private fun createOpenAppAction(packageName: String): () -> Unit = {
        content?.openApp(packageName)
    }

    private fun createOpenUrlAction(url: String): () -> Unit = {
        content?.navigateTo(UrlNavTarget(url))
    }

    /**
     * A getter, so every read builds a fresh item with new closures.
     */
    val loanItem
        get() = BankItemViewModel(
            icon = R.drawable.ic_bank_loan,
            title = R.string.bank_feature_section1_header,
            description = R.string.bank_feature_section1_text,
            firstButtonText = R.string.bank_feature_section1_button_text,
            firstButtonClickAction = createOpenUrlAction("https://northfieldlending.example/laan/?utm_source=brightmart-app-profil&utm_medium=app&utm_content=laan")
    )

    /**
     * With the app installed, the card offers a services link plus a second button that opens the
     * app. Otherwise it shows a single link with different texts and icon.
     */
    val servicesItem
        get() = if (bankAppInstalled) {
        BankItemViewModel(
                icon = R.drawable.ic_bank_services,
                title = R.string.bank_feature_section2_header_with_bank,
                description = R.string.bank_feature_section2_text_with_bank,
                firstButtonText = R.string.bank_feature_section2_button_text_with_bank,
                firstButtonClickAction = createOpenUrlAction("https://northfieldlending.example/services/?utm_source=brightmart-app-profil&utm_medium=app&utm_content=services"),
                secondButtonText = R.string.bank_feature_section2_second_button_text_with_bank,
                secondButtonClickAction = createOpenAppAction("dk.bec.android.mb1.b00888.prod")
        )
    } else {
        BankItemViewModel(
                icon = R.drawable.ic_bank_card,
                title = R.string.bank_feature_section2_header_text,
                description = R.string.bank_feature_section2_text,
                firstButtonText = R.string.bank_feature_section2_button_text,
                firstButtonClickAction = createOpenUrlAction("https://northfieldlending.example/kort/?utm_source=brightmart-app-profil&utm_medium=app&utm_content=opgrader-kort")
        )
    }

    val investmentItem
        get() = BankItemViewModel(
            icon = R.drawable.ic_bank_graph,
            title = R.string.bank_feature_section3_header,
            description = R.string.bank_feature_section3_text,
            firstButtonText = R.string.bank_feature_section3_button_text,
            firstButtonClickAction = createOpenUrlAction("https://northfieldlending.example/investering?utm_source=brightmart-app-profil&utm_medium=app&utm_content=investering")
    )

    /**
     * Delegates to the navigator's back-stack check.
     */
    val isNavigationAvailable
        get() = navigator.shouldPopBackStack()

    /**
     * Builds the URL action and runs it at once.
     */
    fun openHelp() = createOpenUrlAction("https://northfieldlending.example/faa-hjaelp/?utm_source=brightmart-app-profil&utm_medium=app&utm_content=kontakt").invoke()
}
