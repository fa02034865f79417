/*
 * Provides a UuidRepository through a static provider that must be set before any caller uses
 * getProvider.
 */
package dk.meldenia.coopplus.core.uuid

interface UuidServiceProvider {

    val uuidService: UuidRepository

    companion object {

        private var provider: UuidServiceProvider? = null

        /**
         * Throws a NullPointerException when no provider is set.
         */
        fun getProvider() = provider!!

        fun setProvider(p: UuidServiceProvider? = null) {
            provider = p
        }

    }

}
