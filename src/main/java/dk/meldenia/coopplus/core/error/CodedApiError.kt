package dk.meldenia.coopplus.core.error

import com.google.gson.annotations.SerializedName

// Use when API returns error data in format {"code":444,"message":"Something went wrong","details":"Some internal information"}
data class CodedApiError(
    @SerializedName("code", alternate = ["statusCode", "errorCode"])
    val code: Int,

    @SerializedName("message")
    val message: String?,

    @SerializedName("details")
    val details: String?
)
