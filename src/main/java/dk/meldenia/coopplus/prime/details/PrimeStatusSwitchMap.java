/*
 * Maps PrimeStatus ordinals to case numbers, ACTIVE to 1 and SCHEDULED_CANCELATION to 2, and
 * leaves every other status at 0 so it falls to a switch's default branch.
 */
package dk.meldenia.coopplus.prime.details;

import dk.meldenia.coopplus.prime.data.PrimeStatus;

public final class PrimeStatusSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus = new int[PrimeStatus.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus[PrimeStatus.ACTIVE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus[PrimeStatus.SCHEDULED_CANCELATION.ordinal()] = 2;
  }
}
