/*
 * Blob kinds used as Blob.Type; CoopBlobPositioningManager maps every kind except NORTH to a fixed
 * slot.
 */
package dk.meldenia.coopplus.home.blobs

import dk.meldenia.coopplus.blobs.Blob

enum class BlobType : Blob.Type {
    APPKUP_OFFERS,
    PERSONAL_OFFERS,
    PRIME,
    BONUS,
    STAMPS,
    CO2_FOOTPRINT,
    STAMP_CARD,
    GIFTS,
    GAMES,
    NORTH, ;
}
