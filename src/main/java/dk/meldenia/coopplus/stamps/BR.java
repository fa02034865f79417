package dk.meldenia.coopplus.stamps;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int campaignActive = 99;
    public static final int campaignDescription = 100;
    public static final int campaignSubtitle = 103;
    public static final int campaignTitle = 104;
    public static final int descriptionText = 183;
    public static final int empty = 213;
    public static final int expirationText = 230;
    public static final int header = 534;
    public static final int inProgress = 210;
    public static final int items = 360;
    public static final int listEmpty = 371;
    public static final int loading = 374;
    public static final int stamps = 631;
    public static final int stampsAmountText = 632;
    public static final int stampsDataMissing = 633;
    public static final int viewModel = 534;
}
