/*
 * A plain holder that Gson fills by field name from each object of the server's app list; it has
 * only getters, so nothing in the app sets these fields directly.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model;

/**
 * One entry of the "more apps" list; Gson stores the list under "moreapp".
 */
public class AppsModel {
    private String appname;
    private String logo;
    private String applink;
    private String description;

    public String getAppname() {
        return appname;
    }

    public String getLogo() {
        return logo;
    }

    public String getApplink() {
        return applink;
    }

    public String getDescription() {
        return description;
    }
}
