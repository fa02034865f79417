/*
 * Holds the six views of the time slot list item layout and inflates that layout through the data
 * binding library. The constructor keeps the views found by the generated subclass, and the
 * inflate methods are how callers obtain an instance.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.R;
import dk.meldenia.coopplus.coopfood.timeslot.TimeSlotViewModel.TimeSlotItem;

public abstract class TimeSlotListItemBinding extends ViewDataBinding {

    public final AppCompatImageView checkView;

    public final TextView viewText;

    public final TextView priceView;

    public final TextView labelView;

    public final TextView statusView;

    public final TextView timeView;

    /**
     * The time slot item bound to this row; nothing here assigns it.
     */
    protected TimeSlotItem timeslot;

    protected TimeSlotListItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView labelView, AppCompatImageView checkView, TextView viewText
            , TextView timeView, TextView priceView, TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.checkView = checkView;
        this.viewText = viewText;
        this.timeView = timeView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    public static TimeSlotListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeSlotListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding generated for
        // cf_time_slot_list_item, a subclass of this type.
        return (TimeSlotListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cf_time_slot_list_item, root, attachToRoot, bindingComponent);
    }
}
