package dk.meldenia.coopplus.paymentsettings.overview;

import dk.meldenia.coopplus.core.arch.utils.DialogAction;

/**
 * Maps each DialogAction constant to the case index used when switching over it.
 */
public final class DialogActionOrdinals {
    /**
     * Sized by the constant count, so any constant other than PRIMARY or SECONDARY keeps the int
     * array default of 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction = new int[DialogAction.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction[DialogAction.PRIMARY.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$core$arch$utils$DialogAction[DialogAction.SECONDARY.ordinal()] = 2;
    }
}
