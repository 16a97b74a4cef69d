/*
 * Lists the home sections, one row each. A title tap navigates to that section's list, and the
 * song titles are joined with commas on one line. The play button shows only for sections with
 * eight or more songs. swapData replaces the whole list, and refresh asks the library view model
 * to reload.
 */
package com.ttop.app.apex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ttop.app.apex.R;
import com.ttop.app.apex.model.HomeSection;
import com.ttop.app.apex.ui.fragments.LibraryViewModel;
import com.ttop.app.apex.ui.fragments.ReloadType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.util.AppUtils;
import app.ui.listeners.ClickListener;

import static androidx.core.os.BundleKt.bundleOf;

/** The home sections: a title opening its full list, its songs, and a button queueing eight of them. */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LibraryViewModel viewModel;
    private final Fragment fragment;
    /**
     * Starts empty, so the count is 0 before the first swapData. The list passed in is held as is,
     * not copied.
     */
    private List<HomeSection> sections = new ArrayList<>();

    public SectionAdapter(LibraryViewModel viewModel, Fragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    public void swapData(List<HomeSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /** Reloads the sections; they come back through swapData. */
    public void refresh() {
        viewModel.reload(ReloadType.HomeSections);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough, since each bind finds its views by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeSection section = sections.get(position);
        TextView title = holder.itemView.findViewById(R.id.title);
        title.setText(section.title);
        // A negative playlistId opens the generic detail list; zero or above opens that playlist's
        // details. Both get the id under "extra_playlist_id", so for example -1 goes to the detail
        // list with -1.
        title.setOnClickListener(v -> AppUtils.findNavController(fragment).navigate(section.playlistId < 0
                ? R.id.detail_list_fragment : R.id.playlist_details_fragment,
                bundleOf(new kotlin.Pair<>("extra_playlist_id", section.playlistId))));
        ((TextView) holder.itemView.findViewById(R.id.section_songs)).setText(section.songs.stream()
                .map(song -> song.title).collect(Collectors.joining(", ")));
        View play = holder.itemView.findViewById(R.id.play_button);
        // For example, 7 songs hide the button and 8 show it. The listener is set either way.
        play.setVisibility(section.songs.size() >= 8 ? View.VISIBLE : View.GONE);
        play.setOnClickListener(new ClickListener(12, section.songs));
    }
}
