/*
 * Switches the flashlight through one shared instance, using either the camera2 torch API or the
 * older Camera flash mode. On level 23 and up, the first setTorch call tries camera2 and records
 * whether it worked. Later calls keep using camera2 after a success and fall back to the legacy
 * camera after a failure. Older platforms always use the legacy path. The legacy camera and the
 * camera2 service handle stay in fields until release clears them.
 */
package app.device.support;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class TorchController extends TorchControllerBase {
    public static TorchController instance;
    public static float counter;
    public Context context;
    public Camera camera;
    /**
     * Id of the first back-facing camera with a flash, found once and then reused by
     * setCamera2Torch.
     */
    public String cameraId;
    public CameraManager cameraManager;
    /**
     * torchResult holds the outcome of the first camera2 attempt, and cameraManagerChecked marks
     * that the attempt has been made; together they fix which path setTorch uses from then on.
     */
    public boolean torchResult = false;
    public boolean cameraManagerChecked = false;

    static {
        Log.d("UnusedCode", "m_Hqfxx_exe0=" + 1196.0);
        Log.d("UnusedCode", "m_con_mvkcc1=" + 1200);
        Log.d("UnusedCode", "m__Pvkcrvsq2=" + 1213.0F);
        Log.d("UnusedCode", "m_rdEdsv5013=" + 1021.0F);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_PvkcrvsqrdEdsv70=" + true);
        counter = 751.0F;
    }

    public TorchController(Context context) {
        try {
            // Stores the application context so the shared instance does not hold an activity. A
            // null argument throws here, is caught, and leaves context null.
            this.context = context.getApplicationContext();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call; later calls return it and ignore their argument.
     */
    public static TorchController getInstance(Context ctx) {
        if (instance == null) {
            instance = new TorchController(ctx);
        }
        return instance;
    }

    public void release() {
        if (cameraManager != null) {
            cameraManager = null;
        }
        // The legacy camera has its preview callback cleared and its preview stopped before it is
        // released and the field is nulled.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        Camera.open().release();
    }

    // 设置闪光灯
    public final boolean setLegacyTorch(boolean set) {
        counter += 1.0F;
        try {
            // The legacy camera is opened on first use and then stays open across calls until
            // release.
            if (camera == null) {
                camera = Camera.open();
                counter += 1.0F;
            }
            Camera.Parameters parameters = camera.getParameters();
            counter += 1.0F;
            // Null parameters count as success and leave the flash unchanged. Any exception while
            // opening or configuring the camera returns false.
            if (parameters == null) {
                return true;
            }
            if (set) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                counter += 1.0F;
                camera.setParameters(parameters);
                counter += 1.0F;
                camera.startPreview();
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                counter += 1.0F;
                camera.setParameters(parameters);
                counter += 1.0F;
                camera.startPreview();
            }
            counter += 1.0F;
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @TargetApi(23)
    @RequiresApi(api = 23)
    public final boolean setCamera2Torch(boolean isTorchOn) {
        try {
            // When the handle is missing, a legacy camera is opened and released first. If that
            // open throws, the method returns false and the handle stays null for the next
            // attempt.
            if (cameraManager == null) {
                Camera probe = Camera.open();
                probe.release();
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            }
            // A cached id skips the camera search.
            if (!TextUtils.isEmpty(cameraId)) {
                if (cameraManager == null) {
                    return false;
                }
                cameraManager.setTorchMode(cameraId, isTorchOn);
                return true;
            }
            if (cameraManager == null) {
                return false;
            }
            String[] ids = cameraManager.getCameraIdList();

            for (String s : ids) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(s);

                Boolean flashAvailable = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                // Takes the first back camera with a flash; the id is cached for later calls.
                if (flashAvailable != null && flashAvailable && facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = s;
                    break;
                }
            }
            // no back camera with a flash unit: nothing to switch
            if (TextUtils.isEmpty(cameraId)) {
                return true;
            }
            cameraManager.setTorchMode(cameraId, isTorchOn);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean setTorch(boolean on) {
        counter += 1.0F;
        counter += 1.0F;
        boolean result;
        // For example, on level 30 the first call sets cameraManagerChecked and stores the camera2
        // result; if that result was false, every later call goes to setLegacyTorch.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!cameraManagerChecked) {
                cameraManagerChecked = true;
                counter += 1.0F;
                torchResult = setCamera2Torch(on);
                counter += 1.0F;
                result = torchResult;
            } else if (torchResult) {
                result = setCamera2Torch(on);
            } else {
                result = setLegacyTorch(on);
            }
        } else {
            result = setLegacyTorch(on);
        }
        counter += 1.0F;
        return result;
    }
}
