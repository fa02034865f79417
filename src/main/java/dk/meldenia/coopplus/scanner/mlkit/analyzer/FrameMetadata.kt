/*
 * Immutable frame height, width and rotation, created only through the nested builder, where any
 * value left unset stays 0. build passes the values in the constructor's order: height, rotation,
 * width.
 */
package dk.meldenia.coopplus.scanner.mlkit.analyzer

class FrameMetadata private constructor(val height: Int, val rotation: Int, val width: Int) {
    class FrameMetadataBuilder {
        private var rotation = 0
        private var width = 0
        private var height = 0

        fun setRotation(rotation: Int): FrameMetadataBuilder {
            this.rotation = rotation
            return this
        }

        fun setWidth(width: Int): FrameMetadataBuilder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): FrameMetadataBuilder {
            this.height = height
            return this
        }

        fun build(): FrameMetadata {
            return FrameMetadata(height, rotation, width)
        }

    }
}
