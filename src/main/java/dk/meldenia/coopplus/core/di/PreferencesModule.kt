package dk.meldenia.coopplus.core.di

import dagger.Module

/**
 * A module of the logged-in scope (MainSubcomponentImpl); none of its bindings is called.
 */
@Module
class PreferencesModule
