package dk.meldenia.coopplus.recipes.injection.details;

public final class DetailsSwitchMap {

    // Case indices for switches over SearchFragment.PaneType.
    public static final int[] $SwitchMap$dk$coop$coopplus$recipes$injection$details$SearchFragment$DisplayMode =
        new int[SearchFragment.PaneType.values().length];

    static {
        // Filled by ordinal at class load, so reordering PaneType is harmless. Modes not listed
        // stay 0 and match no case.
        $SwitchMap$dk$coop$coopplus$recipes$injection$details$SearchFragment$DisplayMode[
            SearchFragment.PaneType.RESULTS.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$recipes$injection$details$SearchFragment$DisplayMode[
            SearchFragment.PaneType.SUGGESTIONS.ordinal()] = 2;
    }
}
