/*
 * Maps this module's layout ids and tags to data-binding classes, and lists the mappers of the
 * modules it depends on. Its own lookup tables hold no layouts, so both getDataBinder overloads
 * return null and getLayoutId returns 0. The only entry is the BR id 0, which maps to "_all". Any
 * real binding must therefore come from the mappers that collectDependencies returns.
 */
package com.transsion.usercenter;

import android.util.SparseArray;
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
   * Created empty, so get() returns the default 0 for every layoutId.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View view, int layoutId) {
    // With no entries, localizedLayoutId is 0, so the tag check is skipped and null is returned.
    // The check only runs once the table holds a positive id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0, and since the map has no entries, every tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; for any other id, SparseArray.get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the seventeen mappers added below, and each one is newly created
    // on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tn.lib.libcommon.DataBinderMapperImpl());
    result.add(new com.tn.lib.net.DataBinderMapperImpl());
    result.add(new com.tn.lib.widget.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.baseui.DataBinderMapperImpl());
    result.add(new com.transsion.downloadapi.DataBinderMapperImpl());
    result.add(new com.transsion.fissionapi.DataBinderMapperImpl());
    result.add(new com.transsion.mb.config.DataBinderMapperImpl());
    result.add(new com.transsion.memberapi.DataBinderMapperImpl());
    result.add(new com.transsion.postdetailapi.DataBinderMapperImpl());
    result.add(new com.transsion.publish.DataBinderMapperImpl());
    result.add(new com.transsion.upload.DataBinderMapperImpl());
    result.add(new com.transsion.user.action.DataBinderMapperImpl());
    result.add(new com.transsion.version.diffupdate.DataBinderMapperImpl());
    result.add(new com.transsion.web.DataBinderMapperImpl());
    result.add(new com.galviza.downloader.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
