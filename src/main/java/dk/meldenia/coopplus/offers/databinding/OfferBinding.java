/*
 * Abstract data-binding base for an offer layout that exposes its container and offer image, holds
 * an OfferState variable, and leaves setOffer to subclasses.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.model.OfferState;

public abstract class OfferBinding extends ViewDataBinding {
	// views
	public final LinearLayout offerContainer;
	public final ImageView offerImage;
	// variables
	protected OfferState offer;

	protected OfferBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout offerContainer, ImageView offerImage, Space offerImageHalfway) {
		super(bindingComponent, root, localFieldCount);
		this.offerContainer = offerContainer;
		this.offerImage = offerImage;
	}

	/**
	 * OfferDetailBinding implements this by storing the state, setting its dirty bit and
	 * requesting a rebind.
	 */
	public abstract void setOffer(OfferState viewmodel);
}
