/*
 * Pairs a nullable value and a nullable error with a Status, created through the companion
 * factories because the constructor is internal to its module.
 */
package dk.meldenia.coopplus.core.model

/**
 * A generic class that holds a value with its loading status.
 */
data class Result2<out T> internal constructor(val status: Status, val data: T?, val error: Throwable?) {

    override fun toString(): String = "Result(status=$status, data=$data, error=$error)"

    companion object {
        fun <T> success(data: T?): Result2<T> {
            return Result2(Status.SUCCESS, data, null)
        }

        /**
         * Data defaults to null, so a caller may pass only the error.
         */
        fun <T> error(
            error: Throwable?,
            data: T? = null
        ): Result2<T> {
            return Result2(
                Status.ERROR,
                data,
                error
            )
        }

        /**
         * Copies data and error from the prior result into a LOADING one; a null prior gives null
         * for both.
         */
        fun <T> loadingFrom(result: Result2<T>?): Result2<T> {
            return loading(result?.data, result?.error)
        }

        fun <T> loading(
            data: T?,
            error: Throwable?
        ): Result2<T> {
            return Result2(
                Status.LOADING,
                data,
                error
            )
        }
    }
}
