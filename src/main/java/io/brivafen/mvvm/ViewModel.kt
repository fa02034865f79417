package io.brivafen.mvvm

/**
 * The view model type of fragments and activities, under the name their declarations use.
 */
typealias ViewModel = ViewModelLifecycle
