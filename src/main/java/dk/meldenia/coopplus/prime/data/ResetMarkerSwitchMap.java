/*
 * Holds a lookup table from PrimeSelectedSubscriptionManager.ResetMarker ordinals to case numbers
 * 1 to 5, filled once when the class is initialized, so a switch over a marker can branch on a
 * small int.
 */
package dk.meldenia.coopplus.prime.data;

public final class ResetMarkerSwitchMap {
  /**
   * The table is sized by values().length, so any marker not assigned in the block below keeps the
   * default 0, which matches none of the numbered cases.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker = new int[PrimeSelectedSubscriptionManager.ResetMarker.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker[PrimeSelectedSubscriptionManager.ResetMarker.NONE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker[PrimeSelectedSubscriptionManager.ResetMarker.LATEST.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker[PrimeSelectedSubscriptionManager.ResetMarker.CURRENT.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker[PrimeSelectedSubscriptionManager.ResetMarker.DEFAULT.ordinal()] = 4;
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeSelectedSubscriptionManager$ResetMarker[PrimeSelectedSubscriptionManager.ResetMarker.EMPTY.ordinal()] = 5;
  }
}
