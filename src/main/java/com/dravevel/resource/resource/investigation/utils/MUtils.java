/*
 * Treats null and zero-length text as empty; a single space counts as text.
 */
package com.dravevel.resource.resource.investigation.utils;

public class MUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
