/*
 * Builds an asynchronous HTTP client, configures it and stores it in the static client field,
 * replacing any earlier instance on each call. Also reports whether the running package carries
 * the debuggable flag, reading it from the package manager.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.loopj.android.http.AsyncHttpClient;

public class GetData {

    public static AsyncHttpClient client;

    public static AsyncHttpClient GetClient(Context context, boolean istrue) {
        // The library's constructor arguments here turn off its NoHttpResponseException workaround
        // and use 80 and 443 as the HTTP and HTTPS ports.
        client = new AsyncHttpClient(false, 80, 443);
        // 1000 * 60 gives a 60000 ms timeout.
        client.setTimeout(1000 * 60);
        client.setURLEncodingEnabled(true);
        isDebuggable(context);
        client.addHeader("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.0.3705;)");
        return client;
    }

    public static boolean isDebuggable(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean debuggable = false;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            // A non-zero result of masking the flags with FLAG_DEBUGGABLE means the package was
            // built debuggable; a missing package leaves the result false.
            debuggable = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            /* debuggable variable will remain false */
        }
        return debuggable;
    }
}
