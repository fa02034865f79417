/*
 * Base type for the binding of one reward list item. Both inflate overloads build it from the
 * gift_reward_item layout through ViewDataBinding, and the shorter one forwards DataBindingUtil's
 * default component to the longer one.
 */
package dk.meldenia.coopplus.gifts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.gifts.R;
import dk.meldenia.coopplus.gifts.overview.rewards.RewardItemViewModel;

public abstract class GiftRewardItemBinding extends ViewDataBinding {
    // variables
    protected RewardItemViewModel rewardItem;

    protected GiftRewardItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static GiftRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as its default, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding, so the cast succeeds only if the
        // layout's binding class extends this type.
        return (GiftRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gift_reward_item, root, attachToRoot, component);
    }
}
