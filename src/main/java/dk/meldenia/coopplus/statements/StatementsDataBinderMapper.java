/*
 * Maps the four layout resources of the statements module to their generated binding classes, so
 * the data binding library can build a binding for a view inflated from one of them. A static
 * table turns each R.layout id into a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag against the expected layout tag and constructs the matching
 * Impl class. collectDependencies returns the mappers of the libraries and modules this module
 * builds on.
 */
package dk.meldenia.coopplus.statements;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.statements.databinding.StatementDetailsDividerBindingImpl;
import dk.meldenia.coopplus.statements.databinding.StatementDetailsItemBindingImpl;
import dk.meldenia.coopplus.statements.databinding.StatementDetailsScreenBindingImpl;
import dk.meldenia.coopplus.statements.databinding.StatementListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class StatementsDataBinderMapper extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean that a layout id does not belong to this module.
     */
    private static final int LAYOUT_STATEMENTDETAILSDIVIDER = 1;

    private static final int LAYOUT_STATEMENTDETAILSITEM = 2;

    private static final int LAYOUT_STATEMENTDETAILSSCREEN = 3;

    private static final int LAYOUT_STATEMENTLISTITEM = 4;

    /**
     * Keys are R.layout ids and values are the local constants above; the capacity of 4 matches
     * the four entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.statement_details_divider, LAYOUT_STATEMENTDETAILSDIVIDER);
        layoutIds.put(R.layout.statement_details_item, LAYOUT_STATEMENTDETAILSITEM);
        layoutIds.put(R.layout.statement_details_screen, LAYOUT_STATEMENTDETAILSSCREEN);
        layoutIds.put(R.layout.statement_list_item, LAYOUT_STATEMENTLISTITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 7 matches the seven mappers added below.
        List<DataBinderMapper> impl = new ArrayList<DataBinderMapper>(7);

        impl.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        impl.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        impl.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        impl.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        impl.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        impl.add(new io.brivafen.DataBinderMapperImpl());
        impl.add(new io.brivafen.mvvm.DataBinderMapperImpl());
        return impl;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id from another module yields 0 here and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag cannot be checked against its expected tag, so this
            // throws rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_STATEMENTDETAILSDIVIDER: {
                    // Only the exact layout tag passes; any other value throws
                    // IllegalArgumentException naming the received tag, and each case below
                    // repeats the same check.
                    if ("layout/statement_details_divider_0".equals(tag)) {
                        return new StatementDetailsDividerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for statement_details_divider is invalid. Received: " + tag);
                }
                case  LAYOUT_STATEMENTDETAILSITEM: {
                    if ("layout/statement_details_item_0".equals(tag)) {
                        return new StatementDetailsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for statement_details_item is invalid. Received: " + tag);
                }
                case  LAYOUT_STATEMENTDETAILSSCREEN: {
                    if ("layout/statement_details_screen_0".equals(tag)) {
                        return new StatementDetailsScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for statement_details_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_STATEMENTLISTITEM: {
                    if ("layout/statement_list_item_0".equals(tag)) {
                        return new StatementListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for statement_list_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout, only the first view's tag is checked for null. No case builds a
        // binding, so once that tag is present this overload returns null for every layout in the
        // table.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
