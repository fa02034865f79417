/*
 * Binds the member-info section to a MoreMenuOverview. The associated store and the user id fill
 * two text views, the header label is underlined, and a tap on the container calls
 * refreshCoopFeatures on the view model. It uses the same pattern as MoreMenuBindingImpl: change
 * callbacks set bits in mDirtyFlags, and executeBindings calls only the getters those bits need.
 * MoreMenuBindingImpl passes its view model to an OverviewBinding through setViewModel and flushes
 * it with executeBindingsOn.
 */
package dk.meldenia.coopplus.moremenu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.moremenu.MoreMenuBindingVariables;
import dk.meldenia.coopplus.moremenu.R;
import dk.meldenia.coopplus.moremenu.click.ItemClickListener;
import dk.meldenia.coopplus.moremenu.overview.MoreMenuOverview;

public class MoreMenuMemberInfoBindingImpl extends OverviewBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The member number label, store label and divider have ids but no bindings; they land at
        // indexes 5, 6 and 7 of the eight-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.member_number_label, 5);
        sViewsWithIds.put(R.id.associated_store_label, 6);
        sViewsWithIds.put(R.id.more_menu_item_divider, 7);
    }

    public MoreMenuMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MoreMenuMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes: 0 root layout, 1 subtitle text, 2 title text, 3 clickable container, 4 header
        // label, 5 to 7 the id-only views.
        super(bindingComponent, root, 1, (TextView) bindings[2],
                (TextView) bindings[6], (ConstraintLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[5], (View) bindings[7]
        );
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLabel = (TextView) bindings[4];
        this.headerLabel.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Attached to the container in the first pass; clicks arrive in onItemClick.
        this.clickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // view listeners
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 view model or its memberInfo property, 0x2 userId, 0x4 associatedStore, 0x8 full
     * refresh set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // Backing views
    private final ConstraintLayout rootLayout;
    private final TextView headerLabel;

    @Override
    public void setViewModel(MoreMenuOverview viewModel) {
        // Slot 0 watches the model, so its property changes reach onChangeViewModel.
        super.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 is in both text masks, so a new model refreshes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(MoreMenuBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (MoreMenuBindingVariables.viewModel == variableId) {
            setViewModel((MoreMenuOverview) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MoreMenuOverview) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MoreMenuOverview viewModel, int fieldId) {
        // A memberInfo property change is handled like a whole new model; other ids return false
        // and trigger nothing.
        if (fieldId == MoreMenuBindingVariables.memberInfo) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == MoreMenuBindingVariables.userId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == MoreMenuBindingVariables.associatedStore) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during this pass wait for the
            // next one.
            mDirtyFlags = 0;
        }
        // Holds the current view model despite its name; a null model leaves both texts null.
        MoreMenuOverview memberInfo = mViewModel;

        String memberInfoAssociatedStore = null;
        String memberInfoUserId = null;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1|0x2|0x8, so the user id is read for a new model, a userId change or a
            // full refresh. Example: an associatedStore change sets 0x4, which misses 0xb, so only
            // the title is updated.
            if ((dirtyFlags & 0xbL) != 0) {
                if (memberInfo != null) {
                    memberInfoUserId = memberInfo.getUserId();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (memberInfo != null) {
                    memberInfoAssociatedStore = memberInfo.getAssociatedStore();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title shows the associated store, and the subtitle below shows the user id.
            TextViewBindingAdapter.setText(this.titleText, memberInfoAssociatedStore);
        }
        // The underline and click listener only need setting once after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.setUnderline(this.headerLabel, true);
            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, memberInfoUserId);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MoreMenuOverview memberInfo = mViewModel;


        viewModelJavaLangObjectNull = (memberInfo) != (null);
        if (viewModelJavaLangObjectNull) {


            // Tapping the container calls refreshCoopFeatures on the view model; with no model
            // set, the tap is ignored.
            memberInfo.refreshCoopFeatures();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports only this binding's own bits, since it has no child binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which is in every mask here, so all views
            // rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
