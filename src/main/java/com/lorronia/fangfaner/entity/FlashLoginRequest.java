/*
 * Carries the parameters of one login request as eight text fields. Each field is set through a
 * setter that returns this and read through a getter that turns null into an empty string. A whole
 * request can be built in one chained expression, such as new
 * FlashLoginRequest().setAppId(a).setVersion(v). A field that was never set reads back as ""
 * rather than null, so joining the values into one string gives an empty part instead of the word
 * "null".
 */
package com.lorronia.fangfaner.entity;

public class FlashLoginRequest {

    /**
     * device : string
     * version : string
     * timestamp : string
     * appId : string
     * accessToken : string
     * randoms : string
     * sign : string
     * telecom : string
     */

    private String device;
    private String version;
    private String timestamp;
    private String appId;
    private String accessToken;
    private String randoms;
    private String sign;
    private String telecom;

    /**
     * Null and "" look the same through this getter, so a caller cannot tell an unset token from
     * one that was set to empty; the same holds for every getter in this class.
     */
    public String getAccessToken() {
        return null == accessToken ? "" : accessToken;
    }

    /**
     * Stores the value as given, null included, and returns this; the null only turns into "" when
     * the value is read back.
     */
    public FlashLoginRequest setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public String getAppId() {
        return null == appId ? "" : appId;
    }

    public FlashLoginRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getDevice() {
        return null == device ? "" : device;
    }

    public FlashLoginRequest setDevice(String device) {
        this.device = device;
        return this;
    }

    public String getRandoms() {
        return null == randoms ? "" : randoms;
    }

    public FlashLoginRequest setRandoms(String randoms) {
        this.randoms = randoms;
        return this;
    }

    public String getSign() {
        return null == sign ? "" : sign;
    }

    public FlashLoginRequest setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getTelecom() {
        return null == telecom ? "" : telecom;
    }

    public FlashLoginRequest setTelecom(String telecom) {
        this.telecom = telecom;
        return this;
    }

    public String getTimestamp() {
        return null == timestamp ? "" : timestamp;
    }

    public FlashLoginRequest setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getVersion() {
        return null == version ? "" : version;
    }

    public FlashLoginRequest setVersion(String version) {
        this.version = version;
        return this;
    }
}
