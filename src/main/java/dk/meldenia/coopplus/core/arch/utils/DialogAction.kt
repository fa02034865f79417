package dk.meldenia.coopplus.core.arch.utils

/**
 * How a dialog with a primary and a secondary button was closed.
 */
enum class DialogAction {
    PRIMARY,
    SECONDARY,
    DISMISS
}
