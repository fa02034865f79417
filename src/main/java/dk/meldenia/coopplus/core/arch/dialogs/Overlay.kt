package dk.meldenia.coopplus.core.arch.dialogs

data class Overlay(private val id: Int) {
    companion object Factory {
        // Combines the hash codes of the given values into a single id.
        fun create(vararg values: Any): Overlay {
            // No values makes reduce throw; of(1, 2) gives id 1*31+2 = 33.
            return values.map(Any::hashCode)
                    .reduce {previous: Int, next: Int -> previous * 31 + next}
                    .let(::Overlay)
        }
    }
}
