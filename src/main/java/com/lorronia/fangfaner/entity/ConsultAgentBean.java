/*
 * Plain data holders for a response envelope and its nested payload, with no logic beyond storing
 * values and substituting defaults. ConsultAgentBean carries a status code, a success flag, a
 * message, an error string and one DataBean. DataBean groups one AgentABean, a list of AgentCBean,
 * one AgentInfoBean and a mark string. Some getters replace a null String with "" or a null list
 * with a fresh empty list, while the rest return exactly what was stored, null included. Some
 * setters return the bean for chaining and others return void, so chains stop at the first void
 * setter. No setter validates its input and calls may come in any order.
 */
package com.lorronia.fangfaner.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope. Its own String getters apply no null defaults, so Msg and Errors come back
 * null when they were never set.
 */
public class ConsultAgentBean{

    /**
     * Primitive int, so an envelope whose code was never set reads 0, and that cannot be told
     * apart from an explicit 0.
     */
    private int Code;
    /**
     * Stays null until setData is called. Nothing here creates a DataBean on demand.
     */
    private DataBean Data;
    /**
     * Held as one String rather than a collection. Any structure inside it is left to the caller.
     */
    private String Errors;
    private String Msg;
    /**
     * Primitive boolean, so it defaults to false when never set. The flag is not derived from
     * Code.
     */
    private boolean Success;

    public int getCode() {
        return Code;
    }

    /**
     * Returns the stored reference, which may be null. Callers must check it before reaching
     * getAgentA, getAgentC or getAgentInfo.
     */
    public DataBean getData() {
        return Data;
    }

    /**
     * Returns the raw field, null included, unlike the defaulting getters inside DataBean.
     */
    public String getErrors() {
        return Errors;
    }

    public String getMsg() {
        return Msg;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrors(String Errors) {
        this.Errors = Errors;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing ConsultAgentBean and can be
     * built and passed around on its own.
     */
    public static class DataBean {

        /**
         * Single object with no null default. getAgentA returns null until setAgentA is called.
         */
        private AgentABean AgentA;
        /**
         * The reference is stored exactly as handed to setAgentC, with no copy. Outside changes to
         * that list therefore show through getAgentC.
         */
        private List<AgentCBean> AgentC;
        /**
         * getSystemTagNameMark turns a null value into "", so readers never see null. An explicit
         * "" and an unset value look the same to them.
         */
        private String  SystemTagNameMark;
        private AgentInfoBean AgentInfo;

        public AgentABean getAgentA() {
            return AgentA;
        }

        /**
         * When AgentC is null, each call builds a new empty ArrayList and does not store it. A
         * caller that adds to that list changes nothing in the bean: after getAgentC().add(x), a
         * second getAgentC() is still empty. To add entries, build a list and pass it to setAgentC
         * first.
         */
        public List<AgentCBean> getAgentC() {
            if (AgentC == null) {
                return new ArrayList<>();
            }
            return AgentC;
        }

        public AgentInfoBean getAgentInfo() {
            return AgentInfo;
        }

        public void setAgentInfo(AgentInfoBean agentInfo) {
            AgentInfo = agentInfo;
        }

        public String getSystemTagNameMark() {
            if (SystemTagNameMark == null) {
                return "";
            }
            return SystemTagNameMark;
        }

        /**
         * Returns this, so a call such as data.setSystemTagNameMark("m").setAgentInfo(info)
         * compiles. setAgentInfo returns void, so it ends the chain.
         */
        public DataBean setSystemTagNameMark(String systemTagNameMark) {
            SystemTagNameMark = systemTagNameMark;
            return this;
        }

        public void setAgentA(AgentABean AgentA) {
            this.AgentA = AgentA;
        }

        /**
         * Passing null is allowed and brings back the fresh-empty-list behaviour of getAgentC.
         */
        public void setAgentC(List<AgentCBean> AgentC) {
            this.AgentC = AgentC;
        }

        /**
         * Flat holder with no shared supertype with AgentCBean or AgentInfoBean, even where field
         * names match. Moving values between them means copying field by field.
         */
        public static class AgentABean {
            private String AgentName;
            private String AgentScore;
            private String AgentValidationID;
            private String AgentValidationQRUrl;
            private String BrandName;
            private String BrandValidationID;
            private String BrandValidationQRUrl;
            private String EnterprisePhone;
            /**
             * int counter that defaults to 0 when never set. Nothing checks its sign or range.
             */
            private int EvaluationPersonNum;
            private String ExtensionNumber;
            private String FeedbackRateStr;
            private int ID;
            private String ImageUrl;
            /**
             * Stored as an int, not a boolean. Any integer is accepted, and the meaning of each
             * value is set outside this class.
             */
            private int IsConfinement;
            /**
             * The property is exposed as follow through isFollow and setFollow, while
             * AgentInfoBean exposes its field of the same name as isIsFollow and setIsFollow.
             */
            private boolean IsFollow;
            private String Mobile;
            private String RegTypeStr;
            private int ServeNum;
            private String SignTypeStr;
            private String StoreName;
            private String SysCode;

            public String getAgentName() {
                return AgentName;
            }

            public String getAgentScore() {
                return AgentScore;
            }

            /**
             * Like the getters for AgentValidationQRUrl, BrandName, BrandValidationID,
             * BrandValidationQRUrl, FeedbackRateStr, SignTypeStr and SysCode in this class, this
             * getter turns null into "". The remaining String getters here return null as stored.
             */
            public String getAgentValidationID() {
                if (AgentValidationID == null) {
                    return "";
                }
                return AgentValidationID;
            }

            public String getAgentValidationQRUrl() {
                if (AgentValidationQRUrl == null) {
                    return "";
                }
                return AgentValidationQRUrl;
            }

            public String getBrandName() {
                if (BrandName == null) {
                    return "";
                }
                return BrandName;
            }

            public String getBrandValidationID() {
                if (BrandValidationID == null) {
                    return "";
                }
                return BrandValidationID;
            }

            public String getBrandValidationQRUrl() {
                if (BrandValidationQRUrl == null) {
                    return "";
                }
                return BrandValidationQRUrl;
            }

            /**
             * No null default here. EnterprisePhone, ExtensionNumber, Mobile, ImageUrl, StoreName,
             * AgentName, AgentScore and RegTypeStr can all come back null.
             */
            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public int getEvaluationPersonNum() {
                return EvaluationPersonNum;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            public String getFeedbackRateStr() {
                if (FeedbackRateStr == null) {
                    return "";
                }
                return FeedbackRateStr;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public boolean isFollow() {
                return IsFollow;
            }

            public String getMobile() {
                return Mobile;
            }

            public String getRegTypeStr() {
                // RegTypeStr appears in this class and in AgentInfoBean but has no counterpart in
                // AgentCBean.
                return RegTypeStr;
            }

            public int getServeNum() {
                return ServeNum;
            }

            public String getSignTypeStr() {
                if (SignTypeStr == null) {
                    return "";
                }
                return SignTypeStr;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getSysCode() {
                if (SysCode == null) {
                    return "";
                }
                return SysCode;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public void setAgentScore(String AgentScore) {
                this.AgentScore = AgentScore;
            }

            /**
             * Chaining setter. For example, a.setBrandName("b").setSysCode("s").setServeNum(3)
             * updates three fields in one expression. Void setters such as setMobile or setID
             * cannot take part in a chain.
             */
            public AgentABean setAgentValidationID(String AgentValidationID) {
                this.AgentValidationID = AgentValidationID;
                return this;
            }

            public AgentABean setAgentValidationQRUrl(String AgentValidationQRUrl) {
                this.AgentValidationQRUrl = AgentValidationQRUrl;
                return this;
            }

            public AgentABean setBrandName(String BrandName) {
                this.BrandName = BrandName;
                return this;
            }

            public AgentABean setBrandValidationID(String BrandValidationID) {
                this.BrandValidationID = BrandValidationID;
                return this;
            }

            public AgentABean setBrandValidationQRUrl(String BrandValidationQRUrl) {
                this.BrandValidationQRUrl = BrandValidationQRUrl;
                return this;
            }

            /**
             * Returns void, unlike the neighbouring chaining setters, so it must be called as its
             * own statement.
             */
            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public AgentABean setEvaluationPersonNum(int EvaluationPersonNum) {
                this.EvaluationPersonNum = EvaluationPersonNum;
                return this;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public AgentABean setFeedbackRateStr(String FeedbackRateStr) {
                this.FeedbackRateStr = FeedbackRateStr;
                return this;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public AgentABean setIsConfinement(int IsConfinement) {
                this.IsConfinement = IsConfinement;
                return this;
            }

            /**
             * Writes the IsFollow field, which isFollow reads back, and returns this so the call
             * can be chained.
             */
            public AgentABean setFollow(boolean follow) {
                IsFollow = follow;
                return this;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setRegTypeStr(String RegTypeStr) {
                this.RegTypeStr = RegTypeStr;
            }

            public AgentABean setServeNum(int ServeNum) {
                this.ServeNum = ServeNum;
                return this;
            }

            public AgentABean setSignTypeStr(String SignTypeStr) {
                this.SignTypeStr = SignTypeStr;
                return this;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public AgentABean setSysCode(String SysCode) {
                this.SysCode = SysCode;
                return this;
            }
        }

        /**
         * Mirrors AgentABean's fields, adds AgentMark, AgentMarkList and IsFromIM, and has no
         * RegTypeStr. Instances reach callers only as elements of DataBean's AgentC list.
         */
        public static class AgentCBean {

            private String AgentMark;
            /**
             * Kept independent of AgentMark. Nothing in this class builds one from the other or
             * keeps the two in step.
             */
            private List<String> AgentMarkList;
            private String AgentName;
            private String AgentScore;
            private String AgentValidationID;
            private String AgentValidationQRUrl;
            private String BrandName;
            private String BrandValidationID;
            private String BrandValidationQRUrl;
            private String EnterprisePhone;
            private int EvaluationPersonNum;
            private String ExtensionNumber;
            private String FeedbackRateStr;
            private int ID;
            private String ImageUrl;
            private int IsConfinement;
            private boolean IsFollow;
            /**
             * Stored as an int flag with no range check. It defaults to 0 when never set.
             */
            private int IsFromIM;
            private String Mobile;
            private String SignTypeStr;
            private String StoreName;
            private String SysCode;

            /**
             * Turns null into "", so callers can use the result without a null check.
             */
            public String getAgentMark() {
                if (AgentMark == null) {
                    return "";
                }
                return AgentMark;
            }

            /**
             * Returns the stored list or null, with no empty-list default. Callers must guard
             * against null, unlike with DataBean.getAgentC.
             */
            public List<String> getAgentMarkList() {
                return AgentMarkList;
            }

            public String getAgentName() {
                return AgentName;
            }

            public String getAgentScore() {
                return AgentScore;
            }

            public String getAgentValidationID() {
                if (AgentValidationID == null) {
                    return "";
                }
                return AgentValidationID;
            }

            public String getAgentValidationQRUrl() {
                if (AgentValidationQRUrl == null) {
                    return "";
                }
                return AgentValidationQRUrl;
            }

            public String getBrandName() {
                if (BrandName == null) {
                    return "";
                }
                return BrandName;
            }

            public String getBrandValidationID() {
                if (BrandValidationID == null) {
                    return "";
                }
                return BrandValidationID;
            }

            public String getBrandValidationQRUrl() {
                if (BrandValidationQRUrl == null) {
                    return "";
                }
                return BrandValidationQRUrl;
            }

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public int getEvaluationPersonNum() {
                return EvaluationPersonNum;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            public String getFeedbackRateStr() {
                if (FeedbackRateStr == null) {
                    return "";
                }
                return FeedbackRateStr;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public boolean isFollow() {
                return IsFollow;
            }

            public int getIsFromIM() {
                return IsFromIM;
            }

            public String getMobile() {
                return Mobile;
            }

            /**
             * Unlike AgentABean's version, this getter returns null when SignTypeStr was never
             * set, although the setter still chains.
             */
            public String getSignTypeStr() {
                return SignTypeStr;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getSysCode() {
                if (SysCode == null) {
                    return "";
                }
                return SysCode;
            }

            /**
             * Returns this so the call can be chained. A null argument is stored, and getAgentMark
             * later reads it as "".
             */
            public AgentCBean setAgentMark(String AgentMark) {
                this.AgentMark = AgentMark;
                return this;
            }

            public void setAgentMarkList(List<String> AgentMarkList) {
                this.AgentMarkList = AgentMarkList;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public void setAgentScore(String AgentScore) {
                this.AgentScore = AgentScore;
            }

            public AgentCBean setAgentValidationID(String AgentValidationID) {
                this.AgentValidationID = AgentValidationID;
                return this;
            }

            public AgentCBean setAgentValidationQRUrl(String AgentValidationQRUrl) {
                this.AgentValidationQRUrl = AgentValidationQRUrl;
                return this;
            }

            public AgentCBean setBrandName(String BrandName) {
                this.BrandName = BrandName;
                return this;
            }

            public AgentCBean setBrandValidationID(String BrandValidationID) {
                this.BrandValidationID = BrandValidationID;
                return this;
            }

            public AgentCBean setBrandValidationQRUrl(String BrandValidationQRUrl) {
                this.BrandValidationQRUrl = BrandValidationQRUrl;
                return this;
            }

            public void setEnterprisePhone(String EnterprisePhone) {
                this.EnterprisePhone = EnterprisePhone;
            }

            public AgentCBean setEvaluationPersonNum(int EvaluationPersonNum) {
                this.EvaluationPersonNum = EvaluationPersonNum;
                return this;
            }

            public void setExtensionNumber(String ExtensionNumber) {
                this.ExtensionNumber = ExtensionNumber;
            }

            public AgentCBean setFeedbackRateStr(String FeedbackRateStr) {
                this.FeedbackRateStr = FeedbackRateStr;
                return this;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public AgentCBean setIsConfinement(int IsConfinement) {
                this.IsConfinement = IsConfinement;
                return this;
            }

            public AgentCBean setFollow(boolean follow) {
                IsFollow = follow;
                return this;
            }

            /**
             * Chaining setter for an int, so passing 0 cannot be told from never calling it.
             */
            public AgentCBean setIsFromIM(int IsFromIM) {
                this.IsFromIM = IsFromIM;
                return this;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public AgentCBean setSignTypeStr(String SignTypeStr) {
                this.SignTypeStr = SignTypeStr;
                return this;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public AgentCBean setSysCode(String SysCode) {
                this.SysCode = SysCode;
                return this;
            }
        }

        /**
         * The only class in this tree that implements Serializable. Java serialization of an
         * instance succeeds only if every value held in its Object-typed fields and its
         * AgentMarkList is itself serializable.
         */
        public static class AgentInfoBean implements Serializable {

            /**
             * Typed as Object, like EvMarkList, LastSeeTime, ListAreaShangQuan, NameList,
             * RentalHouseList and SaleHouseList. This class fixes no element type, so readers must
             * check and cast what they get back.
             */
            private Object AgentEvaluate;
            private int AgentEvaluateNum;
            private int AgentID;
            private String AgentMark;
            private String AgentName;
            /**
             * A double here, while AgentABean and AgentCBean store AgentScore as a String. Moving
             * a score between them needs an explicit conversion.
             */
            private double AgentScore;
            private String BrandName;
            private int CityID;
            private int ClickNum;
            private String CreatDate;
            private int CzfNum;
            private String EnterprisePhone;
            private String EntryTime;
            private int EsfNum;
            private Object EvMarkList;
            private int EvaluationPersonNum;
            private String ExistTime;
            private String ExtensionNumber;
            private String FeedbackInfo;
            /**
             * Held beside FeedbackRateStr with no link between them. Setting one leaves the other
             * unchanged.
             */
            private int FeedbackRate;
            private String FeedbackRateStr;
            private int HouseSeeCount;
            private int ID;
            private String ImageUrl;
            private int IsConfinement;
            private int IsDel;
            /**
             * Stored as a raw String. No parsing or format check happens here, and the same goes
             * for CreatDate, EntryTime, LastEditDate and LastLookTime.
             */
            private String IsDel_Time;
            private boolean IsFollow;
            private int IsFromIM;
            private String LastEditDate;
            private String LastEditDateStr;
            private String LastLookTime;
            private Object LastSeeTime;
            private Object ListAreaShangQuan;
            private int LookCnt;
            private String Mobile;
            private Object NameList;
            private int Popularity;
            private String PromoCode;
            /**
             * The int RegType and the String RegTypeStr are set separately. Neither is derived
             * from the other.
             */
            private int RegType;
            private String RegTypeStr;
            private Object RentalHouseList;
            private Object SaleHouseList;
            private int ServeNum;
            private int SignType;
            private int StoreID;
            private String StoreName;
            private String SysCode;
            private int TransactionCount;
            private int TransactionNum;
            private int UsersFollowID;
            private String WeiXinCode;
            private String WeiXinImg;
            private int WeiXinServicesID;
            private String WeiXinServicesImg;

            /**
             * Declared apart from the other fields but handled the same way: the reference is kept
             * without a copy, and the getter can return null.
             */
            private List<String> AgentMarkList;

            /**
             * Returns whatever object was stored, null included. The caller decides how to
             * interpret it.
             */
            public Object getAgentEvaluate() {
                return AgentEvaluate;
            }

            public int getAgentEvaluateNum() {
                return AgentEvaluateNum;
            }

            public int getAgentID() {
                return AgentID;
            }

            public String getAgentMark() {
                return AgentMark;
            }

            public String getAgentName() {
                return AgentName;
            }

            public double getAgentScore() {
                return AgentScore;
            }

            public String getBrandName() {
                return BrandName;
            }

            public int getCityID() {
                return CityID;
            }

            public int getClickNum() {
                return ClickNum;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public int getCzfNum() {
                return CzfNum;
            }

            public String getEnterprisePhone() {
                return EnterprisePhone;
            }

            public String getEntryTime() {
                return EntryTime;
            }

            public int getEsfNum() {
                return EsfNum;
            }

            public List<String> getAgentMarkList() {
                return AgentMarkList;
            }

            public void setAgentMarkList(List<String> agentMarkList) {
                AgentMarkList = agentMarkList;
            }

            public Object getEvMarkList() {
                return EvMarkList;
            }

            public int getEvaluationPersonNum() {
                return EvaluationPersonNum;
            }

            public String getExistTime() {
                return ExistTime;
            }

            public String getExtensionNumber() {
                return ExtensionNumber;
            }

            public String getFeedbackInfo() {
                return FeedbackInfo;
            }

            public int getFeedbackRate() {
                return FeedbackRate;
            }

            /**
             * Unlike the AgentABean and AgentCBean versions, this getter applies no "" default and
             * can return null.
             */
            public String getFeedbackRateStr() {
                return FeedbackRateStr;
            }

            public int getHouseSeeCount() {
                return HouseSeeCount;
            }

            public int getID() {
                return ID;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public int getIsConfinement() {
                return IsConfinement;
            }

            public int getIsDel() {
                return IsDel;
            }

            public String getIsDel_Time() {
                return IsDel_Time;
            }

            /**
             * The accessor name repeats the Is prefix. Code that expects isFollow, as on the other
             * two classes, will not find it here.
             */
            public boolean isIsFollow() {
                return IsFollow;
            }

            public int getIsFromIM() {
                return IsFromIM;
            }

            public String getLastEditDate() {
                return LastEditDate;
            }

            public String getLastEditDateStr() {
                return LastEditDateStr;
            }

            public String getLastLookTime() {
                return LastLookTime;
            }

            public Object getLastSeeTime() {
                return LastSeeTime;
            }

            public Object getListAreaShangQuan() {
                return ListAreaShangQuan;
            }

            public int getLookCnt() {
                return LookCnt;
            }

            public String getMobile() {
                return Mobile;
            }

            public Object getNameList() {
                return NameList;
            }

            public int getPopularity() {
                return Popularity;
            }

            public String getPromoCode() {
                return PromoCode;
            }

            public int getRegType() {
                return RegType;
            }

            public String getRegTypeStr() {
                return RegTypeStr;
            }

            public Object getRentalHouseList() {
                return RentalHouseList;
            }

            public Object getSaleHouseList() {
                return SaleHouseList;
            }

            public int getServeNum() {
                return ServeNum;
            }

            public int getSignType() {
                return SignType;
            }

            public int getStoreID() {
                return StoreID;
            }

            public String getStoreName() {
                return StoreName;
            }

            /**
             * Returns null when unset, while the SysCode getters of AgentABean and AgentCBean turn
             * null into "".
             */
            public String getSysCode() {
                return SysCode;
            }

            public int getTransactionCount() {
                return TransactionCount;
            }

            public int getTransactionNum() {
                return TransactionNum;
            }

            public int getUsersFollowID() {
                return UsersFollowID;
            }

            public String getWeiXinCode() {
                return WeiXinCode;
            }

            public String getWeiXinImg() {
                return WeiXinImg;
            }

            public int getWeiXinServicesID() {
                return WeiXinServicesID;
            }

            public String getWeiXinServicesImg() {
                return WeiXinServicesImg;
            }

            public void setAgentEvaluate(Object agentEvaluate) {
                AgentEvaluate = agentEvaluate;
            }

            public void setAgentEvaluateNum(int agentEvaluateNum) {
                AgentEvaluateNum = agentEvaluateNum;
            }

            public void setAgentID(int agentID) {
                AgentID = agentID;
            }

            public void setAgentMark(String agentMark) {
                AgentMark = agentMark;
            }

            public void setAgentName(String agentName) {
                AgentName = agentName;
            }

            public void setAgentScore(double agentScore) {
                AgentScore = agentScore;
            }

            public void setBrandName(String brandName) {
                BrandName = brandName;
            }

            public void setCityID(int cityID) {
                CityID = cityID;
            }

            public void setClickNum(int clickNum) {
                ClickNum = clickNum;
            }

            public void setCreatDate(String creatDate) {
                CreatDate = creatDate;
            }

            public void setCzfNum(int czfNum) {
                CzfNum = czfNum;
            }

            public void setEnterprisePhone(String enterprisePhone) {
                EnterprisePhone = enterprisePhone;
            }

            public void setEntryTime(String entryTime) {
                EntryTime = entryTime;
            }

            public void setEsfNum(int esfNum) {
                EsfNum = esfNum;
            }

            public void setEvMarkList(Object evMarkList) {
                EvMarkList = evMarkList;
            }

            public void setEvaluationPersonNum(int evaluationPersonNum) {
                EvaluationPersonNum = evaluationPersonNum;
            }

            public void setExistTime(String existTime) {
                ExistTime = existTime;
            }

            public void setExtensionNumber(String extensionNumber) {
                ExtensionNumber = extensionNumber;
            }

            public void setFeedbackInfo(String feedbackInfo) {
                FeedbackInfo = feedbackInfo;
            }

            public void setFeedbackRate(int feedbackRate) {
                FeedbackRate = feedbackRate;
            }

            public void setFeedbackRateStr(String feedbackRateStr) {
                FeedbackRateStr = feedbackRateStr;
            }

            public void setHouseSeeCount(int houseSeeCount) {
                HouseSeeCount = houseSeeCount;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public void setIsConfinement(int isConfinement) {
                IsConfinement = isConfinement;
            }

            public void setIsDel(int isDel) {
                IsDel = isDel;
            }

            public void setIsDel_Time(String isDel_Time) {
                IsDel_Time = isDel_Time;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public void setIsFromIM(int isFromIM) {
                IsFromIM = isFromIM;
            }

            public void setLastEditDate(String lastEditDate) {
                LastEditDate = lastEditDate;
            }

            public void setLastEditDateStr(String lastEditDateStr) {
                LastEditDateStr = lastEditDateStr;
            }

            public void setLastLookTime(String lastLookTime) {
                LastLookTime = lastLookTime;
            }

            public void setLastSeeTime(Object lastSeeTime) {
                LastSeeTime = lastSeeTime;
            }

            public void setListAreaShangQuan(Object listAreaShangQuan) {
                ListAreaShangQuan = listAreaShangQuan;
            }

            public void setLookCnt(int lookCnt) {
                LookCnt = lookCnt;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public void setNameList(Object nameList) {
                NameList = nameList;
            }

            public void setPopularity(int popularity) {
                Popularity = popularity;
            }

            public void setPromoCode(String promoCode) {
                PromoCode = promoCode;
            }

            public void setRegType(int regType) {
                RegType = regType;
            }

            public void setRegTypeStr(String regTypeStr) {
                RegTypeStr = regTypeStr;
            }

            public void setRentalHouseList(Object rentalHouseList) {
                RentalHouseList = rentalHouseList;
            }

            public void setSaleHouseList(Object saleHouseList) {
                SaleHouseList = saleHouseList;
            }

            public void setServeNum(int serveNum) {
                ServeNum = serveNum;
            }

            public void setSignType(int signType) {
                SignType = signType;
            }

            public void setStoreID(int storeID) {
                StoreID = storeID;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public void setSysCode(String sysCode) {
                SysCode = sysCode;
            }

            public void setTransactionCount(int transactionCount) {
                TransactionCount = transactionCount;
            }

            public void setTransactionNum(int transactionNum) {
                TransactionNum = transactionNum;
            }

            public void setUsersFollowID(int usersFollowID) {
                UsersFollowID = usersFollowID;
            }

            public void setWeiXinCode(String weiXinCode) {
                WeiXinCode = weiXinCode;
            }

            public void setWeiXinImg(String weiXinImg) {
                WeiXinImg = weiXinImg;
            }

            public void setWeiXinServicesID(int weiXinServicesID) {
                WeiXinServicesID = weiXinServicesID;
            }

            public void setWeiXinServicesImg(String weiXinServicesImg) {
                WeiXinServicesImg = weiXinServicesImg;
            }

            /**
             * This getter and the next three differ from the rest of AgentInfoBean: they turn a
             * null field into "".
             */
            public String getAgentValidationID() {
                if (AgentValidationID == null) {
                  return "";
                }
                return AgentValidationID;
            }

            /**
             * Only these four setters in AgentInfoBean return this. All the others return void, so
             * a chain must start and end among these four.
             */
            public AgentInfoBean setAgentValidationID(String agentValidationID) {
                AgentValidationID = agentValidationID;
                return this;
            }

            public String getAgentValidationQRUrl() {
                if (AgentValidationQRUrl == null) {
                  return "";
                }
                return AgentValidationQRUrl;
            }

            public AgentInfoBean setAgentValidationQRUrl(String agentValidationQRUrl) {
                AgentValidationQRUrl = agentValidationQRUrl;
                return this;
            }

            public String getBrandValidationID() {
                if (BrandValidationID == null) {
                    return "";
                }
                return BrandValidationID;
            }

            public AgentInfoBean setBrandValidationID(String brandValidationID) {
                BrandValidationID = brandValidationID;
                return this;
            }

            public String getBrandValidationQRUrl() {
                if (BrandValidationQRUrl == null) {
                    return "";
                }
                return BrandValidationQRUrl;
            }

            public AgentInfoBean setBrandValidationQRUrl(String brandValidationQRUrl) {
                BrandValidationQRUrl = brandValidationQRUrl;
                return this;
            }

            /**
             * Declared after the methods that use them, which Java permits. They start as null
             * like the other reference fields, and their getters report that as "".
             */
            private String AgentValidationID;
            private String AgentValidationQRUrl;
            private String BrandValidationID;
            private String BrandValidationQRUrl;
        }
    }
}
