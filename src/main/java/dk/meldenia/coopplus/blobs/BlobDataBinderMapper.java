/*
 * Resolves the blob_view layout to its binding class for data binding. Both getDataBinder
 * overloads look up the layout id in LAYOUT_IDS, check the root view's tag and then build a
 * BlobViewBindingImpl. getLayoutId maps a tag back to the layout. collectDependencies lists the
 * mappers from other modules and libraries that handle the layouts this mapper does not know.
 */
package dk.meldenia.coopplus.blobs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class BlobDataBinderMapper extends DataBinderMapper {
  /**
   * Maps the layout resource to a local case number. SparseIntArray.get returns 0 for a missing
   * key, and the lookups below treat 0 as an unknown layout.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.blob_view, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
  ) {
    // Builds a new list on each call, holding the five dependency mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
    result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
    result.add(new io.brivafen.BrivaFenDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // For any layout other than blob_view this is 0, so the method skips the switch and returns
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag that is not null but names something else throws an IllegalArgumentException
          // that includes the received tag.
          if ("layout/blob_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.blobs.databinding.BlobViewBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for blob_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, but every view is passed to the binding as a root.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/blob_view_0".equals(tag)) {
            return new dk.meldenia.coopplus.blobs.databinding.BlobViewBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for blob_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the blob_view root tag is known here; zero means the tag is not handled by this mapper.
    if ("layout/blob_view_0".equals(tag)) {
      return R.layout.blob_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding ids are named here; null lets another mapper resolve the id.
    return null;
  }
}
