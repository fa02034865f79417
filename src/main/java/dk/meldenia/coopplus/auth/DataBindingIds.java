package dk.meldenia.coopplus.auth;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class DataBindingIds {
    public static final int _all = 0;
    public static final int authorizationInProgress = 42;
    public static final int coopBrand = 163;
    public static final int inProgress = 210;
    public static final int inProgressId = 318;
    public static final int loading = 374;
    public static final int pageUrl = 454;
    public static final int processState = 492;
    public static final int variableId = 534;
    public static final int viewModel = 534;
}
