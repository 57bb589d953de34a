/*
 * Builds an Authorization value from the MD5 hex of the id, the secret and a yyyyMMddHHmmss
 * timestamp. The hex is lowercased, joined to that same timestamp by a colon, and Base64-encoded.
 */
package com.lorronia.fangfaner.presenter;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuthHeaderGenerator {

    public String buildAuthorization() {
        String encryToken = "YOUR_MC_ID"
                + "YOUR_MC_SECRET";
        String nowTime = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMddHHmmss"));
        String encryPWD = encryToken + nowTime;
        encryPWD = EncryptUtils.encryptMD5ToString(encryPWD).toLowerCase();
        String authString = encryPWD + ":" + nowTime;
        // NO_WRAP keeps the encoded value on one line so it can be used as a header.
        authString = Base64.encodeToString(authString.getBytes(), Base64.NO_WRAP);
        return authString;
    }
}
