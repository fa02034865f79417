/*
 * A data class tying a coded id to one of nine grid alignments and to start and end positions;
 * equality compares all four values.
 */
package dk.meldenia.coopplus.blobs

data class Slot(val id: Coded, val alignment: Alignment, val endPosition: Position, val startPosition: Position) {

    enum class Alignment {
        TOP_START,
        TOP_CENTER,
        TOP_END,
        MIDDLE_START,
        MIDDLE_CENTER,
        MIDDLE_END,
        BOTTOM_START,
        BOTTOM_CENTER,
        BOTTOM_END
    }

    interface Coded {
        val code: Int
    }
}
