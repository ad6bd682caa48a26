/*
 * Holds one uploaded file's metadata as public string fields plus a nested id pair. The face view
 * models read only fileUrl, and only from the first element of the list an upload returns.
 */
package com.ixroro.business.erpuploadfile;

import java.io.Serializable;

public class UpLoadResult implements Serializable {

    public String fileRelativePath;
    public String fileSize;
    public String originalFileName;
    public String fileThumbUrl;
    public String createDate;
    public String fileExtension;
    public String fileRealPath;
    public String newFileName;
    public String fileUrl;
    public String module;
    public IdBean id;
    public String relativeWholePath;

    public static class IdBean implements Serializable {


        public String fileId;
        public String fileNode;

    }
}
