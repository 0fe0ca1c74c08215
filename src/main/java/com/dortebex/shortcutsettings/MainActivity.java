/*
 * The smart key settings screen. Three press preferences open FunctionDisplay with type 0, 1 or 2,
 * and there is a push-to-talk switch with an app picker. onCreate loads the preference XML, wires
 * the listeners and builds the static list of built-in shortcut operations. onResume rereads
 * Settings.Global to refresh the switch, the enabled states and the summaries. Turning
 * push-to-talk on disables the three press preferences and enables the picker; turning it off does
 * the reverse. Each press summary is either an app label or a built-in operation name, depending
 * on the stored package and activity.
 */
package com.dortebex.shortcutsettings;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener ,Preference.OnPreferenceChangeListener {
    /**
     * ListAllAppsFragment writes these same Settings.Global keys, so the names must match it
     * exactly.
     */
    public static final String KEY_SHORT_PRESS_ACTIVITY = "smartkey_short_press_activity";
    public static final String KEY_LONG_PRESS_ACTIVITY = "smartkey_long_press_activity";
    public static final String KEY_DOUBLE_PRESS_ACTIVITY = "smartkey_double_press_activity";
    public static final String KEY_SHORT_PRESS_PACKAGE = "smartkey_short_press_package";
    public static final String KEY_LONG_PRESS_PACKAGE = "smartkey_long_press_package";
    public static final String KEY_DOUBLE_PRESS_PACKAGE = "smartkey_double_press_package";

    /**
     * KEY_PTT is both the preference key and the Settings.Global key, and it holds 1 or 0.
     */
    private final String KEY_PTT = "smartkey_ptt_app_enable";
    /**
     * Besides naming the preference, this key is read from Settings.Global by updatePttPicker.
     */
    private final String KEY_PTT_APP_PICKER = "smartkey_ptt_app_picker";

    private SwitchPreference mPTT;
    private Preference mPTTPicker;

    private final String KEY_SHORT_PRESS = "short_press";
    private final String KEY_LONG_PRESS = "long_press";
    private final String KEY_DOUBLE_PRESS = "double_press";
    private Preference mShortPress;
    private Preference mLongPress;
    private Preference mDoublePress;

    private PreferenceCategory mPTTMenuInfo;

    private PackageManager pm;
    /**
     * Parallel to mShortcutIconId: index i - 1 in both arrays gives the title and icon of shortcut
     * number i in setmInfoLists.
     */
    private final int[] mShortcutTitleId =new int[]{

            R.string.shortcut_flashlight,
            R.string.shortcut_record,
            R.string.shortcut_camera,
            R.string.shortcut_sos,
            R.string.shortcut_gamemode,
            R.string.shortcut_ptt,
            R.string.shortcut_screenshot,
            R.string.shortcut_screenrecorder,
            R.string.shortcut_phone_voicerecord

    };
    private final int[] mShortcutIconId =new int[]{

            R.drawable.icon_flashlight,
            R.drawable.icon_recorder,
            R.drawable.icon_camera,
            R.drawable.icon_sos,
            R.drawable.icon_gamemode,
            R.drawable.icon_ptt,
            R.drawable.icon_screenshot,
            R.drawable.icon_screenrecorder,
            R.drawable.ic_shortcut_demo
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.main);

        mPTT = (SwitchPreference) findPreference(KEY_PTT);
        mPTT.setOnPreferenceChangeListener(this);

        mPTTPicker = findPreference(KEY_PTT_APP_PICKER);
        mPTTPicker.setOnPreferenceClickListener(this);

        // When this system property is true, the picker is removed from its category. mPTTPicker
        // stays non-null, so later setEnabled and setSummary calls still run on the detached
        // preference.
        boolean onlyZello = SystemProperties.getBoolean("ro.agui_ptt_only_zello", false);
        mPTTMenuInfo = (PreferenceCategory) findPreference("smartkey_ptt_menu");
        if (onlyZello) {
            mPTTMenuInfo.removePreference(mPTTPicker);
        }

        mShortPress = findPreference(KEY_SHORT_PRESS);
        mShortPress.setOnPreferenceClickListener(this);

        mLongPress = findPreference(KEY_LONG_PRESS);
        mLongPress.setOnPreferenceClickListener(this);

        mDoublePress = findPreference(KEY_DOUBLE_PRESS);
        mDoublePress.setOnPreferenceClickListener(this);

        // This must run in onCreate, because updateSummary in onResume loops over mInfoLists.
        setmInfoLists();

        ActionBar mActionBar = getActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setHomeAsUpIndicator(R.drawable.ic_ab_back_holo_dark_am);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reread on every resume so the screen matches the stored value; a missing value counts as
        // off.
        boolean pttEnable = Settings.Global.getInt(this.getContentResolver(), KEY_PTT, 0) == 1;
        updatePtt(pttEnable);

        updatePttPicker();

        mShortPress.setSummary(updateSummary(KEY_SHORT_PRESS_PACKAGE, KEY_SHORT_PRESS_ACTIVITY));
        mLongPress.setSummary(updateSummary(KEY_LONG_PRESS_PACKAGE, KEY_LONG_PRESS_ACTIVITY));
        mDoublePress.setSummary(updateSummary(KEY_DOUBLE_PRESS_PACKAGE, KEY_DOUBLE_PRESS_ACTIVITY));
    }

    /**
     * Push-to-talk and the press shortcuts exclude each other: turning push-to-talk on disables
     * the three press preferences and enables the picker.
     */
    private void updatePtt(boolean pttEnable) {

        mShortPress.setEnabled(!pttEnable);
        mLongPress.setEnabled(!pttEnable);
        mDoublePress.setEnabled(!pttEnable);
        if (mPTTPicker != null) {
            mPTTPicker.setEnabled(pttEnable);
        }

        mPTT.setChecked(pttEnable);
        mPTT.setSummary(pttEnable ? R.string.custom_summary : R.string.ptt_app_summary);
    }

    private void updatePttPicker() {

        String packageName = getStringWay(KEY_PTT_APP_PICKER);
        if (TextUtils.isEmpty(packageName)) {
            // When no app has been picked, the package comes from a system property, and a fixed
            // package name serves as that property's default.
            packageName = SystemProperties.get("ro.agui.smartkey_ptt", "com.voistech.weila");
        }
        PackageManager pm = getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A package that is not installed leaves info null, which gives an empty summary.
        if (info == null) {
            if (mPTTPicker != null) {
                mPTTPicker.setSummary("");
            }
        } else {
            if (mPTTPicker != null) {
                mPTTPicker.setSummary(info.loadLabel(pm));
            }
        }
    }


    /**
     * Builds the summary for one press type from its stored package and activity keys. An unset
     * value or this app's own package means a built-in operation. With no activity stored, it
     * writes the defaults (own package plus NoOperate) and returns the no-operation text.
     * Otherwise it returns the entry whose key matches; for example Shortcut_function2 gives the
     * shortcut_record title. Any other package yields that app's label, or null when the package
     * is not found.
     */
    public String updateSummary(String packageName, String activityName) {

        if ((getStringWay(packageName) == null)
                || (getStringWay(packageName).equals("com.dortebex.shortcutsettings"))) {

            if (getStringWay(activityName) == null) {
                setShortcutName(packageName, "com.dortebex.shortcutsettings");
                setShortcutName(activityName, "NoOperate");
                return getString(R.string.shortcut_operate);
            } else {
                for (ShortcutOperateInfo info : mInfoLists) {
                    if (getStringWay(activityName).equals(info.getKey())) {
                        return info.getName();
                    }
                }
            }
        } else {
            String name = null;
            // GET_UNINSTALLED_PACKAGES also finds apps that were uninstalled but kept their data.
            pm = getApplicationContext().getPackageManager();
            try {
                name = pm.getApplicationLabel(
                        pm.getApplicationInfo(getStringWay(packageName),
                                PackageManager.GET_UNINSTALLED_PACKAGES)).
                        toString();

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return name;
        }

        // Reached when the stored activity matches no entry in mInfoLists, which leaves the
        // summary null.
        return null;
    }

    /**
     * Static and rebuilt on each onCreate; it holds NoOperate first, followed by the shortcuts
     * that setmInfoLists does not skip.
     */
    public static List<ShortcutOperateInfo> mInfoLists;

    public String getStringWay(String action) {
        return Settings.Global.getStringForUser(
                getApplicationContext().getContentResolver(), action, UserHandle.USER_CURRENT);
    }

    /**
     * Returns 0 when the key is unset.
     */
    public int getIntWay(String action) {
        return Settings.Global.getInt(
                getApplicationContext().getContentResolver(), action, 0);
    }

    public void setmInfoLists() {

        mInfoLists = new ArrayList<>();
        ShortcutOperateInfo mInfo = new ShortcutOperateInfo();
        mInfo.setIcon(R.drawable.ic_info_outline_24dp);
        mInfo.setName(getString(R.string.shortcut_operate));
        mInfo.setKey("NoOperate");
        mInfoLists.add(mInfo);
        // i runs from 1 to 9 and is one-based because it forms the key. Skipping 3, 4, 5, 6 and 8
        // keeps 1, 2, 7 and 9, so the list is NoOperate, Shortcut_function1, Shortcut_function2,
        // Shortcut_function7 and Shortcut_function9.
        for (int i = 1; i <= mShortcutTitleId.length; i++) {
            // some functions are left out of the list
            if ( (i == 3) || (i == 5) || (i == 8) || (i == 4) ||(i == 6)) {
                continue;
            }
            mInfo = new ShortcutOperateInfo();
            mInfo.setIcon(mShortcutIconId[i - 1]);
            mInfo.setName(getString(mShortcutTitleId[i - 1]));
            mInfo.setKey("Shortcut_function" + i);
            mInfoLists.add(mInfo);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Each press preference opens FunctionDisplay with a type extra that picks the function
        // name there; returning true consumes the click.
        if (mShortPress == preference) {
            Intent in = new Intent(MainActivity.this, FunctionDisplay.class);
            in.addFlags(100);
            in.putExtra("type", 0);
            startActivity(in);
            return true;
        } else if (preference == mLongPress) {
            Intent in = new Intent(MainActivity.this, FunctionDisplay.class);
            in.addFlags(100);
            in.putExtra("type", 1);
            startActivity(in);
            return true;
        } else if (preference == mDoublePress) {
            Intent in = new Intent(MainActivity.this, FunctionDisplay.class);
            in.addFlags(100);
            in.putExtra("type", 2);
            startActivity(in);
            return true;
        } else if (preference == mPTTPicker) {
            Intent in = new Intent(MainActivity.this, PttPicker.class);
            in.addFlags(100);
            startActivity(in);
            return true;
        }

        return false;
    }

    /**
     * Stores componentName as the value under the key passed in packageName, for the current user.
     */
    private void setShortcutName(String packageName, String componentName) {
        Settings.Global.putStringForUser(
                this.getContentResolver(), packageName, componentName, UserHandle.USER_CURRENT);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (KEY_PTT.equals(key)) {
            boolean checked = (boolean) newValue;
            Settings.Global.putInt(this.getContentResolver(), KEY_PTT, checked ? 1 : 0);
            updatePtt(checked);
        }
        return true;
    }

}
