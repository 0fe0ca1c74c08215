/*
 * Tests for the smart-key press, sent as the SHORTCUT_FUNCTION broadcast with a short-press type
 * and a function name. After each press the main looper runs so the receiver acts, and the tests
 * inspect the results. These are started activities and services, torch modes, toasts, settings
 * values and bound-service messages. The keyguard lock, installed packages and stored settings
 * decide between alternative actions, so tests set them up before pressing.
 */
package com.dortebex.shortcutsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 7: the smart key press, broadcast as the system sends it. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutFunctionReceiverTest {

    /**
     * All helpers and tests share this one application, so the activities and services they record
     * pile up until read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void press(String function) {
        app.sendBroadcast(new Intent("com.dortebex.action.SHORTCUT_FUNCTION")
                .putExtra("press_type", "short_press").putExtra("shortcut_function", function));
        // Idling the main looper delivers the broadcast, so the receiver has run before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the oldest recorded activity start; it returns null when none is left, so a null
     * here means this press started nothing.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void lock() {
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
    }

    /**
     * Camera "0" has no flash and camera "1" has one; only camera "1" is toggled, and three
     * presses give on, off, on, so the torch state carries over between presses.
     */
    @Test
    public void functionOneTogglesTheTorchOfTheCameraWithAFlash() {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("1", flash);

        press("Shortcut_function1");
        assertTrue(shadowOf(cameras).getTorchMode("1"));
        press("Shortcut_function1");
        assertFalse(shadowOf(cameras).getTorchMode("1"));
        press("Shortcut_function1");
        assertTrue(shadowOf(cameras).getTorchMode("1"));
    }

    @Test
    public void functionsTwoToFiveStartTheirApps() {
        press("Shortcut_function2");
        assertEquals("com.android.soundrecorder.SoundRecorder", started().getComponent().getClassName());
        press("Shortcut_function3");
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, started().getAction());
        press("Shortcut_function4");
        assertEquals("com.agold.newsos.MainActivity", started().getComponent().getClassName());
        press("Shortcut_function5");
        assertEquals("com.dortebex.game.gamelist.MainActivity", started().getComponent().getClassName());
        // Once the keyguard is locked, function 3 switches to the secure still-image camera
        // action.
        lock();
        press("Shortcut_function3");
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE, started().getAction());
        // A function name outside the handled set starts no activity.
        press("Shortcut_function9");
        assertNull(started());
    }

    @Test
    public void functionSixStartsZelloOrSaysItIsMissing() {
        // With the Zello package not installed, the press starts nothing and shows the uninstall
        // prompt toast.
        press("Shortcut_function6");
        assertNull(started());
        assertEquals(app.getString(R.string.zzzz_agold_ptt_uninstall_prompt), ShadowToast.getTextOfLatestToast());

        Apps.install("com.loudtalks", "com.loudtalks.Main", "Zello");
        press("Shortcut_function6");
        assertEquals("com.loudtalks.Main", started().getComponent().getClassName());

        // Disabling the installed app's ApplicationInfo is enough for the press to start nothing
        // again.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.loudtalks").applicationInfo.enabled = false;
        press("Shortcut_function6");
        assertNull(started());
    }

    @Test
    public void functionSevenUsesTheScreenshotAppWhenUnlocked() {
        Apps.installPackage("com.dortebex.screenshot", "Screenshot");
        press("Shortcut_function7");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.dortebex.screenshot.ACTION.SHOW_MENU", service.getAction());
        assertEquals("com.dortebex.screenshot.service.ShakeService", service.getComponent().getClassName());
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "screenshot_state", 0));
    }

    @Test
    public void functionSevenTakesAScreenshotAndClearsTheStateLater() {
        // The host's screenshot service, which counts the requests that reach it.
        List<Message> requests = new ArrayList<>();
        // This Messenger stands in for the system screenshot service: each message sent through
        // its binder is added to requests on the main looper.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                requests.add(message);
            }
        });
        // Any bind to this component receives the Messenger's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.systemui", "TakeScreenshotService"), service.getBinder());
        lock();
        Apps.installPackage("com.dortebex.screenshot", "Screenshot");
        press("Shortcut_function7");
        // While locked, the press goes to the system UI even though the screenshot package is
        // installed.
        assertEquals("com.android.systemui", shadowOf(app).getNextStartedService().getComponent().getPackageName());
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "screenshot_state", 0));
        // Exactly one request reaches the bound service for one press.
        assertEquals(1, requests.size());
        // The state is still 1 at 1400 ms and 0 by 1600 ms, so the delayed reset falls between the
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "screenshot_state", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "screenshot_state", 0));
    }

    @Test
    public void functionEightStartsTheRecorderUnlessAStateForbidsIt() {
        press("Shortcut_function8");
        assertEquals("com.example.android.screencapture.ScreenRecorderActivity",
                started().getComponent().getClassName());
        assertEquals(1, Settings.Secure.getInt(app.getContentResolver(), "screen_record_value", 0));

        press("Shortcut_function8");
        assertNull(started());
        assertEquals("finish_screen_recording_action", shadowOf(app).getBroadcastIntents()
                .get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());

        // Each setting below stays set, and the toast changes each time to match the newest one.
        // So the lock check comes before wifi display, which comes before screen pinning, which
        // comes before one-hand mode.
        Settings.System.putInt(app.getContentResolver(), "miniscreen_state", 1);
        press("Shortcut_function8");
        assertEquals(app.getString(R.string.screen_record_empty_one_hand_mode), ShadowToast.getTextOfLatestToast());
        Settings.System.putInt(app.getContentResolver(), "lock_to_app_enabled", 1);
        press("Shortcut_function8");
        assertEquals(app.getString(R.string.screen_record_empty_screen_pinning), ShadowToast.getTextOfLatestToast());
        Settings.Global.putInt(app.getContentResolver(), "wifi_display_on", 1);
        press("Shortcut_function8");
        assertEquals(app.getString(R.string.screen_record_empty_display), ShadowToast.getTextOfLatestToast());
        lock();
        press("Shortcut_function8");
        assertEquals(app.getString(R.string.screen_record_empty_lock), ShadowToast.getTextOfLatestToast());
        // None of the blocked presses started an activity.
        assertNull(started());
    }

    @Test
    public void functionEightHandsTheRecordingToTheScreenshotApp() {
        // With the screenshot package installed, function 8 starts that package's RECORD service
        // instead of the recorder activity.
        Apps.installPackage("com.dortebex.screenshot", "Screenshot");
        press("Shortcut_function8");
        assertEquals("com.dortebex.screenshot.ACTION.RECORD", shadowOf(app).getNextStartedService().getAction());
        assertNull(started());
    }
}
