package dk.meldenia.coopplus.core.ui;

/**
 * Maps each wizard step state to its case index so it can be used in a switch statement.
 */
public final class WizardStepStateSwitchMap {
    /**
     * Indexed by ordinal(). A WizardStepState not listed below keeps 0, which matches no case.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$core$ui$WizardStepState = new int[WizardStepState.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$core$ui$WizardStepState[WizardStepState.INACTIVE.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$core$ui$WizardStepState[WizardStepState.ACTIVE.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$core$ui$WizardStepState[WizardStepState.COMPLETED.ordinal()] = 3;
    }
}
