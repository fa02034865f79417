/*
 * Binds a benefit detail's header and description to two text views inside a linear layout.
 * setBenefitDetails stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings takes and clears those bits under the object's lock and, if either is
 * set, copies the header and description into the views. A null item leaves both strings null, so
 * both views are cleared.
 */
package dk.meldenia.coopplus.prime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;

public class TitleSubtitleBinding extends PrimeBenefitDetailsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    public TitleSubtitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three views come from the layout: index 0 is the container, and indexes 2 and 1 go to
        // the superclass constructor in its own parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, but 0x2 still passes the 0x3 mask, so the
                // next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.benefitDetails is handled; a value that is neither a BenefitDetail nor null
        // makes the cast throw, and any other id returns false.
        if (BR.benefitDetails == variableId) {
            setBenefitDetails((dk.meldenia.coopplus.prime.data.BenefitDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBenefitDetails(@Nullable dk.meldenia.coopplus.prime.data.BenefitDetail BenefitDetails) {
        this.benefitDetails = BenefitDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.benefitDetails);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the superclass was given a local field count of
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String benefitDetailsDescription = null;
        dk.meldenia.coopplus.prime.data.BenefitDetail benefitDetails = this.benefitDetails;
        java.lang.String benefitDetailsHeader = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (benefitDetails != null) {
                    // read benefitDetails.description
                    benefitDetailsDescription = benefitDetails.getDescription();
                    // read benefitDetails.header
                    benefitDetailsHeader = benefitDetails.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when its text content is
            // unchanged, so a rebind with the same strings does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, benefitDetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, benefitDetailsHeader);
        }
    }
}
