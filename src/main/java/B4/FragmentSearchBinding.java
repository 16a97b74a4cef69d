package B4;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;

/** The views of the search screen's layout. */
public final class FragmentSearchBinding {
    public final EditText searchView;
    public final View clearTextButton;
    public final View searchButton;
    public final View clearAllButton;
    public final RecyclerView list;

    public FragmentSearchBinding(View root) {
        searchView = root.findViewById(R.id.search_view);
        clearTextButton = root.findViewById(R.id.clear_text_button);
        searchButton = root.findViewById(R.id.search_button);
        clearAllButton = root.findViewById(R.id.clear_all_button);
        list = root.findViewById(R.id.list);
    }
}
