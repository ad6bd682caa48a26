package photo;

import java.io.Serializable;

/**
 * A picture for the full-screen preview: its address, title, and for type 1 a text shown under
 * it (content).
 */
public class PhotoItem implements Serializable {
    public String title;
    public String url;
    public int type;
    public Object content;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public Object getContent() {
        return content;
    }
}
