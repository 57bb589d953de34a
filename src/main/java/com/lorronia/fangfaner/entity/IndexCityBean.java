/*
 * Holds the home-page city response: a result code, a success flag and error text wrapped around a
 * DataBean that carries two city lists, the full list in Cities and a hot list in HotCities. Every
 * class in this tree implements Serializable, so the object graph can go through Java
 * serialization as long as the lists it holds are serializable too. Several getters substitute an
 * empty string, a new empty list or a fixed string for null, while the raw fields keep their null.
 * Setters are mixed: some return the bean for chaining and others return void.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页城市Bean（所有站点城市信息 + 热门城市）
 */
public class IndexCityBean implements Serializable
{
    /**
     * Code : 0
     * Data : {"Cities":[{"CityID":67,"CityName":"合肥","ImageUrl":"","Sort":0,"Jianpin":"","IsNewHouse":0,"IsNewHouseIM":0,"CustomerService400":"","IsHot":0,"IsMetro":0,"Longitude":0,"Latitude":0,"PinYin":"","PinYinJIAN":""}],"HotCities":[{"CityID":67,"CityName":"合肥","Sort":2,"IsNewHouse":1,"IsNewHouseIM":1,"IsHot":1,"IsMetro":1,"Longitude":0,"Latitude":0,"PinYin":"","PinYinJIAN":""}]}
     * Errors :
     * Success : true
     */

    private int Code;
    /**
     * Nested payload. getData returns it as stored, so it is null when no data was set, and
     * callers must check it before calling getCities or getHotCities.
     */
    private DataBean Data;
    /**
     * Error text from the response. It is read through getErrors, which maps null to an empty
     * string.
     */
    private String Errors;
    private boolean Success;

    public int getCode()
    {
        return Code;
    }

    public DataBean getData()
    {
        return Data;
    }

    public String getErrors()
    {
        // Null becomes an empty string, so a caller can call isEmpty() without a null check; the
        // field itself stays null.
        return Errors == null ? "" : Errors;
    }

    public boolean isSuccess()
    {
        return Success;
    }

    public void setCode(int code)
    {
        Code = code;
    }

    /**
     * Returns this, so setData and setErrors can be chained; setCode and setSuccess return void
     * and end a chain.
     */
    public IndexCityBean setData(DataBean data)
    {
        Data = data;
        return this;
    }

    public IndexCityBean setErrors(String errors)
    {
        Errors = errors;
        return this;
    }

    public void setSuccess(boolean success)
    {
        Success = success;
    }

    /**
     * Payload holding the two city lists. The lists are independent, so one city can appear in
     * both as separate objects with separate values: in the sample, CityID 67 has Sort 0 in Cities
     * and Sort 2 in HotCities.
     */
    public static class DataBean implements Serializable
    {
        private List<CitiesBean> Cities;
        private List<HotCitiesBean> HotCities;

        public List<CitiesBean> getCities()
        {
            // On null this returns a new empty list that is not stored back, so items added to it
            // are lost; attach a list with setCities first. Once a list is set, that same list is
            // returned, and changes made to it show in the bean.
            return Cities == null ? new ArrayList<>() : Cities;
        }

        public List<HotCitiesBean> getHotCities()
        {
            // Same rule as getCities: a null HotCities gives a fresh, unstored empty list.
            return HotCities == null ? new ArrayList<>() : HotCities;
        }

        public DataBean setCities(List<CitiesBean> cities)
        {
            Cities = cities;
            return this;
        }

        public DataBean setHotCities(List<HotCitiesBean> hotCities)
        {
            HotCities = hotCities;
            return this;
        }

        /**
         * One entry of the full city list. Besides the hot-city fields, it has Jianpin and a
         * selection flag.
         */
        public static class CitiesBean implements Serializable
        {
            /**
             * CityID : 67
             * CityName : 合肥
             * ImageUrl :
             * Sort : 0
             * Jianpin :
             * IsNewHouse : 0
             * IsNewHouseIM : 0
             * CustomerService400 :
             * IsHot : 0
             * IsMetro : 0
             * Longitude : 0
             * Latitude : 0
             * PinYin :
             * PinYinJIAN :
             */

            private int CityID;
            private String CityName;
            private String ImageUrl;
            private int Sort;
            private String Jianpin;
            private int IsNewHouse;
            private int IsNewHouseIM;
            private String CustomerService400;
            private int IsHot;
            private int IsMetro;
            private double Longitude;
            private double Latitude;
            private String PinYin;
            private String PinYinJIAN;
            /**
             * Not among the sample response keys. It defaults to false and changes only through
             * setSelect, which returns this for chaining.
             */
            private boolean isSelect;

            public int getCityID()
            {
                return CityID;
            }

            public String getCityName()
            {
                return CityName;
            }

            public String getImageUrl()
            {
                return ImageUrl;
            }

            public int getSort()
            {
                return Sort;
            }

            public String getJianpin()
            {
                // Null becomes an empty string here, whereas CityName, ImageUrl, PinYin and
                // PinYinJIAN are returned raw and can be null.
                return Jianpin == null ? "" : Jianpin;
            }

            public int getIsNewHouse()
            {
                return IsNewHouse;
            }

            public int getIsNewHouseIM()
            {
                return IsNewHouseIM;
            }

            public String getCustomerService400()
            {
                // When the field is null, this returns the fixed string literal instead, so the
                // result is never null. An empty string that was set is returned as is, not
                // replaced.
                return CustomerService400 == null ? "4000000000" : CustomerService400;
            }

            public int getIsHot()
            {
                return IsHot;
            }

            public int getIsMetro()
            {
                return IsMetro;
            }

            public double getLongitude()
            {
                return Longitude;
            }

            public double getLatitude()
            {
                return Latitude;
            }

            public String getPinYin()
            {
                return PinYin;
            }

            public String getPinYinJIAN()
            {
                return PinYinJIAN;
            }

            public boolean isSelect()
            {
                return isSelect;
            }

            public void setCityID(int cityID)
            {
                CityID = cityID;
            }

            public void setCityName(String cityName)
            {
                CityName = cityName;
            }

            public void setImageUrl(String imageUrl)
            {
                ImageUrl = imageUrl;
            }

            public void setSort(int sort)
            {
                Sort = sort;
            }

            /**
             * Chainable, like setIsNewHouseIM, setCustomerService400 and setSelect; the other
             * setters in this class return void.
             */
            public CitiesBean setJianpin(String jianpin)
            {
                Jianpin = jianpin;
                return this;
            }

            public void setIsNewHouse(int isNewHouse)
            {
                IsNewHouse = isNewHouse;
            }

            public CitiesBean setIsNewHouseIM(int isNewHouseIM)
            {
                IsNewHouseIM = isNewHouseIM;
                return this;
            }

            public CitiesBean setCustomerService400(String customerService400)
            {
                CustomerService400 = customerService400;
                return this;
            }

            public void setIsHot(int isHot)
            {
                IsHot = isHot;
            }

            public void setIsMetro(int isMetro)
            {
                IsMetro = isMetro;
            }

            public void setLongitude(double longitude)
            {
                Longitude = longitude;
            }

            public void setLatitude(double latitude)
            {
                Latitude = latitude;
            }

            public void setPinYin(String pinYin)
            {
                PinYin = pinYin;
            }

            public void setPinYinJIAN(String pinYinJIAN)
            {
                PinYinJIAN = pinYinJIAN;
            }

            public CitiesBean setSelect(boolean select)
            {
                isSelect = select;
                return this;
            }
        }

        /**
         * One entry of the hot-city list. It has the CitiesBean fields minus Jianpin and the
         * selection flag, and the two types are unrelated, so converting between them means
         * copying field by field.
         */
        public static class HotCitiesBean implements Serializable
        {
            /**
             * CityID : 67
             * CityName : 合肥
             * Sort : 2
             * IsNewHouse : 1
             * IsNewHouseIM : 1
             * IsHot : 1
             * IsMetro : 1
             * Longitude : 0
             * Latitude : 0
             * PinYin :
             * PinYinJIAN :
             */

            private int CityID;
            private String CityName;
            /**
             * ImageUrl and CustomerService400 are not among this type's sample keys. They stay
             * null unless set, and getCustomerService400 then falls back to the fixed string.
             */
            private String ImageUrl;
            private int Sort;
            private int IsNewHouse;
            private int IsNewHouseIM;
            private String CustomerService400;
            private int IsHot;
            private int IsMetro;
            private double Longitude;
            private double Latitude;
            private String PinYin;
            private String PinYinJIAN;

            public int getCityID()
            {
                return CityID;
            }

            public String getCityName()
            {
                return CityName;
            }

            public String getImageUrl()
            {
                return ImageUrl;
            }

            public int getSort()
            {
                return Sort;
            }

            public int getIsNewHouse()
            {
                return IsNewHouse;
            }

            public int getIsNewHouseIM()
            {
                return IsNewHouseIM;
            }

            public String getCustomerService400()
            {
                // Same null fallback literal as in CitiesBean; the two types give matching results
                // only while both literals agree.
                return CustomerService400 == null ? "4000000000" : CustomerService400;
            }

            public int getIsHot()
            {
                return IsHot;
            }

            public int getIsMetro()
            {
                return IsMetro;
            }

            public double getLongitude()
            {
                return Longitude;
            }

            public double getLatitude()
            {
                return Latitude;
            }

            public String getPinYin()
            {
                return PinYin;
            }

            public String getPinYinJIAN()
            {
                return PinYinJIAN;
            }

            public void setCityID(int cityID)
            {
                CityID = cityID;
            }

            public void setCityName(String cityName)
            {
                CityName = cityName;
            }

            public void setImageUrl(String imageUrl)
            {
                ImageUrl = imageUrl;
            }

            public void setSort(int sort)
            {
                Sort = sort;
            }

            public void setIsNewHouse(int isNewHouse)
            {
                IsNewHouse = isNewHouse;
            }

            /**
             * In this type, only setIsNewHouseIM and setCustomerService400 return this; every
             * other setter returns void.
             */
            public HotCitiesBean setIsNewHouseIM(int isNewHouseIM)
            {
                IsNewHouseIM = isNewHouseIM;
                return this;
            }

            public HotCitiesBean setCustomerService400(String customerService400)
            {
                CustomerService400 = customerService400;
                return this;
            }

            public void setIsHot(int isHot)
            {
                IsHot = isHot;
            }

            public void setIsMetro(int isMetro)
            {
                IsMetro = isMetro;
            }

            public void setLongitude(double longitude)
            {
                Longitude = longitude;
            }

            public void setLatitude(double latitude)
            {
                Latitude = latitude;
            }

            public void setPinYin(String pinYin)
            {
                PinYin = pinYin;
            }

            public void setPinYinJIAN(String pinYinJIAN)
            {
                PinYinJIAN = pinYinJIAN;
            }
        }
    }
}
