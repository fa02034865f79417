/*
 * Abstract data-binding base for a list layout that exposes a container, an empty-state view and a
 * RecyclerView, and keeps one ActivatedOffersViewModel variable for subclasses.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.activated.ActivatedOffersViewModel;

public abstract class ActivatedListBinding extends ViewDataBinding {

	public final LinearLayout listContainer;

	public final View emptyView;

	public final RecyclerView list;

	/**
	 * Protected and never assigned here, so a concrete subclass has to set it before its bindings
	 * can use it.
	 */
	protected ActivatedOffersViewModel adapter;

	protected ActivatedListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, View emptyView, RecyclerView list) {
		super(_bindingComponent, _root, _localFieldCount);
		this.listContainer = listContainer;
		this.emptyView = emptyView;
		this.list = list;
	}


}
