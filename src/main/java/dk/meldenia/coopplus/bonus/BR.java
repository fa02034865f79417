package dk.meldenia.coopplus.bonus;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int bonusBalance = 81;
    public static final int categoryItems = 117;
    public static final int currencySymbol = 167;
    public static final int items = 360;
    public static final int membershipAlpha = 385;
    public static final int monthItems = 398;
    public static final int overrideCTA = 452;
    public static final int progressValue = 502;
    public static final int showDescription = 604;
    public static final int title = 691;
    public static final int totalAmount = 703;
    public static final int viewModel = 534;
}
