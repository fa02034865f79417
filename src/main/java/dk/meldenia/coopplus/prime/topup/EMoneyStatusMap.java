/*
 * Fills a status-to-number table once, when the class is first loaded.
 */
package dk.meldenia.coopplus.prime.topup;

import dk.meldenia.coopplus.prime.topup.data.EMoneyStatus;

/**
 * Maps each {@link EMoneyStatus} ordinal to its switch case index.
 */
public final class EMoneyStatusMap {

  /**
   * Sized from values() so every ordinal is a valid index, and a constant given no entry below
   * reads as 0, which matches none of the assigned cases.
   */
  public static final int[] CASE_BY_ORDINAL = new int[EMoneyStatus.values().length];

  static {
    CASE_BY_ORDINAL[EMoneyStatus.ACTIVE.ordinal()] = 1;
    CASE_BY_ORDINAL[EMoneyStatus.INACTIVE.ordinal()] = 2;
    CASE_BY_ORDINAL[EMoneyStatus.PENDING.ordinal()] = 3;
    CASE_BY_ORDINAL[EMoneyStatus.MANUAL_COMPLETION.ordinal()] = 4;
    CASE_BY_ORDINAL[EMoneyStatus.DECLINED.ordinal()] = 5;
    CASE_BY_ORDINAL[EMoneyStatus.FAILED.ordinal()] = 6;
    CASE_BY_ORDINAL[EMoneyStatus.NOT_FOUND.ordinal()] = 7;
  }
}
