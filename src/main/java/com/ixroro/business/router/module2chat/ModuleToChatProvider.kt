/*
 * Declares the ARouter provider contract that other modules call to open a peer or group chat and
 * to report app foreground and background switches.
 */
package com.ixroro.business.router.module2chat

import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleToChatProvider : IProvider {

    //跳转私信
    fun toChatExternalPeerMessage(externalId: String?, text: String): Boolean

    //跳转群聊
    fun toChatExternalGroupMessage(externalId: Long?, text: String): Boolean

    //从后台进入应用的回调
    fun onResumeConnect()

    //应用进入后台的回调
    fun enterBackground()
}
