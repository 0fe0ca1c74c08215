/*
 * Robolectric tests of the press function screen, driven as a user would. Each test starts
 * MainActivity, taps a press entry, and builds FunctionDisplay from the intent that tap started.
 * The tests check the action bar title, the two tabs and the pager, the indicator pixels, the
 * functions list and the apps list. They also read back the Settings.Global values a tap writes,
 * and the summaries MainActivity shows after a pause and resume.
 */
package com.dortebex.shortcutsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dortebex.shortcutsettings.view.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 3, 4 and 5: the press function screen, its functions tab and its apps tab. */
@RunWith(RobolectricTestRunner.class)
public class FunctionDisplayTest {

    /**
     * Kept so tests can pause and resume the main screen and see it refresh its summaries.
     */
    private ActivityController<MainActivity> main;

    /** Starts the main screen and taps a press entry, as the user opens the function screen. */
    private FunctionDisplay open(String pressKey) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Apps.tap(main.get(), main.get().findPreference(pressKey));
        FunctionDisplay display = Robolectric.buildActivity(FunctionDisplay.class,
                Apps.nextStarted(main.get())).setup().get();
        // Runs the tasks waiting on the main looper, so the pager's pages and their lists are in
        // place before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return display;
    }

    private static String title(ListView list, int position) {
        // Asks the adapter for a fresh row, so any position can be read whether or not the list
        // has laid that row out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.app_item_title)).getText().toString();
    }

    private static boolean checked(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((RadioButton) row.findViewById(R.id.app_item_checkbox)).isChecked();
    }

    @Test
    public void screenShowsThePressTitleAndTwoTabsThatTurnThePages() {
        // Each entry pairs a press preference key with the action bar title its screen must show.
        String[][] presses = {{"short_press", "Short press function"},
                {"long_press", "Long press function"}, {"double_press", "Double press function"}};
        for (String[] press : presses) {
            FunctionDisplay display = open(press[0]);
            assertEquals(press[1], display.getActionBar().getTitle());
            SlidingTabLayout tabs = (SlidingTabLayout) display.findViewById(R.id.sliding_tabs);
            assertEquals(2, tabs.getChildCount());
            assertEquals("Functions", ((TextView) tabs.getChildAt(0)).getText());
            assertEquals("All apps", ((TextView) tabs.getChildAt(1)).getText());
            shadowOf(display).clickMenuItem(android.R.id.home);
            assertTrue(display.isFinishing());
        }
        FunctionDisplay display = open("short_press");
        SlidingTabLayout tabs = (SlidingTabLayout) display.findViewById(R.id.sliding_tabs);
        ViewPager pager = (ViewPager) display.findViewById(R.id.viewpager);
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());

        pager.beginFakeDrag();
        // A negative drag pulls the pages left towards page 1, far enough that the pager is
        // expected to settle there.
        pager.fakeDragBy(-pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        shadowOf(display).clickMenuItem(android.R.id.home);
        assertTrue(display.isFinishing());
    }

    @Test
    public void twoOpenScreensEachKeepTheirOwnPress() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Apps.tap(main.get(), main.get().findPreference("short_press"));
        // The first screen is only created, with its fragments committed, before the second opens.
        // It is brought the rest of the way up afterwards, so both screens exist at once and each
        // must keep its own press.
        ActivityController<FunctionDisplay> first =
                Robolectric.buildActivity(FunctionDisplay.class, Apps.nextStarted(main.get())).create();
        first.get().getSupportFragmentManager().executePendingTransactions();
        FunctionDisplay second = open("long_press");
        first.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Short press function", first.get().getActionBar().getTitle());
        assertEquals("Long press function", second.getActionBar().getTitle());
        Apps.tapRow((ListView) first.get().findViewById(R.id.shortcut_list), 1);
        // Tapping row 1 on the short press screen changes only the short press value; the long
        // press keeps the NoOperate value it started with.
        assertEquals("Shortcut_function1", Apps.global(MainActivity.KEY_SHORT_PRESS_ACTIVITY));
        assertEquals("NoOperate", Apps.global(MainActivity.KEY_LONG_PRESS_ACTIVITY));
    }

    /**
     * Native graphics mode, so the drawn bitmap holds real pixels from onDraw.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void indicatorMarksTheCurrentTabInItsColour() {
        FunctionDisplay display = open("short_press");
        SlidingTabLayout tabs = (SlidingTabLayout) display.findViewById(R.id.sliding_tabs);
        // Samples the bottom pixel row, where the bar is drawn, at the centre of each title.
        int bottom = tabs.getHeight() - 1;
        int left = tabs.getChildAt(0).getWidth() / 2;
        int right = tabs.getChildAt(1).getLeft() + tabs.getChildAt(1).getWidth() / 2;
        Bitmap strip = draw(tabs);
        // Expects the colours the screen gives its tabs: a blue bar under page 0, nothing under
        // page 1, and a gray divider.
        assertEquals(Color.BLUE, strip.getPixel(left, bottom));
        assertEquals(Color.TRANSPARENT, strip.getPixel(right, bottom));
        // the divider between the titles, half way up
        assertEquals(Color.GRAY, strip.getPixel(tabs.getChildAt(0).getRight() - 1, tabs.getHeight() / 2));

        ((ViewPager) display.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // After a jump to page 1 without animation, the bar moves there and takes that tab's
        // colour.
        strip = draw(tabs);
        assertEquals(Color.TRANSPARENT, strip.getPixel(left, bottom));
        assertEquals(Color.RED, strip.getPixel(right, bottom));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void choosingAFunctionStoresItAndTheMainScreenShowsIt() {
        FunctionDisplay display = open("long_press");
        ListView list = (ListView) display.findViewById(R.id.shortcut_list);
        // Five built-in functions are listed. Row 0 starts checked because the No operation
        // function is bound to the press at start.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("No operation", title(list, 0));
        assertEquals("Call recorder", title(list, 4));
        assertTrue(checked(list, 0));
        assertFalse(checked(list, 1));

        Apps.tapRow(list, 1);

        assertEquals("com.dortebex.shortcutsettings", Apps.global(MainActivity.KEY_LONG_PRESS_PACKAGE));
        assertEquals("Shortcut_function1", Apps.global(MainActivity.KEY_LONG_PRESS_ACTIVITY));
        assertTrue(display.isFinishing());
        // Pausing and resuming the main screen makes it read the settings again, so it shows the
        // new function name.
        main.pause().resume();
        assertEquals("Flashlight", main.get().findPreference("long_press").getSummary());
        assertEquals("No operation", main.get().findPreference("short_press").getSummary());
    }

    @Test
    public void functionsTabChecksNothingWhileAnAppIsBound() {
        // The activity value matches a function key, but the package is another app, so no row may
        // be checked.
        Apps.putGlobal(MainActivity.KEY_DOUBLE_PRESS_PACKAGE, "com.example.notes");
        Apps.putGlobal(MainActivity.KEY_DOUBLE_PRESS_ACTIVITY, "NoOperate");
        FunctionDisplay display = open("double_press");
        ListView list = (ListView) display.findViewById(R.id.shortcut_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertFalse(checked(list, i));
        }
        // Row 0 is unchecked here, so tapping it binds this app's package.
        Apps.tapRow(list, 0);
        assertEquals("com.dortebex.shortcutsettings", Apps.global(MainActivity.KEY_DOUBLE_PRESS_PACKAGE));
    }

    @Test
    public void tappingTheCheckedFunctionKeepsTheScreenOpen() {
        FunctionDisplay display = open("short_press");
        // Row 0 is already checked at start, so the tap is ignored and the screen stays open.
        Apps.tapRow((ListView) display.findViewById(R.id.shortcut_list), 0);
        assertFalse(display.isFinishing());
    }

    @Test
    public void choosingAnAppStoresItAndTheMainScreenShowsItsLabel() {
        Apps.install("com.example.notes", "com.example.notes.Notes", "Notes");
        Apps.install("com.android.vending", "com.android.vending.Store", "Store");
        FunctionDisplay display = open("double_press");
        ((ViewPager) display.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) display.findViewById(R.id.app_list);
        int notes = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertTrue(((android.widget.ImageView) row.findViewById(R.id.app_item_icon)).getDrawable() != null);
            if (title(list, i).equals("Notes")) {
                notes = i;
            }
        }
        // Two apps are installed, and the list is expected to hold three rows in all.
        assertEquals(3, list.getAdapter().getCount());
        assertFalse(checked(list, notes));

        Apps.tapRow(list, notes);

        assertEquals("com.example.notes", Apps.global(MainActivity.KEY_DOUBLE_PRESS_PACKAGE));
        assertEquals("com.example.notes.Notes", Apps.global(MainActivity.KEY_DOUBLE_PRESS_ACTIVITY));
        assertTrue(display.isFinishing());
        main.pause().resume();
        assertEquals("Notes", main.get().findPreference("double_press").getSummary());
    }
}
