// Stand-in for androidx.databinding.library.baseAdapters.BR of androidx.databinding:databinding-adapters,
// which no registry serves. Its ids follow the one numbering that all BR classes of the app share
// (dk.meldenia.coopplus.BR holds all of it): 0 is every property, viewModel 534, item 227 and the
// others the code holds as numbers keep them.
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
    public static final int activeScreen = 13;
    public static final int amountToPay = 30;
    public static final int applyEnabled = 38;
    public static final int basketTotal = 59;
    public static final int bonusPaymentMethod = 82;
    public static final int checkInReady = 124;
    public static final int clickable = 136;
    public static final int confirmationSliderVisible = 153;
    public static final int currentDayIndex = 167;
    public static final int deliveryPending = 177;
    public static final int eMoneyPaymentMethod = 199;
    public static final int inProgress = 210;
    public static final int errorText = 219;
    public static final int externalPaymentMethod = 225;
    public static final int item = 227;
    public static final int formattedStartDay = 249;
    public static final int hasPermission = 272;
    public static final int hasPreviousDay = 275;
    public static final int imageUrl = 307;
    public static final int isLoading = 342;
    public static final int items = 352;
    public static final int uiState = 356;
    public static final int loading = 367;
    public static final int mobilePayPaymentMethod = 388;
    public static final int payableAmount = 450;
    public static final int screenConfig = 527;
    public static final int screenState = 528;
    public static final int viewModel = 534;
    public static final int searchTermItems = 540;
    public static final int selectableStores = 555;
    public static final int selectedItemId = 562;
    public static final int selectedSearchTerm = 564;
    public static final int selectedTimeSlot = 568;
    public static final int selectionValid = 570;
    public static final int showKeypad = 596;
    public static final int showNoItemsText = 601;
    public static final int showNoResultText = 602;
    public static final int showQrImage = 606;
    public static final int showRecentlySearchedTitle = 607;
    public static final int showVoucherDialog = 611;
    public static final int statusIcon = 624;
    public static final int storeLogoResId = 639;
    public static final int timeSlotLabel = 672;
    public static final int title2 = 677;
    public static final int voucherDialogVisible = 719;
    public static final int welcomeSubtitle = 723;
    public static final int zipCode = 731;
    public static final int zipCodeLabel = 732;

    // Short names some view models and adapters use. Where the property they are given for is
    // plain, they equal its id; the others (ids from 1000) stand for properties nobody names.
    public static final int A = 1000;
    public static final int b6 = 534; // viewModel
    public static final int C = 1001;
    public static final int c = 1002;
    public static final int c0 = 1003;
    public static final int D = 395; // multipleScannerEnabled
    public static final int d = 39; // associatedStore
    public static final int E = 439; // orderHistoryViewModels
    public static final int e = 54; // barcode
    public static final int e0 = 605; // showProducts
    public static final int f = 55; // barcodeImage
    public static final int f0 = 606; // showQrImage
    public static final int G = 1004;
    public static final int g0 = 1005;
    public static final int H = 469; // playAnimation
    public static final int h = 1006;
    public static final int i = 351; // itemViewModels
    public static final int j0 = 609; // showTabbar
    public static final int K = 497; // quantityController
    public static final int k = 114; // categoryViewModels
    public static final int L = 1007;
    public static final int l0 = 1008;
    public static final int M = 1009;
    public static final int o0 = 655; // switchEnabled
    public static final int p0 = 657; // tabSelected
    public static final int R = 1010;
    public static final int S = 558; // selectedCategoryId
    public static final int T = 562; // selectedItemId
    public static final int t0 = 1011;
    public static final int u = 210; // inProgress
    public static final int u0 = 227; // item
    public static final int v = 1012;
    public static final int W = 584; // showBarcode
    public static final int X = 1013;
    public static final int x = 367; // loading
    public static final int Y = 1014;
    public static final int Z = 1015;
    public static final int z = 12; // activeScannerType
}
