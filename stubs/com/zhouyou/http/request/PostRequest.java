// Stand-in for the RxEasyHttp library's PostRequest (com.zhouyou.http), written from the app's callers; sends over okhttp3.
package com.zhouyou.http.request;

import com.zhouyou.http.body.ProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A POST: a JSON body (upJson, the parameters then go in the query string), a multipart form
 * when files are added (parameters first, then the files, with upload progress), else a
 * urlencoded form of the parameters.
 */
public class PostRequest extends BaseRequest<PostRequest> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String json;
    private final List<FileParam> fileParams = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    /**
     * upJson is the only raw-body setter here. RxEasyHttp's PostRequest also offers upString,
     * upBytes and upObject, which this stub lacks.
     */
    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, File file, ProgressResponseCallBack responseCallBack) {
        return params(key, file, file.getName(), responseCallBack);
    }

    public PostRequest params(String key, File file, String fileName, ProgressResponseCallBack responseCallBack) {
        fileParams.add(new FileParam(key, file, fileName, responseCallBack));
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl url, Map<String, String> params) {
        Request.Builder builder = new Request.Builder();
        if (json != null) {
            return builder.url(withQuery(url, params)).post(RequestBody.create(JSON, json)).build();
        }
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), valueOf(param.getValue()));
            }
            for (FileParam fileParam : fileParams) {
                RequestBody fileBody = RequestBody.create(mediaType(fileParam.fileName), fileParam.file);
                if (fileParam.callBack != null) {
                    fileBody = new ProgressRequestBody(fileBody, fileParam.callBack);
                }
                multipart.addFormDataPart(fileParam.key, fileParam.fileName, fileBody);
            }
            return builder.url(url).post(multipart.build()).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), valueOf(param.getValue()));
        }
        return builder.url(url).post(form.build()).build();
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    private static MediaType mediaType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return MediaType.parse(type != null ? type : "application/octet-stream");
    }

    private static final class FileParam {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callBack;

        FileParam(String key, File file, String fileName, ProgressResponseCallBack callBack) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callBack = callBack;
        }
    }

    /**
     * Counts the bytes of a part as they are written and reports them.
     */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressResponseCallBack callBack;

        ProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callBack) {
            this.delegate = delegate;
            this.callBack = callBack;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long contentLength = contentLength();
            Sink counting = new ForwardingSink(sink) {
                private long bytesWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    bytesWritten += byteCount;
                    callBack.onResponseProgress(bytesWritten, contentLength, bytesWritten == contentLength);
                }
            };
            BufferedSink bufferedSink = Okio.buffer(counting);
            delegate.writeTo(bufferedSink);
            bufferedSink.flush();
        }
    }
}
