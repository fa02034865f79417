package dk.meldenia.coopplus

/**
 * The base activity of view model screens, under the package some of its subclasses import.
 */
typealias BaseViewModelActivity<VM, B> = dk.meldenia.coopplus.core.arch.BaseViewModelActivity<VM, B>
