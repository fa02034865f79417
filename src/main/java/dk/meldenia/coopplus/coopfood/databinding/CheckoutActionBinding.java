/*
 * Binds an order-received checkout layout to an OrderReceivedViewModel and forwards a button tap
 * to it. The constructor maps the views under the root into a five-slot array, hands some of them
 * to the superclass and keeps the root layout and the button. It then calls invalidateAll, so the
 * first executeBindings pass wires the click listener and link handling. A tap goes through the
 * ClickListener into onItemClick, which calls onContinue on whatever view model is set at that
 * moment. All access to mDirtyFlags from setters, change callbacks and executeBindings is guarded
 * by synchronized(this).
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.checkout.OrderReceivedViewModel;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;

public class CheckoutActionBinding extends CheckoutBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that carry no binding expression are located by id and placed in fixed slots 3 and
        // 4, which the constructor below reads back as bindings[3] and bindings[4].
        sViewsWithIds.put(R.id.textView8, 3);
        sViewsWithIds.put(R.id.imageView10, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final View.OnClickListener clickListener;

    public CheckoutActionBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 5 slots (indices 0 to 4); the slot numbers used by the private constructor
        // must stay below that count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckoutActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view, once the
        // reference is held.
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // The id 1 comes back as the position argument of onItemClick, which has only one action
        // and does not read it.
        this.clickListener = new ClickListener(this, 1);
        // This sets the full-rebind bit 0x2, which is the only bit executeBindings acts on here.
        invalidateAll();
    }

    public void setViewModel(OrderReceivedViewModel ViewModel) {
        // Registering the view model in observer slot 0 routes its property changes to
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.checkoutViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model, but executeBindings only tests 0x2, so this bit is
            // just cleared on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a change flagged while the views are
            // being updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            // LinkMovementMethod lets link spans inside the summary text react to taps.
            this.summaryText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // checkoutViewModel != null
        boolean checkoutViewModelJavaLangObjectNull = false;
        OrderReceivedViewModel checkoutViewModel = this.checkoutViewModel;

        // With no view model set, a tap does nothing.
        checkoutViewModelJavaLangObjectNull = (checkoutViewModel) != (null);
        if (checkoutViewModelJavaLangObjectNull) {
            checkoutViewModel.onContinue();
        }
    }

    // dirty flag: 0x1L view model, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this reports pending work before the first bind has
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any other flagged bits are dropped and replaced by
            // the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckoutViewModel((OrderReceivedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckoutViewModel(OrderReceivedViewModel CheckoutViewModel, int fieldId) {
        // Only the catch-all property id marks the binding dirty; for any other id this returns
        // false.
        if (fieldId == FoodCodes.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id this returns false and stores
        // nothing.
        if (FoodCodes.viewModel == variableId) {
            setViewModel((OrderReceivedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
