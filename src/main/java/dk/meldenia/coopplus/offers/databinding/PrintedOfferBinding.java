/*
 * Abstract data-binding base for the offer_printed_list_item layout that exposes its image and
 * text views and a PrintedOfferItem variable. Its static inflate methods create the concrete
 * binding for that layout.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.overview.items.PrintedOfferItem;

public abstract class PrintedOfferBinding extends ViewDataBinding {

	public final ImageView itemImage;

	public final TextView itemText;

	protected PrintedOfferItem item;

	protected PrintedOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView itemImage, TextView itemText, View panel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.itemImage = itemImage;
		this.itemText = itemText;
	}

	public static PrintedOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Passes the default component registered through DataBindingUtil, which may be null if
		// none was set.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PrintedOfferBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the layout and returns the binding generated for it, and the
		// cast succeeds only if that binding extends this class. When attachToRoot is true, the
		// inflated view is added to root, following LayoutInflater rules.
		return (PrintedOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offer_printed_list_item, root, attachToRoot, bindingComponent);
	}
}
