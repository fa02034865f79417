/*
 * Alternative slot layouts for one area. slotIds is the set of every slot id across all layouts.
 */
package dk.meldenia.coopplus.blobs

data class SlotGroup(
    val groupConfigs: List<List<Slot>>
){
    val slotIds = groupConfigs.flatten().map { it.id }.toSet()
    companion object SlotGroupFactory {
        fun of(vararg groupConfigs: List<Slot>) = SlotGroup(groupConfigs.toList())
    }
}
