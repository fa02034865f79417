/*
 * Gives layouts and view models of the prime package int ids for their bindable properties and
 * variables. Several names here are aliases of one id: model, viewModel and viewModelId are all
 * 534, so a binding addressed by any of them targets the same variable.
 */
package dk.meldenia.coopplus.prime;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    /**
     * Id 0 is reserved: notifying it refreshes every binding expression instead of one property.
     */
    public static final int _all = 0;
    public static final int actionLabel = 4;
    public static final int amountText = 28;
    public static final int balanceActionLabel = 52;
    public static final int balanceText = 53;
    public static final int benefitDescription = 64;
    public static final int benefitDetails = 65;
    public static final int benefitItems = 66;
    public static final int benefitLongTitle = 67;
    public static final int benefits = 70;
    public static final int benefitShortTitle = 68;
    public static final int benefitsText = 71;
    public static final int benefitSubtitle = 69;
    public static final int canProceed = 107;
    public static final int cardDetailsStep = 113;
    public static final int contactDetailsStep = 159;
    public static final int email = 206;
    public static final int emailEnabled = 208;
    public static final int emailErrorMessage = 209;
    public static final int emailErrorVisibility = 211;
    public static final int errorMessageBind = 223;
    public static final int errorState = 224;
    /**
     * hasErrorState (268) and errorState (224) are separate ids, so notifying one leaves
     * expressions bound to the other unchanged.
     */
    public static final int hasErrorState = 268;
    public static final int hasMoreInfo = 271;
    public static final int hasPrime = 283;
    public static final int hasStatus = 293;
    public static final int inProgress = 210;
    /**
     * isLoading (349) and loading (374) are different ids, so a change notified under one name
     * does not refresh bindings that use the other.
     */
    public static final int isLoading = 349;
    /**
     * isPrimeNotFound (352) and primeNotFound (491) are likewise independent ids.
     */
    public static final int isPrimeNotFound = 352;
    public static final int isReady = 353;
    public static final int items = 360;
    public static final int loading = 374;
    public static final int message = 387;
    /**
     * Same id as viewModel below, so binding a layout's model variable and its viewModel variable
     * means the same slot.
     */
    public static final int model = 534;
    public static final int moreInfoText = 399;
    public static final int needsAttention = 404;
    public static final int needsSignup = 405;
    public static final int nemIdStep = 407;
    public static final int phone = 463;
    public static final int phoneErrorMessage = 465;
    public static final int pinCode = 473;
    public static final int pinCodeStep = 474;
    public static final int primaryActionTitle = 485;
    public static final int primeActive = 489;
    public static final int primeNotFound = 491;
    public static final int progress = 500;
    public static final int refreshing = 524;
    public static final int selectedIndex = 574;
    public static final int selectorItems = 585;
    public static final int shouldShowSecondaryAction = 592;
    public static final int status = 638;
    public static final int statusIconRes = 640;
    public static final int statusText = 642;
    public static final int stepCount = 646;
    public static final int termsConfirmationChecked = 678;
    public static final int topUpAmount = 701;
    public static final int topUpIdle = 702;
    public static final int viewModel = 534;
    /**
     * Third alias of 534, alongside model and viewModel.
     */
    public static final int viewModelId = 534;
}
