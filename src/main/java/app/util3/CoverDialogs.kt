/*
 * Opens the MediaPicker as a one-shot camera capture with one of three cover layouts shown over
 * it, and passes the result to the caller's MediaPickCallback. The three full methods differ only
 * in the layout resource: each sets a 16 by 10 size, optionally enables extra, sets the cover,
 * limits selection to one camera capture, and then calls start. The two-argument overloads forward
 * with extra set to false. So a call that passes the callback positionally gets extra off, and the
 * default of true applies only when the callback is passed by name.
 */
package app.util3

import android.content.Context
import androidx.databinding.Bindable
import com.ixroro.business.widget.R
import picker.MediaPicker
import picker.MediaPicker.MediaPickCallback

object CoverDialogs {
    @Bindable
    @JvmStatic
    fun showCameraCover(context: Context, extra: Boolean = true, multiImageCallBack: MediaPickCallback) {
        val picker = MediaPicker(context)
                .setSize(16.0F, 10.0F)
        if (extra) picker.enableExtra()
        picker.setShowCover(true).setCoverLayout(R.layout.widget_camera_car_listener_cover_layout)
        // Limits the result to a single capture taken with the camera.
        picker.setMaxSelectNum(1).setCameraOnly(true)
        picker.start(context, multiImageCallBack)
    }

    @Bindable
    @JvmStatic
    fun showShootDrivingCover(context: Context, extra: Boolean = true, multiImageCallBack: MediaPickCallback) {
        val picker = MediaPicker(context)
                .setSize(16.0F, 10.0F)
        if (extra) picker.enableExtra()
        picker.setShowCover(true).setCoverLayout(R.layout.widget_shoot_driving_listener_cover_layout)
        picker.setMaxSelectNum(1).setCameraOnly(true)
        picker.start(context, multiImageCallBack)
    }

    @Bindable
    @JvmStatic
    fun showIdCardCover(context: Context, extra: Boolean = true, multiImageCallBack: MediaPickCallback) {
        val picker = MediaPicker(context)
                .setSize(16.0F, 10.0F)
        if (extra) picker.enableExtra()
        picker.setShowCover(true).setCoverLayout(R.layout.widget_camera_id_card_cover_layout)
        picker.setMaxSelectNum(1).setCameraOnly(true)
        picker.start(context, multiImageCallBack)
    }

    @Suppress("UNUSED")
    @Bindable
    @JvmStatic
    fun showCameraCover(context: Context, multiImageCallBack: MediaPickCallback) {
        showCameraCover(context, extra = false, multiImageCallBack = multiImageCallBack)
    }

    @Suppress("UNUSED")
    @Bindable
    @JvmStatic
    fun showShootDrivingCover(context: Context, multiImageCallBack: MediaPickCallback) {
        showShootDrivingCover(context, extra = false, multiImageCallBack = multiImageCallBack)
    }

    @Suppress("UNUSED")
    @Bindable
    @JvmStatic
    fun showIdCardCover(context: Context, multiImageCallBack: MediaPickCallback) {
        showIdCardCover(context, extra = false, multiImageCallBack = multiImageCallBack)
    }
}
