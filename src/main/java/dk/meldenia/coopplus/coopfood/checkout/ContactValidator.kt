/*
 * Rejects a ShortProfile that lacks an email or has neither phone number, throwing AppException
 * with ProfileInformationMissingError; otherwise it returns the profile unchanged. As an Rx
 * Function it fits into map, where the throw becomes a stream error.
 */
package dk.meldenia.coopplus.coopfood.checkout

import dk.meldenia.coopplus.coopfood.data.ProfileInformationMissingError
import dk.meldenia.coopplus.core.error.exception.AppException
import dk.meldenia.coopplus.profile.data.ShortProfile
import io.reactivex.functions.Function

object ContactValidator : Function<ShortProfile, ShortProfile> {
	override fun apply(profile: ShortProfile): ShortProfile = validateProfile(profile)

	private fun validateProfile(profile: ShortProfile): ShortProfile {
		// For example, an email set, an empty mobile and a landline "123" pass.
		if (profile.email.isNullOrEmpty() || (profile.mobilePhoneNumber.isNullOrEmpty() && profile.phoneNumber.isNullOrEmpty())) {
			throw AppException(ProfileInformationMissingError, "Missing email and/or phone")
		}
		return profile
	}
}
