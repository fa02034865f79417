package dk.meldenia.coopplus.prime.topup

/**
 * [RuntimeException] that is thrown when balance data from [AccountBalanceData] is invalid
 */
class EMoneyUnavailableException(override val message: String) : RuntimeException(message)
