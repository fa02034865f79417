/*
 * Holds a table that turns a RetailGroup into a fixed case number from 1 to 13, so a switch can
 * branch on table[group.ordinal()]. The table is filled once when the class loads and is only read
 * after that.
 */
package dk.meldenia.coopplus.core.store;

/**
 * Maps each retail group to its case index so it can be used in a switch statement.
 */
public final class RetailGroupSwitchMap {
    /**
     * The array is sized from RetailGroup.values(), giving one slot per constant. A constant not
     * assigned below keeps 0, which matches none of the case numbers.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$core$store$RetailGroup = new int[RetailGroup.values().length];

    static {
        // Slots are picked by ordinal, so reordering the enum keeps the case numbers: IRMA always
        // yields 2, wherever it is declared.
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.KVICKLY.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.IRMA.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.FAKTA.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.DAGLI_BRUGSEN.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.SUPER_BRUGSEN.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.COOP_DK_MAD.ordinal()] = 6;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.COOP365.ordinal()] = 7;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.FAKTA_GERMANY.ordinal()] = 8;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.SHOPPING.ordinal()] = 9;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.BRUGSEN.ordinal()] = 10;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.BRUGSENI.ordinal()] = 11;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.UNKNOWN.ordinal()] = 12;
        $SwitchMap$dk$coop$coopplus$core$store$RetailGroup[RetailGroup.COOP_CATALOGUE.ordinal()] = 13;
    }
}
