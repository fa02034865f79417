/*
 * Gson-mapped model of a stamps campaign with its collecting and spending windows, plus a check on
 * whether spending is open right now. equals, hashCode and toString all cover the same eight
 * fields, including the private campaignId.
 */
package dk.meldenia.coopplus.stamps.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Instant

/**
 * The information about the stamps campaign.
 */
class StampsCampaignInfo {

  /**
   * Private, so within this class it is read only by equals, hashCode and toString.
   */
  @SerializedName("campaignId")
  private var campaignId: Long? = null

  @SerializedName("campaignName")
  var campaignName: String? = null

  /**
   * The start date this campaign accepts collecting stamps.
   */
  @SerializedName("collectingStartDate")
  var collectingStartDate: Instant? = null

  /**
   * The end date this campaign accepts collecting stamps.
   */
  @SerializedName("collectingEndDate")
  var collectingEndDate: Instant? = null

  /**
   * The start date this campaign accepts spending stamps.
   */
  @SerializedName("spendingStartDate")
  private var startDate: Instant? = null

  /**
   * The end date this campaign accepts spending stamps.
   */
  @SerializedName("spendingEndDate")
  var endDate: Instant? = null

  /**
   * The description of the campaign.
   */
  @SerializedName("description")
  var description: String? = null

  /**
   * Image URL to the stamps campaign.
   */
  @SerializedName("imageUrl")
  var imageUrl: String? = null

  /**
   * True only while now lies strictly after the spending start and strictly before the spending
   * end; a null on either side gives false. Example with epoch seconds: start 100, end 200, now
   * 150 gives true; now exactly 100 or 200 gives false.
   */
  val isStampsCampaignActive: Boolean
    get() {
      // Evaluated on every access, so the result can change between reads without any field
      // changing.
      val now = Instant.now()

      return startDate?.let { now.isAfter(it) } == true && endDate?.let { now.isBefore(it) } == true
    }

  /**
   * Compares every field with Kotlin's null-aware ==, so two instances whose fields are all null
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StampsCampaignInfo) return false

    if (campaignId != other.campaignId) return false
    if (campaignName != other.campaignName) return false
    if (collectingStartDate != other.collectingStartDate) return false
    if (collectingEndDate != other.collectingEndDate) return false
    if (startDate != other.startDate) return false
    if (endDate != other.endDate) return false
    if (description != other.description) return false
    if (imageUrl != other.imageUrl) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds each field in with the multiplier 31 and counts null as 0, over the same fields equals
    // compares, so equal instances get equal hashes.
    var result = campaignId?.hashCode() ?: 0
    result = 31 * result + (campaignName?.hashCode() ?: 0)
    result = 31 * result + (collectingStartDate?.hashCode() ?: 0)
    result = 31 * result + (collectingEndDate?.hashCode() ?: 0)
    result = 31 * result + (startDate?.hashCode() ?: 0)
    result = 31 * result + (endDate?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (imageUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "StampsCampaignInfo(" +
        "campaignId=$campaignId, " +
        "campaignName=$campaignName, " +
        "collectingStartDate=$collectingStartDate, " +
        "collectingEndDate=$collectingEndDate, " +
        "startDate=$startDate, " +
        "endDate=$endDate, " +
        "description=$description, " +
        "imageUrl=$imageUrl)"
  }
}
