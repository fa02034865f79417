/*
 * Gson model of one e-money statement entry. It is Java-serializable, so each field type must be
 * serializable too. The nullable state is rendered through transactionStateToResId, which handles
 * null, and type's resId names its label.
 */
package dk.meldenia.coopplus.prime.topup.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EMoneyStatement(
    @SerializedName("id") val statementId: Long,
    @SerializedName("orderCode") val orderCode: String?,
    @SerializedName("receiptId") val receiptId: String?,
    @SerializedName("createdAt") val createdAt: org.threeten.bp.Instant,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("amount") val amount: Float,
    @SerializedName("type") val type: TransactionType,
    @SerializedName("state") val state: TransactionState?,
    @SerializedName("from") val from: String?,
    @SerializedName("to") val to: String?
) : Serializable
