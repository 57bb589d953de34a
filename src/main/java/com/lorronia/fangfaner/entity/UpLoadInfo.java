package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Reply of the image upload host: one entry per uploaded file, with issuccess 1 for a stored file
 * and src its URL.
 */
public class UpLoadInfo {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {
        private int issuccess;
        private String src;

        public int getIssuccess() {
            return issuccess;
        }

        public String getSrc() {
            return src;
        }
    }
}
