package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil;

import android.os.AsyncTask;

/**
 * Base of the gallery-side background tasks: the work runs off the UI thread, onPreExecute and
 * onPostExecute on it.
 */
public abstract class GalleryAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
