package dk.meldenia.coopplus.payment.data

import dk.meldenia.coopplus.core.scan.ScanPayCode

/**
 * # PhysicalPosCode
 *
 * Code related to a Pos that runs on a physical device.
 *
 *  ## Data
 *  - [code] - Code for identifying a specific Pos.
 *
 * @property code [String]
 */
data class PhysicalPosCode(val code: String) : ScanPayCode
