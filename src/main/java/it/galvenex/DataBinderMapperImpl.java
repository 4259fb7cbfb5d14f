/*
 * Resolves the data-binding class for a layout in this module. Two static tables are filled when
 * the class loads: layoutIdToType turns a layout resource id into a case number from 1 to 16, and
 * InnerLayoutIdLookup turns a layout tag string back into its resource id. getDataBinder uses the
 * case number to pick a binding class, and before constructing it requires the root view's tag to
 * equal that layout's tag string. collectDependencies names the base adapters mapper, and
 * convertBrIdToString resolves binding variable ids through InnerBrLookup.
 */
package it.galvenex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.galvenex.databinding.ProductContentBinding;
import it.galvenex.databinding.AboutMeSettingsBinding;
import it.galvenex.databinding.ProductContentRowBinding;
import it.galvenex.databinding.ProductContentCompositionBinding;
import it.galvenex.databinding.ProductDetailsFragmentBinding;
import it.galvenex.databinding.ProductContentBindingImpl;
import it.galvenex.databinding.HomeBinding;
import it.galvenex.databinding.SelectedItemBinding;
import it.galvenex.databinding.ProgressItemBinding;
import it.galvenex.databinding.TitleBinding;
import it.galvenex.databinding.IsoSizesGuideBinding;
import it.galvenex.databinding.SettingsSizesGuideBinding;
import it.galvenex.databinding.ThemeTextBinding;
import it.galvenex.databinding.StoreProfileBinding;
import it.galvenex.databinding.SettingsDividerBindingImpl;
import it.galvenex.databinding.SettingsSizesBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 * <p>
 * Checks whether a layout has been inflated using data-binding and returns a proper instance of the binder if it matches.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    //Number of layouts that are supported by data-binding in this module.
    private static final int LAYOUT_COUNT = 16;

    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled here,
     * and the numbering therefore starts at 1.
     */
    private static final SparseIntArray layoutIdToType = new SparseIntArray(LAYOUT_COUNT);

    static {
        // Each number here must match a case in getDataBinder; a layout added here without a case
        // still yields null.
        layoutIdToType.put(R.layout.fragment_product, 1);

        layoutIdToType.put(R.layout.fragment_settings_size_guide_select_iso, 2);

        layoutIdToType.put(R.layout.fragment_settings_sizes_guide, 3);

        layoutIdToType.put(R.layout.fragment_settings_update_user_size_guide, 4);

        layoutIdToType.put(R.layout.fragment_store, 5);

        layoutIdToType.put(R.layout.layout_product_detail_page_content, 6);

        layoutIdToType.put(R.layout.layout_product_detail_row_content, 7);

        layoutIdToType.put(R.layout.layout_product_detail_row_details_composition, 8);

        layoutIdToType.put(R.layout.layout_product_detail_row_details_content, 9);

        layoutIdToType.put(R.layout.layout_services_user_no_store_details, 10);

        layoutIdToType.put(R.layout.layout_services_user_store_details, 11);

        layoutIdToType.put(R.layout.layout_settings_about_me_header_item, 12);

        layoutIdToType.put(R.layout.layout_settings_size_guide_select_iso_item, 13);

        layoutIdToType.put(R.layout.layout_settings_sizes_guide_gender_selected_type_item, 14);

        layoutIdToType.put(R.layout.layout_settings_update_user_size_guide_item, 15);

        layoutIdToType.put(R.layout.layout_store_shop_item, 16);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns the library's base adapters mapper as this module's only dependency; the
        // capacity of 1 matches its single entry.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view, or returns null when the layout id is not one of
     * the sixteen listed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_store maps to 5, while any layout missing from the table
        // maps to 0.
        int localizedLayoutId = layoutIdToType.get(layoutId);
        // A positive number means the layout belongs to this module, so the tag check below
        // applies.
        if (localizedLayoutId > 0) {
            // The root view's tag names the inflated layout variant; a known layout whose root has
            // no tag cannot be matched, so this throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            //if the given layoutId exists in this binderMapper when there is a switch case for that layout
            switch (localizedLayoutId) {
                // Case 1 accepts only the tag layout/fragment_product_0 and builds
                // ProductDetailsFragmentBinding; any other tag throws IllegalArgumentException
                // carrying the received value, and every later case follows the same pattern.
                case (1): {
                    if ("layout/fragment_product_0".equals(tag)) {
                        return new ProductDetailsFragmentBinding(bindingComponent, view);
                    }
                    // Throwing here rather than falling through to null means a wrong tag on a
                    // known layout never silently yields no binding.
                    throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
                }
                case (2): {
                    if ("layout/fragment_settings_size_guide_select_iso_0".equals(tag)) {
                        return new IsoSizesGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_size_guide_select_iso is invalid. Received: " + tag);
                }
                case (3): {
                    if ("layout/fragment_settings_sizes_guide_0".equals(tag)) {
                        return new SettingsSizesGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_sizes_guide is invalid. Received: " + tag);
                }
                case (4): {
                    if ("layout/fragment_settings_update_user_size_guide_0".equals(tag)) {
                        return new SettingsSizesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_settings_update_user_size_guide is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names (for example, fragment_store
                // pairs with HomeBinding), so this switch is where each pairing is recorded.
                case (5): {
                    if ("layout/fragment_store_0".equals(tag)) {
                        return new HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
                }
                case (6): {
                    if ("layout/layout_product_detail_page_content_0".equals(tag)) {
                        return new ProductContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_detail_page_content is invalid. Received: " + tag);
                }
                case (7): {
                    if ("layout/layout_product_detail_row_content_0".equals(tag)) {
                        return new ProductContentRowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_detail_row_content is invalid. Received: " + tag);
                }
                case (8): {
                    if ("layout/layout_product_detail_row_details_composition_0".equals(tag)) {
                        return new ProductContentCompositionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_detail_row_details_composition is invalid. Received: " + tag);
                }
                case (9): {
                    if ("layout/layout_product_detail_row_details_content_0".equals(tag)) {
                        // Here and in case 15 an Impl class is constructed directly, unlike in the
                        // other cases.
                        return new ProductContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_detail_row_details_content is invalid. Received: " + tag);
                }
                case (10): {
                    if ("layout/layout_services_user_no_store_details_0".equals(tag)) {
                        return new ThemeTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_services_user_no_store_details is invalid. Received: " + tag);
                }
                case (11): {
                    if ("layout/layout_services_user_store_details_0".equals(tag)) {
                        return new StoreProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_services_user_store_details is invalid. Received: " + tag);
                }
                case (12): {
                    if ("layout/layout_settings_about_me_header_item_0".equals(tag)) {
                        return new AboutMeSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_settings_about_me_header_item is invalid. Received: " + tag);
                }
                case (13): {
                    if ("layout/layout_settings_size_guide_select_iso_item_0".equals(tag)) {
                        return new SelectedItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_settings_size_guide_select_iso_item is invalid. Received: " + tag);
                }
                case (14): {
                    if ("layout/layout_settings_sizes_guide_gender_selected_type_item_0".equals(tag)) {
                        return new TitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_settings_sizes_guide_gender_selected_type_item is invalid. Received: " + tag);
                }
                case (15): {
                    if ("layout/layout_settings_update_user_size_guide_item_0".equals(tag)) {
                        return new SettingsDividerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_settings_update_user_size_guide_item is invalid. Received: " + tag);
                }
                case (16): {
                    if ("layout/layout_store_shop_item_0".equals(tag)) {
                        return new ProgressItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_store_shop_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids absent from the table, which map to 0.
        return null;
    }

    /**
     * Handles layouts whose root is several views; a null or empty array returns null before any
     * lookup is made.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view method; an unknown layout skips the tag check
        // and returns null.
        int localizedLayoutId = layoutIdToType.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and for a known layout a missing tag throws.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a layout tag string to its resource id, giving 0 for a null or unknown tag; for
     * example, layout/fragment_store_0 gives R.layout.fragment_store.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids unboxing a missing entry, which would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a binding variable id; only 0 has one, so every other id yields null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        // Only "_all" is known by name; the bindings' variables are set through their own ids.
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Its keys are the same tag strings that getDataBinder compares against, so a renamed tag must
     * change in both places to keep getLayoutId and getDataBinder consistent.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(LAYOUT_COUNT);

        static {
            // Each tag is the layout path with the suffix _0, the form the root views are expected
            // to carry.
            sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
            sKeys.put("layout/fragment_settings_size_guide_select_iso_0", R.layout.fragment_settings_size_guide_select_iso);
            sKeys.put("layout/fragment_settings_sizes_guide_0", R.layout.fragment_settings_sizes_guide);
            sKeys.put("layout/fragment_settings_update_user_size_guide_0", R.layout.fragment_settings_update_user_size_guide);
            sKeys.put("layout/fragment_store_0", R.layout.fragment_store);
            sKeys.put("layout/layout_product_detail_page_content_0", R.layout.layout_product_detail_page_content);
            sKeys.put("layout/layout_product_detail_row_content_0", R.layout.layout_product_detail_row_content);
            sKeys.put("layout/layout_product_detail_row_details_composition_0", R.layout.layout_product_detail_row_details_composition);
            sKeys.put("layout/layout_product_detail_row_details_content_0", R.layout.layout_product_detail_row_details_content);
            sKeys.put("layout/layout_services_user_no_store_details_0", R.layout.layout_services_user_no_store_details);
            sKeys.put("layout/layout_services_user_store_details_0", R.layout.layout_services_user_store_details);
            sKeys.put("layout/layout_settings_about_me_header_item_0", R.layout.layout_settings_about_me_header_item);
            sKeys.put("layout/layout_settings_size_guide_select_iso_item_0", R.layout.layout_settings_size_guide_select_iso_item);
            sKeys.put("layout/layout_settings_sizes_guide_gender_selected_type_item_0", R.layout.layout_settings_sizes_guide_gender_selected_type_item);
            sKeys.put("layout/layout_settings_update_user_size_guide_item_0", R.layout.layout_settings_update_user_size_guide_item);
            sKeys.put("layout/layout_store_shop_item_0", R.layout.layout_store_shop_item);
        }
    }
}
