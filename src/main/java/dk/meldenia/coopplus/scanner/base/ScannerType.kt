/*
 * Selectable scanner implementations; the view model restores MLKIT when it is destroyed.
 */
package dk.meldenia.coopplus.scanner.base

enum class ScannerType {
    BELRITRA, MLKIT, MOCK
}
