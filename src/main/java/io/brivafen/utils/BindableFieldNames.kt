/*
 * Each function passes its arguments unchanged to createBindableField or createBindableFields and
 * returns the delegate that call gives over a BaseObservable.
 */
package io.brivafen.utils

import androidx.databinding.BaseObservable

// createBindableField and createBindableFields under the other names their callers use.

fun <T> bindable(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> = createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> bindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> = createBindableField(initialValue, bindableFieldId, notifyOnChange)

/**
 * Passes no notifyOnChange, so createBindableField's own default for it applies.
 */
fun <T> observableFieldEquality(
    initialValue: T,
    fieldId: Int
): BindableDelegate<BaseObservable, T> = createBindableField(initialValue, fieldId)

/**
 * The ids are a vararg, so notifyOnChange after them must be given by name, and it is forwarded by
 * name as well.
 */
fun <T> bindableFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)
