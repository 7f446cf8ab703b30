package com.melmerex.www.base.http;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers for the server envelope and its data.
 */
public class RMJsonParseUtils {

    private static final Gson GSON = new Gson();

    private RMJsonParseUtils() {
    }

    /**
     * The value of key as text. A nested object or array comes back as its JSON text. A missing
     * key, a JSON null or text that is not a JSON object gives "".
     */
    public static String getString(String json, String key) {
        if (json == null) {
            return "";
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has(key) || object.isNull(key)) {
                return "";
            }
            return object.get(key).toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The value of key as int. A missing key, a value that is not a number or text that is not a
     * JSON object gives 0.
     */
    public static int getInt(String json, String key) {
        if (json == null) {
            return 0;
        }
        try {
            return new JSONObject(json).optInt(key, 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * JSON text to an object of clazz through Gson. Empty text gives null.
     */
    public static <T> T json2Obj(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Each element of array to an object of clazz through Gson.
     */
    public static <T> List<T> parseJsonArray2List(JSONArray array, Class<T> clazz) throws Exception {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(GSON.fromJson(array.get(i).toString(), clazz));
        }
        return list;
    }
}
