package dk.meldenia.coopplus.core.features

/**
 * A singleton, so every check refers to the one "mock_vouchers" flag; when it is on, the voucher
 * calls are answered by the mocked API.
 */
object MockVouchersApiFlag : SplitFeature("mock_vouchers")
