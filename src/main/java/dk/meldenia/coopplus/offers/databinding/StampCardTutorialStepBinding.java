/*
 * Abstract data-binding base for one stamp card tutorial step item. It exposes the action button,
 * step frame and title and subtitle texts, holds a click handler and a StampCardOfferTutorialStep
 * for subclasses to bind, and creates the stamp_card_offer_tutorial_step_item binding through
 * static inflate methods.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.offers.R;
import dk.meldenia.coopplus.offers.presentation.summary.StampCardOfferTutorialStep;

public abstract class StampCardTutorialStepBinding extends ViewDataBinding {

	public final Button actionButton;

    public final FrameLayout stepFrame;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * Nothing in this class assigns these variables; subclasses set them through their setters.
	 */
	protected View.OnClickListener clickHandler;
	protected StampCardOfferTutorialStep step;

	protected StampCardTutorialStepBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, final Guideline guideline, final Guideline tillStart, FrameLayout stepFrame, TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.stepFrame = stepFrame;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public static StampCardTutorialStepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Passes the default component registered through DataBindingUtil, which may be null if
		// none was set.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static StampCardTutorialStepBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// The cast succeeds only if the binding generated for this layout extends this class.
		return (StampCardTutorialStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stamp_card_offer_tutorial_step_item, root, attachToRoot, bindingComponent);
	}

	/**
	 * Callers set the handler through this base type without referring to the concrete subclass.
	 */
	public abstract void setClickHandler(View.OnClickListener clickHandler);
}
