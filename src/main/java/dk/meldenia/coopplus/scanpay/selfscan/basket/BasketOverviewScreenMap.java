/*
 * Maps each BasketOverviewViewModel.Screen ordinal to a fixed case number for switch statements:
 * CART to 1, SCANNER to 2 and SHOPPING_LIST to 3.
 */
package dk.meldenia.coopplus.scanpay.selfscan.basket;

/**
 * Ordinal lookup table for switches over {@link BasketOverviewViewModel.Screen}.
 */
public final class BasketOverviewScreenMap {

  /**
   * Sized by the number of enum values. Any Screen constant not set in the static block keeps
   * Java's default 0, which matches none of these cases.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$scanpay$selfscan$basket$BasketOverviewViewModel$Screen = new int[BasketOverviewViewModel.Screen.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$scanpay$selfscan$basket$BasketOverviewViewModel$Screen[BasketOverviewViewModel.Screen.CART.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$scanpay$selfscan$basket$BasketOverviewViewModel$Screen[BasketOverviewViewModel.Screen.SCANNER.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$scanpay$selfscan$basket$BasketOverviewViewModel$Screen[BasketOverviewViewModel.Screen.SHOPPING_LIST.ordinal()] = 3;
  }
}
