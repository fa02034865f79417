/*
 * Binds a MemberOffersViewModel to an offer list layout: it sets the title text and drives the
 * title's visibility from isEmpty and a loading bubble's from isInProgress, while the RecyclerView
 * belongs to the base class. Setting the model, or a title, loading or dataChanged notification
 * from it, sets a dirty bit and asks for a rebind. executeBindings then takes the bits and updates
 * only the views whose mask matches.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.core.ui.BubbleLoadView;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;
import dk.meldenia.coopplus.offers.BindingIds;
import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.member.MemberOffersViewModel;

public class OfferListBinding3 extends OverviewListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, at slot 3; slots 0 to 2 are the container, title
        // and bubble.
        sViewsWithIds.put(R.id.offer_list, 3);
    }
    // views
    @NonNull
    private final FrameLayout mContainer;

    @NonNull
    private final TextView mTitle;
    @NonNull
    private final BubbleLoadView mBubble;

    // runtime flag
    private long mDirtyFlags = -1;

    public OfferListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OfferListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the view model registered in setItem.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            );
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mBubble = (BubbleLoadView) bindings[2];
        this.mBubble.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies above the three property bits and is in both masks in executeBindings,
                // so it forces a full pass.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setItem((MemberOffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MemberOffersViewModel Item) {
        // Observing the model as field 0 routes its notifications to onItemFieldChange; null stops
        // observing the previous model.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((MemberOffersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps dataChanged to 0x1, title to 0x2 and loading to 0x4; any other id returns false, and no
     * rebind follows.
     */
    private boolean onItemFieldChange(MemberOffersViewModel Item, int fieldId) {
        if (fieldId == BindingIds.dataChanged) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.loading) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so notifications during the pass set new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence itemTitle = null;
        MemberOffersViewModel item = mViewModel;
        boolean itemIsEmpty2 = false;
        boolean itemIsInProgress19 = false;

        // 0xf covers all four bits. Mask 0xb is 0x8, 0x2 and 0x1, and 0xd is 0x8, 0x4 and 0x1. For
        // example, a loading notification sets only 0x4; since 0x4 & 0xb is 0, the title is left
        // untouched and only the bubble is updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            // isEmpty shares the title's mask, so a title notification also rereads it.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (item != null) {
                        // read item.isEmpty2
                        itemIsEmpty2 = item.isEmpty();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.isInProgress19
                        itemIsInProgress19 = item.isInProgress();
                    }
            }
        }
        // A null model yields null text and false for both visibility calls.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mTitle, itemTitle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                ViewUtils.setVisible(this.mTitle, itemIsEmpty2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                ViewUtils.setVisible(this.mBubble, itemIsInProgress19);
        }
    }

}
