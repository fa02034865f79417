/*
 * Reconciles an incoming list with stored entities by id. Builder gathers the items, a loader and
 * a replacer, and build() runs the sync at once, returning whether anything changed.
 */
package dk.meldenia.coopplus.core.database

import dk.meldenia.coopplus.core.database.entity.Entity
import timber.log.Timber

/**
 * Diffs the given items against the stored ones by id and passes all changes to replacer in a
 * single call.
 */
class ListSynchronizer<T : Entity<*>> private constructor(
    private val tag: String,
    private val items: List<T>,
    private val loader: () -> List<T>,
    private val replacer: (List<T>, List<T>) -> Unit,
    private val merger: ((T, T) -> T?)?
) {

    class Builder<T : Entity<*>>(
        private val items: List<T>,
        private val tag: String
    ) {
        private var loader: (() -> List<T>)? = null
        private var replacer: ((List<T>, List<T>) -> Unit)? = null
        private var merger: ((T, T) -> T?)? = null

        fun withLoader(loader: () -> List<T>): Builder<T> {
            return apply {
                this.loader = loader
            }
        }

        fun withReplacer(replacer: ((List<T>, List<T>) -> Unit)) = apply {
            this.replacer = replacer
        }

        /**
         * Throws IllegalStateException unless both withLoader and withReplacer were called first.
         */
        fun build(): Boolean {
            val loader = loader ?: throw IllegalStateException("Loader not initialized")
            val replacer = replacer ?: throw IllegalStateException("Replacer not initialized")
            return ListSynchronizer(tag, items, loader, replacer, merger)
                .persistChanges()
        }
    }

    private fun persistChanges(): Boolean {
        val existingItems = loader()
        val updated = mutableListOf<T>()
        val deleted = mutableListOf<T>()
        items.forEach { item ->
            val existingItem =
                existingItems.firstOrNull { it.id == item.id }
            if (existingItem == null) {
                updated.add(item)
            } else {
                // Without a merger the incoming item wins; a merger returning null deletes the
                // stored item instead.
                val mergedItem = if (merger != null) merger.invoke(existingItem, item) else item
                if (mergedItem == null) {
                    deleted.add(existingItem)
                } else if (mergedItem != existingItem) {
                    updated.add(mergedItem)
                }
            }
        }
        // Stored ids absent from the input are deleted: stored ids 1,2 and input ids 2,3 delete 1
        // and update 3, plus 2 if it changed.
        val itemIds = items.map { it.id }.toSet()
        existingItems.forEach {
            if (!itemIds.contains(it.id)) {
                deleted.add(it)
            }
        }
        replacer(updated, deleted)
        Timber.d("%s Items persisted successfully: updated=%d; deleted=%d", tag, updated.size, deleted.size)
        // Returns false when nothing was updated or deleted, though replacer is still called with
        // two empty lists.
        return updated.isNotEmpty() || deleted.isNotEmpty()
    }

    companion object
}
