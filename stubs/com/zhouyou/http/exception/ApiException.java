// Stand-in for the RxEasyHttp library's ApiException (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.exception;

/**
 * The error handed to CallBack.onError: a code and a message. The codes the app reads: 1009 when
 * the server can't be reached (connect failure, time-out), 1010 when it answers with an HTTP error
 * status; 1001 when the answer can't be parsed, 1000 for anything else; any other code is the
 * Code of the server's own envelope.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1009;
    public static final int HTTP_ERROR = 1010;

    private final int code;

    public ApiException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
