package dk.meldenia.coopplus.prime.topup;

import dk.meldenia.coopplus.prime.topup.data.TransactionState;

/**
 * Maps each {@link TransactionState} ordinal to its switch case index.
 */
public final class TransactionStateMap {

  /**
   * Case numbers start at 1, so any TransactionState not listed below keeps the default 0.
   */
  public static final int[] CASE_BY_ORDINAL = new int[TransactionState.values().length];

  static {
    CASE_BY_ORDINAL[TransactionState.WAITING.ordinal()] = 1;
    CASE_BY_ORDINAL[TransactionState.SUCCESSFUL.ordinal()] = 2;
    CASE_BY_ORDINAL[TransactionState.CANCELLED.ordinal()] = 3;
  }
}
