/*
 * Helpers that choose which layout of a SlotGroup serves a set of coded slots, build slot lists,
 * and offset a blob by its slot alignment.
 */
package dk.meldenia.coopplus.blobs

/**
 * Tries sizes from the request count up to the group's distinct id count and returns the first
 * layout of that size, matching by size only. Two ids against layouts of sizes 1, 3 and 4 yield
 * the 3-slot layout. More ids than the group holds yield null.
 */
fun SlotGroup.configForSlots(slotIds: Set<Slot.Coded>): List<Slot>? {
    (slotIds.size..this.slotIds.size).forEach { size ->
        val matches = groupConfigs.filter {
            (it.size == size)
        }
        if (matches.isNotEmpty()) return matches[0]
    }
    return null
}

fun slotListOf(vararg elements: Slot) = elements.toList()

fun Blob.position(
    slot: Slot,
    slotPosition: Position
): Position {
    val alignment = slot.alignment
    // Start and top edges add none of freeSpace, center and middle add half, and end and bottom
    // add all of it. A size value of 90 leaves 40, so MIDDLE_CENTER shifts x and y by 20.
    val freeSpace = 130 - size.value
    return when (alignment) {
        Slot.Alignment.TOP_START -> Position(
            x = slotPosition.x,
            y = slotPosition.y
        )
        Slot.Alignment.TOP_CENTER -> Position(
            x = slotPosition.x + (freeSpace) / 2,
            y = slotPosition.y
        )
        Slot.Alignment.TOP_END -> Position(
            x = slotPosition.x + freeSpace,
            y = slotPosition.y
        )
        Slot.Alignment.MIDDLE_START -> Position(
            x = slotPosition.x,
            y = slotPosition.y + (freeSpace) / 2
        )
        Slot.Alignment.MIDDLE_CENTER -> Position(
            x = slotPosition.x + (freeSpace) / 2,
            y = slotPosition.y + (freeSpace) / 2
        )
        Slot.Alignment.MIDDLE_END -> Position(
            x = slotPosition.x + freeSpace,
            y = slotPosition.y + (freeSpace) / 2
        )
        Slot.Alignment.BOTTOM_START -> Position(
            x = slotPosition.x,
            y = slotPosition.y + freeSpace
        )
        Slot.Alignment.BOTTOM_CENTER -> Position(
            x = slotPosition.x + (freeSpace) / 2,
            y = slotPosition.y + freeSpace
        )
        Slot.Alignment.BOTTOM_END -> Position(
            x = slotPosition.x + freeSpace,
            y = slotPosition.y + freeSpace
        )
    }
}
