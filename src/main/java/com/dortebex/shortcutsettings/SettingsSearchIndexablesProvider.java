/*
 * Publishes one entry for this app to the system settings search and places its screen in the
 * settings hierarchy. queryRawData builds a single row. Its title is this app's name, its screen
 * title is read by name from another package's string resources through getTitleString, and its
 * intent opens MainActivity in this package. querySiteMapPairs links that activity under a
 * settings class, while the XML-resource and non-indexable-key queries return empty cursors with
 * the expected columns.
 */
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
        // Nothing needs setting up; returning true reports that the provider loaded.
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
        // The array is sized from the raw column list and filled by the contract's column indices,
        // so any column not set below stays null.
        Object[] ref = new Object[SearchIndexablesContract.INDEXABLES_RAW_COLUMNS.length];
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_RANK] = 1;
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_TITLE] = getContext().getResources().getString(R.string.app_name);
        // Summaries, entries and keywords are given as empty strings rather than left null.
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_SUMMARY_ON] = "";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_SUMMARY_OFF] = "";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_ENTRIES] = "";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_KEYWORDS] = "";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_SCREEN_TITLE] = title;
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_CLASS_NAME] = "com.dortebex.settings.SmartAssistantSettings";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_ICON_RESID] = R.drawable.ic_shortcut;
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_ACTION] = "android.intent.action.MAIN";
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_PACKAGE] = getContext().getPackageName();
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_CLASS] = MainActivity.class.getName();
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_KEY] = "smart_key_settings_key";
        // User id 0 ties the entry to the primary user.
        ref[SearchIndexablesContract.COLUMN_INDEX_RAW_USER_ID] = 0;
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
        // A single pair that places MainActivity under the same settings class that the raw row
        // names in its class-name column.
        cursor.newRow().add("parent_class", "com.dortebex.settings.SmartAssistantSettings").add("child_class", "com.dortebex.shortcutsettings.MainActivity");
        return cursor;
    }

    /**
     * Looks up a string by name in another installed package's resources, and returns an empty
     * string when the package is not found or the lookup fails.
     */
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
