/*
 * A quantity dialog for one cart item, offered to callers as an RxJava Single. Subscribing to
 * getDialog builds the dialog with the item id in its arguments, attaches a listener that forwards
 * results to the emitter, shows the dialog, and dismisses it if the subscription is disposed. The
 * view model is created in onAttach and calls back through the Commands methods, while touch
 * listeners on two buttons drive quantity changes. The listener must be set before onStart, so a
 * dialog started without one dismisses itself.
 */
package dk.meldenia.coopplus.selfscanning.cart.dialogs

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import dk.meldenia.coopplus.R
import dk.meldenia.coopplus.core.arch.BaseViewModelDialogFragment
import dk.meldenia.coopplus.core.arch.utils.DialogUtils
import dk.meldenia.coopplus.databinding.SsCartDialogQuantityBinding
import dk.meldenia.coopplus.selfscanning.data.CartItem
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable
import javax.inject.Inject
import javax.inject.Provider
import timber.log.Timber

class CartDialog : BaseViewModelDialogFragment<CartDialogViewModel, SsCartDialogQuantityBinding>(), CartDialogViewModel.Commands {

    /**
     * Holds the confirmation-dialog subscriptions; onStart replaces it with a fresh container and
     * onDestroy disposes it.
     */
    private var innerDialogDisposables = CompositeDisposable()
    /**
     * Assigned only by CartDialogSubscriber and not stored in the arguments, so a dialog that
     * Android recreates from its arguments starts without it.
     */
    protected lateinit var listener: CartDialogResults

    @Inject
    lateinit var viewModelProvider: Provider<CartDialogViewModel>

    companion object {

        //region constants
        private const val KEY_CART_ITEM_ID = "key.cart_item_id"
        //endregion

        //region methods
        fun newInstance(cartItem: CartItem): CartDialog {
            val dialog = CartDialog()
            val bundle = Bundle().apply {
                // Only the id is passed, and the view model receives it through setCartItemId in
                // onAttach.
                putLong(KEY_CART_ITEM_ID, cartItem.id)
            }
            dialog.arguments = bundle
            return dialog
        }

        fun getDialog(fm: FragmentManager, tag: String, cartItem: CartItem): Single<CartItem> {
            return Single.create(CartDialogSubscriber(cartItem, fm, tag))
        }
        //endregion

        //region Subscriber
        private class CartDialogSubscriber(
            private val cartItem: CartItem,
            private val fm: FragmentManager,
            private val tag: String
        ) : SingleOnSubscribe<CartItem> {

            override fun subscribe(emitter: SingleEmitter<CartItem>) {

                val dialog = newInstance(cartItem)
                // The listener is assigned before show so that the isInitialized check in onStart
                // passes.
                dialog.listener = ResultEmitterListener(emitter)
                dialog.show(fm, tag)

                // Disposing the Single's subscription dismisses the dialog.
                emitter.setCancellable(DismissOnCancel(dialog))
            }

            private class ResultEmitterListener(
                private val emitter: SingleEmitter<CartItem>
            ) : CartDialogResults {
                override fun onResult(item: CartItem) {
                    // A SingleEmitter delivers only its first value, so later onUpdate or
                    // onComplete calls after the first result are dropped.
                    emitter.onSuccess(item)
                }
            }

            private class DismissOnCancel(
                private val dialog: CartDialog
            ) : Cancellable {
                override fun cancel() {
                    dialog.dismiss()
                }
            }
        }
        //endregion
    }

    //region android
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        setup(
            // 365 is the data-binding variable id
            R.layout.ss_cart_dialog_quantity, 365,
            { viewModelProvider.get().apply {
                // If arguments is null, no item id is given to the view model.
                arguments?.let {
                    setCartItemId(it.getLong(KEY_CART_ITEM_ID))
                }
            } }
        )
        super.onAttach(context)
    }

    override fun onDestroy() {
        super.onDestroy()
        innerDialogDisposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // A dialog shown without a listener would fail on the first callback, so it is closed here
        // instead.
        if (!this::listener.isInitialized) {
            Timber.e("Trying to start a CartDialog without hooked listener")
            dismiss()
            return
        }
        innerDialogDisposables = CompositeDisposable()
        // The modifier is passed to changeQuantity, so decrease sends -1 and increase sends +1.
        binding.decreaseButton.setOnTouchListener(getTouchListener(-1))
        binding.increaseButton.setOnTouchListener(getTouchListener(1))
    }
    //endregion

    //region ui
    private fun disposeOnDestroy(disposable: Disposable) {
        innerDialogDisposables.add(disposable)
    }

    private fun getTouchListener(modifier: Int): View.OnTouchListener {
        return View.OnTouchListener { view, event ->
            when (event.actionMasked) {
                // Pressing starts a change and lifting or cancelling stops it; isPressed is set by
                // hand because this listener consumes the events.
                MotionEvent.ACTION_DOWN -> {
                    viewModel.changeQuantity(modifier)
                    view.isPressed = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    viewModel.stopChangingQuantity()
                    view.isPressed = false
                }
                else -> return@OnTouchListener false
            }
            // Consuming DOWN keeps the UP or CANCEL events of the same gesture coming; any other
            // action returns false.
            true
        }
    }
    //endregion

    //region viewModel callbacks
    override fun onUpdate(item: CartItem) {
        listener.onResult(item)
    }

    override fun onComplete(item: CartItem) {
        listener.onResult(item)
    }

    override fun onClose(item: CartItem) {
        // A quantity above zero just closes; zero or less asks the user to confirm deletion first.
        if (item.quantity > 0) {
            dismiss()
            return
        }
            disposeOnDestroy(DialogUtils.showConfirmationDialog(
                requireActivity(),
                R.string.ss_dialog_delete_title, R.string.ss_dialog_delete_message,
                R.string.ss_dialog_delete_confirm, R.string.ss_dialog_delete_cancel
            ).subscribe { confirmed ->
                if (confirmed) {
                    // Confirming emits the item at its non-positive quantity as the result.
                    listener.onResult(item)
                } else {
                    // Declining restores the quantity to 1 and keeps the dialog open.
                    viewModel.setQuantity(1)
                }
            })
    }
    //endregion
}
