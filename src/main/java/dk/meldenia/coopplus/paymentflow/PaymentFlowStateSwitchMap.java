/*
 * Holds three lookup tables, each indexed by an enum constant's ordinal and holding a small case
 * index. Two tables cover BasePaymentFlowViewModel.FlowState and one covers PaymentState. Every
 * array is sized from values(), and any constant that is not listed keeps the default 0. The
 * static block must allocate the second and third arrays before writing into them.
 */
package dk.meldenia.coopplus.paymentflow;

import dk.meldenia.coopplus.payment.data.PaymentState;

public final class PaymentFlowStateSwitchMap {
    /**
     * Allocated at declaration, so the writes that follow can index it at once. It lists eight
     * states, numbered 1 to 8 in the order written; CANCELLED, for example, is not listed and
     * reads 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState = new int[BasePaymentFlowViewModel.FlowState.values().length];
    /**
     * This is a different field from the one above: its name ends in a trailing $. It is assigned
     * only inside the static block.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$;
    public static final int[] $SwitchMap$dk$coop$coopplus$payment$data$PaymentState;

    static {
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.INITIALIZING.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.REGISTERED.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.WAITING_FOR_AMOUNT.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.CHOOSING_PAYMENT_OPTION.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.WAITING_FOR_CAPTURE.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.INSERTING_PIN.ordinal()] = 7;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState[BasePaymentFlowViewModel.FlowState.COMPLETED.ordinal()] = 8;
        // This table numbers the states independently of the first one. COMPLETED is 8 above but 1
        // here, so the two tables cannot be swapped for each other.
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$ = new int[BasePaymentFlowViewModel.FlowState.values().length];
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$[BasePaymentFlowViewModel.FlowState.COMPLETED.ordinal()] = 1;
        // CANCELLED appears only in this table; here it reads 2, and in the first table it reads
        // 0.
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$[BasePaymentFlowViewModel.FlowState.CANCELLED.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$[BasePaymentFlowViewModel.FlowState.WAITING_FOR_CAPTURE.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$paymentflow$BasePaymentFlowViewModel$FlowState$[BasePaymentFlowViewModel.FlowState.WAITING_FOR_MOBILE_PAY_PAYMENT.ordinal()] = 4;
        // Indexed by PaymentState ordinals, not FlowState ones. WAITING_FOR_MOBILEPAY_PAYMENT is
        // written without the underscore found in the FlowState constant's name.
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState = new int[PaymentState.values().length];
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_AMOUNT.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_CONFIRMATION.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_CAPTURE.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.CONFIRMED.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$payment$data$PaymentState[PaymentState.WAITING_FOR_MOBILEPAY_PAYMENT.ordinal()] = 5;
    }
}
