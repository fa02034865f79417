/*
 * Abstract holder for the views of the info_card_item layout and the InfoCardItem they show: a
 * button, an icon image and two text views. The static inflate methods inflate that layout through
 * a binding component and return the binding made for it. Subclasses then store the item and push
 * its data to these views.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.InfoCardItem;

public abstract class InfoCardItemBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Item currently bound; subclasses assign it and read it both when binding and when handling
     * clicks.
     */
    protected InfoCardItem overviewItem;

    protected InfoCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button actionButton, TextView titleText, TextView subtitleText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public static InfoCardItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component held by DataBindingUtil, so callers need not pass
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InfoCardItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
                                                           boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the fixed info_card_item layout and returns its binding;
        // attachToRoot decides whether the inflated view is added to root.
        return inflateInternal(inflater, R.layout.info_card_item, root, attachToRoot, bindingComponent);
    }
}
