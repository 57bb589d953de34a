// Stand-in for the Huawei push SDK's RemoteMessage: a pushed message.
package com.huawei.hms.push;

public class RemoteMessage {

    public static class Notification {

        private String body;

        public String getBody() {
            return body;
        }
    }

    private String data;
    private Notification notification;

    /** The message's data payload (JSON text). */
    public String getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }
}
