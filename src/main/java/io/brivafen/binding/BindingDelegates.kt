package io.brivafen.binding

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

fun <T> bindable(
    initialValue: T,
    vararg bindingIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindingIds, notifyOnChange = notifyOnChange)

@JvmName("bindableOf")
fun <T> bindable(
    initialValue: T,
    bindingIds: IntArray,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindingIds, notifyOnChange = notifyOnChange)

fun <T> bindableField(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> bindableFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    compareReferences: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = compareReferences)

fun <T> bindableList(
    initialValue: T,
    bindableFieldIds: IntArray,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)

fun <T> bindableProperty(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> notifyBound(
    initialValue: T,
    bindableFieldId: Int,
    notifyOnChange: Boolean = true
): BindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableField(initialValue, bindableFieldId, notifyOnChange)

fun <T> notifyBoundFields(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)

fun <T> multiBindableField(
    initialValue: T,
    vararg bindableFieldIds: Int,
    notifyOnChange: Boolean = true
): MultiBindableDelegate<BaseObservable, T> =
    io.brivafen.utils.createBindableFields(initialValue, *bindableFieldIds, notifyOnChange = notifyOnChange)
