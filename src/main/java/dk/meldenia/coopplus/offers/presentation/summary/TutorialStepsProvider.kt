/*
 * Builds the fixed three-step stamp card tutorial with localized texts and a logo layout for each
 * step. The firstActivation flag decides the buttons. On a first activation, steps one and two
 * offer skip and no close, and the last step's main button uses the activate label. Otherwise
 * every step shows close and no skip, and the main button uses the button_ok string.
 */
package dk.meldenia.coopplus.offers.presentation.summary

import dk.meldenia.coopplus.core.resources.StringResolver
import dk.meldenia.coopplus.offers.R

/**
 * Provides the tutorial steps to show.
 */
class TutorialStepsProvider constructor(private val stringResources: StringResolver) {

    /**
     * Picks the string resource id first, then resolves it once through StringResolver.
     */
    private fun activateLabel(firstActivation: Boolean) =
        stringResources.getString(
            if (firstActivation) {
                R.string.offers_stamp_card_activate
            } else {
                R.string.button_ok
            }
        )

    /**
     * For example, with firstActivation false, all three steps get showSkipButton false and
     * showCloseButton true. Only step three shows the main button, labelled with button_ok.
     */
    fun createSteps(firstActivation: Boolean): List<StampCardOfferTutorialStep> =
        listOf(
            StampCardOfferTutorialStep(
                title = stringResources.getString(R.string.offers_stamp_card_tutorial_step_1_title),
                description = stringResources.getString(R.string.offers_stamp_card_tutorial_step_1_description),
                logoResId = R.layout.stamp_card_offer_tutorial_step_logo_1,
                showSkipButton = firstActivation,
                showCloseButton = !firstActivation
            ),
            StampCardOfferTutorialStep(
                title = stringResources.getString(R.string.offers_stamp_card_tutorial_step_2_title),
                description = stringResources.getString(R.string.offers_stamp_card_tutorial_step_2_description),
                logoResId = R.layout.stamp_card_offer_tutorial_step_logo_2,
                showSkipButton = firstActivation,
                showCloseButton = !firstActivation
            ),
            StampCardOfferTutorialStep(
                title = stringResources.getString(R.string.offers_stamp_card_tutorial_step_3_title),
                description = stringResources.getString(R.string.offers_stamp_card_tutorial_step_3_description),
                logoResId = R.layout.stamp_card_offer_tutorial_step_logo_3,
                showMainButton = true,
                mainButtonText = activateLabel(firstActivation),
                showSkipButton = false,
                showCloseButton = !firstActivation
            )
        )
}
