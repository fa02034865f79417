package dk.meldenia.coopplus.bonus.data.coop;

// Maps BonusState ordinals to the case indices used when switching over a BonusState.
public final class BonusStateSwitchMap {
  /**
   * Sized by BonusState.values(). States not listed below keep 0, which matches no case index.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$bonus$data$coop$BonusState = new int[BonusState.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$bonus$data$coop$BonusState[BonusState.SUCCESS.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$bonus$data$coop$BonusState[BonusState.WAITING.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$bonus$data$coop$BonusState[BonusState.CANCELLED.ordinal()] = 3;
  }
}
