/*
 * Builds MDPhoneDateInfo request bodies, serializes them with GsonUtils and passes the JSON to the
 * HttpApi singleton's uploadData together with an integer code. Each method fills a fresh object,
 * so calls share no state, and buildLoginJson returns its JSON instead of sending it.
 */
package com.lorronia.fangfaner.utils;

import com.baidu.mapapi.model.LatLng;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;

public class DataRequests {

    public static void requestPage(int page, int type) {
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();
        dateInfo.setInfoType(type);
        dateInfo.setPaginabereik(page);

        HttpApi.getInstance().uploadData(GsonUtils.toJson(dateInfo), 12);
    }

    public static void requestInfoDetail(int infoID, int type) {
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();
        dateInfo.setInfoID(infoID);
        dateInfo.setInfoSysCode("");
        dateInfo.setInfoType(type);
        dateInfo.setFm("");

        HttpApi.getInstance().uploadData(GsonUtils.toJson(dateInfo), 7);
    }

    /**
     * A numeric infoID such as "123" is sent as InfoID 123 with an empty system code. Anything
     * Integer.valueOf rejects, such as "ab12", is sent as InfoSysCode instead. The type argument
     * is not stored in the body; it becomes the upload code.
     */
    public static void requestInfo(String infoID, String fm, int type) {
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();
        try {
            dateInfo.setInfoID(Integer.valueOf(infoID));
            dateInfo.setInfoSysCode("");
        } catch (Exception e) {
            // 非数字编号按系统编号提交
            dateInfo.setInfoSysCode(infoID);
        }

        dateInfo.setFm(fm);

        HttpApi.getInstance().uploadData(GsonUtils.toJson(dateInfo), type);
    }

    public static String buildLoginJson(String loginAccount, int loginType) {
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();
        dateInfo.setLoginAccount(loginAccount);
        dateInfo.setLoginType(loginType);
        return GsonUtils.toJson(dateInfo);
    }

    /**
     * Sends the same body as requestInfoDetail with InfoType fixed at 12, under code 7.
     */
    public static void requestDetail(int houseID) {
        MDPhoneDateInfo dateInfo = new MDPhoneDateInfo();
        dateInfo.setInfoID(houseID);
        dateInfo.setInfoSysCode("");
        dateInfo.setInfoType(12);
        dateInfo.setFm("");

        HttpApi.getInstance().uploadData(GsonUtils.toJson(dateInfo), 7);
    }

    /**
     * A null latLng throws before anything is sent.
     */
    public static void reportLocation(LatLng latLng) {
        MDPhoneDateInfo dataInfo = new MDPhoneDateInfo();
        dataInfo.setLatitude(latLng.latitude);
        dataInfo.setLongitude(latLng.longitude);
        HttpApi.getInstance().uploadData(GsonUtils.toJson(dataInfo), 17);
    }
}
