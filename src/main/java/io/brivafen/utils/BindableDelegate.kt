/*
 * Property delegate for BaseObservable owners that stores one value and calls
 * notifyPropertyChanged with a fixed field id on every set, or, when notifyOnChange is true, only
 * when the new value differs by equals.
 */
package io.brivafen.utils

import androidx.databinding.BaseObservable
import kotlin.reflect.KProperty

class BindableDelegate<R : BaseObservable, T>(
    private var value: T,
    private val notifyOnChange: Boolean,
    private val fieldId: Int
) {

    operator fun getValue(
        thisRef: R,
        property: KProperty<*>
    ): T = value

    operator fun setValue(
        thisRef: R,
        property: KProperty<*>,
        newValue: T
    ) {

        if (notifyOnChange) {
            if (value != newValue) {
                value = newValue
                thisRef.notifyPropertyChanged(fieldId)
            }
        } else {
            value = newValue
            thisRef.notifyPropertyChanged(fieldId)
        }
    }
}
