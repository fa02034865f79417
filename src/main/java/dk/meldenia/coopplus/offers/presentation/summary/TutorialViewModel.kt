package dk.meldenia.coopplus.offers.presentation.summary

import androidx.databinding.Bindable
import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import dk.meldenia.coopplus.offers.BindingIds
import io.brivafen.utils.bindableField
import io.brivafen.utils.bindableFields
import io.brivafen.mvvm.BaseViewModel

/**
 * View model for the stamp card offer tutorial dialog.
 */
class TutorialViewModel constructor(
    private val stepsProvider: TutorialStepsProvider
) : BaseViewModel<OverlayCommands>() {

    val primaryAction: () -> Unit
    /**
     * With 3 steps the indexes run 0..2, and a next step exists while the index is below 2.
     */
    val hasNextStep get() = currentStepIndex < steps.size - 1
    val hasPreviousStep get() = currentStepIndex > 0
    /**
     * Throws until initialize has set steps, and also if the index is out of range.
     */
    val currentStep get(): StampCardOfferTutorialStep = steps[currentStepIndex]
    val stepCount get() = steps.size

    lateinit var steps: List<StampCardOfferTutorialStep>
        private set
    private var firstActivation: Boolean = false

    /**
     * Changing the index also notifies step, hasPreviousStep and hasNextStep, since these derive
     * from it.
     */
    @get:Bindable
    var currentStepIndex by bindableFields(
        0,
        BindingIds.currentStepIndex,
        BindingIds.step,
        BindingIds.hasPreviousStep,
        BindingIds.hasNextStep
    )
        private set

    /**
     * Never reset, so the dialog reacts to confirm at most once.
     */
    @get:Bindable
    var activateClicked by bindableField(false, BindingIds.activateClicked)
        private set

    @get:Bindable
    var closeClicked by bindableField(false, BindingIds.closeClicked)
        private set

    /**
     * Initializes the view model, providing tutorial steps
     *
     * @param firstActivation Flags whether the stamp card has been activated for the first time
     */
    fun initialize(firstActivation: Boolean) {
        this.firstActivation = firstActivation
        steps = stepsProvider.createSteps(firstActivation)
    }

    init {
        // firstActivation is read when the action runs, not here, so the value set later by
        // initialize applies.
        primaryAction = {
            if (firstActivation) {
                activateClicked = true
            } else {
                closeClicked = true
            }
            Unit
        }
    }

    /** Marks the tutorial as closed. */
    fun close() {
        closeClicked = true
    }

    fun next() {
        // There is no bounds check here. Moving past either end makes currentStep throw.
        currentStepIndex += 1
    }

    fun previous() {
        currentStepIndex -= 1
    }

    /** Marks the stamp card as to be activated. */
    fun activateCard() {
        activateClicked = true
    }

    interface TutorialListener {

        fun onDismiss()
        fun onConfirm()
    }
}
