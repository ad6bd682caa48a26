// Stand-in for the file selector of FileOperator (com.github.javakam:file.selector, not served); the code calls
// it by its obfuscated names (this is its result callback).
package ando.file.selector;

import java.util.List;

public interface b {
    void onSuccess(List<FileSelectResult> results);

    void onError(Throwable throwable);
}
