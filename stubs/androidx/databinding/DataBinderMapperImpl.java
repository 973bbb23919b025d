// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper that the data-binding compiler generates for
// the app (not served): it merges the app's own mapper (com.vellafen.gallery.DataBinderMapperImpl, with the module
// mappers it depends on) and the table LAYOUT_BINDINGS of the other binding layouts and the classes that bind them.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /** Layout name, binding class: the class has a constructor (DataBindingComponent or Object, View). */
    static final String[][] LAYOUT_BINDINGS = {
    };

    private static final String[] APP_MAPPERS = {"com.vellafen.gallery.DataBinderMapperImpl"};

    DataBinderMapperImpl() {
        for (String name : APP_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError notBuilt) {
                // that mapper is not in this build
            }
        }
        addMapper(new LayoutTableMapper());
    }

    static final class LayoutTableMapper extends DataBinderMapper {
        private final Map<String, String> classByLayout = new HashMap<>();

        LayoutTableMapper() {
            for (String[] entry : LAYOUT_BINDINGS) {
                classByLayout.put(entry[0], entry[1]);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            String className;
            try {
                className = classByLayout.get(view.getResources().getResourceEntryName(layoutId));
            } catch (RuntimeException notFound) {
                return null;
            }
            if (className == null) {
                return null;
            }
            try {
                for (Constructor<?> constructor : Class.forName(className).getDeclaredConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 2 && types[1] == View.class && types[0].isAssignableFrom(DataBindingComponent.class)) {
                        constructor.setAccessible(true);
                        return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot bind layout " + layoutId + " with " + className, e);
            }
            throw new IllegalStateException(className + " has no constructor (DataBindingComponent, View)");
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }
    }
}
