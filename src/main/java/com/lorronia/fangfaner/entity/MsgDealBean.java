/*
 * Holds one paged response as plain mutable data. The outer object carries the status fields Code,
 * Errors, Msg and Success, a PMBean with four page counters, and a list of DataBean records. Each
 * DataBean is one record of text, price, count and coordinate fields, plus its own list of
 * MarkNameAndColorBean entries that pair a Name with a Color and a BgColor. Every method is a bare
 * getter or setter with no checks or conversion, so values come back exactly as they were stored
 * and no call order is required. Unset objects and lists read as null, numbers as zero and Success
 * as false.
 */
package com.lorronia.fangfaner.entity;

import java.util.List;

/**
 * Fields start with a capital letter while the accessors use the getX/setX pattern. As a result,
 * java.beans introspection reports properties such as "code" and "msg" for the fields Code and
 * Msg. getID is the exception: its property name stays "ID" because its first two letters are both
 * capitals. Anything that binds by field name sees the capitalized spelling.
 */
public class MsgDealBean {

	private int Code;
	private String Errors;
	private String Msg;
	/**
	 * PM stays null until setPM is called, so a caller reading page counters needs a null check
	 * first.
	 */
	private PMBean PM;
	/**
	 * This is a primitive boolean, so an instance whose setSuccess was never called reads false,
	 * the same as an explicit failure.
	 */
	private boolean Success;
	/**
	 * The list is held by reference: setData stores the caller's list and getData returns that
	 * same list, so a change made through either side shows in both. It stays null until set.
	 */
	private List<DataBean> Data;

	public int getCode() {
		return Code;
	}

	public void setCode(int Code) {
		this.Code = Code;
	}

	public String getErrors() {
		return Errors;
	}

	public void setErrors(String Errors) {
		this.Errors = Errors;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String Msg) {
		this.Msg = Msg;
	}

	public PMBean getPM() {
		return PM;
	}

	public void setPM(PMBean PM) {
		this.PM = PM;
	}

	public boolean isSuccess() {
		return Success;
	}

	public void setSuccess(boolean Success) {
		this.Success = Success;
	}

	public List<DataBean> getData() {
		return Data;
	}

	public void setData(List<DataBean> Data) {
		this.Data = Data;
	}

	/**
	 * This is a static nested class, so it can be created without an outer MsgDealBean. It is a
	 * separate type from the PMBean classes of the same simple name in the other message beans.
	 */
	public static class PMBean {

		/**
		 * The counters are stored independently. For example, with TotalCount 45 and PageSize 10 a
		 * reader would expect five pages, but after setPageCount(3) getPageCount returns 3. Any
		 * consistency between the four values is up to the caller.
		 */
		private int PageCount;
		private int PageIndex;
		private int PageSize;
		private int TotalCount;

		public int getPageCount() {
			return PageCount;
		}

		public void setPageCount(int PageCount) {
			this.PageCount = PageCount;
		}

		public int getPageIndex() {
			return PageIndex;
		}

		public void setPageIndex(int PageIndex) {
			this.PageIndex = PageIndex;
		}

		public int getPageSize() {
			return PageSize;
		}

		public void setPageSize(int PageSize) {
			this.PageSize = PageSize;
		}

		public int getTotalCount() {
			return TotalCount;
		}

		public void setTotalCount(int TotalCount) {
			this.TotalCount = TotalCount;
		}
	}

	/**
	 * One entry of Data. It is distinct from the DataBean types in the other message beans, so a
	 * list built for one of them cannot be passed to this class's setData.
	 */
	public static class DataBean {

		private String AreaName;
		/**
		 * Amounts are doubles and their unit labels are separate strings such as AvgPriceUnit and
		 * PriceUnit. Nothing here converts or checks one against the other.
		 */
		private double AvgPrice;
		private String AvgPriceUnit;
		private int BuildingID;
		private String BuildingName;
		private String CertificationID;
		/**
		 * Date-like values are kept as strings with no parsing or format check, so comparing them
		 * here compares text.
		 */
		private String CompletionDateStr;
		private int CountF;
		private int CountT;
		private int CountW;
		private String DecorateTypeName;
		/**
		 * HasElevator is text rather than a boolean, so callers test its string content, and null
		 * means it was never set.
		 */
		private String HasElevator;
		/**
		 * HouseState and HouseType are raw ints with no mapping in this class. Zero is also what
		 * an unset field reads.
		 */
		private int HouseState;
		private int HouseType;
		private int ID;
		private String ImageUrl;
		private String LadderHouseholds;
		private String LastEditDateStr;
		/**
		 * Coordinates are primitive doubles, so an unset location reads 0.0, 0.0 and cannot be
		 * told apart from a real point at zero.
		 */
		private double Latitude;
		private String ListedTimeStr;
		private double Longitude;
		private String LouCengStr;

		private String OrientationName;
		private double Price;
		private String PriceUnit;
		private double ProducingArea;
		private String PurposeTypeName;
		private String ShangQuanName;
		private String SysCode;
		private String Title;
		private double UnitPrice;
		private String XQAddress;

		/**
		 * This follows the same reference rule as Data: the getter returns the stored list or
		 * null, with no default applied.
		 */
		private List<MarkNameAndColorBean> MarkNameAndColor;

		public String getAreaName() {
			return AreaName;
		}

		public void setAreaName(String AreaName) {
			this.AreaName = AreaName;
		}

		public double getAvgPrice() {
			return AvgPrice;
		}

		public void setAvgPrice(double AvgPrice) {
			this.AvgPrice = AvgPrice;
		}

		public String getAvgPriceUnit() {
			return AvgPriceUnit;
		}

		public void setAvgPriceUnit(String AvgPriceUnit) {
			this.AvgPriceUnit = AvgPriceUnit;
		}

		public int getBuildingID() {
			return BuildingID;
		}

		public void setBuildingID(int BuildingID) {
			this.BuildingID = BuildingID;
		}

		public String getBuildingName() {
			return BuildingName;
		}

		public void setBuildingName(String BuildingName) {
			this.BuildingName = BuildingName;
		}

		public String getCertificationID() {
			return CertificationID;
		}

		public void setCertificationID(String CertificationID) {
			this.CertificationID = CertificationID;
		}

		public String getCompletionDateStr() {
			return CompletionDateStr;
		}

		public void setCompletionDateStr(String CompletionDateStr) {
			this.CompletionDateStr = CompletionDateStr;
		}

		public int getCountF() {
			return CountF;
		}

		public void setCountF(int CountF) {
			this.CountF = CountF;
		}

		public int getCountT() {
			return CountT;
		}

		public void setCountT(int CountT) {
			this.CountT = CountT;
		}

		public int getCountW() {
			return CountW;
		}

		public void setCountW(int CountW) {
			this.CountW = CountW;
		}

		public String getDecorateTypeName() {
			return DecorateTypeName;
		}

		public void setDecorateTypeName(String DecorateTypeName) {
			this.DecorateTypeName = DecorateTypeName;
		}

		public String getHasElevator() {
			return HasElevator;
		}

		public void setHasElevator(String HasElevator) {
			this.HasElevator = HasElevator;
		}

		public int getHouseState() {
			return HouseState;
		}

		public void setHouseState(int HouseState) {
			this.HouseState = HouseState;
		}

		public int getHouseType() {
			return HouseType;
		}

		public void setHouseType(int HouseType) {
			this.HouseType = HouseType;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public void setImageUrl(String ImageUrl) {
			this.ImageUrl = ImageUrl;
		}

		public String getLadderHouseholds() {
			return LadderHouseholds;
		}

		public void setLadderHouseholds(String LadderHouseholds) {
			this.LadderHouseholds = LadderHouseholds;
		}

		public String getLastEditDateStr() {
			return LastEditDateStr;
		}

		public void setLastEditDateStr(String LastEditDateStr) {
			this.LastEditDateStr = LastEditDateStr;
		}

		public double getLatitude() {
			return Latitude;
		}

		public void setLatitude(double Latitude) {
			this.Latitude = Latitude;
		}

		public String getListedTimeStr() {
			return ListedTimeStr;
		}

		public void setListedTimeStr(String ListedTimeStr) {
			this.ListedTimeStr = ListedTimeStr;
		}

		public double getLongitude() {
			return Longitude;
		}

		public void setLongitude(double Longitude) {
			this.Longitude = Longitude;
		}

		public String getLouCengStr() {
			return LouCengStr;
		}

		public void setLouCengStr(String LouCengStr) {
			this.LouCengStr = LouCengStr;
		}

		public String getOrientationName() {
			return OrientationName;
		}

		public void setOrientationName(String OrientationName) {
			this.OrientationName = OrientationName;
		}

		public double getPrice() {
			return Price;
		}

		public void setPrice(double Price) {
			this.Price = Price;
		}

		public String getPriceUnit() {
			return PriceUnit;
		}

		public void setPriceUnit(String PriceUnit) {
			this.PriceUnit = PriceUnit;
		}

		public double getProducingArea() {
			return ProducingArea;
		}

		public void setProducingArea(double ProducingArea) {
			this.ProducingArea = ProducingArea;
		}

		public String getPurposeTypeName() {
			return PurposeTypeName;
		}

		public void setPurposeTypeName(String PurposeTypeName) {
			this.PurposeTypeName = PurposeTypeName;
		}

		public String getShangQuanName() {
			return ShangQuanName;
		}

		public void setShangQuanName(String ShangQuanName) {
			this.ShangQuanName = ShangQuanName;
		}

		public String getSysCode() {
			return SysCode;
		}

		public void setSysCode(String SysCode) {
			this.SysCode = SysCode;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String Title) {
			this.Title = Title;
		}

		public double getUnitPrice() {
			return UnitPrice;
		}

		public void setUnitPrice(double UnitPrice) {
			this.UnitPrice = UnitPrice;
		}

		public String getXQAddress() {
			return XQAddress;
		}

		public void setXQAddress(String XQAddress) {
			this.XQAddress = XQAddress;
		}

		public List<MarkNameAndColorBean> getMarkNameAndColor() {
			return MarkNameAndColor;
		}

		public void setMarkNameAndColor(List<MarkNameAndColorBean> MarkNameAndColor) {
			this.MarkNameAndColor = MarkNameAndColor;
		}

		/**
		 * Each entry is just three strings. Color and BgColor are held as given and never parsed
		 * or validated here.
		 */
		public static class MarkNameAndColorBean {
			private String BgColor;
			private String Color;
			private String Name;

			public String getBgColor() {
				return BgColor;
			}

			public void setBgColor(String BgColor) {
				this.BgColor = BgColor;
			}

			public String getColor() {
				return Color;
			}

			public void setColor(String Color) {
				this.Color = Color;
			}

			public String getName() {
				return Name;
			}

			public void setName(String Name) {
				this.Name = Name;
			}
		}


	}
}
