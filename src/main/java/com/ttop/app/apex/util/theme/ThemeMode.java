package com.ttop.app.apex.util.theme;

/** The app's theme: light, dark, black (dark on pure black), or following the system. */
public enum ThemeMode {
    /**
     * Any use of ordinal() or values() depends on this order.
     */
    LIGHT, DARK, BLACK, AUTO
}
