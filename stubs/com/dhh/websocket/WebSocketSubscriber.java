// Stand-in for the RxWebSocket library's WebSocketSubscriber (com.dhh.websocket), written from the app's callers.
package com.dhh.websocket;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.WebSocket;

/**
 * Turns a connection's events into onOpen, onMessage, onReconnect and onClose (the server closed
 * the socket), on the main thread. One subscriber follows one subscription at a time: subscribing
 * it again drops the one before.
 */
public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        Disposable before = disposable;
        disposable = d;
        if (before != null && !before.isDisposed()) {
            before.dispose();
        }
    }

    @Override
    public void onNext(WebSocketInfo info) {
        if (info.onOpen) {
            onOpen(info.webSocket);
        } else if (info.string != null) {
            onMessage(info.string);
        } else if (info.onReconnect) {
            onReconnect();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        onClose();
    }

    protected void onOpen(WebSocket webSocket) {
    }

    protected void onMessage(String text) {
    }

    protected void onReconnect() {
    }

    protected void onClose() {
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
