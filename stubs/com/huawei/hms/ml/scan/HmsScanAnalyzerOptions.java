// Stand-in for the HMS scan kit's analyzer options (com.huawei.hms:scan, not served): the default options,
// which scan QR codes.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
