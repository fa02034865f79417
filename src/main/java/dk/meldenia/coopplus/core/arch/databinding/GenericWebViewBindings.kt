package dk.meldenia.coopplus.core.arch.databinding

import dk.meldenia.coopplus.core.arch.binding.ContainerBinding

/**
 * The binding of generic_web_view_screen, under the name of its layout.
 */
typealias GenericWebViewScreenBinding = ContainerBinding

/**
 * The binding of generic_web_view_toolbar_screen: the toolbar, web view and loading view of
 * generic_web_view_base_layout as one screen.
 */
typealias GenericWebViewToolbarScreenBinding = dk.meldenia.coopplus.core.arch.binding.WebToolbarBinding
