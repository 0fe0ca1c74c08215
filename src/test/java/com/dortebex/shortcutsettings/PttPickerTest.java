/*
 * Robolectric tests for the PTT app picker that register fake launcher apps, then drive
 * MainActivity and PttPicker against them. They check which packages the picker lists and in what
 * order, which row's radio button is checked, and the global setting written when a row is tapped.
 * They also check the label the main screen shows after it resumes. In every case shown, this
 * app's own package ends the list.
 */
package com.dortebex.shortcutsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Job 6: the PTT app picker. */
@RunWith(RobolectricTestRunner.class)
public class PttPickerTest {

    /** The launcher apps as the host lists them, each with its system flag, beside this app. */
    private static void launcherApps(String... packagesAndSystem) {
        // The fake apps are registered against this ACTION_MAIN plus CATEGORY_LAUNCHER intent, so
        // only a query with an equal intent finds them.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Arguments come in pairs of package name and system flag; an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1.
        for (int i = 0; i < packagesAndSystem.length; i += 2) {
            String packageName = packagesAndSystem[i];
            ShadowPackageManager packageManager =
                    Apps.installPackage(packageName, packageName.substring(packageName.lastIndexOf(".") + 1));
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = packageName;
            info.activityInfo.name = packageName + ".Main";
            // Boolean.parseBoolean yields true only for "true" in any case; every other string
            // means a non-system app.
            info.system = Boolean.parseBoolean(packagesAndSystem[i + 1]);
            packageManager.addResolveInfoForIntent(launcher, info);
        }
    }

    /**
     * Joins the adapter's package names in row order, each followed by a comma, e.g. "a,b,"; an
     * empty adapter gives "".
     */
    private static String listed(ListView list) {
        String packages = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            packages += ((ResolveInfo) list.getAdapter().getItem(i)).activityInfo.packageName + ",";
        }
        return packages;
    }

    /**
     * Builds a fresh row view with no view to reuse and reads its radio button, so it shows what
     * the adapter itself binds for that position.
     */
    private static boolean checked(ListView list, int position) {
        return ((RadioButton) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.app_item_checkbox)).isChecked();
    }

    @Test
    public void pickingAnAppStoresItAndTheMainScreenShowsItsLabel() {
        launcherApps("com.voistech.weila", "false", "com.loudtalks", "false");
        Apps.putGlobal("smartkey_ptt_app_enable", "1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // No picker value is stored yet, and the summary already shows the first listed app's
        // label.
        assertEquals("weila", main.get().findPreference("smartkey_ptt_app_picker").getSummary());
        Apps.tap(main.get(), main.get().findPreference("smartkey_ptt_app_picker"));
        PttPicker picker = Robolectric.buildActivity(PttPicker.class, Apps.nextStarted(main.get())).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.app_list);
        // Rows keep the registration order, with the host app appended last.
        assertEquals("com.voistech.weila,com.loudtalks,com.dortebex.shortcutsettings,", listed(list));
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));

        Apps.tapRow(list, 1);

        assertEquals("com.loudtalks", Apps.global("smartkey_ptt_app_picker"));
        assertTrue(picker.isFinishing());
        // Pausing and resuming lets the main screen pick up the newly stored package before its
        // summary is read.
        main.pause().resume();
        assertEquals("loudtalks", main.get().findPreference("smartkey_ptt_app_picker").getSummary());
    }

    @Test
    public void listHoldsTheNamedAppsAndNonSystemAppsOutsideTheExclusionsOnce() {
        // Of these six apps, calculator2 and email are non-system but left out, and dialer is a
        // system app that is left out too, while intercom is a system app that is still listed.
        launcherApps("com.agold.intercom", "true", "com.loudtalks", "false", "com.android.calculator2", "false",
                "com.android.email", "false", "com.android.dialer", "true", "com.example.radio", "false");
        Apps.putGlobal("smartkey_ptt_app_picker", "com.example.radio");
        PttPicker picker = Robolectric.buildActivity(PttPicker.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.app_list);
        assertEquals("com.agold.intercom,com.loudtalks,com.example.radio,com.dortebex.shortcutsettings,", listed(list));
        assertTrue(checked(list, 2));

        // Tapping the row that is already chosen leaves the picker open, unlike tapping a
        // different row in the first test.
        Apps.tapRow(list, 2);
        assertFalse(picker.isFinishing());
    }
}
