/*
 * Binds a DeliveryInfoViewModel to the delivery info header, which has an icon, a title and two
 * text views inside a LinearLayout root. Setting the view model, or an all-properties change from
 * it, marks the binding dirty and requests a rebind. executeBindings then reads the four values
 * once and writes them to the views. mDirtyFlags is shared by these paths and is always read and
 * written under synchronized(this).
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.meldenia.coopplus.coopfood.FoodCodes;
import dk.meldenia.coopplus.coopfood.checkout.deliveryinfo.DeliveryInfoViewModel;
import dk.meldenia.coopplus.core.ui.utils.ViewUtils;

public class CfDeliveryInfoHeaderSectionBindingImpl extends DeliveryInfoBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: delivery info changed, bit 1: everything needs rebinding
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    public CfDeliveryInfoHeaderSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has five bound views, mapped by index: 0 is the root, 1 the icon, 2 the
        // title, 3 the subtitle and 4 the address view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    private CfDeliveryInfoHeaderSectionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // There is one local field, the view model, which setDeliveryInfo registers as local id 0.
        super(bindingComponent, roots[0], 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.addressView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(roots);
        // Marks everything dirty, so the first pass writes all views even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void setDeliveryInfo(@Nullable DeliveryInfoViewModel deliveryInfo) {
        // Observes the new view model as local field 0 and stops observing the previous one, so
        // the new model's changes reach onFieldChange.
        updateRegistration(0, deliveryInfo);
        this.mDeliveryInfo = deliveryInfo;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }
        notifyPropertyChanged(FoodCodes.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChange((DeliveryInfoViewModel) object, fieldId);
    }

    private boolean onChange(DeliveryInfoViewModel object, int fieldId) {
        // Only the all-properties id marks the binding dirty. A change to one named property
        // returns false and causes no rebind.
        if (fieldId == FoodCodes.all) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A change that arrives during this pass sets
        // them again and schedules another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String deliveryTimeText = null;
        final DeliveryInfoViewModel deliveryInfo = this.mDeliveryInfo;
        int subtitleRes = 0;
        int titleRes;
        int iconRes;
        // Bit 1 (a new view model) and bit 2 (invalidateAll) both reread all four values. For
        // example, after invalidateAll the flags are 2, and 2 & 3 = 2. With no view model the
        // values keep their 0 and null defaults.
        if ((dirtyFlags & 3) != 0 && deliveryInfo != null) {
            iconRes = deliveryInfo.getIconRes();
            titleRes = deliveryInfo.getTitleRes();
            deliveryTimeText = deliveryInfo.getDeliveryTimeText();
            subtitleRes = deliveryInfo.getSubtitleRes();
        } else {
            titleRes = 0;
            iconRes = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.addressView.setText(subtitleRes);
            // This adapter leaves the view untouched when the text has not changed.
            TextViewBindingAdapter.setText(this.subtitleView, deliveryTimeText);
            this.titleView.setText(titleRes);
            ViewUtils.setImageResourceIfSet(this.iconView, iconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a set or change until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // that this layout has no such variable.
        if (FoodCodes.viewModel == variableId) {
            setDeliveryInfo((DeliveryInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
