/*
 * Builds a push-registration request: app and system versions, city, device number and token,
 * phone-system and provider codes, a message text, and a nested AppUserBean naming the user by
 * alias, group, mobile and user id. Each setter on both classes returns its own object, so a
 * request is assembled in chains, and each String getter returns "" in place of null. appUser is
 * the one reference whose getter can return null, so code that reads user details must check it
 * first.
 */
package com.lorronia.fangfaner.entity;

// 推送注册
public class RequstRigisterPushBean {

    /**
     * APPVersion : 1.0
     * City : 上海
     * DeviceNumber : 12346
     * DeviceToken :
     * PhoneSystem : 0
     * ProviderID : 0
     * SystemVersion : 8.0
     */

    private String APPVersion;
    private String City;
    private String DeviceNumber;
    private String DeviceToken;
    /**
     * PhoneSystem and ProviderID are int codes that read 0 when unset, which is also the sample
     * value, so an unset code cannot be told from an explicit 0.
     */
    private int PhoneSystem;
    private int ProviderID;
    private String SystemVersion;
    /**
     * setAppUser stores the given object itself, so later changes to that AppUserBean show in this
     * request.
     */
    private AppUserBean appUser;
    /**
     * MessageContent is not part of the sample layout; it defaults to null and reads as "".
     */
    private String MessageContent;

    public String getAPPVersion() {
        return APPVersion == null ? "" : APPVersion;
    }

    public AppUserBean getAppUser() {
        return appUser;
    }

    public String getCity() {
        return City == null ? "" : City;
    }

    public String getDeviceNumber() {
        return DeviceNumber == null ? "" : DeviceNumber;
    }

    public String getDeviceToken() {
        return DeviceToken == null ? "" : DeviceToken;
    }

    public String getMessageContent() {
        return MessageContent == null ? "" : MessageContent;
    }

    public int getPhoneSystem() {
        return PhoneSystem;
    }

    public int getProviderID() {
        return ProviderID;
    }

    public String getSystemVersion() {
        return SystemVersion == null ? "" : SystemVersion;
    }

    public RequstRigisterPushBean setAPPVersion(String APPVersion) {
        this.APPVersion = APPVersion;
        return this;
    }

    public RequstRigisterPushBean setAppUser(AppUserBean appUser) {
        this.appUser = appUser;
        return this;
    }

    public RequstRigisterPushBean setCity(String city) {
        City = city;
        return this;
    }

    public RequstRigisterPushBean setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
        return this;
    }

    public RequstRigisterPushBean setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
        return this;
    }

    public RequstRigisterPushBean setMessageContent(String messageContent) {
        MessageContent = messageContent;
        return this;
    }

    public RequstRigisterPushBean setPhoneSystem(int phoneSystem) {
        PhoneSystem = phoneSystem;
        return this;
    }

    public RequstRigisterPushBean setProviderID(int providerID) {
        ProviderID = providerID;
        return this;
    }

    public RequstRigisterPushBean setSystemVersion(String systemVersion) {
        SystemVersion = systemVersion;
        return this;
    }

    /**
     * Names the user for this registration by alias, group name, mobile and a user id, with the id
     * kept as text rather than a number.
     */
    public static class AppUserBean {

        /**
         * AliasName : 别名推送
         * GroupingName : 分组推送-测试
         * Mobile :
         * UsersID : 888888
         */

        private String AliasName;
        private String GroupingName;
        private String Mobile;
        private String UsersID;

        public String getAliasName() {
            return AliasName == null ? "" : AliasName;
        }

        public String getGroupingName() {
            return GroupingName == null ? "" : GroupingName;
        }

        public String getMobile() {
            return Mobile == null ? "" : Mobile;
        }

        public String getUsersID() {
            return UsersID == null ? "" : UsersID;
        }

        public AppUserBean setAliasName(String aliasName) {
            AliasName = aliasName;
            return this;
        }

        public AppUserBean setGroupingName(String groupingName) {
            GroupingName = groupingName;
            return this;
        }

        public AppUserBean setMobile(String mobile) {
            Mobile = mobile;
            return this;
        }

        public AppUserBean setUsersID(String usersID) {
            UsersID = usersID;
            return this;
        }
    }
}
