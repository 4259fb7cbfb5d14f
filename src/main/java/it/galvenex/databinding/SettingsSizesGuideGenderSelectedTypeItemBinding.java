/*
 * Declares the data-binding class for layout_settings_sizes_guide_gender_selected_type_item, which
 * holds its label TextView. The class is abstract, so inflateInternal returns a concrete subclass
 * that the data binding library provides for this layout.
 */
package it.galvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.galvenex.R;

public abstract class SettingsSizesGuideGenderSelectedTypeItemBinding extends ViewDataBinding {
    public final TextView label;

    /**
     * Protected, so only subclasses construct it. The label is supplied by the subclass rather
     * than looked up here.
     */
    protected SettingsSizesGuideGenderSelectedTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label2;
    }

    public static SettingsSizesGuideGenderSelectedTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SettingsSizesGuideGenderSelectedTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal yields a binding for this layout. component selects the
        // binding component that is handed on to the data binding machinery.
        return (SettingsSizesGuideGenderSelectedTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_settings_sizes_guide_gender_selected_type_item, root, attachToRoot, component);
    }
}
