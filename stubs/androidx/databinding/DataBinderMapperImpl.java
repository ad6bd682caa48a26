// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data-binding compiler writes
// (a merged mapper). It starts from the app's own mapper (the manifest package's) and the app home module's,
// which no module mapper lists, found by name as the runtime finds feature mappers (one not in the build is
// skipped with a warning); it gathers every mapper reached through collectDependencies, each class once, and
// asks them in turn.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] MAPPERS = {"com.talriren.oreolib.DataBinderMapperImpl",
            "com.ixroro.business.apphome.DataBinderMapperImpl"};
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mSeen = new HashSet<>();

    DataBinderMapperImpl() {
        for (String name : MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                Log.w("DataBinderMapper", "No data-binding mapper " + name);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create data-binding mapper " + name, e);
            }
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        if (mSeen.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
