package dk.meldenia.coopplus.gifts;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int ackButtonVisible = 2;
    public static final int anglemark = 31;
    public static final int backgroundColor = 45;
    public static final int detailsText = 189;
    public static final int dismissAction = 196;
    public static final int ecological = 205;
    public static final int formattedTitle = 256;
    public static final int heroImageUrl = 299;
    public static final int imageUri = 312;
    public static final int inProgress = 210;
    public static final int itemLogoUrl = 358;
    public static final int items = 360;
    public static final int logoResId = 377;
    public static final int productInfo = 496;
    public static final int showBackgroundImage2 = 597;
    public static final int viewModel = 534;
    public static final int vm = 534;
}
