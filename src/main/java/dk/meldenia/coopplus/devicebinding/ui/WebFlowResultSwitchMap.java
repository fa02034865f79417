/*
 * Keeps a lookup table that turns a WebFlowResult into a small case number, filled once when the
 * class is first loaded.
 */
package dk.meldenia.coopplus.devicebinding.ui;

import dk.meldenia.coopplus.devicebinding.domain.WebFlowResult;

// Maps WebFlowResult ordinals to switch case indices.
public final class WebFlowResultSwitchMap {
  /**
   * The array is sized to the enum's constant count. Any slot not set below stays 0. For example,
   * FAILED.ordinal() reads back 2.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$devicebinding$domain$WebFlowResult = new int[WebFlowResult.values().length];

  static {
    $SwitchMap$dk$coop$coopplus$devicebinding$domain$WebFlowResult[WebFlowResult.SUCCESS.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$devicebinding$domain$WebFlowResult[WebFlowResult.FAILED.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$devicebinding$domain$WebFlowResult[WebFlowResult.CANCELLED.ordinal()] = 3;
  }
}
