package com.ttop.app.apex.ui.fragments.artists;

import com.ttop.app.apex.model.Artist;
import com.ttop.app.apex.util.MusicUtil;

/** The artist screen for the artist id in its arguments. */
public class ArtistDetailsFragment extends AbsArtistDetailsFragment {
    @Override
    protected Artist loadArtist() {
        return MusicUtil.INSTANCE.getArtist(requireArguments().getLong("extra_artist_id"));
    }
}
