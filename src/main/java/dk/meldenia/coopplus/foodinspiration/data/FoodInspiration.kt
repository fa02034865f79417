/*
 * Models a food-inspiration payload that Gson fills from the JSON keys named in the
 * @SerializedName annotations. The root holds banners and a publication, and the publication holds
 * food tips and inspiration items. The inspiration item, and the image, detail, thumbnail and
 * footer-image types inside it, implement Parcelable by hand so an item can travel in a Bundle or
 * Intent. An item is written as one flat stream: each nested object's writeToParcel appends its
 * fields in place, and each createFromParcel must read them back in exactly that order, so any
 * change on one side needs the same change on the other.
 */
package dk.meldenia.coopplus.foodinspiration.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON leave a property at its null default.
 */
data class FoodInspiration(
    @SerializedName("FoodBanners")
    var foodBannerList: List<FoodBanner>? = null,
    @SerializedName("Publication")
    var publication: Publication? = null
) {
    /**
     * Gson matches these constants by the serialized strings, not the constant names, so
     * foodTipImage becomes IMAGE. A string with no match leaves the property null.
     */
    enum class HeaderType {
        @SerializedName("foodTipImage")
        IMAGE,
        @SerializedName("foodTipVideo")
        VIDEO,
        @SerializedName("foodTipText")
        TEXT
    }

    /**
     * footerTag is read into tag, so anyone searching by JSON key must go by the annotation rather
     * than the property name.
     */
    data class FoodBanner(
        @SerializedName("foodbannerHeadline")
        var headline: String? = null,
        @SerializedName("foodbannerImage")
        var image: FoodBannerImage? = null,
        @SerializedName("foodbannerText")
        var text: String? = null,
        @SerializedName("foodbannerCtaText")
        var ctaText: String? = null,
        @SerializedName("foodbannerCtaUrl")
        var ctaUrl: String? = null,
        @SerializedName("footerTag")
        var tag: String? = null,
        @SerializedName("activeDays")
        var activeDays: List<Int>? = null
    )

    /**
     * Has the same three keys as FoodTipImages but is a separate type, so a change to one shape
     * does not carry over to the other.
     */
    data class FoodBannerImage(
        @SerializedName("Video")
        var video: String? = null,
        @SerializedName("List")
        var list: String? = null,
        @SerializedName("Large")
        var large: String? = null
    )

    /**
     * Id falls back to 0 when the key is missing, so a 0 here cannot be told apart from an absent
     * id.
     */
    data class Publication(
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Id")
        var id: Int = 0,
        @SerializedName("foodTip")
        var foodTips: List<FoodTip>? = null,
        @SerializedName("icInspirationHeader")
        var icInspirationHeader: String? = null,
        @SerializedName("icInspirationItems")
        var inspirationItemList: List<InspirationItem>? = null
    )

    /**
     * The alternate keys let image, video and text tips all deserialize into this one class. For
     * example, foodTipImageTitle, foodTipVideoTitle and foodTipTitle all fill title. Fields that a
     * given kind of tip does not send stay null.
     */
    data class FoodTip(
        @SerializedName(
            value = "foodTipTypeImage",
            alternate = ["foodTipTypeVideo", "foodTipTypeText"]
        )
        var type: HeaderType? = null,
        @SerializedName("foodTipSectionHeader")
        var sectionHeader: String? = null,
        @SerializedName(value = "foodTipImagePicker", alternate = ["foodTipThumbnail"])
        var images: FoodTipImages? = null,
        @SerializedName(
            value = "foodTipImageTitle",
            alternate = ["foodTipVideoTitle", "foodTipTitle"]
        )
        var title: String? = null,
        @SerializedName(value = "foodTipImageSubtitle", alternate = ["foodTipVideoSubtitle"])
        var subtitle: String? = null,
        @SerializedName(value = "foodTipUrl", alternate = ["foodTipVideoUrl"])
        var url: String? = null,
        @SerializedName("foodTipTag")
        var tag: String? = null,
        @SerializedName("foodTipBody")
        var body: String? = null,
        @SerializedName("foodTipCTAText")
        var ctaText: String? = null
    )

    data class FoodTipImages(
        @SerializedName("Video")
        var video: String? = null,
        @SerializedName("List")
        var list: String? = null,
        @SerializedName("Large")
        var large: String? = null
    )

    @Keep
    data class InspirationItem(
        @SerializedName("inspirationTitle")
        val title: String,
        @SerializedName("inspirationSubheadline")
        val subheadline: String,
        @SerializedName("inspirationImage")
        val image: InspirationImage,
        @SerializedName("introHeadline")
        val headline: String,
        @SerializedName("introSubheadline")
        val introSubheadline: String,
        @SerializedName("inspirationDetails")
        val details: List<InspirationDetail>,
        @SerializedName("inspirationFooterImage")
        val footerImage: InspirationFooterImage,
        @SerializedName("inspirationFooterOutro")
        val footerOutro: String,
        @SerializedName("inspirationFooterCTA")
        val footerCTA: String,
        @SerializedName("inspirationCTAUrl")
        val ctaUrl: String
    ) : Parcelable {
        // Returns 0 because no file descriptors are written; the same holds for every Parcelable
        // type in this file.
        override fun describeContents(): Int {
            return 0
        }

        // Nested objects are written inline through their own writeToParcel rather than as tagged
        // Parcelables, so no class name goes into the stream and the reader must know the types in
        // sequence. The children always get 0 for flags.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subheadline)
            image.writeToParcel(parcel, 0)
            parcel.writeString(headline)
            parcel.writeString(introSubheadline)
            // The count tells createFromParcel how many detail blocks follow. An empty list writes
            // only 0, so the reader goes straight on to the footer image.
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, 0)
            }
            footerImage.writeToParcel(parcel, 0)
            parcel.writeString(footerOutro)
            parcel.writeString(footerCTA)
            parcel.writeString(ctaUrl)
        }

        // Because the companion is named CREATOR, it compiles to the static CREATOR field that
        // Android looks up when unparcelling this class.
        companion object CREATOR : Parcelable.Creator<InspirationItem> {
            override fun createFromParcel(parcel: Parcel): InspirationItem {
                // The !! asserts that each string of these non-null properties came back non-null.
                // A null in the stream throws NullPointerException here.
                val title = parcel.readString()!!
                val subheadline = parcel.readString()!!
                val image = InspirationImage.CREATOR.createFromParcel(parcel)
                val headline = parcel.readString()!!
                val introSubheadline = parcel.readString()!!
                val detailsSize = parcel.readInt()
                // Pre-sizes the list to the count. Each detail takes eight strings: three of its
                // own, the thumbnail's three, then url and tag. So a count of 3 consumes 24
                // strings before the footer image is read.
                val details = ArrayList<InspirationDetail>(detailsSize)
                for (i in 0 until detailsSize) {
                    details.add(InspirationDetail.CREATOR.createFromParcel(parcel))
                }
                val footerImage = InspirationFooterImage.CREATOR.createFromParcel(parcel)
                val footerOutro = parcel.readString()!!
                val footerCTA = parcel.readString()!!
                val ctaUrl = parcel.readString()!!
                return InspirationItem(
                    title,
                    subheadline,
                    image,
                    headline,
                    introSubheadline,
                    details,
                    footerImage,
                    footerOutro,
                    footerCTA,
                    ctaUrl
                )
            }

            /**
             * Returns an array of nulls of the requested size, as the Creator contract expects for
             * typed arrays.
             */
            override fun newArray(size: Int): Array<InspirationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Goes into the stream as recipe, list, large, and createFromParcel reads in that same order.
     */
    data class InspirationImage(
        @SerializedName("Recipe")
        val recipe: String,
        @SerializedName("List")
        val list: String,
        @SerializedName("Large")
        val large: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(recipe)
            parcel.writeString(list)
            parcel.writeString(large)
        }

        companion object CREATOR : Parcelable.Creator<InspirationImage> {
            override fun createFromParcel(parcel: Parcel): InspirationImage {
                return InspirationImage(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InspirationImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes six fields, with the thumbnail's three strings placed between timePrice and url in
     * the stream.
     */
    data class InspirationDetail(
        @SerializedName("detailTitle")
        val title: String,
        @SerializedName("detailType")
        val type: String,
        @SerializedName("detailTimePrice")
        val timePrice: String,
        @SerializedName("detailThumbnail")
        val thumbnail: DetailThumbnail,
        @SerializedName("detailUrl")
        val url: String,
        @SerializedName("inspirationDetailTag")
        val tag: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(type)
            parcel.writeString(timePrice)
            thumbnail.writeToParcel(parcel, 0)
            parcel.writeString(url)
            parcel.writeString(tag)
        }

        companion object CREATOR : Parcelable.Creator<InspirationDetail> {
            override fun createFromParcel(parcel: Parcel): InspirationDetail {
                return InspirationDetail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    DetailThumbnail.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InspirationDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order here is list, large, recipe, unlike InspirationImage's recipe, list, large. Each
     * reader follows its own writer, so the two types cannot stand in for each other in a stream.
     */
    data class DetailThumbnail(
        @SerializedName("List")
        val list: String,
        @SerializedName("Large")
        val large: String,
        @SerializedName("Recipe")
        val recipe: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(list)
            parcel.writeString(large)
            parcel.writeString(recipe)
        }

        companion object CREATOR : Parcelable.Creator<DetailThumbnail> {
            override fun createFromParcel(parcel: Parcel): DetailThumbnail {
                return DetailThumbnail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DetailThumbnail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other Parcelable types, all three fields are nullable. writeString and readString
     * carry a null through the parcel, so the reader needs no assertion.
     */
    data class InspirationFooterImage(
        @SerializedName("Footer")
        val footer: String?,
        @SerializedName("List")
        val list: String?,
        @SerializedName("Large")
        val large: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(footer)
            parcel.writeString(list)
            parcel.writeString(large)
        }

        companion object CREATOR : Parcelable.Creator<InspirationFooterImage> {
            /**
             * Reads footer, list, large as possibly null strings, in the order writeToParcel wrote
             * them.
             */
            override fun createFromParcel(parcel: Parcel): InspirationFooterImage {
                return InspirationFooterImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InspirationFooterImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
