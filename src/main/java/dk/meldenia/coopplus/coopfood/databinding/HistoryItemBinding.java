/*
 * Binds one order-history row to an OrderHistoryViewModel.OrderItem. setHistoryItem stores the
 * item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings copies the item's
 * title, price, delivery day, status colour and action text into the row and wires the action
 * button. The item is not observed, so only a new setHistoryItem call or invalidateAll refreshes
 * the row. A tap on the action button comes back through onItemClick to the item's onClick.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.clicks.ClickListener;
import dk.meldenia.coopplus.coopfood.history.OrderHistoryViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class HistoryItemBinding extends OrderHistoryItemBinding implements ClickListener.ItemClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the guideline has an id without expressions, and it
        // takes slot 6 of the seven.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
    }
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: changes inside the item are never reported to this binding, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Guideline) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.actionButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.dateText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // The only callback, with id 1. onItemClick ignores the id.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it alone attaches the click listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only FoodCodes.item is accepted. Other ids return false and change nothing.
        if (FoodCodes.item == variableId) {
            setHistoryItem((OrderHistoryViewModel.OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryItem(OrderHistoryViewModel.OrderItem HistoryItem) {
        this.mHistoryItem = HistoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(FoodCodes.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String titleValue = null;
        int actionTextRes = 0;
        java.lang.String priceTextValue = null;
        java.lang.String deliveryDayValue = null;
        int statusColorRes = 0;
        java.lang.String actionTextValue = null;

        synchronized(this) {
            // Copy flags, as binding processing may alter them
            dirtyFlags = mDirtyFlags;
            // Nullify on complete cycle
            mDirtyFlags = 0;
        }
        OrderHistoryViewModel.OrderItem historyItem = this.mHistoryItem;
        // Bit 0x1 (new item) or 0x2 (full rebind) rereads the item. With a null item the strings
        // stay null and the resource ids stay 0, and these are still passed to the setters below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (historyItem != null) {
                titleValue = historyItem.getTitle();
                priceTextValue = historyItem.getPriceText();
                deliveryDayValue = historyItem.getDeliveryDay();
                actionTextRes = historyItem.getActionTextRes();
                statusColorRes = historyItem.getStatusColorRes();
                actionTextValue = historyItem.getActionText();
            }
        }
        // Attached only once. The handler reads mHistoryItem at click time, so the listener
        // follows later items without being attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The action button takes its text as a resource id, while statusText takes the action
            // text as a String. dateText receives both the delivery day and the status colour.
            ViewUtils.setTextResource(this.actionButton, actionTextRes);
            ViewUtils.setTextColorRes(this.dateText, statusColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, deliveryDayValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, titleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, actionTextValue);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        // localize variables for thread safety
        // historyItem != null
        boolean historyItemJavaLangObjectNull = false;
        // historyItem
        OrderHistoryViewModel.OrderItem historyItem = this.mHistoryItem;

        // The field is read once, so the null check and the call see the same item. With no item
        // bound, the tap does nothing.
        historyItemJavaLangObjectNull = (historyItem) != (null);
        if (historyItemJavaLangObjectNull) {
            historyItem.onClick();
        }
    }
}
