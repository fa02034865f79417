package dk.meldenia.coopplus.offers;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class OfferIds {
    public static final int items = 360;
    public static final int offers = 431;
    public static final int PROPERTY_ERROR = 504;
    public static final int PROPERTY_LOADING_INDICATOR = 505;
    public static final int VIEW_MODEL = 534;
    public static final int viewModel = 534;
}
