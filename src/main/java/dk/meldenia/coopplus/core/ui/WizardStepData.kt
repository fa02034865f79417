/*
 * Immutable description of one wizard step, consumed by WizardStepView.setStepData.
 */
package dk.meldenia.coopplus.core.ui

data class WizardStepData(
    val number: Int,
    val title: String,
    val description: String,
    val state: WizardStepState,
    val onClickListener: () -> Unit,
)
