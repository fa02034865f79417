package dk.meldenia.coopplus.dashboard.base;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class DashboardDefaults {
    public static final int _all = 0;
    public static final int BACKGROUND_IMAGE = 47;
    public static final int backgroundImageUri = 47;
    public static final int tabItems = 671;
    public static final int viewModel = 534;
}
