/*
 * A marker interface with no members; BlobAnimation implements it, and its only content is an
 * empty companion named Holder.
 */
package dk.meldenia.coopplus.blobs

interface BlobEffect {

    companion object Holder
}
