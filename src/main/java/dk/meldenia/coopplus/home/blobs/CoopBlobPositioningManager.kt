/*
 * Assigns blobs to fixed slots and computes where each one sits. filterBlobs rebuilds the shared
 * slotBlobs map. System blobs first take slots from a fixed type table. North blobs then go, in
 * sortOrder, to the two north-pair slots when those are free, and otherwise to the first empty
 * northLayout slot. getPosition later reads limit and total, which setLimits stores, to pick a
 * slot end, a slot start or a point along the slot path for a blob's index.
 */
package dk.meldenia.coopplus.home.blobs

import dk.meldenia.coopplus.blobs.Blob
import dk.meldenia.coopplus.blobs.BlobSlotMapper
import dk.meldenia.coopplus.blobs.NorthBlob
import dk.meldenia.coopplus.blobs.Position
import dk.meldenia.coopplus.blobs.Slot
import dk.meldenia.coopplus.blobs.SlotGroup
import dk.meldenia.coopplus.blobs.SystemBlob
import dk.meldenia.coopplus.blobs.position
import dk.meldenia.coopplus.blobs.slotListOf

class CoopBlobPositioningManager : BlobSlotMapper() {
	override fun getPosition(blob: Blob, index: Int): Position {
		// Worked example with limit 4 and total 10: index 2 gives trendIndex 0.5 and target 0.5;
		// index 6 is past the limit, so trendIndex is 0.6 and target 0.4.
		val atEdgeOfSpace = index <= limit
		val trendIndex = if (atEdgeOfSpace) {
			(index / limit.toFloat())
		} else {
			(index / total.toFloat())
		}
		val targetAlignmentPosition = 1f - trendIndex
		val slot = findSlotForBlob(blob)

		// North slots move along their path within the limit, all other slots beyond it
		val blobPosition = if (northLayout.slotIds.contains(slot.id)) {
			if (atEdgeOfSpace) {
				pointAlongSlot(slot, targetAlignmentPosition)
			} else {
				slot.startPosition
			}
		} else {
			if (atEdgeOfSpace) {
				slot.endPosition
			} else {
				pointAlongSlot(slot, targetAlignmentPosition)
			}
		}

		return blob.position(
			slot = slot,
			slotPosition = blobPosition
		)
	}

	private var limit: Int = 0
	private var total: Int = 0

	/**
	 * Keyed by Slot, not SlotID; cleared and refilled on each filterBlobs call and read by the
	 * occupancy checks below.
	 */
	override val slotBlobs = hashMapOf<Slot, Blob>()
	/**
	 * Built as a new list on each access.
	 */
	override val slotGroups: List<SlotGroup>
		get() = listOf(northLayout, northPairLayout, topLeftLayout, centerLayout, bottomRightLayout)

	override fun filterBlobs(blobs: List<Blob>): List<Blob> {
		// North placement reads occupancy from this map, so system blobs must be placed before
		// north blobs.
		slotBlobs.clear()

		blobs.filterIsInstance<SystemBlob>().also { systemBlobs ->
			placeBlobsBySlot(systemBlobs)
		}

		blobs.filterIsInstance<NorthBlob>().sortedWith(NorthBlobComparator()).also { northBlobs ->
			placeNorthBlobs(northBlobs)
		}

		// Blobs that are neither SystemBlob nor NorthBlob, and north blobs that find no free slot,
		// are left out of the result.
		return slotBlobs.values.toList()
	}

	/**
	 * Single configuration; findFirstEmptySlot walks it in this order, third through seventh.
	 */
	private val northLayout = SlotGroup.of(
		slotListOf(
			Slot(
				id = SlotID.THIRD_NORTH_SLOT,
				alignment = Slot.Alignment.BOTTOM_START,
				startPosition = Position(350f, 430f),
				endPosition = Position(200f, 430f),
			),
			Slot(
				id = SlotID.FOURTH_NORTH_SLOT,
				alignment = Slot.Alignment.MIDDLE_END,
				startPosition = Position(-50f, 330f),
				endPosition = Position(70f, 330f),
			),
			Slot(
				id = SlotID.FIFTH_NORTH_SLOT,
				alignment = Slot.Alignment.MIDDLE_START,
				startPosition = Position(350f, 201f),
				endPosition = Position(224f, 231f),
			),
			Slot(
				id = SlotID.SIXTH_NORTH_SLOT,
				alignment = Slot.Alignment.MIDDLE_END,
				startPosition = Position(-50f, 20f),
				endPosition = Position(46f, 132f),
			),
			Slot(
				id = SlotID.SEVENTH_NORTH_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(280f, -50f),
				endPosition = Position(176f, 32f),
			)
		)
	)

	/**
	 * Both north-pair slots share one start point and split to different end points.
	 */
	private val northPairLayout = SlotGroup.of(
		slotListOf(
			Slot(
				id = SlotID.FIRST_NORTH_SLOT,
				alignment = Slot.Alignment.MIDDLE_CENTER,
				startPosition = Position(135f, 778f),
				endPosition = Position(13f, 557f)
			),
			Slot(
				id = SlotID.SECOND_NORTH_SLOT,
				alignment = Slot.Alignment.MIDDLE_CENTER,
				startPosition = Position(135f, 778f),
				endPosition = Position(262f, 576f)
			)
		)
	)

	/**
	 * Two configurations: one with both top-left slots, and one with only TOP_LEFT_FIRST_SLOT,
	 * which ends at a different point there.
	 */
	private val topLeftLayout = SlotGroup.of(
		slotListOf(
			Slot(
				id = SlotID.TOP_LEFT_SECOND_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(8f, 605f)
			),
			Slot(
				id = SlotID.TOP_LEFT_FIRST_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(68f, 547f)
			),
		),
		slotListOf(
			Slot(
				id = SlotID.TOP_LEFT_FIRST_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(48f, 584f)
			)
		)
	)

	private val bottomRightLayout = SlotGroup.of(
		slotListOf(
			Slot(
				id = SlotID.BOTTOM_RIGHT_TWO_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(212f, 884f)
			),
			Slot(
				id = SlotID.BOTTOM_RIGHT_ONE_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(262f, 801f)
			),
		),
		slotListOf(
			Slot(
				id = SlotID.BOTTOM_RIGHT_ONE_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(262f, 801f)
			)
		)
	)

	/**
	 * CENTER_SLOT has equal start and end positions.
	 */
	private val centerLayout = SlotGroup.of(
		slotListOf(
			Slot(
				id = SlotID.CENTER_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(110f, 665f),
				endPosition = Position(110f, 665f)
			),
			Slot(
				id = SlotID.TOP_RIGHT_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(233f, 592f)
			),
			Slot(
				id = SlotID.TOP_CENTER_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(150f, 722f),
				endPosition = Position(150f, 572f)
			),
			Slot(
				id = SlotID.BOTTOM_LEFT_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(53f, 804f)
			),
			Slot(
				id = SlotID.BOTTOM_CENTER_SLOT,
				alignment = Slot.Alignment.TOP_START,
				startPosition = Position(135f, 778f),
				endPosition = Position(172f, 884f)
			)
		)
	)

	/**
	 * Codes are fixed values exposed through Slot.Coded and are not in declaration order (108
	 * comes before 104).
	 */
	enum class SlotID(override val code: Int) : Slot.Coded {
		CENTER_SLOT(100),
		BOTTOM_RIGHT_ONE_SLOT(101),
		BOTTOM_RIGHT_TWO_SLOT(102),
		BOTTOM_LEFT_SLOT(103),
		BOTTOM_CENTER_SLOT(108),
		TOP_LEFT_FIRST_SLOT(104),
		TOP_LEFT_SECOND_SLOT(106),
		TOP_RIGHT_SLOT(107),
		TOP_CENTER_SLOT(109),
		FIRST_NORTH_SLOT(1),
		SECOND_NORTH_SLOT(2),
		THIRD_NORTH_SLOT(3),
		FOURTH_NORTH_SLOT(4),
		FIFTH_NORTH_SLOT(5),
		SIXTH_NORTH_SLOT(6),
		SEVENTH_NORTH_SLOT(7)
	}

	/**
	 * Casts to NorthBlob, so it only suits lists already filtered to NorthBlob, as in filterBlobs;
	 * lower sortOrder sorts first.
	 */
	private class NorthBlobComparator<T> : Comparator<T> {
		override fun compare(o1: T, o2: T): Int {
			return compareValues((o1 as NorthBlob).sortOrder, (o2 as NorthBlob).sortOrder)
		}
	}

	//region Blob Positioning
	private fun placeBlobsBySlot(systemBlobs: List<SystemBlob>) {
		val personalApp = systemBlobs.find { it.type == BlobType.GAMES }
		val rewards = systemBlobs.find { it.type == BlobType.GIFTS }
		// Example: with GAMES and GIFTS both present, GAMES takes TOP_LEFT_SECOND_SLOT and GIFTS
		// takes TOP_LEFT_FIRST_SLOT; with GAMES alone, GAMES takes TOP_LEFT_FIRST_SLOT.
		val topLeftId = if (personalApp != null && rewards != null) SlotID.TOP_LEFT_SECOND_SLOT else SlotID.TOP_LEFT_FIRST_SLOT

		val idMap: Map<Blob.Type, SlotID> = mapOf(
			BlobType.BONUS to SlotID.CENTER_SLOT,
			BlobType.CO2_FOOTPRINT to SlotID.BOTTOM_CENTER_SLOT,
			BlobType.PRIME to SlotID.BOTTOM_LEFT_SLOT,
			BlobType.GAMES to topLeftId,
			BlobType.GIFTS to SlotID.TOP_LEFT_FIRST_SLOT,
			BlobType.STAMPS to SlotID.TOP_RIGHT_SLOT,
			BlobType.STAMP_CARD to SlotID.TOP_CENTER_SLOT,
			BlobType.APPKUP_OFFERS to SlotID.BOTTOM_RIGHT_TWO_SLOT,
			BlobType.PERSONAL_OFFERS to SlotID.BOTTOM_RIGHT_ONE_SLOT
		)

		// checkNotNull throws IllegalStateException for any type missing from idMap, such as
		// NORTH; when two blobs map to one SlotID, toMap keeps only the later one.
		mapBlobs(
			systemBlobs.map { checkNotNull(idMap[it.type]) to it }.toMap()
		)
	}

	/**
	 * Returns null once all five north slots are taken, and placeNorthBlobs then drops the blob.
	 */
	private fun findFirstEmptySlot() = northLayout.groupConfigs[0].find { !slotBlobs.containsKey(it) }

	private fun isTopNorthFree(): Boolean {
		// Any blob in a top-left slot, such as GIFTS or GAMES, blocks FIRST_NORTH_SLOT just as an
		// earlier north blob does.
		val occupied = slotBlobs.keys.map { it.id }.any { topLeftLayout.slotIds.contains(it) || it == SlotID.FIRST_NORTH_SLOT }
		return !occupied
	}

	private fun isSecondNorthFree(): Boolean {
		// A STAMPS blob in TOP_RIGHT_SLOT blocks SECOND_NORTH_SLOT.
		val occupied = slotBlobs.keys.map { it.id }.any { it == SlotID.TOP_RIGHT_SLOT || it == SlotID.SECOND_NORTH_SLOT }
		return !occupied
	}

	private fun placeNorthBlobs(northBlobs: List<NorthBlob>) {
		// Example with no top-left or top-right system blobs and three north blobs: they land in
		// FIRST_NORTH_SLOT, SECOND_NORTH_SLOT and THIRD_NORTH_SLOT, in sortOrder.
		northBlobs.forEach { blob ->
			if (isTopNorthFree()) {
				slotBlobs[northPairLayout.groupConfigs[0].find { it.id == SlotID.FIRST_NORTH_SLOT } ?: return@forEach] = blob
			} else if (isSecondNorthFree()) {
				slotBlobs[northPairLayout.groupConfigs[0].find { it.id == SlotID.SECOND_NORTH_SLOT } ?: return@forEach] = blob
			} else {
				slotBlobs[findFirstEmptySlot() ?: return@forEach] = blob
			}
		}
	}
	//endregion

	val thirdNorthBlob: Blob?
		get() = slotBlobs.filterKeys { it.id == SlotID.THIRD_NORTH_SLOT }.values.firstOrNull()

	/**
	 * The values persist across filterBlobs calls and must be set before getPosition, since both
	 * start at 0.
	 */
	fun setLimits(limit: Int, total: Int) {
		this.limit = limit
		this.total = total
	}
}
