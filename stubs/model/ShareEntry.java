// Stand-in for the outside share SDK's entry (not served): what one share hands on, the sharing app's
// package and a title, or a whole record (id, type, name, title, link, content, time).
package model;

public class ShareEntry {
    public final String id;
    public final String packageName;
    public final String type;
    public final String name;
    public final String title;
    public final String url;
    public final String content;
    public final long time;

    public ShareEntry(String packageName, String title) {
        this(null, packageName, null, null, title, null, null, 0L);
    }

    public ShareEntry(String id, String packageName, String type, String name, String title, String url,
                      String content, long time) {
        this.id = id;
        this.packageName = packageName;
        this.type = type;
        this.name = name;
        this.title = title;
        this.url = url;
        this.content = content;
        this.time = time;
    }
}
