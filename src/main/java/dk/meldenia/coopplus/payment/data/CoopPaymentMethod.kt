package dk.meldenia.coopplus.payment.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.payment.data.card.CardType
import kotlinx.parcelize.Parcelize

/**
 * ## CoopPaymentMethod
 *
 * A Coop payment method
 *
 * @property id [String] ID for this payment method.
 * @property name [String] a name describing the payment method.
 * @property type [PaymentMethod.Type] of payment method
 * @property availableBalance [Float] available monetary balance for this payment method.
 * @property cardType [CardType] card type of the payment method.
 * @property cardPan [String]? cardPan for card types.
 * @property isDefault [Boolean] is the default payment method
 */
@Parcelize
data class CoopPaymentMethod(
    @SerializedName("paymentMethodId") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: PaymentMethod.Type,
    @SerializedName("cardType") val cardType: CardType,
    @SerializedName("cardPan") val cardPan: String?,
    @SerializedName("availableBalance") val availableBalance: Float,
    @SerializedName("isDefault") val isDefault: Boolean,
) : Parcelable
