// Stand-in for androidx.databinding.library.baseAdapters.BR of androidx.databinding:databinding-adapters,
// which no registry serves. Its ids follow the one numbering that all BR classes of the app share
// (dk.meldenia.coopplus.BR holds all of it, apart from the ids from 1000 at the end): 0 is every
// property, viewModel 534, item 227 and the others the code holds as numbers keep them.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int activeScannerType = 12;
    public static final int activeScreen = 13;
    public static final int amountToPay = 29;
    public static final int applyEnabled = 38;
    public static final int basketTotal = 61;
    public static final int bonusPaymentMethod = 85;
    public static final int categoryViewModels = 118;
    public static final int checkInReady = 128;
    public static final int clickable = 138;
    public static final int confirmationSliderVisible = 155;
    public static final int currentDayIndex = 170;
    public static final int deliveryPending = 180;
    public static final int eMoneyPaymentMethod = 204;
    public static final int inProgress = 210;
    public static final int errorText = 225;
    public static final int item = 227;
    public static final int externalPaymentMethod = 232;
    public static final int formattedStartDay = 255;
    public static final int hasPermission = 278;
    public static final int hasPreviousDay = 281;
    public static final int imageUrl = 313;
    public static final int isLoading = 349;
    public static final int uiState = 356;
    public static final int items = 360;
    public static final int loading = 374;
    public static final int mobilePayPaymentMethod = 396;
    public static final int multipleScannerEnabled = 401;
    public static final int orderHistoryViewModels = 447;
    public static final int payableAmount = 458;
    public static final int quantityController = 509;
    public static final int viewModel = 534;
    public static final int screenConfig = 541;
    public static final int screenState = 542;
    public static final int searchTermItems = 553;
    public static final int selectableStores = 568;
    public static final int selectedCategoryId = 571;
    public static final int selectedItemId = 575;
    public static final int selectedSearchTerm = 577;
    public static final int selectedTimeSlot = 581;
    public static final int selectionValid = 583;
    public static final int showKeypad = 610;
    public static final int showNoItemsText = 616;
    public static final int showNoResultText = 617;
    public static final int showProducts = 620;
    public static final int showQrImage = 621;
    public static final int showRecentlySearchedTitle = 622;
    public static final int showTabbar = 624;
    public static final int showVoucherDialog = 626;
    public static final int statusIcon = 639;
    public static final int storeLogoResId = 654;
    public static final int switchEnabled = 670;
    public static final int tabSelected = 672;
    public static final int timeSlotLabel = 687;
    public static final int title2 = 692;
    public static final int voucherDialogVisible = 731;
    public static final int welcomeSubtitle = 735;
    public static final int zipCode = 743;
    public static final int zipCodeLabel = 744;

    // Properties outside the app's numbering (ids from 1000). PopularItemsViewModel notifies
    // firstIndexOfOtherItem, and CategoryViewModel's showProducts also notifies productsHidden,
    // which ProductCategoryBinding2 reads again.
    public static final int firstIndexOfOtherItem = 1000;
    public static final int productsHidden = 1014;

    // Short names left as they are. The first two are what the code does not settle; the others
    // stand for a property whose name the app's numbering already gives another id.
    // MultiScannerViewModel's activeScannerType also notifies C and M: two of its dependent
    // isMlkitScannerActive, isBelritraScannerActive and isMockScannerActive, which two is not shown.
    public static final int C = 1001;
    public static final int M = 1009;
    // OrderHistoryViewModel's isLoading and orderHistoryViewModels also notify c0, for hasNoItems();
    // HistoryDetailBinding listens for that under noItems (414).
    public static final int c0 = 1003;
    // ProductDetailsViewModel's quantityController also notifies g0, for canAddToBasket(); the
    // product quantity bindings listen for that under canAddToBasket (105).
    public static final int g0 = 1005;
    // PopularItemsViewModel's isLoading also notifies Z, for isEmptyState; PopularProductsBinding2
    // reads that under emptyTextVisible (218), and the app's emptyState is 214.
    public static final int Z = 1015;
}
