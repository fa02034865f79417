/*
 * Resolves a layout resource id to the data binding object for an inflated view of this module. A
 * static table turns each of seventeen layout ids into a small index. getDataBinder switches on
 * that index, checks that the root view carries the expected "layout/<name>_0" tag, and builds the
 * matching binding class. Unknown layouts yield null, so lookup can fall through to the mappers
 * listed by collectDependencies, which cover layouts from the libraries and modules this one
 * depends on. The table is filled once in the static block and only read afterwards.
 */
package dk.meldenia.coopplus.scanpay;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.meldenia.coopplus.scanpay.binding.AnimationBinding;
import dk.meldenia.coopplus.scanpay.binding.BasketContentItemBindingImpl;
import dk.meldenia.coopplus.scanpay.binding.BasketOverviewBinding;
import dk.meldenia.coopplus.scanpay.binding.BasketOverviewBinding2;
import dk.meldenia.coopplus.scanpay.binding.CartTotalBinding;
import dk.meldenia.coopplus.scanpay.binding.OptionRowBinding;
import dk.meldenia.coopplus.scanpay.binding.QrScanBinding;
import dk.meldenia.coopplus.scanpay.binding.RadioGroupBinding;
import dk.meldenia.coopplus.scanpay.binding.RetryButtonBinding;
import dk.meldenia.coopplus.scanpay.binding.ScannerBinding;
import dk.meldenia.coopplus.scanpay.binding.ScannerScreenBinding;
import dk.meldenia.coopplus.scanpay.binding.SelfScanListBinding;
import dk.meldenia.coopplus.scanpay.binding.SelfScanToolbarBinding;
import dk.meldenia.coopplus.scanpay.binding.StartQrBinding;
import dk.meldenia.coopplus.scanpay.binding.StoreChooserItemBinding;
import dk.meldenia.coopplus.scanpay.binding.SuccessFragmentBindingImpl;
import dk.meldenia.coopplus.scanpay.binding.VerificationStepsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the layouts of this module to their generated bindings, after checking each root view's tag.
 */
public class ScanPayDataBinderMapper extends DataBinderMapper {

    /**
     * Maps a layout resource id to an index from 1 to 17, and the capacity of 17 equals the number
     * of entries put below. Index 0 is never stored, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder uses that 0 to mean the layout is not one of this module's.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // Each index must stay in step with the case of the same number in getDataBinder. Adding a
        // layout means a new put with the next free index and a new case with its tag check.
        layoutIds.put(R.layout.sp_basket_content_item, 1);
        layoutIds.put(R.layout.sp_basket_content_screen, 2);
        layoutIds.put(R.layout.sp_basket_overview_screen, 3);
        layoutIds.put(R.layout.sp_basket_scan_screen, 4);
        layoutIds.put(R.layout.sp_camera_permission, 5);
        layoutIds.put(R.layout.sp_check_out_help_screen, 6);
        layoutIds.put(R.layout.sp_check_out_screen, 7);
        layoutIds.put(R.layout.sp_checkin_screen, 8);
        layoutIds.put(R.layout.sp_sc_basket_screen, 9);
        layoutIds.put(R.layout.sp_standalone_scan_screen, 10);
        layoutIds.put(R.layout.sp_start_qr_screen, 11);
        layoutIds.put(R.layout.sp_store_chooser_dialog, 12);
        layoutIds.put(R.layout.sp_store_chooser_list_tem, 13);
        layoutIds.put(R.layout.sp_success_screen, 14);
        layoutIds.put(R.layout.sp_tab_bar, 15);
        layoutIds.put(R.layout.sp_verification_screen, 16);
        layoutIds.put(R.layout.view_multiple_scanner, 17);
    }

    /**
     * Lists the nine mappers of the libraries and modules whose layouts this module may also
     * inflate. A new list is built on every call, sized to exactly those nine entries.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
        result.add(new dk.meldenia.coopplus.core.CoreDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.arch.CoreArchDataBinderMapper());
        result.add(new dk.meldenia.coopplus.core.ui.UiDataBinderMapper());
        result.add(new dk.meldenia.coopplus.scanner.ScannerDataBinderMapper());
        result.add(new dk.meldenia.coopplus.ui.AppDataBinderMapper());
        result.add(new io.brivafen.BrivaFenDataBinderMapper());
        result.add(new io.brivafen.mvvm.MvvmDataBinderMapper());
        return result;
    }

    /**
     * Works in two steps: the table lookup decides whether the layout belongs here, then the tag
     * decides whether the view really is a root of that layout. For example,
     * R.layout.sp_checkin_screen maps to 8. A view tagged "layout/sp_checkin_screen_0" gets a
     * CartTotalBinding, while one tagged "layout/sp_checkin_screen_1" throws
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A value of 0 means the layout id is absent from the table, so all tag checks are skipped
        // and the method returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched, so this fails with
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 17 cover every index the static table stores. For a known layout the
            // switch therefore either returns a binding or throws, and never falls through to the
            // final null.
            switch (localizedLayoutId) {
                // Calling equals on the literal lets a tag of any type be compared; a tag that is
                // not a String simply fails to match and reaches the throw.
                case 1: {
                    if ("layout/sp_basket_content_item_0".equals(tag)) {
                        return new BasketContentItemBindingImpl(bindingComponent, view);
                    }
                    // The message carries the received tag, so the layout version actually
                    // inflated can be seen when the check fails.
                    throw new IllegalArgumentException("The tag for sp_basket_content_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/sp_basket_content_screen_0".equals(tag)) {
                        return new BasketOverviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_basket_content_screen is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/sp_basket_overview_screen_0".equals(tag)) {
                        return new BasketOverviewBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_basket_overview_screen is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/sp_basket_scan_screen_0".equals(tag)) {
                        return new ScannerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_basket_scan_screen is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/sp_camera_permission_0".equals(tag)) {
                        return new RetryButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_camera_permission is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/sp_check_out_help_screen_0".equals(tag)) {
                        return new SelfScanToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_check_out_help_screen is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/sp_check_out_screen_0".equals(tag)) {
                        return new ScannerScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_check_out_screen is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/sp_checkin_screen_0".equals(tag)) {
                        return new CartTotalBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_checkin_screen is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/sp_sc_basket_screen_0".equals(tag)) {
                        return new AnimationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_sc_basket_screen is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/sp_standalone_scan_screen_0".equals(tag)) {
                        return new QrScanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_standalone_scan_screen is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/sp_start_qr_screen_0".equals(tag)) {
                        return new StartQrBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_start_qr_screen is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/sp_store_chooser_dialog_0".equals(tag)) {
                        return new SelfScanListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_store_chooser_dialog is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/sp_store_chooser_list_tem_0".equals(tag)) {
                        return new StoreChooserItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_store_chooser_list_tem is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/sp_success_screen_0".equals(tag)) {
                        return new SuccessFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_success_screen is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/sp_tab_bar_0".equals(tag)) {
                        return new OptionRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_tab_bar is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/sp_verification_screen_0".equals(tag)) {
                        return new VerificationStepsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sp_verification_screen is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/view_multiple_scanner_0".equals(tag)) {
                        return new RadioGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_multiple_scanner is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from the table.
        return null;
    }

    /**
     * Overload taking several root views instead of one. For every input it returns null; the only
     * other outcome is the exception thrown when a known layout's first view lacks a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning on a null or empty array comes before views[0] is read, so neither a null
        // dereference nor an index error can arise below.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table and the same 0-means-unknown rule as the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined; later views in the array are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
