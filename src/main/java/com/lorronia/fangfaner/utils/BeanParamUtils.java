package com.lorronia.fangfaner.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Turns a request bean into request parameters: one entry per instance field, named as its
 * @SerializedName says or else as the field is declared, with String.valueOf of its value. Fields
 * of superclasses are included; static, transient and compiler-made fields are not, and a null
 * value leaves its field out.
 */
public class BeanParamUtils {

    public static Map<String, String> toParamMap(Object bean) {
        Map<String, String> map = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        if (bean == null) return map;
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName != null ? serializedName.value() : field.getName();
                // A subclass field hides a superclass field of the same name.
                if (!seen.add(name)) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(name, String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    // setAccessible made the field readable, so this is not reached.
                }
            }
        }
        return map;
    }
}
