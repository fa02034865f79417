package dk.meldenia.coopplus.home.base;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class HomeKeys {
    public static final int ALL = 0;
    public static final int ANIMATE_BLOBS = 32;
    public static final int BLOBS = 74;
    public static final int BLOBS_SCROLL_ENABLED = 75;
    public static final int BLOBS_ZONE = 76;
    public static final int BOTTOM_SHEET_BEHAVIOR_STATE = 86;
    public static final int BOTTOM_SHEET_STATE = 88;
    public static final int NEWS_FEED_ITEMS = 410;
    public static final int NEWS_FEED_SCROLL_POSITION = 411;
    public static final int NEWS_FEED_SMOOTH_SCROLL_TOP = 412;
    public static final int SHEET_DRAGGABLE = 588;
    public static final int VIEW_MODEL = 534;
}
