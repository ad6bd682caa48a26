/*
 * Maps this module's two layouts to their generated binding classes for the data binding
 * framework. A layout resource id is first turned into a local constant by LAYOUT_IDS, and the
 * root view's tag is then checked against the expected "layout/…_0" string before the matching
 * binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString names binding variables by index. All three tables are static and are filled
 * once when the class loads; collectDependencies adds the mappers of three other modules.
 */
package com.talriren.omaplib;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talriren.omaplib.databinding.OrzActivityOmapBindingImpl;
import com.talriren.omaplib.databinding.OrzActivityOpointMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends  androidx.databinding.DataBinderMapper {

    public static final int LAYOUT_OMAP = 1;
    public static final int LAYOUT_OPOINT_MAP = 2;

    /**
     * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and 0
     * means the layout does not belong to this module.
     */
    public static final  android.util.SparseIntArray LAYOUT_IDS = new android.util.SparseIntArray(2);

    static {
        LAYOUT_IDS.put(com.talriren.omaplib.R.layout.orz_activity_omap, LAYOUT_OMAP);
        LAYOUT_IDS.put(com.talriren.omaplib.R.layout.orz_activity_opoint_map, LAYOUT_OPOINT_MAP);
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixroro.business.core.DataBinderMapperImpl());
        result.add(new com.ixroro.business.widget.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId yields 0, skips the switch and ends in return null, so this mapper
        // does not claim it.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_OMAP: {
                    // Only this exact tag is accepted; a tagged view with any other tag throws
                    // IllegalArgumentException instead of returning null.
                    if ("layout/orz_activity_omap_0".equals(tag)) {
                        return new OrzActivityOmapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for orz_activity_omap is invalid. Received: " + tag);
                }
                case  LAYOUT_OPOINT_MAP: {
                    if ("layout/orz_activity_opoint_map_0".equals(tag)) {
                        return new OrzActivityOpointMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for orz_activity_opoint_map is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value LAYOUT_IDS uses for "not found".
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_TAG_IDS.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 13.
        return BrIdNames.BR_NAMES.get(localId);
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<String, Integer>(2);

        static {
            LAYOUT_TAG_IDS.put("layout/orz_activity_omap_0", com.talriren.omaplib.R.layout.orz_activity_omap);
            LAYOUT_TAG_IDS.put("layout/orz_activity_opoint_map_0", com.talriren.omaplib.R.layout.orz_activity_opoint_map);
        }
    }

    public static class BrIdNames {

        /**
         * Ids 0 to 13 map to variable names, and the capacity of 14 matches the entry count.
         */
        public static final SparseArray<String> BR_NAMES = new SparseArray<String>(14);

        static {
            BR_NAMES.put(0, "_all");
            BR_NAMES.put(1, "btnText");
            BR_NAMES.put(2, "data");
            BR_NAMES.put(3, "empty");
            BR_NAMES.put(4, "emptyLoading");
            BR_NAMES.put(5, "infoText");
            BR_NAMES.put(6, "loading");
            BR_NAMES.put(7, "model");
            BR_NAMES.put(8, "netErr");
            BR_NAMES.put(9, "page");
            BR_NAMES.put(10, "requestSuccess");
            BR_NAMES.put(11, "showEmpty");
            BR_NAMES.put(12, "showNetErr");
            BR_NAMES.put(13, "vm");
        }
    }
}
