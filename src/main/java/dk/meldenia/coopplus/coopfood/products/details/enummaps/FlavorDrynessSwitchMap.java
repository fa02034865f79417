/*
 * Holds two tables that map Flavor and Dryness ordinals to case numbers 1 to 5. Both are filled by
 * one static block when the class is first used.
 */
package dk.meldenia.coopplus.coopfood.products.details.enummaps;

import dk.meldenia.coopplus.coopfood.data.search.Dryness;
import dk.meldenia.coopplus.coopfood.data.search.Flavor;

// Ordinal lookup tables for switches over Flavor and Dryness.
public final class FlavorDrynessSwitchMap {
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor = new int[Flavor.values().length];
    /**
     * Unlike the Flavor table, this one is created inside the static block, after the Flavor
     * entries are written; both are final and are set exactly once.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness;

    static {
        // Flavor runs from Undefined at 1 through Light, Rich and Heavy to VeryHeavy at 5; an
        // ordinal missing from these lines reads 0.
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor[Flavor.Undefined.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor[Flavor.Light.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor[Flavor.Rich.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor[Flavor.Heavy.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Flavor[Flavor.VeryHeavy.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness = new int[Dryness.values().length];
        // Dryness uses the same 1 to 5 numbering: Undefined 1, Dry 2, MediumDry 3, MediumSweet 4,
        // Sweet 5.
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness[Dryness.Undefined.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness[Dryness.Dry.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness[Dryness.MediumDry.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness[Dryness.MediumSweet.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$Dryness[Dryness.Sweet.ordinal()] = 5;
    }
}
