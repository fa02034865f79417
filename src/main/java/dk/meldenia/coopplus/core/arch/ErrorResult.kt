/*
 * Helpers that put an AppError into an Intent or Bundle under one shared key and read it back.
 * Reading returns null when the key is absent or holds something other than an AppError.
 */
package dk.meldenia.coopplus.core.arch

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import dk.meldenia.coopplus.core.error.AppError

fun createErrorIntent(error: AppError): Intent =
    Intent().apply {
        putExtra(KEY_ARG_RESULT_ERROR, error)
    }

fun createErrorBundle(error: AppError): Bundle {
    return bundleOf(
        KEY_ARGS_RESULT_CODE to 1,
        KEY_ARG_RESULT_ERROR to error
    )
}

/**
 * Null when the intent has no extras.
 */
fun Intent.getErrorResult(): AppError? = extras?.let { args -> args.getErrorResult() }

fun Bundle.getErrorResult(): AppError? = this[KEY_ARG_RESULT_ERROR] as? AppError

private const val KEY_ARGS_RESULT_CODE = "key_args_result_code"
private const val KEY_ARG_RESULT_ERROR = "arg_result_error"
