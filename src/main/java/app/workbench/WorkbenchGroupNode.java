/*
 * Holds one workbench section for the node adapter. It is either a module group with child nodes
 * and a title, or a widget entry described by kind, icon, title and description.
 */
package app.workbench;

import com.ixroro.business.widget.adapterhelper.entity.node.BaseExpandNode;
import com.ixroro.business.widget.adapterhelper.entity.node.BaseNode;
import com.ixroro.business.widget.adapterhelper.entity.node.NodeFooterImp;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class WorkbenchGroupNode extends BaseExpandNode implements NodeFooterImp {
    /**
     * getChildNode returns this list as it is; the four-argument constructor stores the caller's
     * list, and the others start with a new empty one.
     */
    public List<BaseNode> childNodes;
    /**
     * Fields that a constructor does not set keep these empty defaults instead of null.
     */
    public String title = "";
    public String widgetID = "";
    public String type = "";
    public String kind = "";
    public String icon = "";
    public String description = "";

    public WorkbenchGroupNode(List<BaseNode> childNode, String title, String type, String widgetID) {
        this.childNodes = childNode;
        this.title = title;
        this.type = type;
        this.widgetID = widgetID;
    }

    public WorkbenchGroupNode(String type, String kind, String widgetID) {
        this.childNodes = new ArrayList<>();
        this.type = type;
        this.kind = kind;
        this.widgetID = widgetID;
    }

    public WorkbenchGroupNode(String type, String kind, String icon, String title, String description, String widgetID) {
        this.childNodes = new ArrayList<>();
        this.type = type;
        this.kind = kind;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.widgetID = widgetID;
    }

    @Nullable
    @Override
    public BaseNode getFooterNode() {
        // No group supplies a footer node.
        return null;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNodes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        // icon and description are left out of this text.
        return "WorkbenchGroup{" +
                "childNode=" + childNodes +
                ", title='" + title + '\'' +
                ", widgetID='" + widgetID + '\'' +
                ", type='" + type + '\'' +
                ", kind='" + kind + '\'' +
                '}';
    }
}
