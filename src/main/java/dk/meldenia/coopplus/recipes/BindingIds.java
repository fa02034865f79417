/*
 * Maps each bindable property name of the recipe screens to an int id, which binding code compares
 * with == against a notified field id. Some ids carry two names: all and _all are both 0, URL
 * shares 522 with the receipts url id, and VM shares 534 with viewModel. Two names on one id
 * cannot be told apart by binding code.
 */
package dk.meldenia.coopplus.recipes;

/**
 * Data-binding ids used by this package, from the one numbering all BR classes of the app share
 * (dk.meldenia.coopplus.BR holds all of it). Names that stand for the same property share its id.
 */
public class BindingIds {
    public static final int _all = 0;
    public static final int addToFoodStringRes = 15;
    /**
     * Same value as _all, so it also means that every property of the object changed.
     */
    public static final int all = 0;
    public static final int chefIconUrl = 130;
    public static final int chefImageUrl = 132;
    public static final int developedByText = 191;
    public static final int doneImageUrl = 202;
    public static final int emptyState = 214;
    public static final int errorColor = 221;
    public static final int favorite = 234;
    public static final int fullRecipe = 263;
    public static final int hasNoItems = 274;
    public static final int hasPhotographerCredit = 280;
    public static final int hasTips = 294;
    public static final int ingredientItems = 324;
    public static final int IS_RECIPES_NOVO = 520;
    public static final int IS_RECIPES_SCREEN = 521;
    public static final int isAddToBasketEnabled = 341;
    public static final int isBasketFeatureEnabled = 344;
    /**
     * Separate from loading (374), so a change notified under one id does not match checks for the
     * other.
     */
    public static final int isLoading = 349;
    public static final int item = 227;
    public static final int items = 360;
    public static final int loading = 374;
    public static final int noItems = 414;
    public static final int numberOfPeople = 419;
    public static final int peopleText = 461;
    public static final int photographerCredit = 468;
    public static final int rating = 512;
    public static final int ratingText = 513;
    public static final int recipe = 515;
    public static final int searchBoxText = 546;
    public static final int searchDisplay = 547;
    public static final int searchItems = 549;
    public static final int searchModeEnabled = 550;
    public static final int searchResult = 551;
    public static final int searchTitle = 557;
    public static final int showAddToBasketButton = 594;
    public static final int suggestionItems = 667;
    public static final int suggestionResult = 668;
    public static final int tags = 674;
    public static final int tips = 690;
    public static final int title = 691;
    public static final int toolbarTitle = 699;
    public static final int URL = 522;
    public static final int viewModel = 534;
    /**
     * Equal to viewModel, so a check for either id matches the same variable.
     */
    public static final int VM = 534;
}
