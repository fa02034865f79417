package dk.meldenia.coopplus.core.arch.o

/**
 * One type giving implementers both navigation and dialog commands.
 */
interface OverlayCommands : NavigationCommands, DialogCommands
