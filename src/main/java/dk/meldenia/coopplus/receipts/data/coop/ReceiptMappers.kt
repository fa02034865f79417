/*
 * Converts receipt DTOs to ReceiptItem in DKK, throwing NullPointerException when the id, store
 * name or date is null.
 */
package dk.meldenia.coopplus.receipts.data.coop

import dk.meldenia.coopplus.core.model.domain.Amount
import dk.meldenia.coopplus.receipts.model.ReceiptItem

internal fun ReceiptDto.toDomain() = ReceiptItem(receiptId!!, storeName!!, Amount("DKK", amount), purchaseDate!!)

internal fun List<ReceiptDto>.toDomainList() = map { it.toDomain() }
