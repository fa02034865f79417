package dk.meldenia.coopplus.core.logging

/**
 * Gives access to the logging dependencies once [Companion.init] has been called.
 */
interface CoreLoggingComponent {
    fun logEnhancers(): Set<RemoteLogEnhancer>

    companion object {
        // This stays null until init runs.
        private var instance: CoreLoggingComponent? = null

        // Throws NullPointerException when called before init.
        fun get() = instance!!

        // A later call replaces the earlier component.
        fun init(coreLoggingComponent: CoreLoggingComponent) {
            instance = coreLoggingComponent
        }
    }
}
