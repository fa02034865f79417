package dk.meldenia.coopplus.stamps.data

import com.google.gson.annotations.SerializedName
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.CoreComponent
import dk.meldenia.coopplus.core.utils.DEFAULT_DATE_TIME_FORMATTER
import org.threeten.bp.LocalDateTime

class StampsTransaction {

  /**
   * The ID of this stamps transaction
   */
  @SerializedName("transactionId")
  var transactionId: Long = 0

  @SerializedName("campaignId")
  private var campaignId: Long = 0

  @SerializedName("campaignName")
  private var campaignName: String? = null

  /**
   * The type of this stamps transaction
   */
  @SerializedName("type")
  lateinit var type: StampsType

  /**
   * The amount of stamps of this transaction
   */
  @SerializedName("stampsAmount")
  private var stampsAmount: Int = 0

  /**
   * The date this transaction was created
   */
  @SerializedName("created")
  lateinit var created: LocalDateTime

  /**
   * Formatted anew on every read.
   */
  val amountText: String
    get() {
      val amount = CoreComponent.getComponent().navigator.getString(
          R.string.format_amount,
          stampsAmount
      )
      // Only positive amounts get an explicit plus; zero and negatives show as formatted. E.g. 5
      // becomes "+5".
      return if (stampsAmount > 0) "+$amount" else amount
    }

  /**
   * Throws if created was never set, as lateinit requires.
   */
  val createdText: String
    get() = created.format(DEFAULT_DATE_TIME_FORMATTER)
}
