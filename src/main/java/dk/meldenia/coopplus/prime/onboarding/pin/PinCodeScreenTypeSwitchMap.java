/*
 * Holds two tables that map PinCodeScreenType constants, by ordinal, to case numbers 1 through 9.
 * The static block fills the first table, then allocates and fills the second with the same nine
 * pairs, so both give the same answer for every listed type. Both lengths come from
 * PinCodeScreenType.values(), so each table has one slot per constant.
 */
package dk.meldenia.coopplus.prime.onboarding.pin;

public final class PinCodeScreenTypeSwitchMap {

    // Switch maps over PinCodeScreenType ordinals
    public static final int[] $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType = new int[PinCodeScreenType.values().length];
    /**
     * It is final without an initializer, so it must be assigned exactly once, and the static
     * block does this before any access.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$;

    static {
        // The order follows the case numbers: CREATE_SUBSCRIPTION is 1, UPDATE_SUBSCRIPTION is 2,
        // and so on up to REPAY_CREDIT at 9. A constant added to PinCodeScreenType but not listed
        // here keeps 0.
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.CREATE_SUBSCRIPTION.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.UPDATE_SUBSCRIPTION.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.CANCEL_SUBSCRIPTION.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.CANCEL_PENDING_SUBSCRIPTION.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.RENEW_SUBSCRIPTION.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.PROCESS_MANUALLY.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.MANUAL_TOPUP.ordinal()] = 7;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.REQUEST_CREDIT.ordinal()] = 8;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType[PinCodeScreenType.REPAY_CREDIT.ordinal()] = 9;
        // Built after the first table is filled. For example, MANUAL_TOPUP yields 7 from either
        // table, and changing one table without the other would make them disagree.
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$ = new int[PinCodeScreenType.values().length];
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.CREATE_SUBSCRIPTION.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.UPDATE_SUBSCRIPTION.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.CANCEL_SUBSCRIPTION.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.CANCEL_PENDING_SUBSCRIPTION.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.RENEW_SUBSCRIPTION.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.PROCESS_MANUALLY.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.MANUAL_TOPUP.ordinal()] = 7;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.REQUEST_CREDIT.ordinal()] = 8;
        $SwitchMap$dk$coop$coopplus$prime$onboarding$pin$PinCodeScreenType$[PinCodeScreenType.REPAY_CREDIT.ordinal()] = 9;
    }
}
