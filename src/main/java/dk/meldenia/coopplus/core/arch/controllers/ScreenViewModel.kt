package dk.meldenia.coopplus.core.arch.controllers

import dk.meldenia.coopplus.core.arch.commands.OverlayCommands
import io.brivafen.mvvm.BaseViewModel

/**
 * Adds no members of its own; all behaviour comes from BaseViewModel<OverlayCommands>.
 */
class ScreenViewModel : BaseViewModel<OverlayCommands>()
