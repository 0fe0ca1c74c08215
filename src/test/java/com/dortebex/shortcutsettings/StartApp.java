/*
 * Run through the test runner, this starts the app as the launcher would. It resolves the
 * package's launch intent and builds the named activity through setup and visible. It then prints
 * the action bar title and the preference tree, and draws the window into a PNG. Native graphics
 * mode makes the drawing produce real pixels, and the qualifiers fix a 360 by 640 dp screen.
 */
package com.dortebex.shortcutsettings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: it does the launcher's part, starting the manifest's
 * launcher activity, prints what the screen shows and writes it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the next statement would then throw NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, which gives the decor view a size; at zero width
        // createBitmap would throw.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        System.out.println("Started " + launcher.getName() + ": " + activity.getActionBar().getTitle());
        // The cast requires the launcher activity to be a PreferenceActivity.
        print(((PreferenceActivity) activity).getPreferenceScreen(), "");

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes
        // FileOutputStream throw FileNotFoundException.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getPath());
    }

    /**
     * Walks the tree depth first. A group prints as "== title" with its children indented four
     * more spaces. A leaf prints as "[x]" when enabled or "[ ]" when disabled, then "title |
     * summary".
     */
    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (preference instanceof PreferenceGroup) {
                System.out.println(indent + "== " + preference.getTitle());
                print((PreferenceGroup) preference, indent + "    ");
            } else {
                System.out.println(indent + "[" + (preference.isEnabled() ? "x" : " ") + "] "
                        + preference.getTitle() + " | " + preference.getSummary());
            }
        }
    }
}
