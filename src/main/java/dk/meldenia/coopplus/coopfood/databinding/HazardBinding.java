/*
 * Declares the views and variables of a hazard block: the H-phrase text, the pictogram grid and
 * the signal word, bound from a Hazard plus a Boolean visibility flag. Subclasses supply the two
 * setters that store these variables.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.data.search.Hazard;

public abstract class HazardBinding extends ViewDataBinding {
  public final TextView hPhraseView;

  public final GridLayout pictogramsView;

  public final TextView signalWordView;

  protected Hazard mHazard;

  protected Boolean mVisible;

  protected HazardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hPhraseView, GridLayout pictogramsView, TextView signalWord, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hPhraseView = hPhraseView;
    this.pictogramsView = pictogramsView;
    this.signalWordView = signalWord;
  }

  public abstract void setHazard(Hazard hazard);

  public abstract void setVisible(Boolean visible);

}
