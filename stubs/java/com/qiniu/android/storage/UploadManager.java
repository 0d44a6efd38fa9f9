// Replacement for com.qiniu.android.storage.UploadManager (Qiniu upload SDK; the served SDK uploads
// only to Qiniu's own hosts, which cannot be pointed at this machine). put sends the file to the
// API replacement's upload endpoint:
//   POST <base>qiniu/upload, multipart/form-data with the fields "key", "token", any extra params,
//   then "file" (the file's bytes),
// where <base> is the system property "pridelia.api.baseUrl" (the setting the app's ApiManager
// reads), or "https://api.service.example/" when it is not set. The server answers 200 with JSON
// {"key": ..., "hash": ...}, or an error status with {"error": message}.
//
// The request runs on OkHttp's threads; the file is written chunkSize bytes at a time, with the
// cancellation signal asked before each chunk and the progress (bytes written / file size) reported
// after it. The completion handler is called once, on the main thread, with:
//   the HTTP status and the "error" text of the answer (null on 2xx) and the answer's JSON;
//   statusCode -2 "cancelled by user" when the signal said so (no JSON);
//   statusCode -1 and what went wrong when no answer came (no JSON).
// Progress is also reported on the main thread. Files are sent whole in one request, so nothing is
// resumed and the Configuration's recorder is not written (see Recorder).
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class UploadManager {

    private static final String BASE_URL_PROPERTY = "pridelia.api.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.service.example/";
    private static final int NETWORK_ERROR = -1;
    private static final int CANCELLED = -2;

    private final Configuration configuration;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration configuration) {
        this.configuration = configuration;
        // No retry: a retried request would write the file again after a cancellation.
        this.client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(configuration.responseTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
    }

    /**
     * Starts the upload and returns at once; see the top of this file for what follows.
     */
    public void put(String filePath, final String key, String token, final UpCompletionHandler completionHandler,
                    final UploadOptions options) {
        final AtomicBoolean cancelled = new AtomicBoolean(false);
        File file = new File(filePath);
        String mimeType = options.mimeType != null ? options.mimeType : "application/octet-stream";

        MultipartBody.Builder form = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", key)
                .addFormDataPart("token", token);
        if (options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        form.addFormDataPart("file", file.getName(),
                new ChunkedFileBody(file, MediaType.parse(mimeType), key, options, cancelled));

        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        Request request = new Request.Builder()
                .url(baseUrl + "qiniu/upload")
                .post(form.build())
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (cancelled.get()) {
                    complete(completionHandler, key, new ResponseInfo(CANCELLED, "cancelled by user"), null);
                } else {
                    complete(completionHandler, key, new ResponseInfo(NETWORK_ERROR, e.toString()), null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } finally {
                    response.close();
                }
                JSONObject json = null;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    // Not JSON: the handler gets no response object.
                }
                String error = null;
                if (!response.isSuccessful()) {
                    error = json != null && json.has("error") ? json.optString("error") : response.message();
                }
                complete(completionHandler, key, new ResponseInfo(response.code(), error), json);
            }
        });
    }

    private void complete(final UpCompletionHandler completionHandler, final String key, final ResponseInfo info,
                          final JSONObject response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(key, info, response);
            }
        });
    }

    /**
     * The file part: written chunkSize bytes at a time, asking the cancellation signal before each
     * chunk and reporting progress after it.
     */
    private final class ChunkedFileBody extends RequestBody {

        private final File file;
        private final MediaType mediaType;
        private final String key;
        private final UploadOptions options;
        private final AtomicBoolean cancelled;

        ChunkedFileBody(File file, MediaType mediaType, String key, UploadOptions options, AtomicBoolean cancelled) {
            this.file = file;
            this.mediaType = mediaType;
            this.key = key;
            this.options = options;
            this.cancelled = cancelled;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = file.length();
            long written = 0;
            byte[] chunk = new byte[configuration.chunkSize];
            InputStream in = new FileInputStream(file);
            try {
                while (written < total) {
                    if (options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        cancelled.set(true);
                        throw new IOException("cancelled by user");
                    }
                    int filled = 0;
                    while (filled < chunk.length) {
                        int read = in.read(chunk, filled, chunk.length - filled);
                        if (read < 0) {
                            break;
                        }
                        filled += read;
                    }
                    if (filled == 0) {
                        break;
                    }
                    sink.write(chunk, 0, filled);
                    sink.flush();
                    written += filled;
                    if (options.progressHandler != null) {
                        final double percent = (double) written / total;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                options.progressHandler.progress(key, percent);
                            }
                        });
                    }
                }
            } finally {
                in.close();
            }
        }
    }
}
