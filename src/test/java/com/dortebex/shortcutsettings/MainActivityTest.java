/*
 * Robolectric tests of the main settings screen. Each test first stores Settings.Global values,
 * installs fake apps or overrides system properties. It then starts MainActivity and checks the
 * press summaries, the PTT switch and picker, and the intents that tapping entries starts. A pause
 * and resume stands in for returning to the screen, which makes it read the settings again.
 */
package com.dortebex.shortcutsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.Preference;
import android.preference.SwitchPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemProperties;

/** Jobs 1 and 2: the main screen and the PTT switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can pause and resume the same activity after changing settings.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static CharSequence summary(MainActivity activity, String key) {
        return activity.findPreference(key).getSummary();
    }

    @Test
    public void summariesShowNoOperationFunctionAndAppLabel() {
        Apps.install("com.example.notes", "com.example.notes.Notes", "Notes");
        // Long press is bound to one of this app's functions, double press to an installed app,
        // and short press is left unset.
        Apps.putGlobal(MainActivity.KEY_LONG_PRESS_PACKAGE, "com.dortebex.shortcutsettings");
        Apps.putGlobal(MainActivity.KEY_LONG_PRESS_ACTIVITY, "Shortcut_function7");
        Apps.putGlobal(MainActivity.KEY_DOUBLE_PRESS_PACKAGE, "com.example.notes");
        Apps.putGlobal(MainActivity.KEY_DOUBLE_PRESS_ACTIVITY, "com.example.notes.Notes");

        MainActivity activity = start();

        assertEquals("No operation", summary(activity, "short_press"));
        // An unset press is written back with this app's package and NoOperate at start.
        assertEquals("com.dortebex.shortcutsettings", Apps.global(MainActivity.KEY_SHORT_PRESS_PACKAGE));
        assertEquals("NoOperate", Apps.global(MainActivity.KEY_SHORT_PRESS_ACTIVITY));
        assertEquals("Screenshot", summary(activity, "long_press"));
        assertEquals("Notes", summary(activity, "double_press"));
    }

    @Test
    public void infoListHoldsNoOperationAndFunctionsOneTwoSevenNine() {
        start();
        // Joins each entry as key:name, so the order and content of the whole list are checked in
        // one comparison.
        String keys = "";
        for (ShortcutOperateInfo info : MainActivity.mInfoLists) {
            keys += info.getKey() + ":" + info.getName() + ",";
        }
        assertEquals("NoOperate:No operation,Shortcut_function1:Flashlight,Shortcut_function2:Sound recorder,"
                + "Shortcut_function7:Screenshot,Shortcut_function9:Call recorder,", keys);
        // The fifth entry, Call recorder, uses the demo icon.
        assertEquals(R.drawable.ic_shortcut_demo, MainActivity.mInfoLists.get(4).getIcon());
    }

    @Test
    public void unknownKeyAndRemovedAppLeaveTheSummaryBlank() {
        Apps.putGlobal(MainActivity.KEY_SHORT_PRESS_PACKAGE, "com.dortebex.shortcutsettings");
        // Shortcut_function3 is not in the function list and com.example.gone is never installed,
        // so neither summary can be resolved.
        Apps.putGlobal(MainActivity.KEY_SHORT_PRESS_ACTIVITY, "Shortcut_function3");
        Apps.putGlobal(MainActivity.KEY_LONG_PRESS_PACKAGE, "com.example.gone");
        Apps.putGlobal(MainActivity.KEY_LONG_PRESS_ACTIVITY, "com.example.gone.Main");

        MainActivity activity = start();

        assertNull(summary(activity, "short_press"));
        assertNull(summary(activity, "long_press"));
    }

    @Test
    public void pttSwitchStoresStateAndGreysOutThePresses() {
        MainActivity activity = start();
        SwitchPreference ptt = (SwitchPreference) activity.findPreference("smartkey_ptt_app_enable");
        assertFalse(ptt.isChecked());
        assertFalse(activity.findPreference("smartkey_ptt_app_picker").isEnabled());

        // Tapping the switch row toggles it and stores 1 or 0 under its key.
        Apps.tap(activity, ptt);

        assertEquals("1", Apps.global("smartkey_ptt_app_enable"));
        assertTrue(ptt.isChecked());
        assertEquals(activity.getString(R.string.custom_summary), ptt.getSummary());
        // While PTT is on, all three presses are greyed out and the app picker is enabled; turning
        // it off reverses this.
        assertFalse(activity.findPreference("short_press").isEnabled());
        assertFalse(activity.findPreference("long_press").isEnabled());
        assertFalse(activity.findPreference("double_press").isEnabled());
        assertTrue(activity.findPreference("smartkey_ptt_app_picker").isEnabled());

        Apps.tap(activity, ptt);

        assertEquals("0", Apps.global("smartkey_ptt_app_enable"));
        assertEquals(activity.getString(R.string.ptt_app_summary), ptt.getSummary());
        assertTrue(activity.findPreference("short_press").isEnabled());
    }

    @Test
    public void storedPttStateIsShownAtStart() {
        Apps.putGlobal("smartkey_ptt_app_enable", "1");
        MainActivity activity = start();
        assertTrue(((SwitchPreference) activity.findPreference("smartkey_ptt_app_enable")).isChecked());
        assertFalse(activity.findPreference("double_press").isEnabled());
    }

    @Test
    public void onlyZelloBuildsHaveNoPicker() {
        // With this property set, the picker entry is removed, while the stored switch still greys
        // out the presses after a resume.
        ShadowSystemProperties.override("ro.agui_ptt_only_zello", "true");
        MainActivity activity = start();
        assertNull(activity.findPreference("smartkey_ptt_app_picker"));
        Apps.putGlobal("smartkey_ptt_app_enable", "1");
        controller.pause().resume();
        assertFalse(activity.findPreference("short_press").isEnabled());
    }

    @Test
    public void pickerSummaryFallsBackFromStoredAppToPropertyToWeila() {
        Apps.install("com.voistech.weila", "com.voistech.weila.Main", "Weila");
        Apps.install("com.example.radio", "com.example.radio.Main", "Radio");
        Apps.install("com.loudtalks", "com.loudtalks.Main", "Zello");
        MainActivity activity = start();
        // Neither a stored app nor the property is set, so the summary falls back to Weila.
        assertEquals("Weila", summary(activity, "smartkey_ptt_app_picker"));

        ShadowSystemProperties.override("ro.agui.smartkey_ptt", "com.example.radio");
        controller.pause().resume();
        assertEquals("Radio", summary(activity, "smartkey_ptt_app_picker"));

        // A stored app outranks the property.
        Apps.putGlobal("smartkey_ptt_app_picker", "com.loudtalks");
        controller.pause().resume();
        assertEquals("Zello", summary(activity, "smartkey_ptt_app_picker"));

        Apps.putGlobal("smartkey_ptt_app_picker", "com.example.gone");
        controller.pause().resume();
        // A stored app that is not installed gives an empty summary rather than falling back.
        assertEquals("", summary(activity, "smartkey_ptt_app_picker"));
    }

    @Test
    public void pressEntriesOpenTheirFunctionScreenAndThePickerItsList() {
        // The picker is enabled only while PTT is on, so the switch is stored as on first.
        Apps.putGlobal("smartkey_ptt_app_enable", "1");
        MainActivity activity = start();
        Apps.tap(activity, activity.findPreference("smartkey_ptt_app_picker"));
        assertEquals(PttPicker.class.getName(), Apps.nextStarted(activity).getComponent().getClassName());

        // Turned off again so the presses are enabled and can be tapped.
        Apps.putGlobal("smartkey_ptt_app_enable", "0");
        controller.pause().resume();
        String[] keys = {"short_press", "long_press", "double_press"};
        for (int type = 0; type < keys.length; type++) {
            Preference press = activity.findPreference(keys[type]);
            Apps.tap(activity, press);
            Intent started = Apps.nextStarted(activity);
            assertEquals(FunctionDisplay.class.getName(), started.getComponent().getClassName());
            // The type extra is the press index: 0 for short, 1 for long, 2 for double.
            assertEquals(type, started.getIntExtra("type", -1));
        }
    }
}
