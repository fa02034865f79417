/*
 * Fills the benefit header views from a TitleItem: the title and subtitle text views get the
 * item's strings, and the subtitle view's visibility follows its hasSubtitle value. setBenefit or
 * setVariable marks the model bit dirty and asks for a rebind. executeBindings then takes and
 * clears the dirty bits under the object's lock and pushes the values to the views. The item is
 * never registered as an observed field, so changes inside it show up only after another
 * setBenefit or invalidateAll.
 */
package dk.meldenia.coopplus.prime.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.prime.BR;
import dk.meldenia.coopplus.prime.onboarding.benefits.TitleItem;

public class BenefitHeaderItemBindingImpl extends dk.meldenia.coopplus.prime.databinding.BenefitHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    /**
     * Bit 0x1 means a new model was set and bit 0x2 means a full refresh. The start value is
     * replaced by invalidateAll in the constructor, so a new binding reports pending bindings
     * until its first pass.
     */
    private long mDirtyFlags = -1L;

    public BenefitHeaderItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three views (root layout, title, subtitle) into an array in
        // index order for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BenefitHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding watches no observable objects and onFieldChange is
        // never needed.
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view. setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first bind pass is scheduled.
        invalidateAll();
    }

    public void setBenefit(@Nullable TitleItem benefit) {
        this.mBenefit = benefit;
        // The flag update is locked because executeBindings reads and clears the same flags under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change flagged during this
            // pass stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String benefitSubtitle = null;
        java.lang.String benefitTitle = null;
        boolean benefitHasSubtitle = false;
        dk.meldenia.coopplus.prime.onboarding.benefits.TitleItem benefit = this.mBenefit;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null benefit the locals keep their defaults, so both texts are set to null
            // and false goes to setVisible for the subtitle.
            if (((dirtyFlags & 0x3L) != 0) && (benefit != null)) {
                // read benefit.subtitle
                benefitSubtitle = benefit.getSubtitle();
                // read benefit.title
                benefitTitle = benefit.getTitle();
                // read benefit.hasSubtitle()
                benefitHasSubtitle = benefit.getHasSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, benefitTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, benefitSubtitle);
            // Visibility is applied separately from the text. For example, an item with subtitle
            // text but hasSubtitle false still gets its text set, but false is passed here.
            dk.meldenia.coopplus.core.ui.utils.ViewUtils.setVisible(this.subtitleView, benefitHasSubtitle);
        }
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
        // Only the model variable id is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.model == variableId) {
            setBenefit((TitleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending model bit is replaced by the full-refresh bit.
            // Both bits lie in the 0x3 mask, so the next pass still reads the model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
