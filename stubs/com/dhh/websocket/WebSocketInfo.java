// Stand-in for the RxWebSocket library's WebSocketInfo (com.dhh.websocket), written from the app's callers.
package com.dhh.websocket;

import okhttp3.WebSocket;

/**
 * One event of a connection: opened, a text message, or a reconnect.
 */
public class WebSocketInfo {
    final WebSocket webSocket;
    final String string;
    final boolean onOpen;
    final boolean onReconnect;

    WebSocketInfo(WebSocket webSocket, String string, boolean onOpen, boolean onReconnect) {
        this.webSocket = webSocket;
        this.string = string;
        this.onOpen = onOpen;
        this.onReconnect = onReconnect;
    }
}
