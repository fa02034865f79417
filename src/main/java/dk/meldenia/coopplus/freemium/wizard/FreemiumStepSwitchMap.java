package dk.meldenia.coopplus.freemium.wizard;

// Maps wizard steps to the case indices of a switch statement.
public final class FreemiumStepSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$freemium$wizard$FreemiumStep = new int[FreemiumStep.values().length];

  static {
    // Case numbers 1 to 3 follow this listing order; steps not listed keep 0 and match no case.
    $SwitchMap$dk$coop$coopplus$freemium$wizard$FreemiumStep[FreemiumStep.PROFILE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$freemium$wizard$FreemiumStep[FreemiumStep.PIN_AND_CARD.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$freemium$wizard$FreemiumStep[FreemiumStep.MEMBERSHIP_CONVERSION.ordinal()] = 3;
  }
}
