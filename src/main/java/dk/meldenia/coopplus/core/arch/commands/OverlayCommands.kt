/*
 * Joins navigation and dialog commands into one interface, adding no members.
 */
package dk.meldenia.coopplus.core.arch.commands

interface OverlayCommands : NavigationCommands, DialogCommands
