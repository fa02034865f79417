/*
 * Abstract data binding base for a product details layout with eleven included key-value rows, a
 * loading flag and a WineInformationConfig product. Subclasses implement the setters for both
 * values. Each row is registered as a contained binding, so its bindings run as part of this
 * binding's pass.
 */
package dk.meldenia.coopplus.coopfood.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.coopfood.products.details.enummaps.WineInformationConfig;

public abstract class ProductDetailsBinding2 extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is possible alongside true and false. Neither this field nor product
   * is assigned in this class.
   */
  protected Boolean loading;

  protected WineInformationConfig product;

  public final StringPairBaseBinding rowOne;

  public final StringPairBaseBinding rowTwo;

  public final StringPairBaseBinding rowThree;

  public final StringPairBaseBinding rowFour;

  public final StringPairBaseBinding rowFive;

  public final StringPairBaseBinding rowSix;

  public final StringPairBaseBinding rowSeven;

  public final StringPairBaseBinding rowEight;

  public final StringPairBaseBinding rowNine;

  public final StringPairBaseBinding rowTen;

  public final StringPairBaseBinding rowEleven;

  protected ProductDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      StringPairBaseBinding rowOne, StringPairBaseBinding rowTwo, StringPairBaseBinding rowThree,
      StringPairBaseBinding rowFour, StringPairBaseBinding rowFive,
      StringPairBaseBinding rowSix, StringPairBaseBinding rowSeven,
      StringPairBaseBinding rowEight, StringPairBaseBinding rowNine,
      StringPairBaseBinding rowTen, StringPairBaseBinding rowEleven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    // Each row is assigned before it is passed to setContainedBinding; reversing the order would
    // register null. The eleven calls cover every row field.
    setContainedBinding(this.rowOne);
    this.rowTwo = rowTwo;
    setContainedBinding(this.rowTwo);
    this.rowThree = rowThree;
    setContainedBinding(this.rowThree);
    this.rowFour = rowFour;
    setContainedBinding(this.rowFour);
    this.rowFive = rowFive;
    setContainedBinding(this.rowFive);
    this.rowSix = rowSix;
    setContainedBinding(this.rowSix);
    this.rowSeven = rowSeven;
    setContainedBinding(this.rowSeven);
    this.rowEight = rowEight;
    setContainedBinding(this.rowEight);
    this.rowNine = rowNine;
    setContainedBinding(this.rowNine);
    this.rowTen = rowTen;
    setContainedBinding(this.rowTen);
    this.rowEleven = rowEleven;
    setContainedBinding(this.rowEleven);
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setProduct(WineInformationConfig product);
}
