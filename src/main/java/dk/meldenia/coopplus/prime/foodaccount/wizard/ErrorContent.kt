/*
 * Extends ResourceError with labels for two action buttons and callbacks for dismiss, close-wizard
 * and add-card.
 */
package dk.meldenia.coopplus.prime.foodaccount.wizard

import dk.meldenia.coopplus.core.error.ResourceError

interface ErrorContent : ResourceError {
    val onDismissClicked: () -> Unit
    val onCloseWizardClicked: () -> Unit
    val onAddCardClicked: () -> Unit
    val primaryActionResId: Int
    val secondaryActionResId: Int
}
