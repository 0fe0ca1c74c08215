package com.dortebex.shortcutsettings.widget;

import android.widget.Switch;

/**
 * Holds the listener of a settings switch bar, which ListAllAppsFragment implements.
 */
public class SwitchBar {

    /**
     * Called with the switch view and its new checked state.
     */
    public interface OnSwitchChangeListener {
        void onSwitchChanged(Switch switchView, boolean isChecked);
    }
}
