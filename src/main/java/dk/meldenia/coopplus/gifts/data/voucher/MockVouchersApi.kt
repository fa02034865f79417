/*
 * Stands in for the vouchers API by parsing fixed JSON asset files with Gson, so every call
 * returns the same canned data whatever ids or token are passed. Each method reads and parses its
 * asset when it is called and wraps the finished object in a Single that emits it. The private
 * TypeToken subclasses give Gson the full target type at runtime.
 */
package dk.meldenia.coopplus.gifts.data.voucher

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.meldenia.coopplus.core.utils.extensions.readAssetFile
import io.reactivex.Single

internal class MockVouchersApi(
    api: CoopVouchersWebService.CoopVouchersApi,
    private val context: Context,
    private val gson: Gson
) : CoopVouchersWebService.CoopVouchersApi {

    /**
     * Single.just takes an already built value, so the asset is read and parsed here at call time,
     * before any subscription; a malformed file throws from this call rather than reaching the
     * Single as an error.
     */
    override fun openVoucher(memberId: Long, voucherId: Long, token: String?): Single<Voucher> = Single.just(
        gson.fromJson<Voucher>(context.readAssetFile("mocking/vouchers/open.json"), OpenVoucherTypeToken().type)
    )

    override fun activateVoucher(memberId: Long, voucherId: Long, token: String?): Single<Voucher> = Single.just(
        gson.fromJson<Voucher>(context.readAssetFile("mocking/vouchers/activate.json"), ActivateVoucherTypeToken().type)
    )

    override fun deactivateVoucher(memberId: Long, voucherId: Long, token: String?): Single<Voucher> = Single.just(
        gson.fromJson<Voucher>(context.readAssetFile("mocking/vouchers/deactivate.json"), DeactivateVoucherTypeToken().type)
    )

    /**
     * The list order is whatever the asset file holds; this mock applies no sorting.
     */
    override fun getAvailableVouchers(memberId: Long, token: String?): Single<List<Voucher>> = Single.just(
        gson.fromJson<List<Voucher>>(
            context.readAssetFile("mocking/vouchers/available_first_activated.json"),
            AvailableVouchersTypeToken().type
        )
    )

    /**
     * Subclassing TypeToken keeps the generic argument past erasure, which matters most for
     * List<Voucher> on the last token.
     */
    private class OpenVoucherTypeToken : TypeToken<Voucher>()
    private class ActivateVoucherTypeToken : TypeToken<Voucher>()
    private class DeactivateVoucherTypeToken : TypeToken<Voucher>()
    private class AvailableVouchersTypeToken : TypeToken<List<Voucher>>()
}
