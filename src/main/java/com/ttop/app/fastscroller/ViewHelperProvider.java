package com.ttop.app.fastscroller;

/** A view that brings its own ViewHelper for the fast scroller. */
public interface ViewHelperProvider {
    /**
     * The helper must report this view's own scroll range and offset.
     */
    ViewHelper getViewHelper();
}
