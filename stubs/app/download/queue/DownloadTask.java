// Stands in for the downloader library's task: fetches the request's URL over HTTP into dirPath/fileName and tells the request's listeners on the main thread.
package app.download.queue;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import app.download.request.DownloadRequest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadTask implements Runnable {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        main.post(request.startListener::onStart);
        File file = new File(request.dirPath, request.fileName);
        // Written under another name first, so a broken download never looks like a cached file.
        File part = new File(request.dirPath, request.fileName + ".part");
        try {
            OkHttpClient timed = client.newBuilder()
                    .connectTimeout(request.connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(request.readTimeout, TimeUnit.MILLISECONDS).build();
            try (Response response = timed.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url);
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long sofar = done;
                        main.post(() -> request.progressListener.onProgress(sofar, total));
                    }
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Cannot write " + file);
            }
            main.post(request.downloadListener::onDownloadComplete);
        } catch (IOException | IllegalArgumentException e) {
            part.delete();
            main.post(() -> request.downloadListener.onError(e));
        } finally {
            DownloadQueue.getInstance().requests.remove(request.downloadId);
        }
    }
}
