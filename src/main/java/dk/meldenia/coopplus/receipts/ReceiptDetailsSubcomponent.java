/*
 * Declares the Dagger Android injector that fills a ReceiptDetailsFragment's injected members,
 * with a nested factory interface for creating it.
 */
package dk.meldenia.coopplus.receipts;

import dagger.android.AndroidInjector;
import dk.meldenia.coopplus.receipts.detail.ReceiptDetailsFragment;

/**
 * Receipt details subcomponent.
 */
public interface ReceiptDetailsSubcomponent extends AndroidInjector<ReceiptDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<ReceiptDetailsFragment> {
  }
}
