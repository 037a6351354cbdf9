// Stands for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories; b_2 is its
// InternalFactoryFactory: from the activity's view-model keys (class names) and the view-model component
// builder it makes hilt-android's HiltViewModelFactory for an activity.
package gl;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class a_2 {
    private a_2() {
    }

    public static final class b_2 {
        private final Set<String> keySet;
        private final ViewModelComponentBuilder viewModelComponentBuilder;

        public b_2(Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        /** The keys as hilt-android takes them: each named class that exists, not assisted. */
        public static Map<Class<?>, Boolean> keys(Set<String> keySet) {
            Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
            for (String name : keySet) {
                try {
                    keys.put(Class.forName(name), false);
                } catch (ClassNotFoundException absent) {
                    // A key may name a view model this build doesn't hold.
                }
            }
            return keys;
        }

        public ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            return new HiltViewModelFactory(keys(keySet), delegateFactory, viewModelComponentBuilder);
        }
    }
}
