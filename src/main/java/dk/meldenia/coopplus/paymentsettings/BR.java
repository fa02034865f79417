package dk.meldenia.coopplus.paymentsettings;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    public static final int _all = 0;
    public static final int bindingSection = 72;
    public static final int card = 112;
    public static final int cardInfoSection = 114;
    public static final int headers = 297;
    public static final int holderVisibility = 303;
    public static final int inProgress = 210;
    public static final int item = 227;
    public static final int mobilePay = 393;
    public static final int mobilePayAvailable = 394;
    public static final int noCards = 413;
    public static final int pinCode = 473;
    public static final int pinSection = 476;
    public static final int processing = 493;
    public static final int subtitle = 662;
    public static final int title = 691;
    public static final int url = 522;
    public static final int viewModel = 534;
}
