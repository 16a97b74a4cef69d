package com.ttop.app.apex.ui.fragments.artists;

/** The artist screen of the main graph. */
public class ArtistDetailsFragment extends AbsArtistDetailsFragment {
}
