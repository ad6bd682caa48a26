// Stand-in for the outside share SDK's record (not served): a stored item that can be shared.
package model;

public class ResultData {
    private final String id;
    private final String type;
    private final String name;
    private final String content;
    private final long time;

    public ResultData(String id, String type, String name, String content, long time) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.content = content;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
