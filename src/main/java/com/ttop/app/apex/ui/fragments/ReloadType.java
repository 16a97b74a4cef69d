package com.ttop.app.apex.ui.fragments;

/** What LibraryViewModel.reload loads again. */
public enum ReloadType {
    /**
     * The only value, and reload rebuilds every section whatever type it is given.
     */
    HomeSections
}
