package com.dortebex.shortcutsettings;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the PTT app list of PttPickerFragment, which layout ptt_picker holds.
 */
public class PttPicker extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list and its behaviour come from the fragment in this layout; the activity only
        // shows it.
        setContentView(R.layout.ptt_picker);
    }
}
