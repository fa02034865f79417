/*
 * Enumerates enrollment rejection reasons, each pairing a numeric code with title and body string
 * resources. As both ResourceError and CodedError, an entry resolves its texts through
 * ResourceError's default getters and keeps the button at OK. FACTORY can be given to
 * CodedApiErrorHandler so parsed server codes map onto these entries.
 */
package dk.meldenia.coopplus.core.error

import dk.meldenia.coopplus.core.R

enum class EnrollmentError(
    override val code: Int,
    override val titleResId: Int,
    override val bodyResId: Int
) : ResourceError, CodedError {

    UNDERAGED(100, R.string.error_enrollment_under_aged_title, R.string.error_enrollment_under_aged_body),
    BLACKLISTED(200, R.string.error_enrollment_blacklisted_title, R.string.error_enrollment_blacklisted_body),
    FOREIGNER(300, R.string.error_enrollment_not_resident_title, R.string.error_enrollment_not_resident_body),
    DECEASED(301, R.string.error_enrollment_deceased_title, R.string.error_enrollment_deceased_body),
    LEGAL_INCAPACITY(302, R.string.error_enrollment_legal_incapacity_title, R.string.error_enrollment_legal_incapacity_body),
    PROTECTED_ADDRESS(303, R.string.error_enrollment_protected_address_title, R.string.error_enrollment_protected_address_body),
    NOT_VERIFIED(304, R.string.error_enrollment_not_verified_title, R.string.error_enrollment_not_verified_body),
    TEMP_RESIDENCE(305, R.string.error_enrollment_no_address_title, R.string.error_enrollment_no_address_body),
    CREDIT_WARNING(306, R.string.error_enrollment_credit_warning_title, R.string.error_enrollment_credit_warning_body),
    MISSING_PERSON(307, R.string.error_enrollment_missing_person_title, R.string.error_enrollment_missing_person_body),
    HIGH_RISK(400, R.string.error_enrollment_high_risk_title, R.string.error_enrollment_high_risk_body),
    RKI(500, R.string.error_enrollment_rki_title, R.string.error_enrollment_rki_body),
    /**
     * Fallback for any code not listed above; a server code of -1 also lands here.
     */
    UNDEFINED(-1, R.string.error_enrollment_undefined_title, R.string.error_enrollment_undefined_body);

    companion object {

        /**
         * Returns the matching entry itself, narrowing the return type to EnrollmentError.
         */
        val FACTORY: AppError.ErrorFactory<CodedApiError> = object : AppError.ErrorFactory<CodedApiError> {

            // Codes are unique, so the linear scan matches at most one entry; for example 303
            // gives PROTECTED_ADDRESS and 999 gives UNDEFINED.
            override fun create(error: CodedApiError): EnrollmentError = values().firstOrNull { it.code == error.code } ?: UNDEFINED
        }
    }
}
