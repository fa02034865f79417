package dk.meldenia.coopplus.core.optional

/**
 * The one Optional that holds nothing; [withType] hands it out as an Optional of any type.
 */
internal class Absent private constructor() : Optional<Any>() {

    override fun get(): Any = throw IllegalStateException("Optional.get() cannot be called on an absent value")

    override val isPresent get() = false

    override val reference: Any? get() = null

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> withType(): Optional<T> = this as Optional<T>

    override fun toString() = "Optional.absent()"

    companion object {
        val instance = Absent()
    }
}
