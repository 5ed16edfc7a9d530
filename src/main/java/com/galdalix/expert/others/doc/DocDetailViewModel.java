/*
 * Keeps one call per URL in calls and reports to the screen only through LiveData. The OkHttp
 * callbacks run off the main thread, which is why every update uses postValue. The screen calls
 * prepare first, then startDownload, which does nothing once ready is set. restartDownload
 * cancels, deletes and fetches again, and cancelDownload drops a call without an error. Bytes go
 * to a .part file that is renamed to the final name only after the body has been read to its end,
 * so a broken download is not left under that name for prepare to take as done.
 */
package com.galdalix.expert.others.doc;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.common.base.base.base.BaseViewModel;
import com.galbetra.android.lib.util.file.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a document once into the app's file folder (named by the URL's last segment) and
 * hands on the file; a file already there is handed on at once. Progress goes out as
 * currentLength / contentLength.
 */
public class DocDetailViewModel extends BaseViewModel {
    public MutableLiveData<File> downloadedFile = new MutableLiveData<>();
    public MutableLiveData<Object> downloadPrompt = new MutableLiveData<>();
    public MutableLiveData<HashMap<String, Long>> downloadProgress = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<Long> fileSize = new MutableLiveData<>();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * A ConcurrentHashMap, because entries are added in download and removed in the response
     * callback, which runs on another thread.
     */
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    /**
     * One flag for the whole view model, not one per URL. Once any file is ready, startDownload
     * skips every URL until restartDownload clears the flag.
     */
    private boolean ready;

    private static File fileFor(Context context, String url) {
        // A URL whose path is /files/report.pdf gives report.pdf. A URL with no path segment falls
        // back to its hash code as a decimal string. Two URLs ending in the same segment share one
        // file.
        String name = Uri.parse(url).getLastPathSegment();
        return FileUtils.getFile(name == null ? String.valueOf(url.hashCode()) : name, context);
    }

    /**
     * A file downloaded before is handed on, and no download starts.
     */
    public void prepare(Context context, String url) {
        File file = fileFor(context, url);
        // An empty file counts as not downloaded, so a zero-length leftover leads to a fresh
        // download.
        if (file.exists() && file.length() > 0) {
            ready = true;
            fileSize.postValue(file.length());
            downloadedFile.postValue(file);
        }
    }

    public void startDownload(Context context, String url) {
        if (!ready) {
            download(fileFor(context, url), url);
        }
    }

    public void restartDownload(Context context, String url) {
        cancelDownload(url);
        File file = fileFor(context, url);
        // Deleting first means prepare will not find the old copy if the new download fails.
        file.delete();
        ready = false;
        download(file, url);
    }

    public void cancelDownload(String url) {
        Call call = calls.remove(url);
        if (call != null) {
            // A cancelled call reaches onFailure or the IOException catch with isCanceled true, so
            // no error is posted.
            call.cancel();
        }
    }

    private void download(File file, String url) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        calls.put(url, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Deletes the target file itself, not the .part file.
                file.delete();
                if (!call.isCanceled()) {
                    errorMessage.postValue(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    // e.g. a 404 reply posts "HTTP 404". The response is closed because its body
                    // will not be read.
                    errorMessage.postValue("HTTP " + response.code());
                    return;
                }
                // contentLength is -1 when the server sends no length, and fileSize then receives
                // -1.
                long total = body.contentLength();
                fileSize.postValue(total);
                File part = new File(file.getPath() + ".part");
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // A fresh map for each chunk, because postValue hands the object to the
                        // main thread later and a reused map could change under an observer.
                        // Example: with 20000 bytes in total, a first read of 8192 bytes posts
                        // currentLength 8192 and contentLength 20000.
                        HashMap<String, Long> progress = new HashMap<>();
                        progress.put("currentLength", done);
                        // With an unknown length the total equals the bytes done, so the shown
                        // fraction stays full as data arrives.
                        progress.put("contentLength", total > 0 ? total : done);
                        downloadProgress.postValue(progress);
                    }
                } catch (IOException e) {
                    // Cancelling makes the stream throw an IOException that lands here. A
                    // cancelled call ends without an error message.
                    if (!call.isCanceled()) {
                        part.delete();
                        errorMessage.postValue(e.getMessage());
                    }
                    return;
                } finally {
                    // The two-argument remove drops the entry only while it still maps to this
                    // call. A newer call for the same URL, started by restartDownload, stays in
                    // the map.
                    calls.remove(url, call);
                }
                // renameTo returns false when it fails, and the file name is then posted as the
                // error.
                if (part.renameTo(file)) {
                    ready = true;
                    downloadedFile.postValue(file);
                } else {
                    errorMessage.postValue(file.getName());
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        // Cancelled calls post no error, since both failure paths check isCanceled.
        for (Call call : calls.values()) {
            call.cancel();
        }
        super.onCleared();
    }
}
