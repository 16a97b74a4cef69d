package com.ttop.app.fastscroller;

/** An adapter that labels its items for the fast scroller's popup. */
public interface PopupTextProvider {
    /**
     * position is an adapter position; RecyclerViewScrollHelper passes the first attached child's.
     */
    CharSequence getPopupText(int position);
}
