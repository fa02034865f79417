/*
 * Data-binding variable ids for the gift screens. Several names are aliases that share one id, so
 * binding any of them sets the same variable.
 */
package dk.meldenia.coopplus.gifts;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class GiftBindingVariables {
    /**
     * _all and ALL are both 0, the id that stands for all properties.
     */
    public static final int _all = 0;
    public static final int actionText = 5;
    public static final int activationTitle = 11;
    public static final int ALL = 0;
    public static final int animationComposition = 33;
    public static final int animationMode = 35;
    public static final int animationRepeatCount = 36;
    /**
     * 45 matches backgroundColor in the gifts BR class.
     */
    public static final int backgroundColor = 45;
    public static final int backgroundImage = 46;
    public static final int badgeIcon = 50;
    public static final int benefits = 70;
    public static final int bonus = 79;
    public static final int canUnwrap = 110;
    public static final int code = 144;
    /**
     * DATA, giftsViewModel and viewModel all share 534, the same value every BR class here uses
     * for viewModel.
     */
    public static final int DATA = 534;
    public static final int description = 182;
    public static final int empty = 213;
    public static final int expiryLabel = 231;
    public static final int giftsViewModel = 534;
    public static final int HAS_NO_ITEMS = 274;
    public static final int headline = 298;
    public static final int icon = 306;
    public static final int imageUrl = 313;
    /**
     * IN_PROGRESS and inProgress both map to 210, the value the other packages use for inProgress.
     */
    public static final int IN_PROGRESS = 210;
    public static final int inFallback = 316;
    public static final int inProgress = 210;
    /**
     * ITEMS and items both map to 360, as items does in the gifts and offers BR classes.
     */
    public static final int ITEMS = 360;
    public static final int items = 360;
    public static final int loading = 374;
    public static final int multipleStores = 402;
    public static final int onCloseListener = 437;
    public static final int openedIconVisible = 439;
    public static final int overlayHidden = 451;
    public static final int rules = 532;
    public static final int rulesText = 533;
    public static final int showAckButton = 593;
    public static final int showBackgroundImage = 596;
    public static final int showCloseButton = 601;
    public static final int showCode = 602;
    public static final int showDiscount = 605;
    public static final int showEmptyState = 606;
    public static final int showExpiry = 607;
    public static final int showMultipleStores = 615;
    public static final int skipWiggleAnimation = 628;
    public static final int subheadline = 658;
    /**
     * Same id as subtitle in the offers BR class.
     */
    public static final int subtitle = 662;
    public static final int terms = 675;
    public static final int termsAndConditions = 677;
    public static final int termsLabel = 680;
    public static final int text = 681;
    /**
     * Same id as title in the offers BR class.
     */
    public static final int title = 691;
    /**
     * Same value as url in the freemium and home id classes.
     */
    public static final int url = 522;
    public static final int usageInfo = 715;
    public static final int useInStores = 716;
    public static final int useInStoresText = 717;
    public static final int validity = 719;
    public static final int viewModel = 534;
    public static final int voucher = 727;
    public static final int voucherBenefits = 728;
    public static final int voucherItems = 732;
}
