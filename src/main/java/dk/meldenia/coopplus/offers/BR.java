/*
 * Data-binding variable ids for the offer screens, taken from the app-wide numbering.
 */
package dk.meldenia.coopplus.offers;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    /**
     * 0 is the id used to refresh all properties at once.
     */
    public static final int _all = 0;
    public static final int actionButtonVisible = 3;
    public static final int actionsLabel = 6;
    public static final int activatedOfferItems = 8;
    public static final int activatedOffersCount = 10;
    public static final int alwaysSameAvailable = 26;
    public static final int backgroundUrl = 49;
    public static final int busy = 93;
    public static final int campaignLogo = 101;
    public static final int chainOffer = 123;
    public static final int chooser = 135;
    public static final int clickHandler = 137;
    public static final int emptyState = 214;
    public static final int expandCollapseVisible = 228;
    public static final int iconUrl = 310;
    public static final int infoBackgroundColor = 322;
    public static final int infoVisible = 323;
    /**
     * 210 is the inProgress id shared with the gifts, freemium and more-menu classes.
     */
    public static final int inProgress = 210;
    /**
     * 360 is the same items id that OfferIds and the gift classes use.
     */
    public static final int items = 360;
    public static final int lastOfferActivated = 369;
    public static final int listItems = 372;
    public static final int loading = 374;
    public static final int navigationLocked = 403;
    public static final int offer = 422;
    /**
     * offerListViewModel, variable and viewModel all share 534, so any of these names binds the
     * same variable.
     */
    public static final int offerListViewModel = 534;
    public static final int offers = 431;
    public static final int onCloseAction = 436;
    public static final int overlayBackground = 450;
    public static final int possibleOffers = 480;
    public static final int progressVisible = 503;
    /**
     * 606 matches showEmptyState in the gifts and more-menu classes.
     */
    public static final int showEmptyState = 606;
    public static final int state = 635;
    public static final int statusText = 642;
    public static final int statusTextColor = 643;
    public static final int statusTextVisible = 644;
    public static final int step = 645;
    public static final int subtitle = 662;
    /**
     * 691 matches title in GiftBindingVariables.
     */
    public static final int title = 691;
    public static final int variable = 534;
    public static final int viewModel = 534;
}
