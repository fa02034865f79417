/*
 * Declares a label row binding made of four text views and twelve nullable values, each with an
 * abstract setter left to a generated subclass. Getters read the protected fields directly, and no
 * field is initialised here, so each getter returns null until something writes its field. Two
 * getters read fields whose names differ from the setter pair: primary reads colorRes and
 * secondary reads textSizeRes. Code that follows the setter names must therefore go through these
 * accessors rather than guess the field.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

    public final TextView leftPrimaryView;

    public final TextView rightSecondaryView;

    public final TextView leftSecondaryView;

    public final TextView rightPrimaryView;

    /**
     * Boxed types allow null next to real values, so every getter below may return null.
     */
    protected Boolean bold;
    protected Drawable icon;
    protected Integer iconRes;
    protected Boolean italic;
    protected Integer colorRes;
    protected Integer textSizeRes;
    protected Boolean selected;
    protected Integer subtitleRes;
    protected String subtitle;
    protected Integer titleRes;
    protected String title;
    protected Boolean visible;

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

    @Nullable
    public Boolean getBoldFlag() { return bold; }

    @Nullable
    public Drawable getIconDrawable() { return icon; }

    @Nullable
    public Integer getIconResId() { return iconRes; }

    @Nullable
    public Boolean getItalicFlag() { return italic; }

    /**
     * Reads colorRes, the field that backs the primary resource value.
     */
    @Nullable
    public Integer getPrimaryRes() { return colorRes; }

    /**
     * Reads textSizeRes, the field that backs the secondary resource value.
     */
    @Nullable
    public Integer getSecondaryRes() { return textSizeRes; }

    @Nullable
    public Boolean getSelectedFlag() { return selected; }

    @Nullable
    public Integer getSubtitleResId() { return subtitleRes; }

    @Nullable
    public String getSubtitleText() { return subtitle; }

    @Nullable
    public Integer getTitleResId() { return titleRes; }

    @Nullable
    public String getTitleText() { return title; }

    @Nullable
    public Boolean getVisibleFlag() { return visible; }

    /**
     * Stores the four text views handed over by the subclass after it has located them in the root
     * view.
     */
    protected LabelsBinding(Object bindingComponent, View root, int localFieldCount
            , TextView leftPrimaryView, TextView leftSecondaryView, TextView rightPrimaryView, TextView rightSecondaryView) {
        super(bindingComponent, root, localFieldCount);
        this.leftPrimaryView = leftPrimaryView;
        this.leftSecondaryView = leftSecondaryView;
        this.rightPrimaryView = rightPrimaryView;
        this.rightSecondaryView = rightSecondaryView;
    }
}
