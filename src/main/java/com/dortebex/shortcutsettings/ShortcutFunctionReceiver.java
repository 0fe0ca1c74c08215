/*
 * Receives the shortcut-key broadcast and turns its shortcut_function extra into one of eight
 * actions: toggling the flashlight, opening fixed recorder, SOS, game or push-to-talk apps,
 * launching the camera, taking a screenshot, or starting and stopping screen recording. onReceive
 * only picks a message code and sends it to mHandler, and handleMessage then does the work using
 * the Context saved in mContext by the latest broadcast. Screenshots are rate-limited through the
 * global setting screenshot_state. It is set to 1 before a capture and reset to 0 by a delayed
 * message 1500 ms later, so presses in between are dropped.
 */
package com.dortebex.shortcutsettings;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserHandle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.dortebex.shortcutsettings.function.FlashLightCtrl;
import com.android.internal.util.ScreenshotHelper;

import java.util.List;

public class ShortcutFunctionReceiver extends BroadcastReceiver {
    private final String TAG = "ShortcutFunctionReceiver";
    private final String PRESS_ACTION = "com.dortebex.action.SHORTCUT_FUNCTION";
    private final String PRESS_TYPE_NAME = "press_type";
    private final String SHORTCUT_FUNCTION_NAME = "shortcut_function";

    /**
     * Codes 100 to 107 each match one shortcut function; 108 is internal and only clears the
     * screenshot guard.
     */
    private final int MSG_SHORTCUT_FLASHLIGHT = 100;
    private final int MSG_SHORTCUT_RECORD     = 101;
    private final int MSG_SHORTCUT_CAMERA     = 102;
    private final int MSG_SHORTCUT_SOS        = 103;
    private final int MSG_SHORTCUT_GAMEMODE   = 104;
    private final int MSG_SHORTCUT_PTT   = 105;
    private final int MSG_SHORTCUT_SCREENSHOT   = 106;
    private final int MSG_SHORTCUT_SCREENRECORDER   = 107;
    private final int MSG_RESUME_SCREENSHOT   = 108;

    /**
     * Overwritten on every onReceive and read later by the handler and the helper methods, so a
     * queued message uses the Context of the latest broadcast.
     */
    private Context mContext;

    /**
     * Replaced with a fresh ScreenshotHelper on each capture run.
     */
    ScreenshotHelper screenshotHelper;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that constructs this receiver; onReceive returns at once and the action happens when the
     * message is handled.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHORTCUT_FLASHLIGHT:
                    try {
                        // Toggles the torch by reading its current state and setting the opposite;
                        // any exception is logged and swallowed so the handler keeps running.
                        FlashLightCtrl flashlight = FlashLightCtrl.getInstance(mContext);
                        boolean enquiry = flashlight.isEnabled();

                        flashlight.setFlashlight(!enquiry);
                    } catch (Exception e) {
                        Log.e(TAG, "<shortcut flashlight>, Error ! E=" + e.toString());
                    }
                break;
                case MSG_SHORTCUT_RECORD:
                    Intent recordIntent = new Intent();
                    // FLAG_ACTIVITY_NEW_TASK is needed because mContext is a receiver Context
                    // rather than an Activity; CLEAR_TOP drops activities above an existing
                    // instance of the target.
                    recordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    recordIntent.setComponent(new ComponentName("com.android.soundrecorder", "com.android.soundrecorder.SoundRecorder"));
                    recordIntent.putExtra("shortcut_function", "shortcut_record");
                    mContext.startActivityAsUser(recordIntent, UserHandle.CURRENT);
                break;
                case MSG_SHORTCUT_CAMERA:
                    goToCamera();
                break;
                case MSG_SHORTCUT_SOS:
                    Intent sosIntent = new Intent();
                    sosIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    sosIntent.setComponent(new ComponentName("com.agold.newsos", "com.agold.newsos.MainActivity"));
                    mContext.startActivityAsUser(sosIntent, UserHandle.CURRENT);
                break;
                case MSG_SHORTCUT_GAMEMODE:
                    Intent gameIntent = new Intent();
                    gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gameIntent.setComponent(new ComponentName("com.dortebex.game", "com.dortebex.game.gamelist.MainActivity"));
                    mContext.startActivityAsUser(gameIntent, UserHandle.CURRENT);
                break;
                case MSG_SHORTCUT_PTT:
                    goToZello();
                break;
                case MSG_SHORTCUT_SCREENSHOT:
                    // When the screenshot helper app is installed and the device is unlocked, the
                    // press opens that app's menu instead of capturing directly.
                    if (existAScreenshot()) {
                        Intent intent = new Intent();
                        intent.setClassName("com.dortebex.screenshot",
                                "com.dortebex.screenshot.service.ShakeService");
                        intent.setAction("com.dortebex.screenshot.ACTION.SHOW_MENU");
                        mContext.startService(intent);
                    } else {
                        // screenshot_state is a guard shared across presses: 0 means idle, 1 means
                        // a capture was started within the last 1500 ms.
                        int NowScreenshot = Settings.Global.getInt(mContext.getContentResolver(),
                                "screenshot_state", 0);
                        // Example: two presses 500 ms apart; the first reads 0, sets 1 and posts
                        // the capture, the second reads 1 and does nothing; at 1500 ms
                        // MSG_RESUME_SCREENSHOT sets it back to 0. Presses with the screen off are
                        // ignored and leave the state unchanged.
                        if (isScreenOn() && NowScreenshot == 0) {
                            Settings.Global.putInt(mContext.getContentResolver(), "screenshot_state", 1);
                            // Posted rather than run inline, so the capture starts after this
                            // message has finished.
                            mHandler.post(mScreenshotRunnable);
                        }
                    }
                break;
                case MSG_SHORTCUT_SCREENRECORDER:
                    goToScreenRecorder();
                break;
                case MSG_RESUME_SCREENSHOT:
                    // Sent by ScreenshotRunnable.run 1500 ms after a capture starts, which
                    // re-enables the screenshot shortcut.
                    Settings.Global.putInt(mContext.getContentResolver(),
                            "screenshot_state", 0);
                break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        String getAction       = intent.getAction();
        // press_type is only written to the log; the chosen action depends on shortcut_function
        // alone.
        String type            = (String)intent.getExtra(PRESS_TYPE_NAME);
        String shortcutFunction= (String)intent.getExtra(SHORTCUT_FUNCTION_NAME);
        // Saved before dispatch because the handler runs later and reaches a Context only through
        // this field.
        mContext = context;

        Log.i(TAG, "<onReceive>, getAction=" + getAction + "  type=" + type + "   shortcutFunction=" + shortcutFunction);

        // Other actions, and function names outside Shortcut_function1 to Shortcut_function8, send
        // no message.
        if (getAction.equals(PRESS_ACTION)){
            if (shortcutFunction.equals("Shortcut_function1")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_FLASHLIGHT);
            } else if (shortcutFunction.equals("Shortcut_function2")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_RECORD);
            } else if (shortcutFunction.equals("Shortcut_function3")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_CAMERA);
            } else if (shortcutFunction.equals("Shortcut_function4")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_SOS);
            } else if (shortcutFunction.equals("Shortcut_function5")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_GAMEMODE);
            } else if (shortcutFunction.equals("Shortcut_function6")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_PTT);
            } else if (shortcutFunction.equals("Shortcut_function7")) {
                mHandler.sendEmptyMessage(MSG_SHORTCUT_SCREENSHOT);
            } else if (shortcutFunction.equals("Shortcut_function8")){
                mHandler.sendEmptyMessage(MSG_SHORTCUT_SCREENRECORDER);
            }
        }
    }

    /**
     * Returns true only when the keyguard is not locked and the helper package is installed; a
     * missing package makes getPackageInfo throw, leaving plInfo null, so the result is false.
     */
    private boolean existAScreenshot() {
        KeyguardManager km = mContext.getSystemService(KeyguardManager.class);
        if (km.isKeyguardLocked()) {
            return false;
        }
        PackageInfo plInfo = null;
        try {
            plInfo = mContext.getPackageManager().getPackageInfo("com.dortebex.screenshot", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (plInfo != null) {
            //应用存在
            return true;
        } else {
            //应用不存在
            return false;
        }
    }

    private void goToScreenRecorder() {
        // Checks run in this order and the first match ends the call: locked keyguard, helper app
        // present, wireless display on, screen pinning on, one-hand mode on, then a nonzero user
        // mode, which returns without any toast.
        KeyguardManager mKeyguard = (KeyguardManager)mContext.getSystemService(Context.KEYGUARD_SERVICE);
        final boolean mScreenRecordEnabled;
        // check keyguard first
        if (mKeyguard != null && mKeyguard.isKeyguardLocked()) {
            // Where window params exist, the flags let this toast show over the lock screen and
            // for all users.
            final Toast toast = Toast.makeText(
                    mContext, R.string.screen_record_empty_lock, Toast.LENGTH_SHORT);
            // Text toasts are drawn by the system since Android 11 and have no window params.
            if (toast.getWindowParams() != null) {
                toast.getWindowParams().flags |=
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
                toast.getWindowParams().privateFlags |=
                        WindowManager.LayoutParams.SYSTEM_FLAG_SHOW_FOR_ALL_USERS;
            }
            toast.show();
            return;
        } else {
            // Hands recording to the helper app's RECORD action when that app is installed.
            if (existAScreenshot()) {
                Intent intent = new Intent();
                intent.setClassName("com.dortebex.screenshot",
                        "com.dortebex.screenshot.service.ShakeService");
                intent.setAction("com.dortebex.screenshot.ACTION.RECORD");
                mContext.startService(intent);
                return;
            }
            if (Settings.Global.getInt(mContext.getContentResolver(),"wifi_display_on", 0)
            == 1){
                Toast toast = Toast.makeText(mContext, R.string.screen_record_empty_display,
                        Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            if (Settings.System.getInt(mContext.getContentResolver(), "lock_to_app_enabled", 0)
            == 1) {
                Toast toast = Toast.makeText(mContext, R.string.screen_record_empty_screen_pinning,
                        Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            if (Settings.System.getInt(mContext.getContentResolver(), "miniscreen_state", 0)
            != 0) {
                Toast toast = Toast.makeText(mContext, R.string.screen_record_empty_one_hand_mode,
                        Toast.LENGTH_SHORT);
                toast.show();
                return;
            }

            int user_mode =
                    Settings.Global.getInt(mContext.getContentResolver(),
                            "get_user_mode_id", 0);
            Log.i("devtag_abc", "user_mode:" + user_mode);
            if (user_mode != 0) return;
            // screen_record_value acts as a toggle: 0 means no recording is running, so this press
            // starts one; any other value means this press stops it.
            mScreenRecordEnabled = Settings.Secure.getInt(mContext.getContentResolver(),
                    "screen_record_value", 0) == 0;
        }

        if (mScreenRecordEnabled) {
            // Set to 1 before launching, so the next press takes the stop branch and broadcasts
            // finish_screen_recording_action.
            Settings.Secure.putInt(mContext.getContentResolver(), "screen_record_value", 1);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = new ComponentName("com.example.android.screencapture",
                    "com.example.android.screencapture.ScreenRecorderActivity");
            intent.setComponent(componentName);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent("finish_screen_recording_action");
            mContext.sendBroadcast(intent);
        }
    }

    private final void goToCamera() {
        KeyguardManager mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
        // On a locked device the secure still-image action is used, which opens the camera over
        // the keyguard without unlocking; CLEAR_TASK starts it in a fresh task.
        boolean keyguardActive = mKeyguardManager.isKeyguardLocked();
        String action = keyguardActive ?
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE :
                MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA;
        Intent intent = new Intent(action);
        intent.putExtra("mode_under_water", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivityAsUser(intent, UserHandle.CURRENT_OR_SELF);
    }

    /**
     * Launches the first launcher activity of a fixed package. A missing package shows a long
     * toast, while a disabled package or one with no launcher activity returns silently.
     */
    private final void goToZello() {
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PackageInfo mPackageInfo = queryPackage("com.loudtalks");
        if( mPackageInfo == null) {
            Toast.makeText(mContext, R.string.zzzz_agold_ptt_uninstall_prompt, Toast.LENGTH_LONG).show();
            return;
        }
        if(!mPackageInfo.applicationInfo.enabled){
            return;
        }
        String mainActivityName = findMainActivity("com.loudtalks");
        if(mainActivityName == null)
            return ;
        // Wakes the screen first, so the activity is visible when the key was pressed with the
        // display off.
        wakeupSystem();
        mIntent.setComponent(new ComponentName("com.loudtalks", mainActivityName));
        mContext.startActivityAsUser(mIntent, UserHandle.CURRENT);
    }

    /**
     * Returns null instead of throwing when the package is not installed.
     */
    private PackageInfo queryPackage(String packageName){
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packageName,0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * Resolves MAIN/LAUNCHER activities inside the package and returns the class name of the first
     * match, or null when there is none.
     */
    private String findMainActivity(String packageName) {
        Intent intentLauncher = new Intent(Intent.ACTION_MAIN);
        intentLauncher.addCategory(Intent.CATEGORY_LAUNCHER);
        intentLauncher.setPackage(packageName);
        List<ResolveInfo> mLisResolveInfos = mContext.getPackageManager().queryIntentActivities(intentLauncher, 0);
        if(mLisResolveInfos.size() != 0) {
            return mLisResolveInfos.get(0).activityInfo.name;
        }
        return null ;
    }

    private final void wakeupSystem() {
        PowerManager mPowerManager = (PowerManager) this.mContext.getSystemService(Context.POWER_SERVICE);
        // The wake time is the current uptime, and the string is the reason recorded with the wake
        // request.
        mPowerManager.wakeUp(SystemClock.uptimeMillis(), "android.policy:Shortcut Ptt");
    }

    private boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    /**
     * Captures the screen through ScreenshotHelper; the type stays TAKE_SCREENSHOT_FULLSCREEN
     * unless setScreenshotType changes it.
     */
    private class ScreenshotRunnable implements Runnable {
        private int mScreenshotType = WindowManager.TAKE_SCREENSHOT_FULLSCREEN;
        public void setScreenshotType(int screenshotType) {
            mScreenshotType = screenshotType;
        }

        @Override
        public void run() {
            // The guard reset is queued before the capture, so screenshot_state returns to 0 after
            // 1500 ms even if takeScreenshot throws.
            Message msg = mHandler.obtainMessage(MSG_RESUME_SCREENSHOT);
            mHandler.sendMessageDelayed(msg, 1500);
            screenshotHelper = new ScreenshotHelper(mContext);
            // mHandler is also given to the helper as the handler for its callbacks.
            screenshotHelper.takeScreenshot(mScreenshotType, mHandler, null);
        }
    }
    /**
     * A single shared runnable, so each post reuses the same screenshot type setting.
     */
    private final ScreenshotRunnable mScreenshotRunnable = new ScreenshotRunnable(); 
}
