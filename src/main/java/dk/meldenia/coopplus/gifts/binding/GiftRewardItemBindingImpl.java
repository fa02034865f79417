/*
 * Binds one reward item view model into a card that wraps an included offer layout, and sends taps
 * on the card back to that model. setRewardItem observes the model in slot 0, sets dirty bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags, pushes the model into
 * the nested offer binding, and attaches the click listener only when bit 0x2 is set. A tap
 * reaches onItemClick through a PositionClickListener and is forwarded to the current model when
 * one is set.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.GiftBindingVariables;
import dk.meldenia.coopplus.gifts.listener.PositionClickListener;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardItemViewModel;

public class GiftRewardItemBindingImpl extends GiftRewardItemBinding implements PositionClickListener.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are two mapped views: index 0 is the card itself, and index 1 is the included
        // offer layout, which is resolved into its own binding object.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"offer_base_list_item_layout"}, new int[]{1}, new int[]{dk.meldenia.coopplus.offers.R.layout.offer_base_list_item_layout});
        viewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final dk.meldenia.coopplus.offers.databinding.OfferBinding offerBaseItem;

    // variables
    private long dirtyFlags = -1;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public GiftRewardItemBindingImpl(@NonNull DataBindingComponent bindingComponent
            , @NonNull View root) {
        // The array has two slots, and its indices match those set up in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @SuppressWarnings("UnusedParameters")
    private GiftRewardItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Reserves one observable slot, which holds the reward item model.
        super(bindingComponent, root, 1
                );
        this.offerBaseItem = (dk.meldenia.coopplus.offers.databinding.OfferBinding) bindings[1];
        setContainedBinding(this.offerBaseItem);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // Starting fully dirty makes the first executeBindings set both the offer and the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested offer binding also counts, so a clear outer flag on its own
        // does not mean there is nothing left to bind.
        if (offerBaseItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops the 0x1 bit, but the 0x3 mask in executeBindings
            // still refreshes the offer on 0x2.
            dirtyFlags = 0x2L;
        }
        offerBaseItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (GiftBindingVariables.viewModel == variableId) {
            setRewardItem((RewardItemViewModel) variable);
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
                return onChangeRewardItem((RewardItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRewardItem(RewardItemViewModel rewardItem, int fieldId) {
        // Only whole-object change notifications mark the model dirty. A notification for a single
        // property returns false and triggers no rebind.
        if (fieldId == GiftBindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setRewardItem(@Nullable RewardItemViewModel rewardItem) {
        // Moves slot 0 to the new model, so changes on the previous model stop marking this
        // binding dirty.
        updateRegistration(0, rewardItem);
        this.rewardItem = rewardItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(GiftBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // rewardItem
        RewardItemViewModel rewardItem = this.rewardItem;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new model (0x1) or a full rebind (0x2). A null model is passed to the
            // offer binding unchanged.
            this.offerBaseItem.setOffer(rewardItem);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(this.clickListener);
        }
        // This runs after setOffer so that the nested binding applies the new offer in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.offerBaseItem);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // rewardItem
        RewardItemViewModel rewardItem = this.rewardItem;
        // rewardItem != null
        boolean itemOnRewardItemClickedAndRewardItemJavaLa = rewardItem != null;
        if (itemOnRewardItemClickedAndRewardItemJavaLa) {
            // read rewardItem.onRewardItemClicked()
            rewardItem.onItemClicked();
        }
    }
}
