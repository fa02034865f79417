package dk.meldenia.coopplus.coopfood.utils

/**
 * Mode to use for image processing
 */
enum class ImageProcessingMode {
    /**
     * Each name is sent unchanged as the mode query value; MIN is buildImageUrl's default.
     */
    MIN,
    CROP
}
