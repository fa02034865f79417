/*
 * Defines one payment method, read from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must read and
 * write the fields in exactly the same order.
 */
package dk.meldenia.coopplus.payment.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.core.model.money.Amount

@Keep
data class PaymentMethod(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Type,
    @SerializedName("card")
    val card: Card,
    @SerializedName("availableBalance")
    private val _availableBalance: Amount?,
    @SerializedName("isDefault")
    val isDefault: Boolean
) : Parcelable {

    /**
     * Falls back to the shared ZERO_AMOUNT, with value 0f, when the JSON or the parcel carried no
     * balance.
     */
    val availableBalance: Amount
        get() = _availableBalance ?: ZERO_AMOUNT

    override fun describeContents() = 0

    /**
     * The type is written by its constant name and restored with valueOf, which throws for a name
     * that no constant has. The card writes itself inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(name)
        writeString(type.name)
        card.writeToParcel(dest, 0)
        writeParcelable(_availableBalance, flags)
        writeInt(if (isDefault) 1 else 0)
    }

    class CREATOR : Parcelable.Creator<PaymentMethod> {

        override fun createFromParcel(source: Parcel) = source.run {
            PaymentMethod(
                readString()!!,
                readString()!!,
                Type.valueOf(readString()!!),
                Card.CREATOR.createFromParcel(source),
                readParcelable(PaymentMethod::class.java.classLoader),
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentMethod?>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = CREATOR()

        private val ZERO_AMOUNT = Amount("", 0f)
    }

    enum class Type {
        @SerializedName("Bonus")
        BONUS,
        @SerializedName("Emoney")
        EMONEY,
        @SerializedName("Card")
        CARD,
        @SerializedName("MobilePay")
        MOBILE_PAY,
        /**
         * UNDEFINED has no SerializedName, so Gson matches it only by its own constant name.
         */
        UNDEFINED
    }
}
