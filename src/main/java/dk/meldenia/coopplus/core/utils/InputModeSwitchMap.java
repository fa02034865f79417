package dk.meldenia.coopplus.core.utils;

/**
 * Maps each input mode to its case index in switch statements.
 */
public final class InputModeSwitchMap {
  /**
   * The array is indexed by Mode ordinal. Modes that are not listed keep the value 0, which
   * matches no case.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$core$utils$InputModeLifecycleHelper$Mode = new int[InputModeLifecycleHelper.Mode.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$core$utils$InputModeLifecycleHelper$Mode[InputModeLifecycleHelper.Mode.ADJUST_RESIZE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$core$utils$InputModeLifecycleHelper$Mode[InputModeLifecycleHelper.Mode.ADJUST_PAN.ordinal()] = 2;
  }
}
