package dk.meldenia.coopplus.core.error

/**
 * The name some screens give AppError (the error a screen hands back under "arg_result_error").
 */
typealias CoopError = AppError
