package dk.meldenia.coopplus.core.arch.controllers

import dk.meldenia.coopplus.core.arch.o.OverlayCommands
import io.brivafen.mvvm.a

/**
 * Adds no members of its own; all behaviour comes from a<OverlayCommands>.
 */
class ScreenViewModel : a<OverlayCommands>()
