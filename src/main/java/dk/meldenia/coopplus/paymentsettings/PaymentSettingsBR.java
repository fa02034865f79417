package dk.meldenia.coopplus.paymentsettings;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class PaymentSettingsBR {
    public static final int holderVisibility = 303;
    public static final int inProgress = 210;
    public static final int mobilePayEnabled = 395;
    public static final int pinCode = 473;
    public static final int pinFieldTitle = 475;
    public static final int title = 691;
    public static final int viewModel = 534;
}
