package io.brivafen.mvvm.list

import io.brivafen.mvvm.recycler.BindingAdapter

/**
 * The binding list adapter, under the name the list bindings use.
 */
typealias SimpleViewModelListAdapter<IVM, B> = BindingAdapter<IVM, B>
