/*
 * Acts as this module's data binding mapper but maps no layouts of its own. It chains five
 * dependency mappers and resolves layout names through a table that starts empty.
 */
package com.transsion.baseui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray requiredTagLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returning these mappers lets data binding reach bindings for the listed libraries'
        // layouts.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tn.lib.libcommon.DataBinderMapperImpl());
        result.add(new com.tn.lib.net.DataBinderMapperImpl());
        result.add(new com.tn.lib.widget.DataBinderMapperImpl());
        result.add(new com.transsion.baselib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout that is not in the table
        // skips the tag check.
        int localizedLayoutId = requiredTagLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value returned for any unknown name.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The nested holder defers building the name table until getLayoutId first reads it.
     */
    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }
}
