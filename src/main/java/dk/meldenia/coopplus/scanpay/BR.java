/*
 * Holds the integer ids that data-binding variables and observable properties of the Scan & Pay
 * screens are named by, both when a binding sets a variable and when a view model reports a
 * change. Code in this package uses them by name: SuccessFragment binds its view model under
 * viewModel, and SuccessViewModel reports timerProgress and timerFinished through its bindable
 * fields.
 */
package dk.meldenia.coopplus.scanpay;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    /**
     * Id 0 is the data-binding library's id for all properties at once: reporting it makes
     * observers treat every property as changed.
     */
    public static final int _all = 0;
    public static final int activeScreen = 13;
    public static final int backgroundColor = 45;
    public static final int callback = 98;
    public static final int cancellable = 111;
    public static final int canScan = 109;
    public static final int checkInReady = 128;
    public static final int confirmEnabled = 154;
    public static final int contentVisible = 162;
    public static final int discountHeader = 194;
    public static final int discountHeaderVisible = 195;
    public static final int firstChecked = 241;
    public static final int firstClickListener = 242;
    public static final int firstSelected = 245;
    public static final int fourthSelected = 257;
    public static final int hasSelection = 290;
    public static final int imageVisible = 314;
    public static final int itemViewModels = 359;
    public static final int loading = 374;
    public static final int loading25 = 375;
    public static final int loadingVisible = 376;
    public static final int message = 387;
    /**
     * model and viewModel are both 534, so a binding whose setVariable tests for viewModel also
     * accepts a variable passed under model.
     */
    public static final int model = 534;
    public static final int permissionVisible = 462;
    public static final int playAnimation = 477;
    public static final int resumeScanner = 530;
    public static final int saleCountLabel = 535;
    public static final int scannerReady = 539;
    public static final int scannerVisible = 540;
    public static final int secondChecked = 559;
    public static final int secondClickListener = 560;
    public static final int secondSelected = 562;
    public static final int secondVisible = 564;
    public static final int selectorEnabled = 584;
    public static final int selectorVisible = 586;
    public static final int showBarcode = 598;
    public static final int showQrImage = 621;
    public static final int storeLogoResId = 654;
    public static final int stores = 656;
    public static final int thirdChecked = 684;
    public static final int thirdClickListener = 685;
    public static final int thirdSelected = 686;
    public static final int timerFinished = 688;
    /**
     * SuccessViewModel passes this id and timerFinished's to createBindableField, so its timer
     * updates are reported under 689 and 688.
     */
    public static final int timerProgress = 689;
    public static final int title = 691;
    public static final int toolbarTitle = 699;
    public static final int totalAmount = 703;
    public static final int viewModel = 534;
    public static final int viewModelItems = 723;
    public static final int welcomeSubtitle = 735;
}
