/*
 * Defines the string keys for extra fields attached to a push message and the int levels of
 * message importance, from LEVEL_MIN 1 up to LEVEL_HIGH 7. LEVEL_UNSET and ID_UNSET share -1 to
 * mark a missing value, while LEVEL_NONE 0 marks an ordinary message with no level.
 */
package app.push;

/**
 * PushMessage carries only the nested ExtraKeys constants and has no fields or methods of its own.
 */
public class PushMessage {
    /**
     * 消息附加字段键名及重要程度取值
     */
    public interface ExtraKeys {
        /**
         * 消息是否自动删除
         */
        String AUTO_DELETE_KEY = "EXTRA_AUTO_DELETE";
        /**
         * 消息重要程度
         */
        String IMPORTANT_LEVEL_KEY = "EXTRA_IMPORTANT_LEVEL";
        /**
         * 消息ID
         */
        String MESSAGE_ID_KEY = "EXTRA_MESSAGE_ID";
        /**
         * 消息是否MCS消息
         */
        String IS_MCS_KEY = "EXTRA_IS_MCS";
        /**
         * 消息的推送时间
         */
        String POST_TIME_KEY = "EXTRA_POST_TIME";
        /**
         * 消息通知ID
         */
        String NOTIFY_ID_KEY = "EXTRA_NOTIFY_ID";
        /**
         * 消息统计相关数据
         */
        String STATISTIC_DATA_KEY = "EXTRA_STATISTIC_DATA";

        /**
         * 消息最重要，等级7
         */
        int LEVEL_HIGH = 7;
        /**
         * 消息中等重要，等级5
         */
        int LEVEL_MEDIUM = 5;

        /**
         * 消息很不重要，等级3
         */
        int LEVEL_LOW = 3;
        /**
         * 消息最不重要，等级1
         */
        int LEVEL_MIN = 1;
        /**
         * 未指定消息重要程度
         */
        int LEVEL_UNSET = -1;
        /**
         * 普通消息，不设定级别
         */
        int LEVEL_NONE = 0;
        /**
         * 未指定消息ID
         */
        int ID_UNSET = -1;
    
    }

}
