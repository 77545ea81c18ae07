/*
 * Acts as this module's data binding mapper while mapping no layouts of its own. Its id table and
 * tag map start empty, so getDataBinder returns null or throws, and getLayoutId gives 0. Its
 * useful work is collectDependencies, which hands the data binding runtime fifteen other modules'
 * mappers to search for bindings.
 */
package com.transsion.player.longvideo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray sparseIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                             View view,
                             int internalId) {
        // SparseIntArray.get returns 0 for an absent key, so this tag check applies only to ids
        // registered with a positive value. While the table is empty it never fires.
        if (sparseIds.get(internalId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;

    }

    @Override
    public int getLayoutId(String localTag) {
        int tmpLayoutId = 0;
        // A null tag maps to 0, the value the data binding runtime treats as no layout.
        if (localTag == null) {
            return 0;
        }

       Integer tmpId = KeyIdMap.idsByKey.get(localTag);
        if(tmpId != null){
            tmpLayoutId = tmpId.intValue();
        }
        return tmpLayoutId;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 15 equals the number of mappers added, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(15);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.avery.subtitle.DataBinderMapperImpl());
        result.add(new com.tn.lib.libcommon.DataBinderMapperImpl());
        result.add(new com.tn.lib.widget.DataBinderMapperImpl());
        result.add(new com.transsion.baselib.DataBinderMapperImpl());
        result.add(new com.transsion.baseui.DataBinderMapperImpl());
        result.add(new com.transsion.downloadapi.DataBinderMapperImpl());
        result.add(new com.transsion.mb.config.DataBinderMapperImpl());
        result.add(new com.transsion.player.DataBinderMapperImpl());
        result.add(new com.transsion.player.view.DataBinderMapperImpl());
        result.add(new com.transsion.postdetail.DataBinderMapperImpl());
        result.add(new com.transsion.quickjs.DataBinderMapperImpl());
        result.add(new com.transsion.subtitle.DataBinderMapperImpl());
        result.add(new com.transsion.videofloat.DataBinderMapperImpl());
        result.add(new com.galviza.downloader.DataBinderMapperImpl());
        return result;
    }

    /**
     * Tag-to-layout-id lookup used by getLayoutId; an unknown tag yields null there and therefore
     * 0.
     */
    public static class KeyIdMap {
        public static final HashMap<String, Integer> idsByKey = new HashMap<>(0);
    }
}
