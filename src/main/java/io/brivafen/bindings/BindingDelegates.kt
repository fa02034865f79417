package io.brivafen.bindings

import androidx.databinding.BaseObservable
import io.brivafen.utils.BindableDelegate

// The observable-field delegate of io.brivafen.utils under the package its callers import.

fun <T> createBindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)
