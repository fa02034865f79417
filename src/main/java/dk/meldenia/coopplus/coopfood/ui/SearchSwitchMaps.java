/*
 * Maps each DiscountType and ProductSplashType constant's ordinal to a fixed case number starting
 * at 1, so code can switch on a plain int that stays the same even if the enum constants are
 * reordered. Both arrays are sized from values() and filled once, when the class is first loaded.
 * Readers index them with constant.ordinal().
 */
package dk.meldenia.coopplus.coopfood.ui;

import dk.meldenia.coopplus.coopfood.data.search.DiscountType;
import dk.meldenia.coopplus.coopfood.data.search.ProductSplashType;

// Ordinal lookup tables used by switches over DiscountType and ProductSplashType
public final class SearchSwitchMaps {
    /**
     * Sized to hold every DiscountType constant. The six listed below get the distinct numbers 1
     * to 6, and any other constant keeps the int default 0.
     */
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType = new int[DiscountType.values().length];
    public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$search$ProductSplashType;

    static {
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.MemberDiscount.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.BuyXForYSaveZDiscount.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.SaveAmountDkr.ordinal()] = 3;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.SavePercentage.ordinal()] = 4;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.PackageOfferDiscount.ordinal()] = 5;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$DiscountType[DiscountType.None.ordinal()] = 6;
        // ProductSplashType slots other than the three set below stay 0, which none of the
        // assigned numbers 1 to 3 uses.
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$ProductSplashType = new int[ProductSplashType.values().length];
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$ProductSplashType[ProductSplashType.FixedLowPrice.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$ProductSplashType[ProductSplashType.NewProduct.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$coopfood$data$search$ProductSplashType[ProductSplashType.MonthlyCoup.ordinal()] = 3;
    }
}
