package dk.meldenia.coopplus.scanner.mock

import dk.meldenia.coopplus.scanner.codes.RawScannedData

/**
 * @property title: the title displayed on the mock data button
 * @property data: the data submitted when the mock data button is clicked
 */
data class MockInputData(
    val title: String,
    val type: RawScannedData.Symbology,
    val data: String,
)
