// Stand-in for the RxWebSocket library's RxWebSocket (com.dhh.websocket), written from the app's callers; runs over okhttp3's WebSocket.
package com.dhh.websocket;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One shared connection per URL: get opens it when first subscribed and closes it when the last
 * subscriber leaves; after a failure it tells the subscribers (reconnect) and connects again after
 * the configured interval. send writes to the open socket of that URL.
 */
public final class RxWebSocket {
    private static Config config = new Config.Builder().build();
    private static final Map<String, Observable<WebSocketInfo>> observables = new ConcurrentHashMap<>();
    private static final Map<String, WebSocket> webSockets = new ConcurrentHashMap<>();

    private RxWebSocket() {
    }

    public static void setConfig(Config config) {
        RxWebSocket.config = config;
    }

    public static Observable<WebSocketInfo> get(final String url) {
        Observable<WebSocketInfo> observable = observables.get(url);
        if (observable == null) {
            observable = Observable.create(new ObservableOnSubscribe<WebSocketInfo>() {
                @Override
                public void subscribe(ObservableEmitter<WebSocketInfo> emitter) {
                    connect(url, emitter);
                }
            }).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Observable<Throwable> errors) {
                    return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Throwable throwable) {
                            return Observable.timer(config.reconnectInterval, config.reconnectIntervalTimeUnit);
                        }
                    });
                }
            }).doFinally(new Action() {
                @Override
                public void run() {
                    observables.remove(url);
                    webSockets.remove(url);
                }
            }).share().observeOn(AndroidSchedulers.mainThread());
            observables.put(url, observable);
        }
        return observable;
    }

    /**
     * Sends text on the open connection of url; nothing when there is none.
     */
    public static void send(String url, String msg) {
        WebSocket webSocket = webSockets.get(url);
        if (webSocket != null) {
            webSocket.send(msg);
        } else {
            log("send: no open connection to " + url);
        }
    }

    private static void connect(final String url, ObservableEmitter<WebSocketInfo> sourceEmitter) {
        final ObservableEmitter<WebSocketInfo> emitter = sourceEmitter.serialize();
        log("connecting " + url);
        final WebSocket webSocket = config.client.newWebSocket(new Request.Builder().url(url.trim()).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        log("open " + url);
                        webSockets.put(url, webSocket);
                        emitter.onNext(new WebSocketInfo(webSocket, null, true, false));
                    }

                    // Only text frames reach the subscribers here. onMessage(WebSocket,
                    // ByteString) is not overridden, so binary frames are dropped, while the real
                    // RxWebSocket passes them on as a ByteString in WebSocketInfo.
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        emitter.onNext(new WebSocketInfo(webSocket, text, false, false));
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        webSocket.close(code, reason);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        log("closed " + url + " " + code + " " + reason);
                        webSockets.remove(url, webSocket);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        log("failure " + url + " " + t);
                        webSockets.remove(url, webSocket);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(new WebSocketInfo(webSocket, null, false, true));
                            emitter.tryOnError(t);
                        }
                    }
                });
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                webSockets.remove(url, webSocket);
                webSocket.close(1000, "closed by the client");
            }
        });
    }

    private static void log(String message) {
        if (config.showLog) {
            Log.d(config.logTag, message);
        }
    }
}
