/*
 * Switches the device flashlight on and off. From Android M it calls CameraManager.setTorchMode;
 * below M it opens the legacy Camera in torch flash mode and runs a preview, then releases it when
 * turned off. torchEnabled records the last state, so turnOff does nothing unless turnOn ran
 * first.
 */
package app.tools.menu.torch

import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.AppContext
import strings.codec.StringDecoder
import oOOO0O0.OooO0oO.oO0oOo00

/**
 * Controls the flash torch.
 */
object TorchController {
    /**
     * Assigned by initCameraManager, which turnOn calls; turnOff reads it on M and later without
     * assigning it.
     */
    lateinit var cameraManager: CameraManager
    var torchEnabled = false

    // Camera used below Android M; opened when the torch turns on and released when it turns off.
    private lateinit var camera: Camera

    fun initCameraManager() {
        torchEnabled = false
        cameraManager = AppContext.getAppContext().getSystemService(oO0oOo00.o00O0oO(byteArrayOf(), 169)) as CameraManager
    }

    fun turnOff() {
        if (!torchEnabled) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 184), false)
            } catch (e: CameraAccessException) {
                e.printStackTrace()
            }
        } else {
            // Below M this releases the Camera that turnOn opened.
            camera.stopPreview()
            camera.release()
        }
        torchEnabled = false
    }

    fun turnOn() {
        initCameraManager()
        if (torchEnabled) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 162), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val features = AppContext.getAppContext().packageManager.systemAvailableFeatures
            for (feature in features) {
                if (oO0oOo00.o00O0oO(byteArrayOf(), 178) == feature.name) {
                    // Opens and configures the camera once for each matching feature entry.
                    camera = Camera.open()
                    camera.parameters = camera.parameters.apply { flashMode = Camera.Parameters.FLASH_MODE_TORCH }
                    camera.startPreview()
                }
            }
        }
        torchEnabled = true
    }
}
