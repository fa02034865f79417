/*
 * Binds one bank row to a BankItemViewModel. setItem sets dirty bit 0x1 and invalidateAll sets
 * 0x2, and executeBindings copies the item's resource ids and flags into the row's views,
 * attaching the button listeners on 0x2. Button clicks return through onItemClick, which calls the
 * item's first or second click action. The item is not observed, so changes inside an item appear
 * only after setItem or invalidateAll.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BankItemBindingImpl extends BankItemBinding implements dk.meldenia.coopplus.moremenu.click.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mLayout;
    /**
     * Id 2, attached to the right button.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 1, attached to the left button.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll() call replaces it with 0x2 before any
     * pass reads it. Bit 0x1 marks a new item and bit 0x2 marks listener wiring.
     */
    private long mDirtyFlags = -1L;

    public BankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, with no includes and no extra id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.mLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 2);
        mCallback1 = new dk.meldenia.coopplus.moremenu.click.ItemClickListener(this, 1);
        // Sets bit 0x2 and requests the first pass; the listeners are built beforehand because
        // that pass attaches them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark this row dirty.
        return false;
    }

    @Override
    public void setItem(dk.meldenia.coopplus.moremenu.bank.BankItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setItem arriving mid-pass sets a new bit
        // rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.meldenia.coopplus.moremenu.bank.BankItemViewModel item = mItem;

        int firstButtonText = 0;
        boolean hasTitle = false;
        int title = 0;
        int description = 0;
        int secondButtonText = 0;
        int icon = 0;
        boolean hasSecondButton = false;

        // Mask 0x3 includes the listener bit, so the first pass after invalidateAll also reads the
        // item.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    firstButtonText = item.getFirstButtonText();
                    hasTitle = item.hasTitle();
                    title = item.getTitle();
                    description = item.getDescription();
                    secondButtonText = item.getSecondButtonText();
                    icon = item.getIcon();
                    hasSecondButton = item.getHasSecondButton();
                }
        }
        // The listeners read mItem when clicked, so they need attaching only on an invalidateAll
        // pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.leftButton.setOnClickListener(mCallback1);
            this.rightButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setText(firstButtonText);
            this.rightButton.setText(secondButtonText);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.rightButton, hasSecondButton);
            this.titleText.setText(description);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setImageResourceIfSet(this.logoImage, icon);
            this.subtitleText.setText(title);
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleText, hasTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int retVal, android.view.View view) {
        switch (retVal) {
            case 1: {
                dk.meldenia.coopplus.moremenu.bank.BankItemViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.performFirstClick();
                }
                break;
            }
            case 2: {
                dk.meldenia.coopplus.moremenu.bank.BankItemViewModel item = mItem;
                // item != null
                boolean itemJavaLangObjectNull = false;

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.performSecondClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2, which drops a pending 0x1. The 0x3 masks still read and apply the item on
        // 0x2.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only bindingId is accepted; other ids return false without changing anything.
        if (dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables.bindingId == variableId) {
            setItem((dk.meldenia.coopplus.moremenu.bank.BankItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
