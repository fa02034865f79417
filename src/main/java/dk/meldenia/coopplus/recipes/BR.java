package dk.meldenia.coopplus.recipes;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int developedByText = 191;
    public static final int hasIntroduction = 269;
    public static final int hasPhotographerCredit = 280;
    public static final int introduction = 340;
    public static final int isVideoAvailable = 354;
    public static final int item = 227;
    public static final int photographerCredit = 468;
    public static final int searching = 558;
    public static final int steps = 647;
    public static final int videoUrl = 720;
}
