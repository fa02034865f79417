/*
 * Callback contract for receiving single scanned items and a scan-completion signal.
 */
package dk.meldenia.coopplus.scanpay.data

interface ScannedItemListener {

  fun onItemScanned(itemData: SimpleScannedItem)

  fun onScanCompleted()
}
