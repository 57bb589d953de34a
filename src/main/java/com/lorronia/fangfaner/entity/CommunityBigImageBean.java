/*
 * Describes one large community image: its address, its type as both a name and an int, a room
 * count and a number. getImgUrl and getImageTypeName return an empty string for null, and every
 * setter returns this, so all fields can be set in one chain.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

/**
 * 类描述：小区的大图片
 */
public class CommunityBigImageBean implements Serializable{
    //图片地址
    private String ImgUrl;
    //图片类型名称
    private String ImageTypeName;
    private int  ImageType;
    //房间数
    private  int RoomNum;
    /**
     * A plain int that reads 0 until setNumber is called; the class gives it no meaning.
     */
    private int number;
    public String getImgUrl() {
        if(ImgUrl==null)
            return "";
        return ImgUrl;
    }

    public CommunityBigImageBean setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
        return this;
    }

    public String getImageTypeName() {
        if(ImageTypeName==null)
            return "";
        return ImageTypeName;
    }

    public CommunityBigImageBean setImageTypeName(String imageTypeName) {
        ImageTypeName = imageTypeName;
        return this;
    }

    public int getImageType() {
        return ImageType;
    }

    public CommunityBigImageBean setImageType(int imageType) {
        ImageType = imageType;
        return this;
    }

    public int getRoomNum() {
        return RoomNum;
    }

    public CommunityBigImageBean setRoomNum(int roomNum) {
        RoomNum = roomNum;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public CommunityBigImageBean setNumber(int number) {
        this.number = number;
        return this;
    }
}
