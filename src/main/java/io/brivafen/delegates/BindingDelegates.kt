package io.brivafen.delegates

import androidx.databinding.BaseObservable
import io.brivafen.utils.BindableDelegate
import io.brivafen.utils.MultiBindableDelegate

// The observable-field delegates of io.brivafen.utils under the package their callers import.

fun <T> createBindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> createBindableFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)
