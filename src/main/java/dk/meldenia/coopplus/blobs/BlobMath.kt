/*
 * Scales an integer by a float and truncates toward zero, so scale(10, 0.25f) gives 2.
 */
package dk.meldenia.coopplus.blobs

object BlobMath {
fun scale(value: Int, factor: Float): Int {
    return (value * factor).toInt()
}
}
