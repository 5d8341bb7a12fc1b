/*
 * Compares dotted version strings segment by segment as integers, padding the shorter one with
 * zeros. For example, 1.2 against 1.2.10 reaches 0 vs 10 and returns 1, while 1.2 against 1.2.0
 * returns 0. A non-numeric segment throws NumberFormatException.
 */
package com.quaratra.praise.common_util;

public class VersionUtils {

    /**
     * 比较版本号(如 1.2.10)
     * @return 1: version2比version1新; -1: version2比version1旧; 0: 相同
     */
    public static int compareVersions(String version1, String version2) {
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        for (int i = 0; i < Math.max(v1.length, v2.length); i++) {
            int a = i < v1.length ? Integer.parseInt(v1[i].trim()) : 0;
            int b = i < v2.length ? Integer.parseInt(v2[i].trim()) : 0;
            if (a != b) {
                return b > a ? 1 : -1;
            }
        }
        return 0;
    }
}
