/*
 * Models e-money outcomes: in-progress and terminal states carry no data, and only Active holds a
 * balance, which EMoneyStatusProvider fills in.
 */
package dk.meldenia.coopplus.prime.topup

sealed class EMoneyState {
    sealed class InProgress : EMoneyState() {
        object Pending : InProgress()
        object ManualCompletion : InProgress()
    }

    sealed class Terminal : EMoneyState() {
        object Inactive : Terminal()
        object Declined : Terminal()
        object Failed : Terminal()
        object NotFound : Terminal()
    }

    data class Active(val balance: Float) : EMoneyState()
}
