package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with four text views and twelve optional variables. Each variable is set through
 * the abstract setter of the same name.
 */
public abstract class LabelsBinding extends ViewDataBinding {

    public final TextView primaryView;

    public final TextView quaternaryView;

    public final TextView secondaryView;

    public final TextView tertiaryView;

    /**
     * Boxed types let every variable hold null, which all the setters accept.
     */
    protected Boolean mBoldFlag;
    protected Drawable mIconDrawable;
    protected Integer mIconResId;
    protected Boolean mItalicFlag;
    protected Integer mPrimaryRes;
    protected Integer mSecondaryRes;
    protected Boolean mSelectedFlag;
    protected Integer mSubtitleResId;
    protected String mSubtitleText;
    protected Integer mTitleResId;
    protected String mTitleText;
    protected Boolean mVisibleFlag;

    public abstract void setBoldFlag(@Nullable Boolean boldFlag);

    public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

    public abstract void setIconResId(@Nullable Integer iconResId);

    public abstract void setItalicFlag(@Nullable Boolean italicFlag);

    public abstract void setPrimaryRes(@Nullable Integer primaryRes);

    public abstract void setSecondaryRes(@Nullable Integer secondaryRes);

    public abstract void setSelectedFlag(@Nullable Boolean selectedFlag);

    public abstract void setSubtitleResId(@Nullable Integer subtitleResId);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    public abstract void setTitleResId(@Nullable Integer titleResId);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

    /**
     * The views are passed as primary, secondary, tertiary, quaternary, which differs from the
     * order the fields are declared in.
     */
    protected LabelsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView primaryView, TextView secondaryView, TextView tertiaryView, TextView quaternaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }
}
