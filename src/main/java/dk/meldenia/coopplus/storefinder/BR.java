package dk.meldenia.coopplus.storefinder;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int addressText = 22;
    public static final int d = 210;
    public static final int description = 182;
    public static final int e = 321;
    public static final int hasMultipleChains = 272;
    public static final int hasOpeningHours = 275;
    public static final int hasPhone = 279;
    public static final int inProgress = 210;
    public static final int items = 360;
    public static final int openingHoursItems = 440;
    public static final int phoneText = 467;
    public static final int secondaryButtonVisible = 565;
    public static final int storeName = 655;
    public static final int title = 691;
    public static final int viewModel = 534;
    public static final int websiteUri = 734;
}
