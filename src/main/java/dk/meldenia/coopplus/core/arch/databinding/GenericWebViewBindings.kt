package dk.meldenia.coopplus.core.arch.databinding

import dk.meldenia.coopplus.core.arch.binding.ContainerBinding

/**
 * The binding of generic_web_view_screen, under the name of its layout.
 */
typealias GenericWebViewScreenBinding = ContainerBinding
