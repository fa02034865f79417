package dk.meldenia.coopplus.core.model

/**
 * The loading status a [Result2] carries.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
