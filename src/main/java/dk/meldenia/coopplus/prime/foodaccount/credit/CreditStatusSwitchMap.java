/*
 * Keeps two int tables that map GetCreditDataUseCase.CreditStatus ordinals to case numbers, each
 * giving AVAILABLE 1, TAKEN 2 and DUNNING 3, so switches over a credit status can branch on a
 * small int. Both tables are filled once in the static block when the class is initialized. Any
 * status not listed stays 0, which matches no numbered case.
 */
package dk.meldenia.coopplus.prime.foodaccount.credit;

import dk.meldenia.coopplus.prime.foodaccount.credit.domain.GetCreditDataUseCase;

public final class CreditStatusSwitchMap {
  public static final int[] $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus = new int[GetCreditDataUseCase.CreditStatus.values().length];
  /**
   * This field is declared without an initializer, so the static block must assign it exactly once
   * during class initialization. It is allocated there with the same length as the first table.
   */
  public static final int[] $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus$;

  static {
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus[GetCreditDataUseCase.CreditStatus.AVAILABLE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus[GetCreditDataUseCase.CreditStatus.TAKEN.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus[GetCreditDataUseCase.CreditStatus.DUNNING.ordinal()] = 3;
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus$ = new int[GetCreditDataUseCase.CreditStatus.values().length];
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus$[GetCreditDataUseCase.CreditStatus.AVAILABLE.ordinal()] = 1;
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus$[GetCreditDataUseCase.CreditStatus.TAKEN.ordinal()] = 2;
    $SwitchMap$dk$coop$coopplus$prime$foodaccount$credit$domain$GetCreditDataUseCase$CreditStatus$[GetCreditDataUseCase.CreditStatus.DUNNING.ordinal()] = 3;
  }
}
