/*
 * Converts objects to and from JSON through one shared Gson instance, returning null when parsing
 * fails. Array parsing builds on toBean and returns an empty list on failure instead of null.
 */
package com.drarodor.androidbaselibrary.untils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Json转换，解析失败返回null
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        try {
            // Gson also returns null for null or empty input, so callers must null-check either
            // way.
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /*解析json数组为列表*/
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        // clazz is an array type such as Foo[].class; Gson maps the JSON array to it.
        T[] array = toBean(json, clazz);
        if (array == null) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList so callers get a resizable, modifiable list.
        return new ArrayList<>(Arrays.asList(array));
    }
}
