/*
 * Gives the shopping-list screens the integer ids that their bindings use to name variables and
 * observable properties. The two bindings in this package, for the edit item screen and the
 * favourite rows, test a variable id only against viewModel in setVariable, so that entry decides
 * which object each of them accepts.
 */
package dk.meldenia.coopplus.shoppinglist;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BR {
    /**
     * Id 0 stands for every property at once when a change is reported.
     */
    public static final int _all = 0;
    public static final int categories = 116;
    public static final int closeAction = 141;
    public static final int codeComplete = 145;
    public static final int codeText = 146;
    public static final int color = 147;
    /**
     * confirmEnabled (154), loading (374) and viewModel (534) have the same values as in the Scan
     * & Pay BR, because both classes draw on one numbering. A binding from either package that
     * tests for 534 therefore matches the other's viewModel id as well.
     */
    public static final int confirmEnabled = 154;
    public static final int data = 174;
    public static final int detailText = 185;
    public static final int favoriteItems = 235;
    public static final int favorites = 236;
    public static final int featureEnabled = 238;
    public static final int filled = 240;
    public static final int hasError = 267;
    public static final int hasQueryText = 285;
    public static final int hasSearchText = 288;
    public static final int hasSelectedItems = 289;
    public static final int hasShares = 291;
    public static final int hasSharingCode = 292;
    public static final int imageUrl = 313;
    public static final int inProgress = 210;
    public static final int inSearchMode = 320;
    public static final int isError = 346;
    public static final int isOptionsMenuVisible = 351;
    public static final int item = 227;
    public static final int items = 360;
    public static final int itemsCount = 361;
    public static final int itemsCountText = 362;
    public static final int iterator = 364;
    public static final int labelText = 367;
    public static final int listItems = 372;
    public static final int loading = 374;
    public static final int messageText = 388;
    public static final int offerButtonLabel = 424;
    public static final int offerDescription = 425;
    public static final int offerValid = 427;
    public static final int ofType = 421;
    public static final int onBackClick = 434;
    public static final int onDismiss = 438;
    public static final int optionsMenuVisible = 446;
    public static final int possibleOffer = 479;
    public static final int primaryButtonText = 486;
    public static final int productName = 498;
    public static final int quantities = 508;
    public static final int refreshing = 524;
    public static final int results = 529;
    public static final int searchResults = 552;
    public static final int searchText = 556;
    /**
     * These three names match the setters that the edit screen's spinners call on
     * ShoppingListEditViewModel when the user picks a category, unit type or quantity.
     */
    public static final int selectedCategoryPosition = 572;
    public static final int selectedQuantityPosition = 576;
    public static final int selectedUnitTypePosition = 582;
    public static final int sharingCode = 587;
    public static final int shouldShowFavorites = 591;
    public static final int sortIconRes = 629;
    public static final int startActionLabel = 634;
    public static final int statusMessageRes = 641;
    public static final int subtitleVisible = 665;
    public static final int text = 681;
    public static final int titleText = 696;
    public static final int titleVisible = 697;
    public static final int unitTypes = 712;
    public static final int viewIconRes = 721;
    public static final int viewMode = 722;
    /**
     * 534 is the id that ShoppingListEditItemBindingImpl and ShoppingListFavoriteItemBindingImpl
     * test in setVariable. A variable set under any other id is refused with false.
     */
    public static final int viewModel = 534;
}
