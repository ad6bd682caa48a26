/*
 * Loads workbench page layouts and module lists from bundled asset JSON, from an MMKV cache, or
 * from a module request, and turns that JSON into WorkModuleModel and WorkWidgetModel objects.
 * Each asset loader prefers a "local" asset and falls back to the matching "test" asset when the
 * local text is empty. The fetched module list is stored under one shared key and timed by
 * "lastGetModuleTime". Page, edit and commonly used data are stored under keys built from a prefix
 * plus the current user's entity code and id number, so the save and read calls must run under the
 * same CoreUser.
 */
package app.workbench

import android.content.Context
import android.text.TextUtils
import app.core.JsonUtils
import app.workbench.WorkbenchConstants.ALL_MODULE_JSON_CACHE_KEY
import app.workbench.WorkbenchConstants.CACHE_TTL_MS
import app.workbench.WorkbenchConstants.COMMONLY_JSON_CACHE_KEY
import app.workbench.WorkbenchConstants.EDIT_JSON_CACHE_KEY
import app.workbench.WorkbenchConstants.EMPTY
import app.workbench.WorkbenchConstants.LOCAL_JSON_CACHE_KEY
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ixroro.business.fragment.WorkModuleModel
import com.ixroro.business.fragment.WorkWidgetModel
import com.ixroro.business.fragment.WorkbenchModule
import com.ixroro.business.usercontrol.helper.PermissionHelper
import com.ixroro.business.usercontrol.model.CoreUser
import com.tencent.mmkv.MMKV
import modules.ModuleConfigCallback
import modules.ModuleRequest
import router.sdk.ResponseHandler

object WorkbenchCache {

    fun loadHomePage(context: Context): ArrayList<Any> {
        // The local asset is read twice when it is non-empty: once to test it and once to use it.
        val json = if (!TextUtils.isEmpty(WorkbenchUtils.readAssetText(context, "localPageHome.json"))) WorkbenchUtils.readAssetText(context, "localPageHome.json") else WorkbenchUtils.readAssetText(context, "testPageHome.json")
        return parseItems(json)
    }

    fun loadSalePage(context: Context): ArrayList<Any> {
        val json = if (!TextUtils.isEmpty(WorkbenchUtils.readAssetText(context, "localPageSale.json"))) WorkbenchUtils.readAssetText(context, "localPageSale.json") else WorkbenchUtils.readAssetText(context, "testPageSale.json")
        return parseItems(json)
    }

    fun loadUsedCarPage(context: Context): ArrayList<Any> {
        val json = if (!TextUtils.isEmpty(WorkbenchUtils.readAssetText(context, "localPageUsedCar.json"))) WorkbenchUtils.readAssetText(context, "localPageUsedCar.json") else WorkbenchUtils.readAssetText(context, "testPageUsedCar.json")
        return parseItems(json)
    }

    /**
     * 距上次请求超过间隔才重新请求模块，否则直接使用缓存
     */
    fun fetchModules(mConfModuleCallBack: ModuleConfigCallback) {
        // Starts at 0 when no fetch has been stored, so the first call always sends the request.
        val lastTime = MMKV.defaultMMKV().getLong("lastGetModuleTime", 0)
        // For example, with the last fetch at 10,000 ms and the current time at 50,000 ms, the
        // difference is 40,000, which is not above 60,000, so the cached modules are used.
        if (System.currentTimeMillis() - lastTime > CACHE_TTL_MS) {
            ModuleRequest().request(CoreUser.getVersion(),
                object : ResponseHandler() {
                    override fun onSuccess(responseString: String) {

                        // The timestamp is stored before parsing, so a response with no usable
                        // data still starts a new one-minute window.
                        MMKV.defaultMMKV().putLong("lastGetModuleTime", System.currentTimeMillis())
                        // 解析响应中的data字段并缓存全部模块
                        val mJsonObject: JsonObject = GsonBuilder().create().fromJson(responseString, JsonObject::class.java)
                        val moduleDate: List<WorkModuleModel>? = JsonUtils.fromJson(mJsonObject["data"].toString(), object : TypeToken<List<WorkModuleModel>>() {})
                        moduleDate?.let {
                            // An empty or unparsable list leaves the earlier cached module list in
                            // place.
                            if (!it.isEmpty()) {
                                val json: String = JsonUtils.toJson(it)
                                MMKV.defaultMMKV().putString(ALL_MODULE_JSON_CACHE_KEY, json)
                            }
                        }

                    }


                    override fun onFinish() {
                        super.onFinish()
                        // The callback is answered from the cache here and not from the response
                        // itself, so it receives whatever module list is stored when the handler
                        // finishes.
                        notifyCachedModules(mConfModuleCallBack)
                    }
                })
        } else {
            notifyCachedModules(mConfModuleCallBack)
        }
    }


    /**
     * 优先读取本地常用模块配置，否则读取测试配置
     */
    fun loadCommonlyModule(context: Context): WorkModuleModel? {

        return JsonUtils.fromJson(
            if (!TextUtils.isEmpty(WorkbenchUtils.readAssetText(context, "localCommonlyModule.json"))) WorkbenchUtils.readAssetText(context, "localCommonlyModule.json") else WorkbenchUtils.readAssetText(context, "testCommonlyModule.json"), object : TypeToken<WorkModuleModel>() {}
        )
    }

    /**
     * Parses the single object that saveCommonlyItems stored for the current user.
     */
    fun readCommonlyModule(): WorkModuleModel? {
        return JsonUtils.fromJson(readCommonlyJson(), object : TypeToken<WorkModuleModel>() {})
    }

    /**
     * Each raw map is serialized back to JSON and parsed again as its concrete model, chosen by
     * its "type" value. Entries whose type is neither "module" nor "widget" are dropped. If
     * parsing returns null, the result is an empty list.
     */
    fun parseItems(s: String): ArrayList<Any> {
        val list = ArrayList<Any>()
        val maps = JsonUtils.fromJson<ArrayList<Map<String, Any>>>(s, object : TypeToken<ArrayList<Map<String, Any>>>() {})
        maps?.let {
            for (map in it) {
                val json = JsonUtils.toJson(map)
                when (map[WorkbenchConstants.TYPE_KEY]) {
                    WorkbenchConstants.TYPE_MODULE -> list.add(JsonUtils.fromJson<WorkModuleModel>(json, object : TypeToken<WorkModuleModel>() {}))
                    WorkbenchConstants.TYPE_WIDGET -> list.add(JsonUtils.fromJson<WorkWidgetModel>(json, object : TypeToken<WorkWidgetModel>() {}))
                }
            }
        }
        return list
    }

    fun loadLocalItems(): ArrayList<Any> {
        return parseItems(readLocalJson())
    }

    fun loadEditedItems(): ArrayList<Any> {
        return parseItems(readEditJson())
    }

    /**
     * Flattens the moduleList of every cached WorkModuleModel into one list and passes it to the
     * callback. If the cached JSON parses to null, the callback receives an empty list.
     */
    fun notifyCachedModules(callback: ModuleConfigCallback) {

        val list: ArrayList<Any> = arrayListOf()
        val moduleList: ArrayList<WorkModuleModel> = JsonUtils.fromJson(MMKV.defaultMMKV().getString(ALL_MODULE_JSON_CACHE_KEY, EMPTY), object : TypeToken<ArrayList<WorkModuleModel>>() {}) ?: arrayListOf()
        for (model in moduleList) {
            list.addAll(model.moduleList)
        }
        callback.onSuccess(list)
    }

    /**
     * 获取本地模块，没有则获取测试模块
     */
    fun loadLocalModules(context: Context): ArrayList<WorkModuleModel> {
        // Both assets are read before the choice is made, and the test asset is used only when the
        // local text is empty.
        val localModule = WorkbenchUtils.readAssetText(context, "localModule.json")
        val testModule = WorkbenchUtils.readAssetText(context, "testModule.json")
        return if (!TextUtils.isEmpty(localModule)) {
            JsonUtils.fromJson<ArrayList<WorkModuleModel>>(localModule, object : TypeToken<ArrayList<WorkModuleModel>>() {})
        } else {
            JsonUtils.fromJson<ArrayList<WorkModuleModel>>(testModule, object : TypeToken<ArrayList<WorkModuleModel>>() {})
        } ?: arrayListOf()
    }

    /**
     * 根据当前人员身份存取数据
     */
    fun saveLocalItems(data: List<Any>) {
        val json: String = JsonUtils.toJson(data)
        // For example, entity code "E01" and id "42" give the key "dms_cache_local_jsonE0142".
        MMKV.defaultMMKV().putString("$LOCAL_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", json)
    }

    fun saveCommonlyItems(data: List<Any>) {
        // An empty list leaves the previously stored value in place, and only the first element is
        // saved.
        if (data.isEmpty()) return
        val json: String = JsonUtils.toJson(data[0])
        MMKV.defaultMMKV().putString("$COMMONLY_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", json)
    }

    /**
     * 根据当前人员身份存取数据
     */
    fun saveEditedItems(data: List<Any>) {
        val json: String = JsonUtils.toJson(data)
        MMKV.defaultMMKV().putString("$EDIT_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", json)
    }

    fun assignPermissions(list: List<WorkbenchModule>?) {
        list?.forEach {
            // The permission check result is stored in string form, so a true result becomes
            // "true".
            it.permission = "${PermissionHelper.checkRoutePermission(it.routerPath)}"
        }
    }


    /**
     * 根据当前人员身份读取数据
     */
    fun readLocalJson(): String {
        // Returns EMPTY when the current user has nothing stored under this key.
        return MMKV.defaultMMKV().getString("$LOCAL_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", EMPTY)!!
    }

    fun readCommonlyJson(): String {
        return MMKV.defaultMMKV().getString("$COMMONLY_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", EMPTY)!!
    }

    /**
     * 根据当前人员身份读取数据
     */
    fun readEditJson(): String {
        return MMKV.defaultMMKV().getString("$EDIT_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", EMPTY)!!
    }

    /**
     * 根据当前人员身份判断是否存在缓存
     */
    fun hasLocalCache(): Boolean {
        // Checks only the local page key, not the edit or commonly used keys.
        return !TextUtils.isEmpty(MMKV.defaultMMKV().getString("$LOCAL_JSON_CACHE_KEY${CoreUser.getEntityCode()}${CoreUser.getIdNumber()}", EMPTY))
    }
}
