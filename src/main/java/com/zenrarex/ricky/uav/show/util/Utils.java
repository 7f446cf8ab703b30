package com.zenrarex.ricky.uav.show.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrarex.ricky.uav.show.model.shop.ProvinceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reading the province list from the assets.
 */
public class Utils {

    private Utils() {
    }

    /**
     * The text of an asset file read as UTF-8, or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return builder.toString();
    }

    /**
     * A JSON array of provinces to a list; empty text gives an empty list.
     */
    public static ArrayList<ProvinceBean> parseData(String result) {
        ArrayList<ProvinceBean> list = new Gson().fromJson(result,
                new TypeToken<ArrayList<ProvinceBean>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
