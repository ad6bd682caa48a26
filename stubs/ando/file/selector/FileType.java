// Stand-in for the file selector of FileOperator (com.github.javakam:file.selector, not served); the code calls
// it by its obfuscated names. The kind of a file, told from its MIME type.
package ando.file.selector;

public enum FileType {
    IMAGE, VIDEO, AUDIO, TXT, EXCEL, WORD, PPT, PDF, APK, ZIP, UNKNOWN;

    static FileType of(String mime) {
        if (mime == null) return UNKNOWN;
        if (mime.startsWith("image/")) return IMAGE;
        if (mime.startsWith("video/")) return VIDEO;
        if (mime.startsWith("audio/")) return AUDIO;
        if (mime.equals("text/plain")) return TXT;
        if (mime.contains("excel") || mime.contains("spreadsheet")) return EXCEL;
        if (mime.contains("msword") || mime.contains("wordprocessing")) return WORD;
        if (mime.contains("powerpoint") || mime.contains("presentation")) return PPT;
        if (mime.equals("application/pdf")) return PDF;
        if (mime.equals("application/vnd.android.package-archive")) return APK;
        if (mime.contains("zip")) return ZIP;
        return UNKNOWN;
    }
}
