/*
 * Describes one voice clip as a file path, a length and a flag, with chainable setters and a
 * null-safe path getter.
 */
package com.drarodor.androidbaselibrary.entity;

public class IMAudioBean {
    private String FilePath;//    语音文件地址
    /**
     * 语音时长
     */
    private long PhoneticLength;
    /**
     * Defaults to false; only setLoction changes it, and nothing here checks it against FilePath.
     */
    private boolean isLoction;

    public String getFilePath() {
        return FilePath == null ? "" : FilePath;
    }

    public long getPhoneticLength() {
        return PhoneticLength;
    }

    public boolean isLoction() {
        return isLoction;
    }

    public IMAudioBean setFilePath(String filePath) {
        FilePath = filePath;
        return this;
    }

    public IMAudioBean setLoction(boolean loction) {
        isLoction = loction;
        return this;
    }

    public IMAudioBean setPhoneticLength(long phoneticLength) {
        PhoneticLength = phoneticLength;
        return this;
    }
}
