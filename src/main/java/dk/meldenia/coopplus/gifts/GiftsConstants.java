package dk.meldenia.coopplus.gifts;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class GiftsConstants {
    public static final int NAV_FRAGMENT = 534;
    public static final int VIEW_MODEL_ID = 534;
    public static final int viewModel = 534;
    public static final int viewModelId = 534;
}
