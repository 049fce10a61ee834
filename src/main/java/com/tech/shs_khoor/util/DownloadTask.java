package com.tech.shs_khoor.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Downloads a file (a PDF) into the device's Downloads folder under the URL's file name. The
 * download starts on construction, on a background thread; a toast then says where it went.
 */
public class DownloadTask {

    public DownloadTask(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    File file = save(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            Uri.parse(url).getLastPathSegment());
                    message = "Downloaded to " + file.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                    message = "Download failed";
                }
                final String text = message;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the body of url into dir/name and returns that file. Blocks, so call it off the main
     * thread.
     */
    static File save(String url, File dir, String name) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            dir.mkdirs();
            File file = new File(dir, name);
            try (BufferedSink sink = Okio.buffer(Okio.sink(file)); Source body = Okio.source(connection.getInputStream())) {
                sink.writeAll(body);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
