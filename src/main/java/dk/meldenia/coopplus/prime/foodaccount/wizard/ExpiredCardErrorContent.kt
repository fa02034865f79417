/*
 * Error content for an expired payment card, built from two caller-supplied callbacks; every text
 * is a fixed string resource.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import dk.meldenia.coopplus.prime.R

class ExpiredCardErrorContent(
    override val onAddCardClicked: () -> Unit,
    override val onCloseWizardClicked: () -> Unit,
) : ErrorContent {
    /**
     * Dismissing reuses the close-wizard callback, so both exit the wizard.
     */
    override val onDismissClicked: () -> Unit = onCloseWizardClicked
    override val titleResId: Int = R.string.prime_payment_card_expired_title
    override val bodyResId: Int = R.string.prime_payment_card_expired_body
    override val primaryActionResId: Int = R.string.prime_payment_card_expired_primary_action
    override val secondaryActionResId: Int = R.string.prime_payment_card_expired_secondary_action
}
