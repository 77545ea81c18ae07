/*
 * Maps data-binding layout ids and tags to generated bindings for this module, and lists other
 * modules' mapper objects through collectDependencies. Its own two lookup tables, layoutIds and
 * IdLookup.nameToId, start empty. As created, it therefore yields null bindings, layout id 0 for
 * every tag and no BR names. Both tables are public static mutable collections that every instance
 * shares.
 */
package com.transsion.moviedetail;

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
     * SparseIntArray.get returns 0 for a missing key, and the > 0 test below treats 0 as no entry.
     * The array is created with capacity 0 and holds no entries.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: with the empty table, layoutId 5 gives 0, so the tag check is skipped and the
        // method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // This runs only for ids that have a positive entry. Such a view must carry a tag or a
            // RuntimeException is thrown, and even with a tag the method still returns null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-view roots get no binding from this mapper, whatever the layoutId.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup runs.
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = DataBinderMapperImpl.IdLookup.nameToId.get(tag);
            // A missing key gives null, which is checked before unboxing, so no
            // NullPointerException occurs. Example: with the empty map, any tag such as "x"
            // returns 0.
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call. Capacity 22 equals the number of mappers added below,
        // so the list never has to grow.
        List<DataBinderMapper> result = new ArrayList(22);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tn.lib.libcommon.DataBinderMapperImpl());
        result.add(new com.tn.lib.net.DataBinderMapperImpl());
        result.add(new com.tn.lib.widget.DataBinderMapperImpl());
        result.add(new com.transsion.baselib.DataBinderMapperImpl());
        result.add(new com.transsion.baseui.DataBinderMapperImpl());
        result.add(new com.transsion.downloadapi.DataBinderMapperImpl());
        result.add(new com.transsion.fissionapi.DataBinderMapperImpl());
        result.add(new com.transsion.libpreloader.DataBinderMapperImpl());
        result.add(new com.transsion.mb.config.DataBinderMapperImpl());
        result.add(new com.transsion.memberapi.DataBinderMapperImpl());
        result.add(new com.transsion.ninegridview.DataBinderMapperImpl());
        result.add(new com.transsion.player.DataBinderMapperImpl());
        result.add(new com.transsion.player.longvideo.DataBinderMapperImpl());
        result.add(new com.transsion.postdetail.DataBinderMapperImpl());
        result.add(new com.transsion.postdetailapi.DataBinderMapperImpl());
        result.add(new com.transsion.publish.DataBinderMapperImpl());
        result.add(new com.transsion.user.action.DataBinderMapperImpl());
        result.add(new com.transsion.usercenter.DataBinderMapperImpl());
        result.add(new com.transsion.videofloat.DataBinderMapperImpl());
        result.add(new com.transsion.web.DataBinderMapperImpl());
        result.add(new com.galviza.downloader.DataBinderMapperImpl());
        return result;
    }

    public static class IdLookup {
        /**
         * Name-to-layout-id table read by getLayoutId. It is empty at creation, so lookups return
         * null until entries are put.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap(0);
    }
}
