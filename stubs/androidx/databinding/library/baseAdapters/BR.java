// Stand-in for androidx.databinding.library.baseAdapters.BR of androidx.databinding:databinding-adapters,
// which no registry serves. Its ids follow the one numbering that all BR classes of the app share
// (dk.meldenia.coopplus.BR holds all of it): 0 is every property, viewModel 534, item 227 and the
// others the code holds as numbers keep them.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int activeScreen = 13;
    public static final int amountToPay = 29;
    public static final int applyEnabled = 38;
    public static final int basketTotal = 61;
    public static final int bonusPaymentMethod = 85;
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
    public static final int payableAmount = 458;
    public static final int viewModel = 534;
    public static final int screenConfig = 541;
    public static final int screenState = 542;
    public static final int searchTermItems = 553;
    public static final int selectableStores = 568;
    public static final int selectedItemId = 575;
    public static final int selectedSearchTerm = 577;
    public static final int selectedTimeSlot = 581;
    public static final int selectionValid = 583;
    public static final int showKeypad = 610;
    public static final int showNoItemsText = 616;
    public static final int showNoResultText = 617;
    public static final int showQrImage = 621;
    public static final int showRecentlySearchedTitle = 622;
    public static final int showVoucherDialog = 626;
    public static final int statusIcon = 639;
    public static final int storeLogoResId = 654;
    public static final int timeSlotLabel = 687;
    public static final int title2 = 692;
    public static final int voucherDialogVisible = 731;
    public static final int welcomeSubtitle = 735;
    public static final int zipCode = 743;
    public static final int zipCodeLabel = 744;

    // Short names some view models and adapters use. Where the property they are given for is
    // plain, they equal its id; the others (ids from 1000) stand for properties nobody names.
    public static final int A = 1000;
    public static final int b6 = 534; // viewModel
    public static final int C = 1001;
    public static final int c = 1002;
    public static final int c0 = 1003;
    public static final int D = 401; // multipleScannerEnabled
    public static final int d = 39; // associatedStore
    public static final int E = 447; // orderHistoryViewModels
    public static final int e = 55; // barcode
    public static final int e0 = 620; // showProducts
    public static final int f = 56; // barcodeImage
    public static final int f0 = 621; // showQrImage
    public static final int G = 1004;
    public static final int g0 = 1005;
    public static final int H = 477; // playAnimation
    public static final int h = 1006;
    public static final int i = 359; // itemViewModels
    public static final int j0 = 624; // showTabbar
    public static final int K = 509; // quantityController
    public static final int k = 118; // categoryViewModels
    public static final int L = 1007;
    public static final int l0 = 1008;
    public static final int M = 1009;
    public static final int o0 = 670; // switchEnabled
    public static final int p0 = 672; // tabSelected
    public static final int R = 1010;
    public static final int S = 571; // selectedCategoryId
    public static final int T = 575; // selectedItemId
    public static final int t0 = 1011;
    public static final int u = 210; // inProgress
    public static final int u0 = 227; // item
    public static final int v = 1012;
    public static final int W = 598; // showBarcode
    public static final int X = 1013;
    public static final int x = 374; // loading
    public static final int Y = 1014;
    public static final int Z = 1015;
    public static final int z = 12; // activeScannerType
}
