package io.brivafen.mvvm.list

import io.brivafen.mvvm.recycler.DiffableItem

/**
 * A list item view model, under the name the list bindings use.
 */
typealias ItemViewModel = DiffableItem
