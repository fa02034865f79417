package dk.meldenia.coopplus.moremenu;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class MoreMenuBindingVariables {
    public static final int associatedStore = 39;
    public static final int bindingId = 534;
    public static final int inProgress = 210;
    public static final int isMember = 350;
    public static final int memberInfo = 383;
    public static final int newOffersAvailable = 409;
    public static final int progressId = 501;
    public static final int stateId = 636;
    public static final int titleId = 694;
    public static final int userId = 718;
    public static final int viewModel = 534;
}
