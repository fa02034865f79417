package dk.meldenia.coopplus.freemium;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class FreemiumIds {
    public static final int _all = 0;
    public static final int FEATURE_VIEW_MODEL = 534;
    public static final int inProgress = 210;
    public static final int membershipStep = 386;
    public static final int paymentInfoStep = 459;
    public static final int pinCardStep = 472;
    public static final int profileStep = 499;
    public static final int url = 522;
    public static final int viewModel = 534;
}
