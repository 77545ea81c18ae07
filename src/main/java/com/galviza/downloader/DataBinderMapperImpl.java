/*
 * Supplies the AndroidX data binding runtime with a layout mapper for this package and with the
 * mappers of the modules it depends on. Lookups read two static tables, INTERNAL_LAYOUT_ID_LOOKUP
 * and ViewIdRegistry.keyToId, which are created empty; with nothing put into them, layout lookups
 * give null and tag lookups give 0.
 */
package com.galviza.downloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout ID to a positive internal index; SparseIntArray.get returns 0 for an absent
     * key, and getDataBinder treats 0 or below as not handled.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 16 equals the number of mappers added below, so the list never grows; the
        // runtime consults these for layouts this mapper does not handle.
        ArrayList arrayList = new ArrayList(16);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.tn.lib.libcommon.DataBinderMapperImpl());
        arrayList.add(new com.tn.lib.net.DataBinderMapperImpl());
        arrayList.add(new com.tn.lib.widget.DataBinderMapperImpl());
        arrayList.add(new com.transsion.baselib.DataBinderMapperImpl());
        arrayList.add(new com.transsion.baseui.DataBinderMapperImpl());
        arrayList.add(new com.transsion.commercializationapi.DataBinderMapperImpl());
        arrayList.add(new com.transsion.downloadapi.DataBinderMapperImpl());
        arrayList.add(new com.transsion.fissionapi.DataBinderMapperImpl());
        arrayList.add(new com.transsion.mb.config.DataBinderMapperImpl());
        arrayList.add(new com.transsion.memberapi.DataBinderMapperImpl());
        arrayList.add(new com.transsion.player.DataBinderMapperImpl());
        arrayList.add(new com.transsion.postdetailapi.DataBinderMapperImpl());
        arrayList.add(new com.transsion.subtitle_download.DataBinderMapperImpl());
        arrayList.add(new com.transsion.upload.DataBinderMapperImpl());
        arrayList.add(new com.transsion.user.action.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For an ID missing from the table, for example any ID while it is empty, get yields 0 and
        // null is returned.
        if (internalId <= 0) {
            return null;
        }
        // A handled layout needs a tagged root view; a null tag throws instead of returning null.
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
        if (tag == null) {
            return 0;
        }
        Integer id = ViewIdRegistry.keyToId.get(tag);
        // Checking for null before intValue avoids a NullPointerException from unboxing a missing
        // key.
        if (id != null) {
            return id.intValue();
        }
        return 0;
    }

    public static class ViewIdRegistry {
        public static final HashMap<String, Integer> keyToId = new HashMap<>(0);
    }
}
