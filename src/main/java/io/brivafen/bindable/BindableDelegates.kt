package io.brivafen.bindable

import androidx.databinding.BaseObservable
import io.brivafen.utils.BindableDelegate
import io.brivafen.utils.MultiBindableDelegate

// The observable-field delegates of io.brivafen.utils under the names their callers in this
// package use. A single id gives a BindableDelegate, several ids a MultiBindableDelegate.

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

@JvmName("createBindableFieldsOf")
fun <T> createBindableFields(
    initialValue: T,
    bindableFieldIds: IntArray,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)

fun <T> createBindableProperty(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> bindable(
    initialValue: T,
    id: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, id, notifyOnChange)

fun <T> bindables(
    initialValue: T,
    id: IntArray,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *id, notifyOnChange = notifyOnChange)

fun <T> bindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> bindableFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)

fun <T> boundState(
    initialValue: T,
    bindableFieldIds: IntArray,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)

fun <T> readWriteWithDiff(
    initialiser: T,
    notifyPropertyChangedBRs: IntArray
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialiser, *notifyPropertyChangedBRs)
