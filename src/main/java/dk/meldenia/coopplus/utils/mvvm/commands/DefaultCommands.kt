package dk.meldenia.coopplus.utils.mvvm.commands

/**
 * The dialogs and navigation a screen offers its view model, under the package some users import.
 */
typealias DefaultCommands = dk.meldenia.coopplus.core.arch.commands.DefaultCommands
