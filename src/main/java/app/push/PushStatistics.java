/*
 * Lists the string event names for push statistics: service registration, a message being shown,
 * read, clicked or deleted, and cases where a message is not shown.
 */
package app.push;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * PushEventType has SOURCE retention, so the annotation is not kept in class files, but its string
 * constants can still be used at runtime.
 */
public class PushStatistics {

    /**
     * 推送统计事件类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PushEventType {
        /**
         * 推送服务注册
         */
        String REGISTER_EVENT = "push_register";
        /**
         * 推送消息显示
         */
        String SHOW_EVENT = "push_show";
        /**
         * 推送消息未显示
         */
        String NO_SHOW_EVENT = "push_no_show";
        /**
         * 推送消息已读事件
         */
        String READ_MESSAGE_EVENT = "push_read_message";
        /**
         * 推送消息点击事件
         */
        String CLICK_EVENT = "push_click";
        /**
         * 推送消息删除事件
         */
        String DELETE_EVENT = "push_delete";
        /**
         * 推送消息渠道重要性为无
         */
        String CHANNEL_NONE_IMPORTANCE_EVENT = "push_channel_none_importance";
        /**
         * 推送消息: 应用未显示
         */
        String APP_NO_SHOW_EVENT = "push_app_no_show";
    }
}
