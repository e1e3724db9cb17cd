/*
 * Subclasses supply only query. Creation always succeeds, every uri is typed image/png, and
 * insert, delete and update change nothing, returning null or zero.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A test's stand-in for the host's image provider: it only answers queries, with PNG rows. */
public abstract class ReadOnlyProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded, so it can be handed queries.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
