/*
 * Maps each listed PrimeStatus to a fixed case number by ordinal: NOT_FOUND gives 1, PENDING gives
 * 2 and SCHEDULED_CANCELATION gives 3. Any other constant stays 0, the default for an int array.
 */
package dk.meldenia.coopplus.prime.onboarding.confirmation;

import dk.meldenia.coopplus.prime.data.PrimeStatus;

public final class PrimeStatusSwitchMap {

    // Switch map over PrimeStatus ordinals
    public static final int[] $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus = new int[PrimeStatus.values().length];

    static {
        $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus[PrimeStatus.NOT_FOUND.ordinal()] = 1;
        $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus[PrimeStatus.PENDING.ordinal()] = 2;
        $SwitchMap$dk$coop$coopplus$prime$data$PrimeStatus[PrimeStatus.SCHEDULED_CANCELATION.ordinal()] = 3;
    }
}
