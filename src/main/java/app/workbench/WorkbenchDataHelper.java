/*
 * Builds the workbench's list of WorkbenchGroupNode sections from WorkModuleModel and
 * WorkWidgetModel data read through WorkbenchCache or MMKV, and writes module groups back through
 * WorkbenchCache. Module models become groups whose children are their WorkbenchModule entries,
 * filtered by permission "1" where asked. Widget models become groups with no children. Each path
 * that reads a module list hands it to WorkbenchCache.assignPermissions before any check here
 * reads module.permission.
 */
package app.workbench;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.ixroro.business.fragment.WorkModuleModel;
import com.ixroro.business.fragment.WorkWidgetModel;
import com.ixroro.business.fragment.WorkbenchModule;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.tencent.mmkv.MMKV;

import app.core.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkbenchDataHelper {
    public static final String MODULE_TYPE = "module";

    @NonNull
    public static ArrayList<WorkbenchGroupNode> convertToGroups(ArrayList<Object> items, boolean needPermission) {
        ArrayList<WorkbenchGroupNode> nodeGroup = new ArrayList<>();
        for (Object object :
                items) {
            if (object instanceof WorkModuleModel) {
                WorkModuleModel item = (WorkModuleModel) object;
                List<WorkbenchModule> moduleList = item.moduleList;
                WorkbenchCache.INSTANCE.assignPermissions(moduleList);
                ArrayList<BaseNode> list = new ArrayList<>();
                for (WorkbenchModule module : moduleList) {
                    if (needPermission) {
                        if ("1".equals(module.permission)) {
                            list.add(module);
                        }
                    } else {
                        list.add(module);
                    }
                }
                nodeGroup.add(new WorkbenchGroupNode(list, item.title, item.type, item.widgetID));
            } else if (object instanceof WorkWidgetModel) {
                WorkWidgetModel item = (WorkWidgetModel) object;
                nodeGroup.add(new WorkbenchGroupNode(item.type, item.kind, item.icon, item.title, item.descriptionText, item.widgetID));
            }
        }
        return nodeGroup;
    }

    @NonNull
    public static WorkbenchModule createAddModule() {
        WorkbenchModule addItem = new WorkbenchModule();
        addItem.title = "添加";
        addItem.routerPath = "";
        addItem.icon = "work_icon_add";
        return addItem;
    }

    @NonNull
    public static List<WorkbenchModule> getModuleList(WorkModuleModel item) {
        List<WorkbenchModule> moduleList = new ArrayList<>();
        if (null == item || null == item.moduleList) {
            return moduleList;
        }
        moduleList = item.moduleList;
        WorkbenchCache.INSTANCE.assignPermissions(moduleList);
        return moduleList;
    }

    @NonNull
    public static ArrayList<WorkbenchGroupNode> buildGroups(ArrayList<WorkModuleModel> remote) {
        ArrayList<WorkbenchGroupNode> nodeGroup = new ArrayList<>();
        for (WorkModuleModel item :
                remote) {
            List<WorkbenchModule> moduleList = item.moduleList;
            WorkbenchCache.INSTANCE.assignPermissions(moduleList);
            ArrayList<BaseNode> list = new ArrayList<>();
            for (WorkbenchModule module : moduleList) {
                if ("1".equals(module.permission)) {
                    list.add(module);
                }
            }
            nodeGroup.add(new WorkbenchGroupNode(list, item.title, item.type, item.widgetID));
        }
        return nodeGroup;
    }

    /**
     * 优先使用缓存的常用模块,否则重新加载
     */
    public static List<WorkbenchModule> loadModules(Context context) {
        // The cached model wins when present; otherwise a freshly loaded one is used, and
        // getModuleList turns a null result into an empty list.
        WorkModuleModel model = WorkbenchCache.INSTANCE.readCommonlyModule();
        if (null != model) {
            return getModuleList(model);
        }
        return getModuleList(WorkbenchCache.INSTANCE.loadCommonlyModule(context));
    }

    public static ArrayList<WorkbenchGroupNode> loadGroups(Context context) {
        ArrayList<WorkbenchGroupNode> nodeGroup;
        // With a local cache the stored items are converted with permission filtering; without
        // one, groups are built from the local module models and saved through saveGroups before
        // they are returned.
        if (WorkbenchCache.INSTANCE.hasLocalCache()) {
            nodeGroup = convertToGroups(WorkbenchCache.INSTANCE.loadLocalItems(), true);
        } else {
            ArrayList<WorkModuleModel> local = WorkbenchCache.INSTANCE.loadLocalModules(context);
            nodeGroup = buildGroups(local);
            saveGroups(nodeGroup);
            return nodeGroup;
        }
        return nodeGroup;
    }

    /**
     * Home-page groups come first, followed by module groups from the JSON stored under the MMKV
     * key below, or from the local module models when parsing that JSON yields null.
     */
    public static ArrayList<WorkbenchGroupNode> loadCachedGroups(Context context) {
        //读取缓存的
        ArrayList<WorkbenchGroupNode> nodeGroup = convertToGroups(WorkbenchCache.INSTANCE.loadHomePage(context), true);
        String remoteModuleGroup = MMKV.defaultMMKV().getString("dms_cache_all_module_json", "");
        ArrayList<WorkModuleModel> remote = JsonUtils.parseList(remoteModuleGroup, new TypeToken<ArrayList<WorkModuleModel>>() {
        });
        if (null != remote) {
            nodeGroup.addAll(buildGroups(remote));
        } else {
            ArrayList<WorkModuleModel> local = WorkbenchCache.INSTANCE.loadLocalModules(context);
            nodeGroup.addAll(buildGroups(local));
        }
        // Module-type groups with no permitted children are dropped; widget and other groups are
        // always kept.
        ArrayList<WorkbenchGroupNode> visibleGroups = new ArrayList<>();
        for (WorkbenchGroupNode item : nodeGroup) {
            if (WorkbenchDataHelper.MODULE_TYPE.equals(item.type)) {//业务模块
                if (!item.childNodes.isEmpty() && item.childNodes.size() > 0) {
                    visibleGroups.add(item);
                }
            } else {
                visibleGroups.add(item);
            }
        }

        return visibleGroups;
    }

    /**
     * Each group with a non-null child list becomes a WorkModuleModel holding only its
     * WorkbenchModule children, so widget groups are saved with an empty list; a null argument
     * saves an empty list.
     */
    public static void saveGroups(List<WorkbenchGroupNode> items) {
        List<WorkModuleModel> modules = new ArrayList<>();
        if (null != items) {
            for (WorkbenchGroupNode item : items) {
                List<BaseNode> chidrens = item.getChildNode();
                if (null != chidrens) {
                    List<WorkbenchModule> list = new ArrayList<>();
                    for (BaseNode node : chidrens) {
                        if (node instanceof WorkbenchModule) {
                            list.add((WorkbenchModule) node);
                        }
                    }
                    modules.add(new WorkModuleModel(item.type, item.title, item.widgetID, list));
                }
            }
        }
        WorkbenchCache.INSTANCE.saveLocalItems(modules);
    }

}
