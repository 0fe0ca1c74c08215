/*
 * Tests for the app's search-indexables content provider, queried the way Settings search does:
 * through the ContentResolver with the app's authority and a path from SearchIndexablesContract.
 * They check the one raw-data row that leads to MainActivity and the one site-map pair. They also
 * check that the XML-resource and non-indexable-key paths return empty cursors.
 */
package com.dortebex.shortcutsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchIndexablesContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the Settings app's search queries the provider through its authority. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSearchIndexablesProviderTest {

    private static Cursor query(String path) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only the path differs between queries; the projection, selection, arguments and sort
        // order are all null.
        return resolver.query(Uri.parse("content://com.dortebex.shortcutsettings/" + path), null, null, null, null);
    }

    @Test
    public void rawDataRowOpensTheMainScreen() {
        Cursor raw = query(SearchIndexablesContract.INDEXABLES_RAW_PATH);
        assertEquals(1, raw.getCount());
        raw.moveToFirst();
        // Columns are read by their fixed contract indexes, so the provider must fill the raw
        // columns in contract order.
        assertEquals(1, raw.getInt(SearchIndexablesContract.COLUMN_INDEX_RAW_RANK));
        assertEquals("Smart Key", raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_TITLE));
        // The screen title is an empty string, not null.
        assertEquals("", raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_SCREEN_TITLE));
        assertEquals("android.intent.action.MAIN", raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_ACTION));
        assertEquals("com.dortebex.shortcutsettings",
                raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_PACKAGE));
        assertEquals(MainActivity.class.getName(),
                raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_INTENT_TARGET_CLASS));
        assertEquals("smart_key_settings_key", raw.getString(SearchIndexablesContract.COLUMN_INDEX_RAW_KEY));
        // The last raw column is left null.
        assertNull(raw.getString(SearchIndexablesContract.INDEXABLES_RAW_COLUMNS.length - 1));
    }

    @Test
    public void siteMapPairsTheSettingsScreenWithTheMainScreen() {
        Cursor pairs = query(SearchIndexablesContract.SITE_MAP_PAIRS_PATH);
        assertEquals(1, pairs.getCount());
        pairs.moveToFirst();
        // The parent is another app's settings screen, which makes MainActivity reachable beneath
        // it in search results.
        assertEquals("com.dortebex.settings.SmartAssistantSettings",
                pairs.getString(pairs.getColumnIndex(SearchIndexablesContract.SiteMapColumns.PARENT_CLASS)));
        assertEquals(MainActivity.class.getName(),
                pairs.getString(pairs.getColumnIndex(SearchIndexablesContract.SiteMapColumns.CHILD_CLASS)));
    }

    @Test
    public void xmlResourcesAndNonIndexableKeysAreEmpty() {
        // Both queries return a cursor with zero rows, not null; otherwise getCount would throw
        // NullPointerException.
        assertEquals(0, query(SearchIndexablesContract.INDEXABLES_XML_RES_PATH).getCount());
        assertEquals(0, query(SearchIndexablesContract.NON_INDEXABLES_KEYS_PATH).getCount());
    }
}
