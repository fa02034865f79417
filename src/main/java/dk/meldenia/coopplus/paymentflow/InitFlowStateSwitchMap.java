/*
 * Maps each BasePaymentFlowViewModel.FlowState, by ordinal, to a case index: INITIALIZING gets 1
 * and UNINITIALIZED gets 2, and every other state keeps the default 0.
 */
package dk.meldenia.coopplus.paymentflow;

public final class InitFlowStateSwitchMap {
    /**
     * Sized from values(), so a newly added state gets a slot that reads 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState = new int[BasePaymentFlowViewModel.FlowState.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.INITIALIZING.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.UNINITIALIZED.ordinal()] = 2;
    }
}
