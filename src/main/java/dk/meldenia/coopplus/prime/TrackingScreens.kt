/*
 * Defines the TrackingPage constants for the top-up wizard, credit, transaction history and Prime
 * screens, and exposes each one through a getter that reads a field of a private nested object.
 * Most pages take two strings. Four also take a lambda that lists other pages, and these form two
 * mutual pairs: get-credit with boost, and all-benefits with my-account.
 */
package dk.meldenia.coopplus.prime

import dk.meldenia.coopplus.core.tracking.TrackingPage

object TrackingScreens {

    val topUpWizard: TrackingPage
        get() = Fields.topUpWizard

    val topUpWizardStep1: TrackingPage
        get() = Fields.topUpWizardStep1

    val topUpWizardStep2: TrackingPage
        get() = Fields.topUpWizardStep2

    val topUpWizardStep3: TrackingPage
        get() = Fields.topUpWizardStep3

    val topUpWizardStep4: TrackingPage
        get() = Fields.topUpWizardStep4

    val topUpGetCredit: TrackingPage
        get() = Fields.topUpGetCredit

    val topUpBoost: TrackingPage
        get() = Fields.topUpBoost

    val topUpHistoryList: TrackingPage
        get() = Fields.topUpHistoryList

    val topUpHistoryDetail: TrackingPage
        get() = Fields.topUpHistoryDetail

    val primeIntro: TrackingPage
        get() = Fields.primeIntro

    val primeAllBenefits: TrackingPage
        get() = Fields.primeAllBenefits

    val primeChooseAmountAndBenefits: TrackingPage
        get() = Fields.primeChooseAmountAndBenefits

    val primeAcceptTerms: TrackingPage
        get() = Fields.primeAcceptTerms

    val primeBenefitDetail: TrackingPage
        get() = Fields.primeBenefitDetail

    val primeMyAccount: TrackingPage
        get() = Fields.primeMyAccount

    val primeManualTopUp: TrackingPage
        get() = Fields.primeManualTopUp

    val primeCredit: TrackingPage
        get() = Fields.primeCredit

    /**
     * Kotlin initialises this object once, on the first read through any getter above.
     */
    private object Fields {

        /**
         * The first strings run from topup-wizard0, for the wizard itself, to topup-wizard4, for
         * its last step.
         */
        val topUpWizard = TrackingPage("topup-wizard0", "Top op og Kredit Wizard")
        val topUpWizardStep1 =
            TrackingPage("topup-wizard1", "Top op og Kredit Wizard Step 1")
        val topUpWizardStep2 =
            TrackingPage("topup-wizard2", "Top op og Kredit Wizard Step 2")
        val topUpWizardStep3 =
            TrackingPage("topup-wizard3", "Top op og Kredit Wizard Step 3")
        val topUpWizardStep4 =
            TrackingPage("topup-wizard4", "Top op og Kredit Wizard Step 4")

        /**
         * The explicit TrackingPage type is needed here because each page in the pair refers to
         * the other in its initializer, and Kotlin cannot infer a type through that recursion. The
         * reference sits inside a lambda, so it is read when the lambda runs, not when the page is
         * built.
         */
        val topUpGetCredit: TrackingPage =
            TrackingPage("topup-getcredit", "Top op og Kredit Få Kredit") { listOf(topUpBoost) }
        val topUpBoost: TrackingPage =
            TrackingPage("topup-boost", "Top op og Kredit Boost") { listOf(topUpGetCredit) }

        val topUpHistoryList =
            TrackingPage("topup-history-list", "Top op og Kredit Transaktioner")

        val topUpHistoryDetail =
            TrackingPage("topup-history-detail", "Top op og Kredit Transaktionsdetalje")

        val primeIntro = TrackingPage("prime_intro", "Prime: Onboarding Intro")
        /**
         * Same mutual pattern as the credit and boost pair: all benefits lists my account, and my
         * account lists all benefits.
         */
        val primeAllBenefits: TrackingPage = TrackingPage("prime_all_benefits", "Prime: All Benefits") { listOf(primeMyAccount) }
        val primeChooseAmountAndBenefits = TrackingPage("prime_choose_amount_and_benefits", "Prime: Choose Amount And Benefits")
        val primeAcceptTerms = TrackingPage("prime_accept_terms", "Prime: Accept Amount And Terms")
        val primeBenefitDetail = TrackingPage("prime_benefit_detail", "Prime: Benefit Detail")
        val primeMyAccount: TrackingPage = TrackingPage("prime_my_account", "Prime: My Account") { listOf(primeAllBenefits) }
        val primeManualTopUp = TrackingPage("prime_manual_topup", "Prime: Manual Top Up")
        val primeCredit = TrackingPage("prime_credit", "Prime: Get Free Credit")
    }
}
