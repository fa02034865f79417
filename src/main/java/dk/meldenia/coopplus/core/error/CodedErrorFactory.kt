/*
 * Default factory turning a coded API error into a GenericApiError labelled "code message".
 */
package dk.meldenia.coopplus.core.error

internal object CodedErrorFactory: AppError.ErrorFactory<CodedApiError> {

    override fun create(error: CodedApiError): AppError {
        return GenericApiError("${error.code} ${error.message}")
    }
}
