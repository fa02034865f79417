package dk.meldenia.coopplus.core.arch;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class ActionIds {
    public static final int _all = 0;
    public static final int all = 0;
    public static final int closeAction = 141;
    public static final int closed = 143;
    public static final int colorRes = 148;
    public static final int config = 152;
    public static final int headers = 297;
    public static final int iconRes = 308;
    public static final int inProgress = 210;
    public static final int isLoading = 349;
    public static final int items = 360;
    public static final int listEmpty = 371;
    public static final int listState = 373;
    public static final int loading = 374;
    public static final int pageUrl = 454;
    public static final int state = 635;
    public static final int textRes = 683;
    public static final int toggleState = 698;
    public static final int toolbarTitle = 699;
    public static final int toolbarVisible = 700;
    public static final int url = 522;
    public static final int viewModel = 534;
}
