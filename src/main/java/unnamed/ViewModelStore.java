/*
 * Keeps view models in an insertion-ordered LinkedHashMap. It calls c() on each model it drops,
 * whether put replaces it or clear removes it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds {@link unnamed.ViewModel} instances by key.
 */
public class ViewModelStore {
    public final void put(Object key, unnamed.ViewModel viewModel) {
        unnamed.ViewModel oldViewModel = (unnamed.ViewModel) viewModels.put(key, viewModel);
        // Putting the same instance again under its key still calls c() on it, because put returns
        // that same object.
        if (oldViewModel != null) {
            oldViewModel.c();
        }
    }

    public final unnamed.ViewModel getViewModel(Object key) {
        return (unnamed.ViewModel) viewModels.get(key);
    }

    public final Set keys() {
        return cp0.R0(viewModels.keySet());
    }

    public final void clear() {
        // Taken before the store is emptied; the models are then walked from this map, not from
        // the live field.
        Map viewModels = pl4.t(this.viewModels);
        this.viewModels.clear();
        for (Object obj : viewModels.values()) {
            unnamed.ViewModel viewModel = (unnamed.ViewModel) obj;
            viewModel.c();
        }
    }

    @Override
    public String toString() {
        String simpleName = Reflection.b(getClass()).C();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        return simpleName + '@' + Integer.toString(hashCode(), wi0.a(16)) + "(keys=" + keys() + ')';
    }

    public final Map viewModels = new LinkedHashMap();
}
