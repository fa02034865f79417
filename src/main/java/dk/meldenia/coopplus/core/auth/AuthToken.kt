package dk.meldenia.coopplus.core.auth

import com.google.gson.annotations.SerializedName

/**
 * The token endpoint's answer; AuthSession.createSession reads the two tokens.
 */
data class AuthToken(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("id_token") val idToken: String?
)
