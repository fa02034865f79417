/*
 * Holds a table that maps each CustomCategoryHandler.CategoryType ordinal to a case number: Offer
 * to 1, All to 2 and Normal to 3. The table is filled once, when the class initializes.
 */
package dk.meldenia.coopplus.coopfood.products.category;

// Ordinal lookup table for switches over CustomCategoryHandler.CategoryType.
public final class CategoryTypeSwitchMap {
    /**
     * Sized by values().length so every constant has a slot; any constant not set below keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$products$category$CustomCategoryHandler$CategoryType = new int[CustomCategoryHandler.CategoryType.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$coopfood$products$category$CustomCategoryHandler$CategoryType[CustomCategoryHandler.CategoryType.Offer.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$products$category$CustomCategoryHandler$CategoryType[CustomCategoryHandler.CategoryType.All.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$products$category$CustomCategoryHandler$CategoryType[CustomCategoryHandler.CategoryType.Normal.ordinal()] = 3;
    }
}
