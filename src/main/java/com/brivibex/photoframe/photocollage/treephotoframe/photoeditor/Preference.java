/*
 * Wraps SharedPreferences for flags, strings and ints, plus named getters and setters for image
 * paths and URIs. Instance methods use one private preference file and write synchronously with
 * commit. The static list methods serialise lists to JSON with Gson and store them in the default
 * SharedPreferences of the given Activity, written asynchronously with apply. The two stores are
 * separate, so clearing one leaves the other. Keys with no stored value read as false, 0 or null.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.FrameUpdateModule;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Preference {
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    /**
     * One Editor made in the constructor and reused by most setters; each commit writes every
     * change made through it so far.
     */
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    private final static String PREF_NAME = "manhairstyle.sticker";
    private static final String Createdimagefile = "Createdimagefile";

    public Preference(Context ctx) {
        pref = ctx.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * values must not be null: putBoolean takes a primitive, so a null Boolean fails on unboxing,
     * and the same holds for setInteger.
     */
    public void setBoolean(String status, Boolean values) {
        editor.putBoolean(status, values);
        editor.commit();
    }

    public Boolean getBoolean(String status) {
        return pref.getBoolean(status, false);
    }

    public void setSharedImage(String image) {
        editor.putString(Createdimagefile, image);
        editor.commit();
    }

    public void setPRE_Rate(boolean status) {
        // Uses a new editor instead of the shared one, but writes to the same file under the key
        // "rate".
        pref.edit().putBoolean(PRE_Rate, status).commit();
    }

    public boolean getPRE_Rate() {
        return pref.getBoolean(PRE_Rate, false);
    }

    /**
     * Declared below its first use, but as an instance field it is set before the constructor body
     * runs, so it already holds "rate" when these methods are called.
     */
    private String PRE_Rate = "rate";

    public String getSharedImage() {
        return pref.getString(Createdimagefile, null);
    }

    public void setInteger(String status, Integer values) {
        editor.putInt(status, values);
        editor.commit();
    }

    public Integer getInteger(String status) {
        return pref.getInt(status, 0);
    }

    public void setString(String status, String s) {
        editor.putString(status, s);
        editor.commit();
    }

    public String getString(String status) {
        return pref.getString(status, null);
    }

    /**
     * Removes every key in the private file, including "rate"; the lists saved by the static
     * methods live in the default preferences and stay.
     */
    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }


    private static final String key = "moreapp";
    private static final String key_frame = "moreframe";
    private static final String key_frame_sel = "key_frame_sel";

    /**
     * Replaces the whole stored list under "moreapp" with its JSON form; apply returns before the
     * disk write, though later reads through the same SharedPreferences see the value at once.
     */
    public static void saveArrayList(ArrayList<AppsModel> list, Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * Returns null if nothing was saved, since Gson yields null for a null JSON string; otherwise
     * it returns a new list rebuilt from the stored JSON.
     */
    public static ArrayList<AppsModel> getArrayList(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = prefs.getString(key, null);
        Type type = new TypeToken<ArrayList<AppsModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Same pattern as saveArrayList, under the key "moreframe".
     */
    public static void saveFramUpdateList(ArrayList<FrameUpdateModule> list, Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key_frame, json);
        editor.apply();
    }

    public static ArrayList<FrameUpdateModule> getFrameUpdateList(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = prefs.getString(key_frame, null);
        Type type = new TypeToken<ArrayList<FrameUpdateModule>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Stores a list of strings as JSON under "key_frame_sel"; gaveFramArry reads it back, or
     * returns null if nothing was saved.
     */
    public static void saveFramArry(List<String> list, Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(key_frame_sel, json);
        editor.apply();
    }

    public static List<String> gaveFramArry(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = prefs.getString(key_frame_sel, null);
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }


    private static final String SelectedSuit = "SelectedSuit";

    /**
     * Like each path setter below, it stores a plain string and commits at once; its getter
     * returns null until the setter has been called.
     */
    public void setSuitPath(String path) {
        editor.putString(SelectedSuit, path);
        editor.commit();
    }

    public String getSuitPath() {
        return pref.getString(SelectedSuit, null);
    }

    private static final String Setcomplebitmap = "Setcomplebitmap";

    public void setCompleteBitmap(String path) {
        editor.putString(Setcomplebitmap, path);
        editor.commit();
    }

    public String getCompleteBitmap() {
        return pref.getString(Setcomplebitmap, null);
    }

    private static final String Setlasoobitmap = "Setlasoobitmap";

    public void setLasooBitmap(String path) {
        editor.putString(Setlasoobitmap, path);
        editor.commit();
    }

    public String getLasooBitmap() {
        return pref.getString(Setlasoobitmap, null);
    }


    private static final String SetCropbitmap = "SetCropbitmap";

    public void setCropBitmap(String path) {
        editor.putString(SetCropbitmap, path);
        editor.commit();
    }

    public String getCropBitmap() {
        return pref.getString(SetCropbitmap, null);
    }

    private static final String SetSelcetdimage = "SetSelcetdimage";

    public void setSelectedImageUri(String uri) {
        editor.putString(SetSelcetdimage, uri);
        editor.commit();
    }

    public String getSelectedImageUri() {
        return pref.getString(SetSelcetdimage, null);
    }

    private static final String SetLateClick = "SetLateClick";

    /**
     * Read back by getLate, which returns false until this has stored a value.
     */
    public void setLate(boolean bool) {
        editor.putBoolean(SetLateClick, bool);
        editor.commit();
    }

    public Boolean getLate() {
        return pref.getBoolean(SetLateClick, false);
    }

}
