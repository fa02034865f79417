/*
 * Places blobs into layout slots, with subclasses supplying the slot groups, the slotBlobs map and
 * the filtering and positioning rules. mapBlobs must run first. For each slot group it picks a
 * layout sized for the blobs coded to that group, then stores each blob under its matching Slot.
 * findSlotForBlob later reads those entries back.
 */
package dk.meldenia.coopplus.blobs

import timber.log.Timber

abstract class BlobSlotMapper {

    abstract val slotBlobs: HashMap<Slot, Blob>

    abstract fun filterBlobs(blobs: List<Blob>): List<Blob>

    abstract fun getPosition(blob: Blob, index: Int): Position

    abstract val slotGroups: List<SlotGroup>

    /**
     * A coded key that is missing from the chosen layout is only logged, so that blob gets no
     * slot.
     */
    private fun assignSlots(systemBlobs: Map<Slot.Coded, SystemBlob>, groupConfig: List<Slot>) {
        systemBlobs.forEach { (slotId, blob) ->
            val slot = groupConfig.firstOrNull { it.id == slotId }
            if (slot != null) {
                slotBlobs[slot] = blob
            } else {
                Timber.d(IllegalStateException("Slot $slotId not found in groupConfig"))
            }
        }
    }

    /**
     * Linear interpolation from startPosition (fraction 0) to endPosition (fraction 1). With start
     * x 100, end x 300 and fraction 0.5, the result is 100 - (-200 * 0.5) = 200.
     */
    protected fun pointAlongSlot(slot: Slot, fraction: Float): Position {
        val startToStopDiffX = slot.startPosition.x - slot.endPosition.x
        val startToStopDiffY = slot.startPosition.y - slot.endPosition.y

        return Position(
            x = slot.startPosition.x - (startToStopDiffX * fraction),
            y = slot.startPosition.y - (startToStopDiffY * fraction)
        )
    }

    /**
     * Matching uses Blob equality. For SystemBlob, two blobs equal on their compared fields
     * resolve to whichever key the map yields first.
     */
    fun findSlotForBlob(blob: Blob): Slot {
        return slotBlobs.filter { it.value == blob }.keys.firstOrNull()
            ?: throw IllegalStateException("Slot for ${blob.type} not found, make sure that `mapBlobs` was called")
    }

    protected fun mapBlobs(blobs: Map<Slot.Coded, SystemBlob>) {
        slotGroups.forEach { groupConfig ->
            val relevantBlobs = blobs.filter { groupConfig.slotIds.contains(it.key) }
            if (relevantBlobs.isNotEmpty()) {
                val slotIds = relevantBlobs.keys.toSet()
                val configForSlots = groupConfig.configForSlots(slotIds)
                if (configForSlots != null) {
                    assignSlots(
                        relevantBlobs,
                        configForSlots
                    )
                } else Timber.e(IllegalStateException("GroupConfig not found for slots: $slotIds"))
            }
        }
    }
}
