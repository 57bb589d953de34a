/*
 * Serializable holder for one image's metadata: type ints, a group count, and Strings for dates, a
 * type name, address, device, person and URL. Every String getter returns "" in place of null,
 * while setters store whatever they are given, so the null-to-empty swap happens only on read. All
 * setters return this, so a whole record can be filled in one chained expression.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the serialization identifier is computed from the class
 * shape. Adding, removing or retyping a field changes it, and instances serialized before that
 * change then fail to deserialize.
 */
public class DetailsImageBean implements Serializable {

    private int CollectImageType;
    private String CreatDate;
    private int GroupCount;
    private int ImageType;
    private String ImageTypeName;
    private String PhotoAddress;
    private String PhotoDevice;
    private String PhotoPerson;
    private String PhotoTime;
    private String ImageUrl;

    public String getImageUrl() {

        // Returning "" for null lets callers use the value without a null check. Seen from
        // outside, a stored "" and a stored null look the same.
        return ImageUrl==null?"":ImageUrl;
    }

    public DetailsImageBean setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
        return this;
    }

    public int getCollectImageType() {
        return CollectImageType;
    }

    public String getCreatDate() {
        return CreatDate==null?"":CreatDate;
    }

    public int getGroupCount() {
        // Int fields such as GroupCount default to 0 and have no null form, so only the String
        // fields get the "" substitution.
        return GroupCount;
    }

    public int getImageType() {
        return ImageType;
    }

    public String getImageTypeName() {
        return ImageTypeName ==null?"": ImageTypeName;
    }


    public String getPhotoAddress() {
        return PhotoAddress==null?"":PhotoAddress;
    }

    public String getPhotoDevice() {
        return PhotoDevice==null?"":PhotoDevice;
    }

    public String getPhotoPerson() {
        return PhotoPerson==null?"":PhotoPerson;
    }

    public String getPhotoTime() {
        return PhotoTime==null?"":PhotoTime;
    }

    /**
     * Stores the value as is. For example, new
     * DetailsImageBean().setImageType(2).setPhotoTime(null) leaves PhotoTime null internally,
     * while getPhotoTime still returns "".
     */
    public DetailsImageBean setCollectImageType(int collectImageType) {
        CollectImageType = collectImageType;
        return this;
    }

    public DetailsImageBean setCreatDate(String creatDate) {
        CreatDate = creatDate;
        return this;
    }

    public DetailsImageBean setGroupCount(int groupCount) {
        GroupCount = groupCount;
        return this;
    }

    public DetailsImageBean setImageType(int imageType) {
        ImageType = imageType;
        return this;
    }

    public DetailsImageBean setImageTypeName(String imageTypeName) {
        ImageTypeName = imageTypeName;
        return this;
    }

    public DetailsImageBean setPhotoAddress(String photoAddress) {
        PhotoAddress = photoAddress;
        return this;
    }

    public DetailsImageBean setPhotoDevice(String photoDevice) {
        PhotoDevice = photoDevice;
        return this;
    }

    public DetailsImageBean setPhotoPerson(String photoPerson) {
        PhotoPerson = photoPerson;
        return this;
    }

    public DetailsImageBean setPhotoTime(String photoTime) {
        PhotoTime = photoTime;
        return this;
    }
}
