/*
 * Maps the discard dialog's boolean answer to a close decision: true closes onboarding and false
 * stays.
 */
package dk.meldenia.coopplus.prime.onboarding

import dk.meldenia.coopplus.prime.onboarding.PrimeOnboardingController.CloseAction
import io.reactivex.functions.Function

internal val ConfirmationMapper =
    Function<Boolean, CloseAction> { isConfirmed ->
        if (isConfirmed) CloseAction.CLOSE_ONBOARDING else CloseAction.STAY
    }
