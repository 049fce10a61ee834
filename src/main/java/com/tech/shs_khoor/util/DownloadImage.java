package com.tech.shs_khoor.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

/**
 * execute(url) downloads an image into the device's Pictures folder, named after the last part of
 * the path given to the constructor, and a toast says where it went.
 */
public class DownloadImage extends AsyncTask<String, Void, File> {

    private final Context context;
    private final String path;

    public DownloadImage(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    protected File doInBackground(String... urls) {
        try {
            return DownloadTask.save(urls[0], Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    Uri.parse(path).getLastPathSegment());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file == null ? "Download failed" : "Image saved to " + file.getAbsolutePath(),
                Toast.LENGTH_LONG).show();
    }
}
