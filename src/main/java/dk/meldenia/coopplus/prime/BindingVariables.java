/*
 * Lists binding ids under the names prime layouts and view models use, including upper-case names
 * such as EMAIL_ADDRESS and LOADING next to lower-case ones. Ids that also appear in BR of this
 * package match it, such as cardDetailsStep 113, pinCodeStep 474 and selectedIndex 574, so either
 * class can be used for those names.
 */
package dk.meldenia.coopplus.prime;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BindingVariables {
    /**
     * Id 0 is reserved: notifying it refreshes every binding expression.
     */
    public static final int _all = 0;
    public static final int accountLabel = 1;
    public static final int amount = 27;
    public static final int balance = 51;
    public static final int BANK_TERMS_CONFIRMED = 54;
    public static final int basicInfoItems = 58;
    public static final int benefits = 70;
    public static final int buttonText = 94;
    public static final int canRequestCredit = 108;
    public static final int cardDetailsStep = 113;
    public static final int cardLabel = 115;
    public static final int checkboxItems = 129;
    public static final int CONTACT_INFO_TERMS_CONFIRMED = 160;
    /**
     * contactDetailsStep (159) is a different id from CONTACT_INFO_TERMS_CONFIRMED (160).
     */
    public static final int contactDetailsStep = 159;
    public static final int creditState = 164;
    public static final int description = 182;
    public static final int disabled = 193;
    public static final int EMAIL_ADDRESS = 207;
    public static final int errorState = 224;
    public static final int foodAccountItems = 248;
    public static final int footerText = 249;
    public static final int formattedPrice = 254;
    public static final int free = 258;
    public static final int freeOfCharge = 259;
    public static final int hasCreditCard = 266;
    public static final int htmlDescription = 305;
    public static final int inProgress = 210;
    /**
     * isInProgress (347) and inProgress (210) are separate ids, so notifying one leaves bindings
     * to the other stale.
     */
    public static final int isInProgress = 347;
    public static final int item = 227;
    public static final int items = 360;
    public static final int listEmpty = 371;
    public static final int LOADING = 374;
    /**
     * Shares 374 with LOADING, so either spelling addresses the same property.
     */
    public static final int loading = 374;
    public static final int MARKETING_TERMS_CONFIRMED = 379;
    public static final int MOBILE_PHONE_NUMBER = 397;
    /**
     * Same id as viewModel, 534.
     */
    public static final int model = 534;
    public static final int nemIdStep = 407;
    public static final int notInDunning = 416;
    public static final int pinCode = 473;
    public static final int pinCodeStep = 474;
    public static final int prefetchDistance = 481;
    public static final int primeData = 490;
    public static final int refreshing = 524;
    public static final int repayDeadlineText = 526;
    public static final int screenState = 542;
    public static final int screenTitle = 543;
    public static final int selected = 569;
    public static final int selectedAmount = 570;
    public static final int selectedIndex = 574;
    public static final int selectedSubscriptionStep = 578;
    public static final int SHOW_MARKETING_ADDITIONAL_INFO = 614;
    public static final int showBottom = 599;
    public static final int showCard = 600;
    public static final int showContent = 603;
    public static final int showHeader = 608;
    public static final int showLoading = 611;
    public static final int showLoadingContainer = 612;
    public static final int showPrimaryButton = 619;
    public static final int showTitle = 625;
    public static final int submitButtonText = 659;
    public static final int subtitleText = 664;
    public static final int successText = 666;
    /**
     * termsConfirmed (679) is separate from BANK_TERMS_CONFIRMED, CONTACT_INFO_TERMS_CONFIRMED and
     * MARKETING_TERMS_CONFIRMED (54, 160, 379), so each of these flags refreshes its own bindings.
     */
    public static final int termsConfirmed = 679;
    public static final int title = 691;
    /**
     * 522 is the id paymentsettings BR names url, so the two spellings address one property.
     */
    public static final int URL = 522;
    public static final int viewModel = 534;
    public static final int viewState = 724;
    public static final int zippedDescription = 746;
}
