/*
 * Finds the search screen's search box and result list once in the given root view, so callers
 * read them as fields; a missing id leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;

/** The search screen's search box and result list. */
public final class FragmentSearchBinding {
    public final EditText searchView;
    public final RecyclerView list;

    public FragmentSearchBinding(View root) {
        searchView = root.findViewById(R.id.search_view);
        list = root.findViewById(R.id.list);
    }
}
