package dk.meldenia.coopplus.profile.data

/**
 * Copies six Profile fields into ShortProfile's constructor by position.
 */
fun Profile.toShortProfile() : ShortProfile = ShortProfile(
    firstName,
    lastName,
    email,
    phoneNumber,
    mobilePhoneNumber,
    address
)
