/*
 * Declares the Dagger Android injector for ReceiptListFragment, plus the nested factory interface
 * used to create it.
 */
package dk.meldenia.coopplus.receipts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.receipts.list.ReceiptListFragment;

/**
 * Receipt list subcomponent.
 */
public interface ReceiptListSubcomponent extends AndroidInjector<ReceiptListFragment> {

  interface Builder extends AndroidInjector.Factory<ReceiptListFragment> {
  }
}
