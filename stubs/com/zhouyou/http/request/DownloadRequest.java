// Stand-in for the RxEasyHttp library's DownloadRequest (com.zhouyou.http), written from the app's callers; sends over okhttp3.
package com.zhouyou.http.request;

import android.content.Context;
import android.os.Environment;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A GET whose body is saved to a file (the app's download folder, under saveName or the URL's
 * last path segment), with progress.
 */
public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String saveName;
    private volatile File savedFile;

    public DownloadRequest(String url) {
        super(url);
    }

    /**
     * Only saveName is here. RxEasyHttp's DownloadRequest also has savePath to choose the folder,
     * but this stub always saves in the folder picked by targetFile.
     */
    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    protected Request buildRequest(HttpUrl url, Map<String, String> params) {
        return new Request.Builder().url(withQuery(url, params)).get().build();
    }

    /**
     * onStart now; then on the main thread update(read, length, false) while the body comes in,
     * update(length, length, true) and onComplete(path) at the end; or onError.
     */
    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        Observable<long[]> observable = Observable.create(new ObservableOnSubscribe<long[]>() {
            @Override
            public void subscribe(ObservableEmitter<long[]> emitter) {
                try {
                    download(emitter);
                    emitter.onComplete();
                } catch (Throwable t) {
                    emitter.tryOnError(toApiException(t));
                }
            }
        });
        callBack.onStart();
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<long[]>() {
                    @Override
                    public void accept(long[] progress) {
                        callBack.update(progress[0], progress[1], progress[2] == 1);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        callBack.onError(toApiException(t));
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callBack.onComplete(savedFile.getAbsolutePath());
                    }
                });
    }

    private void download(ObservableEmitter<long[]> emitter) throws Exception {
        Response response = newCall(emitter).execute();
        ResponseBody body = response.body();
        try {
            if (!response.isSuccessful() || body == null) {
                throw new ApiException("服务异常 HTTP " + response.code() + " " + response.message(),
                        ApiException.HTTP_ERROR, null);
            }
            File file = targetFile();
            savedFile = file;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            long contentLength = body.contentLength();
            long bytesRead = 0;
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    bytesRead += count;
                    if (bytesRead != contentLength) {
                        emitter.onNext(new long[]{bytesRead, contentLength, 0});
                    }
                }
            } finally {
                out.close();
            }
            emitter.onNext(new long[]{bytesRead, bytesRead, 1});
        } finally {
            if (body != null) {
                body.close();
            }
        }
    }

    private File targetFile() {
        String name = saveName;
        if (name == null || name.isEmpty()) {
            HttpUrl httpUrl = resolveUrl();
            name = httpUrl.pathSegments().get(httpUrl.pathSize() - 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        Context context = EasyHttp.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return new File(dir, name);
    }
}
