/*
 * Maps the receipt list screen layout to its binding class and lists the other modules' mappers
 * this one depends on. A layout resource id is first translated through a one-entry table into a
 * local constant. Only a known id goes on to the root tag check and the construction of
 * ReceiptListScreenBindingImpl; unknown ids return null.
 */
package dk.meldenia.coopplus.receipts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper;
import dk.meldenia.coopplus.core.CoreDataBinderMapper;
import dk.meldenia.coopplus.receipts.databinding.ReceiptListScreenBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class ReceiptsDataBinderMapper extends DataBinderMapper {

  /**
   * Local key for the receipt list screen; it must be nonzero, since the table lookup uses zero to
   * mean unmapped.
   */
  final static int LAYOUT_RECEIPTLISTSCREEN = 1;

  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(1);
    layoutIds.put(dk.meldenia.coopplus.receipts.R.layout.receipt_list_screen, LAYOUT_RECEIPTLISTSCREEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity nine matches the nine mappers added below, and each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new CoreDataBinderMapper());
    result.add(new CoreArchDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new dk.meldenia.coopplus.statements.StatementsDataBinderMapper());
    result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
    result.add(new io.brivafen.CommonDataBinderMapper());
    result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, so the check below turns any foreign
    // layout into a null result.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RECEIPTLISTSCREEN: {
          // The tag must equal this exact string; any other tag value throws rather than falling
          // through to null.
          if ("layout/receipt_list_screen_0".equals(tag)) {
            return new ReceiptListScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for receipt_list_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup; for a known layout only the first
    // view's tag is checked, and the method still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
