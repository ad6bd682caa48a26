/*
 * Holds the shared keys, labels, event names and cache settings used by the workbench code.
 * WorkbenchCache matches TYPE_KEY against TYPE_MODULE and TYPE_WIDGET to choose a model for each
 * item. It also builds its per-user keys by appending the user's entity code and id number to the
 * local, edit and commonly used prefixes.
 */
package app.workbench

object WorkbenchConstants {
    const val TYPE_KEY: String = "type"
    const val TYPE_MODULE: String = "module"
    const val TYPE_WIDGET: String = "widget"
    const val EMPTY: String = ""
    const val LABEL_ADD: String = "添加"
    const val ICON_ADD: String = "work_icon_add"
    const val LABEL_COMMONLY: String = "常用"
    const val COMMONLY_TAG: String = "Commonly"
    const val GROUP_ID_KEY: String = "groupID"
    const val LAST_DATA_KEY: String = "lastData"
    const val TITLE_KEY: String = "title"
    const val RETURN_DATA_KEY: String = "returnData"
    const val EVENT_WIDGET_LOAD_LOCAL: String = "event_widget_load_local"
    const val EVENT_EDIT_LOAD_LOCAL: String = "event_edit_load_local"
    const val EVENT_HOME_LOAD_LOCAL: String = "event_home_load_local"
    const val EVENT_NOTIFY_EDIT: String = "event_notify_edit"
    const val SALE_DETAIL_PAGE: String = "SaleKPIDetailPage"
    /**
     * Equals 60,000 ms and is compared against the time elapsed since "lastGetModuleTime".
     */
    const val CACHE_TTL_MS: Int = 60 * 1000 // 缓存有效期1分钟
    const val LOCAL_JSON_CACHE_KEY: String = "dms_cache_local_json"
    const val EDIT_JSON_CACHE_KEY: String = "dms_cache_edit_json"

    const val WIDGET_JSON_CACHE_KEY: String = "dms_cache_widget_json"
    const val ALL_MODULE_JSON_CACHE_KEY: String = "dms_cache_all_module_json"
    const val ALL_WIDGET_JSON_CACHE_KEY: String = "dms_cache_all_widget_json"
    const val COMMONLY_JSON_CACHE_KEY: String = "dms_cache_local_commonly_used_json"

}
