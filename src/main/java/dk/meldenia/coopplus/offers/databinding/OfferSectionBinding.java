/*
 * Abstract binding for a section view with three images, a label, a RecyclerView of items, and a
 * TutorialViewModel field left for subclasses to bind. It declares no inflate methods, so an
 * instance comes only from a subclass constructor.
 */
package dk.meldenia.coopplus.offers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.meldenia.coopplus.offers.presentation.summary.TutorialViewModel;

public abstract class OfferSectionBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView label;
    public final RecyclerView items;

    /**
     * Never assigned in this class; it stays null until a subclass sets it.
     */
    protected TutorialViewModel section;

    /**
     * The parameter sectionName is stored in the label field.
     */
    protected OfferSectionBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView sectionName,
    		Guideline area, Guideline here, RecyclerView items, TextView sectionCount)
    {
    	super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.label = sectionName;
        this.items = items;
    }

}
