package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.os.AsyncTask;

/**
 * Base of the effect tasks: the work runs off the UI thread, onPreExecute and onPostExecute on it.
 */
public abstract class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
