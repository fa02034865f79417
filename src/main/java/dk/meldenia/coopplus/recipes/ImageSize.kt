/*
 * Holds image pixel dimensions with value equality, plus factories that derive standard sizes from
 * the current screen width that AppInfo reports.
 */
package dk.meldenia.coopplus.recipes

import dk.meldenia.coopplus.core.services.AppInfo
import kotlin.math.roundToInt

/**
 * A class that defines the size of an image.
 */
class ImageSize(val width: Int, val height: Int) {

    override fun toString(): String = "ImageSize(w=$width, h=$height)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return (other is ImageSize) &&
            (this.width == other.width) &&
            (this.height == other.height)
    }

    /**
     * Combines width and height with the usual 31 multiplier, so it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        return result
    }

    companion object {

        /**
         * Full screen width by half of it, using integer division; for example, a 1080 px screen
         * gives 1080 x 540.
         */
        @JvmStatic
        fun wideThumbnail(): ImageSize {
            return ImageSize(
                width = AppInfo.instance.screenWidth,
                height = AppInfo.instance.screenWidth / 2
            )
        }

        /**
         * Height is 60% of the width, rounded; for example, 1080 gives 648.
         */
        @JvmStatic
        fun banner(): ImageSize {
            return ImageSize(
                width = AppInfo.instance.screenWidth,
                height = AppInfo.instance.screenWidth.times(0.6).roundToInt()
            )
        }

        /**
         * Half by a third of the screen width, using integer division; for example, 1080 gives 540
         * x 360.
         */
        @JvmStatic
        fun card(): ImageSize {
            return ImageSize(
                width = AppInfo.instance.screenWidth / 2,
                height = AppInfo.instance.screenWidth / 3
            )
        }
    }
}
