package io.brivafen.utils

import androidx.databinding.BaseObservable

/**
 * Allows you to define observables similar to [androidx.databinding.ObservableBoolean]
 *
 * @param initialValue the default value for this observable
 * @param bindableFieldId the id of the field
 * @param notifyOnChange if `true` this will only notify if value actually changes, defaults to `true`
 */
fun <T> createBindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> {
    // Assigning the property notifies this single field id on the observable that owns it.
    return BindableDelegate(
        initialValue,
        notifyOnChange,
        bindableFieldId
    )
}

/**
 * Allows you to define observables similar to [androidx.databinding.ObservableBoolean]
 *
 * @param initialValue the default value for this observable
 * @param bindableFieldIds the ids of the fields
 * @param notifyOnChange if `true` this will only notify if value actually changes, defaults to `true`
 */
fun <T> createBindableFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> {
    // Each assignment notifies every listed id in order, for properties that several bound
    // expressions depend on.
    return MultiBindableDelegate(
        initialValue,
        notifyOnChange,
        bindableFieldIds
    )
}
