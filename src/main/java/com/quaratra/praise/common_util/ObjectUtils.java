/*
 * Checks by reflection that an object is non-null and that none of its own instance fields is null
 * or an empty string.
 */
package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ObjectUtils {

    /**
     * 对象及其所有字段都不为空(字符串不为空串)时返回true,
     * 如微信支付参数有一项缺少就返回false
     */
    public static boolean isNotNullObject(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return false;
        }
        // Only fields declared on the runtime class are checked, not inherited ones; primitives
        // are boxed and never null, so an int of 0 passes.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            Object value = field.get(obj);
            if (value == null || (value instanceof String && ((String) value).length() == 0)) {
                return false;
            }
        }
        return true;
    }
}
