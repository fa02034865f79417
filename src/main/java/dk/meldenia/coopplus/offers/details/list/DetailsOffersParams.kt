package dk.meldenia.coopplus.offers.details.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.meldenia.coopplus.offers.data.core.OfferTab

/**
 * Holds data for navigating to the offers details flow.
 * @property: offers - holds list of offers IDs that are sent to the offer details screen
 * @property: selectedOfferId - holds the ID of the offer from the list that is shown first
 * @property: offerTab - the tab the offers belong to, decides which details screen is shown
 */
@Keep
data class DetailsOffersParams(val offers: List<String>,
                               val selectedOfferId: String,
                               val offerTab: OfferTab,
                               val chainId: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsOffersParams> = object : Parcelable.Creator<DetailsOffersParams> {
            // Fields are read in the same order writeToParcel writes them. Reordering either side
            // mixes up the values.
            override fun createFromParcel(parcel: Parcel) = DetailsOffersParams(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    OfferTab.valueOf(parcel.readString()!!),
                    parcel.readString())

            override fun newArray(size: Int): Array<DetailsOffersParams?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Order: ids, selected id, tab name, chain id. This must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(offers)
        parcel.writeString(selectedOfferId)
        // The tab is stored by enum name. valueOf throws if the name no longer matches an OfferTab
        // constant.
        parcel.writeString(offerTab.name)
        parcel.writeString(chainId)
    }
}
