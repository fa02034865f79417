/*
 * Groups products under a named section that Gson parses and that Android passes as a Parcelable.
 * The parcel holds the name, then a product count, then each Product as a Serializable, and is
 * read back in that order.
 */
package dk.meldenia.coopplus.coopfood.data.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Section(
    @SerializedName("name") val name: String,
    @SerializedName("products") val products: List<Product>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            val name = parcel.readString()
            val productsCount = parcel.readInt()
            val products = ArrayList<Product>(productsCount)
            var count = productsCount
            while (count != 0) {
                val product = parcel.readSerializable() as Product
                products.add(product)
                count--
            }

            // The name was written from a non-null property, so it is asserted non-null here.
            return Section(name!!, products)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        val productsCount = products.size
        // The count goes before the products because createFromParcel uses it to size its list and
        // end its loop.
        parcel.writeInt(productsCount)
        for (product in products) {
            parcel.writeSerializable(product)
        }
    }
}
