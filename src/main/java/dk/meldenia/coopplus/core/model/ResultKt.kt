/*
 * Null-safe checks on a possibly null Result2; each property yields false on a null receiver.
 */
package dk.meldenia.coopplus.core.model

val <T> Result2<T>?.isLoading get() = this?.status == Status.LOADING

val <T> Result2<T>?.isSuccess get() = this?.status == Status.SUCCESS

val <T> Result2<T>?.isError get() = this?.status == Status.ERROR

val <T> Result2<T>?.hasData get() = this?.error != null
