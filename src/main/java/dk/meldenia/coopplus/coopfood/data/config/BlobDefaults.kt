/*
 * Single Blob.Type instance that FoodBlobItem passes as its type.
 */
package dk.meldenia.coopplus.coopfood.data.config

import dk.meldenia.coopplus.blobs.Blob

internal object BlobDefaults : Blob.Type
