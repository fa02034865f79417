/*
 * Defines the one shared sentinel that ScanPaySession.isActive treats as "no session".
 */
package dk.meldenia.coopplus.scanpay.core

val noSession = ScanPaySession(SessionType.SELF_SCAN, startCode = "NO_SESSION", basketId = "NONE")
