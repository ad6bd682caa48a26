/*
 * Shows a version update prompt as an Activity. onCreate reads a parcelable VersionPo under
 * "version" and a forceUpdate flag from the intent, then showVersion fills in the description and
 * wires the buttons. The next and cancel buttons are made visible only when the update is
 * optional, and both close the screen. In forced mode, outside touches and back presses do not
 * dismiss it. Each button click posts a TrackEvent on EventBus.
 */
package com.ixroro.conf.version

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ixroro.router.databinding.ActivityUpdateDialogBinding
import org.greenrobot.eventbus.EventBus
import app.browser.BrowserLauncher
import app.browser.TrackEvent
import app.browser.UpdateStorage

/**
 * 版本更新对话框
 */

class UpdateDialogActivity : Activity() {

    lateinit var bind: ActivityUpdateDialogBinding

    var forceUpdate: Boolean = false   // 强制更新

    fun showVersion(versionPo: VersionPo?, isForceUpdate: Boolean) {
        if (versionPo == null) return
        bind.contextView.text = versionPo.description
        if (!isForceUpdate) {
            bind.nextView.visibility = View.VISIBLE
            bind.cancelView.visibility = View.VISIBLE
            bind.nextView.setOnClickListener {
                // Stores this version number as ignored before closing; a null versionNum throws
                // here.
                UpdateStorage(baseContext).ignoreVersion(versionPo.versionNum!!)
                EventBus.getDefault().post(TrackEvent("1"))
                finish()
            }
            bind.cancelView.setOnClickListener {
                EventBus.getDefault().post(TrackEvent("2"))
                finish()
            }
        } else {
            setFinishOnTouchOutside(false)
        }
        // The ok button never calls finish, so the prompt stays open after the browser is
        // launched.
        bind.okView.setOnClickListener {
            if (!TextUtils.isEmpty(versionPo.url)) {
                BrowserLauncher.openInBrowser(this, versionPo.url)
            }
            EventBus.getDefault().post(TrackEvent("0"))
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while forceUpdate is set, so a forced prompt cannot be dismissed this
        // way.
        if (!forceUpdate) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityUpdateDialogBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // A missing "version" extra throws, as there is nothing to show without it.
        val versionPo = intent.getParcelableExtra<VersionPo>("version")!!
        forceUpdate = intent.getBooleanExtra("forceUpdate", false)
        showVersion(versionPo, forceUpdate)
    }
}
