/*
 * Converts web store models into factory Store objects. toStore builds a full store with address,
 * contact details, opening hours and chain. toLocatedStore builds a reduced store from a map
 * marker, with only an id, a name, coordinates and an unknown chain.
 */
package dk.meldenia.coopplus.stores.data.coop.web.stores

import dk.meldenia.coopplus.core.store.RetailGroup
import dk.meldenia.coopplus.stores.factory.ContactInfo
import dk.meldenia.coopplus.stores.factory.Coordinates
import dk.meldenia.coopplus.stores.factory.Location
import dk.meldenia.coopplus.stores.factory.OpeningHours
import dk.meldenia.coopplus.stores.factory.Store
import dk.meldenia.coopplus.stores.factory.toChain

fun StoreModel.toStore(): Store {
    return Store(
        id = storeId.toString(),
        kardexId = kardex,
        name = name,
        location = toAddress(),
        contactInfo = toContact(),
        hasScanPay = scanPay,
        isStoreOpen = isOpenNow,
        openingHours = openingHours.toOpeningHours(),
        chain = retailGroup.toChain()
    )
}

/**
 * kardexId reuses storeId here. A null location or coordinate list throws through `!!`, and a list
 * with fewer than two entries throws on indexing.
 */
internal fun GeoStoreMarker.toLocatedStore(): Store {
    return Store(
        id = storeId.toString(),
        kardexId = storeId,
        name = name.orEmpty(),
        location = Location(coordinates = Coordinates(
            latitude = location!!.coordinates!![0],
            longitude = location.coordinates!![1]
        )),
        chain = RetailGroup.UNKNOWN.toChain()
    )
}

/**
 * Keeps the input order, one Store per model.
 */
fun List<StoreModel>.toStores() = map { it.toStore() }

/**
 * The country is always "Denmark" and streetNumber is always empty. The zip code is turned into
 * text, so 8000 becomes "8000".
 */
private fun StoreModel.toAddress() = dk.meldenia.coopplus.stores.factory.Location(
    country = "Denmark",
    city = city,
    street = address,
    streetNumber = "",
    postalCode = zipcode.toString(),
    coordinates = location.toLocation()
)

private fun LocationModel.toLocation(): Coordinates? {
    // A null or empty coordinate list gives null coordinates rather than (0.0, 0.0).
    return if (coordinates.isNullOrEmpty()) null else Coordinates(latitude = this.latitude, longitude = this.longitude)
}

// Fakta and Coop 365 stores get no phone number.
private fun StoreModel.toContact() = ContactInfo(
    null,
    phoneNumber = if (retailGroup == RetailGroup.FAKTA || retailGroup == RetailGroup.COOP365) null else phonenumber
)

/**
 * Copies each entry field by field and keeps the list order.
 */
private fun List<OpeningHoursModel>.toOpeningHours() = map {
    OpeningHours(
        text = it.text,
        fromDate = it.fromDate,
        toDate = it.toDate
    )
}
