package com.dortebex.shortcutsettings;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.SearchIndexablesContract;
import android.provider.SearchIndexablesProvider;

public class SettingsSearchIndexablesProvider extends SearchIndexablesProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryXmlResources(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(SearchIndexablesContract.INDEXABLES_XML_RES_COLUMNS);
        return cursor;
    }

    @Override
    public Cursor queryRawData(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(SearchIndexablesContract.INDEXABLES_RAW_COLUMNS);
        String title = getTitleString(getContext().getPackageManager(), "com.android.settings", "smart_assistant_title");
        // Row values follow the INDEXABLES_RAW_COLUMNS order; unfilled trailing slots stay null.
        Object[] ref = new Object[16];
        ref[0] = 1;
        ref[1] = getContext().getResources().getString(R.string.app_name);
        ref[2] = "";
        ref[3] = "";
        ref[4] = "";
        ref[5] = "";
        // Title taken from the settings app's resources; it becomes an empty string when that
        // package is not found.
        ref[6] = title;
        ref[7] = "com.dortebex.settings.SmartAssistantSettings";
        ref[8] = R.drawable.ic_shortcut;
        ref[9] = "android.intent.action.MAIN";
        ref[10] = getContext().getPackageName();
        // The search result opens MainActivity in this package via the MAIN action.
        ref[11] = MainActivity.class.getName();
        ref[12] = "smart_key_settings_key";
        ref[13] = 0;
        cursor.addRow(ref);
        return cursor;
    }

    @Override
    public Cursor queryNonIndexableKeys(String[] projection) {
        MatrixCursor cursor = new MatrixCursor(SearchIndexablesContract.NON_INDEXABLES_KEYS_COLUMNS);
        return cursor;
    }

    @Override
    public Cursor querySiteMapPairs() {
        MatrixCursor cursor = new MatrixCursor(SearchIndexablesContract.SITE_MAP_COLUMNS);
        // Links this app's MainActivity under the settings screen class so search can show it as
        // its child.
        cursor.newRow().add("parent_class", "com.dortebex.settings.SmartAssistantSettings").add("child_class", "com.dortebex.shortcutsettings.MainActivity");
        return cursor;
    }

    private String getTitleString(PackageManager packageManager, String packagename, String resouceName) {
        String title = "";
        try {
            Resources resource = packageManager.getResourcesForApplication(packagename);
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws a
            // resource-not-found exception, which the catch below turns into an empty title.
            int resourceId = resource.getIdentifier(resouceName, "string", packagename);
            return resource.getString(resourceId);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            e.printStackTrace();
            return title;
        }
    }
}
