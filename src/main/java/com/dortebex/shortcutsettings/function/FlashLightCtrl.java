/*
 * Keeps one process-wide controller for the flash torch. The constructor picks the first camera
 * whose characteristics report a flash unit, and registers a torch callback on the main looper.
 * setFlashlight asks CameraManager to change the torch. isEnabled reports the state last delivered
 * to that callback, so it changes only after the callback runs.
 */
package com.dortebex.shortcutsettings.function;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Switches the torch of the camera that has a flash unit. isEnabled follows the torch's real
 * state, as CameraManager reports it to the torch callback.
 */
public class FlashLightCtrl {
    private static final String TAG = "FlashLightCtrl";
    private static FlashLightCtrl sInstance;

    private final CameraManager mCameraManager;
    private String mCameraId;
    private boolean mEnabled;

    private final CameraManager.TorchCallback mTorchCallback = new CameraManager.TorchCallback() {
        @Override
        public void onTorchModeChanged(String cameraId, boolean enabled) {
            // Events for other cameras are ignored. With no flash camera found, mCameraId stays
            // null, no event matches and mEnabled stays false.
            if (cameraId.equals(mCameraId)) {
                mEnabled = enabled;
            }
        }

        @Override
        public void onTorchModeUnavailable(String cameraId) {
            if (cameraId.equals(mCameraId)) {
                mEnabled = false;
            }
        }
    };

    private FlashLightCtrl(Context context) {
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : mCameraManager.getCameraIdList()) {
                Boolean flash = mCameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // The characteristic can be null, which Boolean.TRUE.equals treats as no flash.
                if (Boolean.TRUE.equals(flash)) {
                    mCameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "no camera list: " + e);
        }
        mCameraManager.registerTorchCallback(mTorchCallback, new Handler(Looper.getMainLooper()));
    }

    public static synchronized FlashLightCtrl getInstance(Context context) {
        if (sInstance == null) {
            // Keeps only the application context, so the shared instance holds no activity. The
            // method is synchronized so two callers cannot build two instances.
            sInstance = new FlashLightCtrl(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setFlashlight(boolean enabled) throws CameraAccessException {
        mCameraManager.setTorchMode(mCameraId, enabled);
    }
}
