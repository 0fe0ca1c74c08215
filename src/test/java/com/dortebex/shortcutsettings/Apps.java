package com.dortebex.shortcutsettings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Test helpers: the host's part of installing launcher apps, tapping rows as a user does, and
 * reading the settings that the app writes.
 */
final class Apps {

    /** Installs an app with one launcher activity. */
    static void install(String packageName, String activityName, String label) {
        ShadowPackageManager packageManager = installPackage(packageName, label);
        ComponentName component = new ComponentName(packageName, activityName);
        // The MAIN/LAUNCHER filter makes the activity appear in launcher queries, which is how the
        // app lists find it.
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Installs an app with no activity; returns the package manager's shadow. */
    static ShadowPackageManager installPackage(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // A non-localized label lets the label show without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        return packageManager;
    }

    /** Taps the row of a list as a user does; the adapter makes the row's view. */
    static void tapRow(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        // The row view comes fresh from the adapter, so the click handler sees that row's own
        // widgets, such as its radio button.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
    }

    /** Taps a preference's row on a preference screen. */
    static void tap(PreferenceActivity activity, Preference preference) {
        ListView list = activity.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // An identity check: the row must hold this very preference object.
            if (list.getAdapter().getItem(i) == preference) {
                tapRow(list, i);
                return;
            }
        }
        // Fails the test when the preference is not on screen, for example if it was removed.
        throw new AssertionError("not shown: " + preference.getKey());
    }

    static String global(String key) {
        return Settings.Global.getString(RuntimeEnvironment.getApplication().getContentResolver(), key);
    }

    /**
     * Seeds a stored value before a screen starts, as the app would find it.
     */
    static void putGlobal(String key, String value) {
        Settings.Global.putString(RuntimeEnvironment.getApplication().getContentResolver(), key, value);
    }

    static Intent nextStarted(Activity activity) {
        // Takes the next started intent off the queue, so each call sees a newer one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Apps() {
    }
}
