/*
 * Holds one int lookup table per enum, DeliveryMode and DeliveryTimeOfDay. Each table is indexed
 * by the enum constant's ordinal and holds the case number that a switch over that enum jumps to.
 */
package dk.meldenia.coopplus.coopfood.timeslot;

import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryMode;
import dk.meldenia.coopplus.coopfood.data.timeslot.DeliveryTimeOfDay;

/**
 * Ordinal lookup tables used by switches over DeliveryMode and DeliveryTimeOfDay.
 */
public final class DeliveryModeSwitchMaps {
  /**
   * The table is sized to the full DeliveryMode.values() length, but the static block fills only
   * four entries. Any other constant keeps the default 0 and falls to a switch's default branch.
   * Example: if Attended has ordinal k, then entry k is 2, so a switch reads 2 and takes its
   * second case.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryMode =
      new int[DeliveryMode.values().length];
  public static final int[] $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryTimeOfDay;

  static {
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryMode[DeliveryMode.Sameday.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryMode[DeliveryMode.Attended.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryMode[DeliveryMode.Unattended.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryMode[DeliveryMode.ClickCollect.ordinal()] = 4;
    // The final field is assigned exactly once, here, and this must happen before the three writes
    // below. Morning, Afternoon and Evening become cases 1 to 3.
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryTimeOfDay = new int[DeliveryTimeOfDay.values().length];
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryTimeOfDay[DeliveryTimeOfDay.Morning.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryTimeOfDay[DeliveryTimeOfDay.Afternoon.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$coopfood$data$timeslot$DeliveryTimeOfDay[DeliveryTimeOfDay.Evening.ordinal()] = 3;
  }
}
