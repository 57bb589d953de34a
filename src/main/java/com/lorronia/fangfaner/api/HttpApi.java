/*
 * Builds the app's HTTP calls on top of EasyHttp. Each method picks an endpoint from ApiUrls,
 * attaches query or form parameters and returns an unsent GetRequest or PostRequest, so the caller
 * can add more parameters and then execute it with its own callback. Parameters come from three
 * places: method arguments turned into strings, request beans flattened into a string map by
 * BeanParamUtils, and values read from SPUtils preferences at call time, such as the city id,
 * cookie id and union id. The map searches also merge the shared AppCommonUtils.esfParams, which
 * searchHouses may rewrite before use. HttpApi keeps no state of its own apart from its single
 * instance.
 */
package com.lorronia.fangfaner.api;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.lorronia.fangfaner.entity.ActivitiesListRequestBean;
import com.lorronia.fangfaner.entity.AddDemandBean;
import com.lorronia.fangfaner.entity.AddEntrustedRequestBean;
import com.lorronia.fangfaner.entity.AddFeedBackRequestBean;
import com.lorronia.fangfaner.entity.ConcernPresenterBean;
import com.lorronia.fangfaner.entity.DynamicListRequestBean;
import com.lorronia.fangfaner.entity.FlashLoginRequest;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.entity.JiangYuRequestEntity;
import com.lorronia.fangfaner.entity.MapHouseRequestBean;
import com.lorronia.fangfaner.entity.ModifySubscriptionsRequestBean;
import com.lorronia.fangfaner.entity.OfferReservationRequestBean;
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean;
import com.lorronia.fangfaner.entity.RequestBusinessCombinationFund;
import com.lorronia.fangfaner.entity.RequestClinchListBean;
import com.lorronia.fangfaner.entity.RequestCommunityListBean;
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean;
import com.lorronia.fangfaner.entity.RequstBuildingNewHouseBean;
import com.lorronia.fangfaner.entity.SelectAssessmentRequestBean;
import com.lorronia.fangfaner.entity.ServiceEvaluateRequestBean;
import com.lorronia.fangfaner.newhouse.entity.InsertOpeningRequestBean;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.request.RequestHouseListInfo;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.BeanParamUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpApi {

    /**
     * The one shared HttpApi, created on the first getInstance call and reused afterwards.
     */
    private static HttpApi instance;

    /**
     * Creates the instance lazily the first time it is asked for, so every later call returns that
     * same object.
     */
    public static HttpApi getInstance() {
        if (instance == null) {
            instance = new HttpApi();
        }
        return instance;
    }

    /**
     * The id string goes out unchanged; no check is made that it is non-empty.
     */
    public GetRequest getEsfShopOfficeDetail(String id) {
        return EasyHttp.get(ApiUrls.esfShopOfficeDetailUrl)
                .params("id", id);
    }

    public GetRequest getSingleContract() {
        return EasyHttp.get(ApiUrls.singleContractUrl);
    }

    /**
     * Concatenating with "" turns a null id into the text "null" instead of leaving the parameter
     * out, so a null id sends id=null.
     */
    public GetRequest getEsfTransactionDetail(String id) {
        return EasyHttp.get(ApiUrls.esfTransactionDetailUrl)
                .params("id", "" + id);
    }

    /**
     * The keyword is passed through as typed; any encoding is left to EasyHttp when the request
     * runs.
     */
    public GetRequest searchTransactionBuilding(String keyWord) {
        return EasyHttp.get(ApiUrls.searchTransactionBuildingUrl)
                .params("keyWord", keyWord);
    }

    /**
     * The same request as getEsfQueryParameter(); HouseScreenPresenter.loadCityScreen adds only CityID.
     */
    public GetRequest getEsfQueryParameterByCity() {
        return EasyHttp.get(ApiUrls.esfQueryParameterUrl);
    }

    public GetRequest getAppInitConfig() {
        return EasyHttp.get(ApiUrls.appInitConfigUrl);
    }

    public GetRequest getUsersComparison() {
        return EasyHttp.get(ApiUrls.usersComparisonUrl);
    }

    public GetRequest getHomePageTheme() {
        return EasyHttp.get(ApiUrls.homePageThemeUrl);
    }

    /**
     * ids is one string, so the caller must join several agent ids into the format the server
     * expects before calling.
     */
    public GetRequest getAgents(String ids) {
        return EasyHttp.get(ApiUrls.agentsUrl)
                .params("ids", ids);
    }

    public GetRequest getCzfShopOfficeDetail(String id) {
        return EasyHttp.get(ApiUrls.czfShopOfficeDetailUrl)
                .params("id", id);
    }

    /**
     * Both numbers are sent as decimal strings, so index 2 and size 20 give PageIndex=2 and
     * PageSize=20; zero or negative values are not rejected here.
     */
    public GetRequest getUserClickHistoryList(int index, int size) {
        return EasyHttp.get(ApiUrls.userClickHistoryListUrl)
                .params("PageIndex", "" + index)
                .params("PageSize", "" + size);
    }

    /**
     * The city id is read from the SPUtils key city_id each time this is called; if it was never
     * stored, SPUtils.getInt returns -1, so CityID=-1 is sent.
     */
    public GetRequest getInterestRateByCity() {
        return EasyHttp.get(ApiUrls.interestRateByCityUrl)
                .params("CityID", String.valueOf(SPUtils.getInstance().getInt("city_id")));
    }

    public GetRequest getSingleFlowInfo(int id) {
        return EasyHttp.get(ApiUrls.singleFlowInfoUrl)
                .params("id", "" + id);
    }

    /**
     * Only the page number is sent, under lower-case pageIndex, so the page size is whatever the
     * server uses by default.
     */
    public GetRequest getNewsHistory(int page) {
        return EasyHttp.get(ApiUrls.newsHistoryUrl).params("pageIndex", "" + page);
    }

    public GetRequest getSelectOrientation() {
        return EasyHttp.get(ApiUrls.selectOrientationUrl);
    }

    public GetRequest getSingleContractDetails(int id) {
        return EasyHttp.get(ApiUrls.singleContractDetailsUrl)
                .params("id", "" + id);
    }

    /**
     * Only PageIndex is sent; the server decides how many feedback items a page holds.
     */
    public GetRequest getFeedbackList(int index) {
        return EasyHttp.get(ApiUrls.feedbackListUrl).params("PageIndex", "" + index);
    }

    /**
     * Both ints are sent as decimal text, the second under purposeType, so id 12 and type 3 give
     * id=12 and purposeType=3.
     */
    public GetRequest getCzfRecommendShopOfficeList(int id, int type) {
        return EasyHttp.get(ApiUrls.czfRecommendShopOfficeUrl)
                .params("id", "" + id)
                .params("purposeType", "" + type);
    }

    public GetRequest getRecommendHouse() {
        return EasyHttp.get(ApiUrls.recommendHouseUrl);
    }

    public GetRequest getJiangRoomAttentionList() {
        return EasyHttp.get(ApiUrls.jiangRoomAttentionListUrl);
    }

    /**
     * The version string is sent as msgConfigVersion so the server can compare it with its own
     * message configuration.
     */
    public GetRequest getMsgConfig(String version) {
        return EasyHttp.get(ApiUrls.selectUserCusConfigUrl)
                .params("msgConfigVersion", version);
    }

    /**
     * The building id and the paging values all become decimal strings, e.g. 40, 1, 10 give
     * BuildingID=40, PageIndex=1, PageSize=10.
     */
    public GetRequest getBuildingTransactionRecord(int id, int index, int size) {
        return EasyHttp.get(ApiUrls.buildingTransactionRecordUrl)
                .params("BuildingID", "" + id)
                .params("PageIndex", "" + index)
                .params("PageSize", "" + size);
    }

    public GetRequest getMsgVoiceSegment() {
        return EasyHttp.get(ApiUrls.getMsgVoiceSegmentUrl);
    }

    public GetRequest getEsfRecommendShopOfficeList(int id, int type) {
        return EasyHttp.get(ApiUrls.esfRecommendShopOfficeUrl)
                .params("id", "" + id)
                .params("purposeType", "" + type);
    }

    public GetRequest getHotKeyWords() {
        return EasyHttp.get(ApiUrls.hotKeyWordsUrl);
    }

    public GetRequest getMySubscribeHouseList(int index) {
        return EasyHttp.get(ApiUrls.mySubscribeHouseListUrl)
                .params("PageIndex", "" + index);
    }

    /**
     * The token argument goes out under MessNo, the same key the two login methods use for their
     * messNo argument, beside the new Mobile.
     */
    public PostRequest updateMobile(String token, String mobile) {
        return EasyHttp.post(ApiUrls.editUserMobileUrl)
                .params("MessNo", token)
                .params("Mobile", mobile);
    }

    public GetRequest getHouseAssessmentList(int index, int size) {
        return EasyHttp.get(ApiUrls.houseAssessmentListUrl)
                .params("PageIndex", "" + index)
                .params("PageSize", "" + size);
    }

    /**
     * The entrust type int is sent with String.valueOf, which gives the same text as the "" +
     * value pattern used elsewhere.
     */
    public GetRequest getEntrustList(int type) {
        return EasyHttp.get(ApiUrls.myDemandEntrustedUrl)
                .params("EntrustType", String.valueOf(type));
    }

    /**
     * Sends the file at the given path as multipart field f1 to a separate upload host set through
     * baseUrl for this request alone. new File does not check that the path exists, so nothing
     * fails at this point.
     */
    public PostRequest uploadImage(String name_one) {
        return EasyHttp.post("upload")
                .baseUrl("http://imgup.upload.example/")
                .params("f1", new File(name_one), new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                });
    }

    public GetRequest getMyUserInfo() {
        return EasyHttp.get(ApiUrls.myUserInfoUrl);
    }

    public PostRequest markFeedbackRead() {
        return EasyHttp.post(ApiUrls.feedbackReadUrl);
    }

    /**
     * The bean is flattened by BeanParamUtils.toParamMap into string pairs and every pair is added
     * as a form field; which fields appear depends on that helper and on what the bean holds.
     */
    public PostRequest modifySubscriptions(ModifySubscriptionsRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.editUserSubscribeUrl).params(params);
    }

    /**
     * PageSize is fixed at 5 here, so only the page number changes between calls.
     */
    public GetRequest getUserHouseSeeList(int page) {
        return EasyHttp.get(ApiUrls.userHouseSeeListByPageUrl)
                .params("PageIndex", "" + page)
                .params("PageSize", "5");
    }

    /**
     * Builds an HttpParams holder with the single id entry before attaching it, which sends the
     * same id parameter as calling params("id", ...) directly.
     */
    public GetRequest getSimilarHouseEsf(int id) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(id));
        return EasyHttp.get(ApiUrls.similarHouseEsfUrl)
                .params(params);
    }

    /**
     * Posts to the same URL that getUserClickHistoryList reads with GET, but carries an info type
     * and a JSON text block instead of paging values.
     */
    public PostRequest getUserClickHistoryListByJson(int type, String json) {
        return EasyHttp.post(ApiUrls.userClickHistoryListUrl)
                .params("infoType", "" + type)
                .params("jsonData", json);
    }

    public GetRequest getFeedbackTypes() {
        return EasyHttp.get(ApiUrls.feedbackTypeUrl);
    }

    /**
     * Takes any Object, so the caller decides the request shape; whatever BeanParamUtils extracts
     * from it becomes form fields.
     */
    public PostRequest getCzfListPage(Object object) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(object);
        params.put(map);
        return EasyHttp.post(ApiUrls.czfListPageUrl).params(params);
    }

    /**
     * The nav menu version is a fixed literal, so every caller asks for the same menu layout
     * whatever the app build.
     */
    public GetRequest getAppNavMenu() {
        return EasyHttp.get(ApiUrls.appNavMenuUrl).params("navAppVersion", "v2.8");
    }

    public GetRequest getEsfQueryParameter() {
        return EasyHttp.get(ApiUrls.esfQueryParameterUrl);
    }

    /**
     * Deletion is done through a GET here, with the message id and type as query values.
     */
    public GetRequest deleteMessage(int msgID, int msgType) {
        return EasyHttp.get(ApiUrls.delUserAppMsgUrl)
                .params("MsgID", String.valueOf(msgID))
                .params("MsgType", String.valueOf(msgType));
    }

    public PostRequest unbindWeChat() {
        return EasyHttp.post(ApiUrls.removeBindingWeiXinUrl);
    }

    /**
     * The second argument is sent under the key type, next to id.
     */
    public GetRequest updateCzfUsefulCount(int id, int promoID) {
        return EasyHttp.get(ApiUrls.czfUsefulCountUrl)
                .params("id", String.valueOf(id))
                .params("type", String.valueOf(promoID));
    }

    public GetRequest getDemandEntrustedDynamic(String id, String type) {
        return EasyHttp.get(ApiUrls.demandEntrustedDynamicUrl).params("TradeID", id)
                .params("TradeType", type);
    }

    public GetRequest getSplashAd() {
        return EasyHttp.get(ApiUrls.advertisementsUrl);
    }

    /**
     * Keys are capitalised Id and Type, unlike the lower-case id used by the detail lookups above.
     */
    public GetRequest getDemandEntrustedDetail(int infoID, int infoType) {
        return EasyHttp.get(ApiUrls.demandEntrustedDetailUrl)
                .params("Id", "" + infoID)
                .params("Type", "" + infoType);
    }

    public PostRequest deleteAssessment(int id) {
        return EasyHttp.post(ApiUrls.deleteHouseAssessmentUrl)
                .params("Id", "" + id);
    }

    /**
     * agentId is added only when brokerId is above zero: houseID "88" with brokerId 0 sends only
     * id=88, while brokerId 7 also sends agentId=7. String.valueOf of a null houseID gives "null".
     */
    public GetRequest getEsfAllDetail(String houseID, int brokerId) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(houseID));
        if (brokerId > 0) {
            params.put("agentId", String.valueOf(brokerId));
        }
        return EasyHttp.get(ApiUrls.esfAllDetailUrl).params(params);
    }

    /**
     * A GET, so the flattened bean fields travel as query parameters rather than a form body.
     */
    public GetRequest getActivitiesList(ActivitiesListRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.get(ApiUrls.homeActivitiesListUrl).params(params);
    }

    public PostRequest verifyMobileWithThird(String mobile) {
        return EasyHttp.post(ApiUrls.verifyMobileWithThirdUrl)
                .params("mobile", mobile);
    }

    public PostRequest updateBirthday(String birthday) {
        return EasyHttp.post(ApiUrls.editUserBirthdayUrl).params("Birthday", birthday);
    }

    /**
     * The house code is sent as sysCode; getCzfTimeaxisList does the same for the rental URL.
     */
    public GetRequest getEsfTimeaxisList(String id) {
        return EasyHttp.get(ApiUrls.esfTimeaxisListUrl).params("sysCode", id);
    }

    public GetRequest getNewHouseQueryParameter() {
        return EasyHttp.get(ApiUrls.queryParameterUrl);
    }

    /**
     * id is always sent; the other two keys are added only when their arguments are above zero, so
     * passing 0 for both sends id alone.
     */
    public GetRequest getEsfAdvisoryAgent(int tradingId, int brokerId, int dataSource) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(tradingId));
        if (dataSource > 0) {
            params.put("tradingId", String.valueOf(dataSource));
        }
        if (brokerId > 0) {
            params.put("agentId", String.valueOf(brokerId));
        }
        return EasyHttp.get(ApiUrls.esfAdvisoryAgentUrl)
                .params(params);
    }

    public GetRequest getFeedbackResultNum() {
        return EasyHttp.get(ApiUrls.feedbackResultNumUrl);
    }

    /**
     * Same pattern as getEsfAllDetail for the rental detail URL: id is sent as given, and agentId
     * only when brokerId is positive.
     */
    public GetRequest getCzfAllDetail(String id, int brokerId) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        if (brokerId > 0) {
            params.put("agentId", String.valueOf(brokerId));
        }
        return EasyHttp.get(ApiUrls.czfAllDetailUrl).params(params);
    }

    /**
     * Asks for up to 100 entries per page with capitalised keys; the two-argument overload further
     * down lets the caller choose the size.
     */
    public GetRequest getComparisonList(int index) {
        return EasyHttp.get(ApiUrls.comparisonListUrl)
                .params("PageIndex", String.valueOf(index))
                .params("PageSize", "100");
    }

    /**
     * Longitude and latitude are strings, so any rounding or formatting is the caller's job.
     */
    public GetRequest getNearHouse(String lng, String lat) {
        return EasyHttp.get(ApiUrls.nearHouseUrl)
                .params("longitude", lng).params("latitude", lat);
    }

    /**
     * CookieID and UnionID are read from SPUtils at call time, the first under the preference key
     * CookieId; SPUtils.getString returns an empty string for an unset key, so a user without one
     * sends empty values. HashMap keeps no fixed order, so query order may differ from the put
     * order.
     */
    public GetRequest getNewHouseFollowList(int type) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", SPUtils.getInstance().getString("CookieId"));
        params.put("InfoType", String.valueOf(type));
        params.put("UnionID", SPUtils.getInstance().getString("UnionID"));
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.get(ApiUrls.newHouseFollowListUrl).params(httpParams);
    }

    /**
     * Uses the same mobile key as sendSmsCode but a different endpoint, so the code arrives by
     * voice call path on the server side.
     */
    public PostRequest sendVoiceCode(String mobile) {
        return EasyHttp.post(ApiUrls.voiceSendMsgUrl).params("mobile", mobile);
    }

    public PostRequest cancelSubscribe() {
        return EasyHttp.post(ApiUrls.cancelUserSubscribeUrl);
    }

    /**
     * The int id becomes its decimal text, e.g. 305 gives id=305.
     */
    public GetRequest getBuildingDetail(int id) {
        return EasyHttp.get(ApiUrls.buildingDetailUrl).params("id", String.valueOf(id));
    }

    public GetRequest getHotNewHouseTheme() {
        return EasyHttp.get(ApiUrls.hotNewHouseThemeUrl);
    }

    /**
     * Fixed values ask for the first page of up to 100 followed items of InfoType 2 marked
     * IsCompare=1, for the current cookie and union id; the same URL also serves getConcernList
     * and getUsersFollowInfoList.
     */
    public GetRequest getCompareFollowInfoList() {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", SPUtils.getInstance().getString("CookieId"));
        params.put("InfoType", String.valueOf(2));
        params.put("PageIndex", String.valueOf(1));
        params.put("IsCompare", String.valueOf(1));
        params.put("PageSize", String.valueOf(100));
        params.put("UnionID", SPUtils.getInstance().getString("UnionID"));
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.get(ApiUrls.usersFollowListUrl)
                .params(httpParams);
    }

    public GetRequest getNearBuildings(String lng, String lat) {
        return EasyHttp.get(ApiUrls.nearBuildingsUrl)
                .params("longitude", lng).params("latitude", lat);
    }

    public GetRequest getAgentForPromoCode(String string) {
        return EasyHttp.get(ApiUrls.agentForPromoCodeUrl).params("promoCode", string);
    }

    /**
     * The version string is sent as vNumber for the server to decide whether a newer build exists.
     */
    public GetRequest getNewVersion(String version) {
        return EasyHttp.get(ApiUrls.newVersionsUrl).params("vNumber", version);
    }

    /**
     * The first argument is sent under IsDel and the second under SceneType, both as decimal text.
     */
    public PostRequest updatePushSetting(int id, int sceneType) {
        return EasyHttp.post(ApiUrls.updateUserCusConfigUrl).params("IsDel", String.valueOf(id)).params("SceneType", String.valueOf(sceneType));
    }

    public GetRequest getUserHouseBySysCode(String houseID, String type) {
        return EasyHttp.get(ApiUrls.userHouseBySysCodeUrl).params("HouseType", houseID).params("SysCode", type);
    }

    public GetRequest getHouseTypeDetail(int id) {
        return EasyHttp.get(ApiUrls.houseTypeDetailUrl).params("id", "" + id);
    }

    public GetRequest getClinchQueryParameter() {
        return EasyHttp.get(ApiUrls.clinchQueryParameterUrl);
    }

    /**
     * The sex int is sent as is; the server decides which numbers are valid.
     */
    public PostRequest updateSex(int sex) {
        return EasyHttp.post(ApiUrls.editUserGenderUrl).params("Sex", "" + sex);
    }

    public GetRequest getSingleContractList() {
        return EasyHttp.get(ApiUrls.singleContractApiUrl);
    }

    /**
     * saleType is sent under OrderType and the page under PageIndex; the house code is wrapped in
     * String.valueOf, so a null code becomes "null".
     */
    public PostRequest getCzfLookFeedback(String houseCode, int saleType, int index) {
        return EasyHttp.post(ApiUrls.czfLookFeedbackUrl).params("HouseSysCode", String.valueOf(houseCode)).params("OrderType", String.valueOf(saleType)).params("PageIndex", String.valueOf(index));
    }

    public PostRequest getEsfLookFeedback(String houseCode, int saleType, int index) {
        return EasyHttp.post(ApiUrls.esfLookFeedbackUrl).params("HouseSysCode", houseCode).params("OrderType", String.valueOf(saleType)).params("PageIndex", String.valueOf(index));
    }

    public PostRequest getMarketData() {
        return EasyHttp.post(ApiUrls.marketDataUrl);
    }

    /**
     * Unlike every other method here, this one executes the POST immediately and returns nothing,
     * so the caller cannot attach a callback. path is sent as a text value under Data, not read as
     * a file.
     */
    public void uploadData(String path, int type) {
        EasyHttp.post(ApiUrls.shuntIndexUrl)
                .params("DataType", String.valueOf(type))
                .params("Data", path)
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String result) {

                    }
                });
    }

    /**
     * Mirrors updateCzfUsefulCount for the sale-side URL, sending the info id as id and the info
     * type as type.
     */
    public GetRequest updateEsfUsefulCount(int infoID, int infoType) {
        return EasyHttp.get(ApiUrls.esfUsefulCountUrl).params("id", String.valueOf(infoID)).params("type", String.valueOf(infoType));
    }

    public GetRequest getOptimizationHouse(int type) {
        return EasyHttp.get(ApiUrls.optimizationHouseUrl).params("houseType", String.valueOf(type));
    }

    /**
     * delInfo is one string, so the caller must pre-format all items to delete into it.
     */
    public PostRequest deleteShopOfficeFollow(String params) {
        return EasyHttp.post(ApiUrls.deleteShopOfficeFollowUrl).params("delInfo", params);
    }

    /**
     * InfoType and PageIndex come from the bean's getters as strings while PageSize is fixed at
     * 10; cookie and union ids are read from SPUtils as in getNewHouseFollowList.
     */
    public GetRequest getConcernList(ConcernPresenterBean presenterBean) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", SPUtils.getInstance().getString("CookieId"));
        params.put("InfoType", presenterBean.getInfoType());
        params.put("PageIndex", presenterBean.getPageIndex());
        params.put("PageSize", String.valueOf(10));
        params.put("UnionID", SPUtils.getInstance().getString("UnionID"));
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.get(ApiUrls.usersFollowListUrl)
                .params(httpParams);
    }

    /**
     * followType is always "0" here, so this call never sends any other follow type.
     */
    public PostRequest updateAttentionState(String id) {
        return EasyHttp.post(ApiUrls.updateAttentionStateUrl).params("roomId", id).params("followType", "0");
    }

    /**
     * Sends no city; the overload taking a city id adds CityID.
     */
    public GetRequest getSelectArea() {
        return EasyHttp.get(ApiUrls.selectAreaUrl);
    }

    /**
     * Overrides the base URL for this request alone, pointing at a different host from the other
     * endpoints; the search text goes under word.
     */
    public GetRequest findPremises(String key) {
        return EasyHttp.get(ApiUrls.findPremisesUrl)
                .baseUrl("http://www.rooms.example/")
                .params("appKey", "YOUR_APP_KEY")
                .params("word", key);
    }

    /**
     * ids is a single string sent as InfoIDs, so several ids must already be joined by the caller;
     * the identity values come from SPUtils, while deleteCollectInfosWithUnion takes them as
     * arguments.
     */
    public PostRequest deleteCollectInfos(String ids, String infoType) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", SPUtils.getInstance().getString("CookieId"));
        params.put("InfoIDs", ids);
        params.put("InfoType", infoType);
        params.put("UnionID", SPUtils.getInstance().getString("UnionID"));
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.post(ApiUrls.deleteUsersFollowUrl).params(httpParams);
    }

    /**
     * PageSize is fixed at 10, matching the size used by getConcernList.
     */
    public GetRequest getShopOfficeFollowList(int index) {
        return EasyHttp.get(ApiUrls.shopOfficeFollowListUrl)
                .params("PageIndex", "" + index)
                .params("PageSize", "10");
    }

    /**
     * Shares the RequestHouseListInfo bean with rentHouseList; only the target URL differs, so the
     * same filter object can serve both lists.
     */
    public PostRequest saleHouseList(RequestHouseListInfo requestInfo) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestInfo);
        params.put(map);
        return EasyHttp.post(ApiUrls.esfShopOfficeListUrl).params(params);
    }

    public PostRequest rentHouseList(RequestHouseListInfo requestInfo) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestInfo);
        params.put(map);
        return EasyHttp.post(ApiUrls.czfShopOfficeListUrl).params(params);
    }

    /**
     * Same shape as getCzfListPage but for the sale list URL; any object is accepted and
     * flattened.
     */
    public PostRequest getEsfList(Object object) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(object);
        params.put(map);
        return EasyHttp.post(ApiUrls.esfListUrl).params(params);
    }

    public PostRequest deleteServiceAgent(String id) {
        return EasyHttp.post(ApiUrls.delServiceAgentUrl).params("agentId", id);
    }

    /**
     * Page size is fixed at 10 and the group id selects which message group is paged.
     */
    public GetRequest getAppMsgByGroup(int id, int index) {
        return EasyHttp.get(ApiUrls.appMsgByGroupUrl).params("PageIndex", String.valueOf(index))
                .params("PageSize", String.valueOf(10))
                .params("GroupID", String.valueOf(id));
    }

    /**
     * String.valueOf on a String returns the same text, or "null" when the id is null.
     */
    public PostRequest addComparison(String id) {
        return EasyHttp.post(ApiUrls.addComparisonUrl)
                .params("houseId", String.valueOf(id));
    }

    public PostRequest checkExtensionCodeBinding() {
        return EasyHttp.post(ApiUrls.isBindingExtensionCodeUrl);
    }

    /**
     * Uses the same bean type as getBuildingNewHouseMessages and getBuildingPriceDownMessages; the
     * three differ only in URL.
     */
    public PostRequest getBuildingDealMessages(RequstBuildingNewHouseBean requstBuildingNewHouseBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requstBuildingNewHouseBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.buildingDealListUrl).params(params);
    }

    /**
     * Flattens a NewHouseListRequest, the same bean type getNewHouseList and searchNewHouseByMap
     * take.
     */
    public PostRequest getEsfTransactionRecord(NewHouseListRequest listRequest) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(listRequest);
        params.put(map);
        return EasyHttp.post(ApiUrls.esfTransactionRecordUrl).params(params);
    }

    public PostRequest updateUserAvatar(String userImage) {
        return EasyHttp.post(ApiUrls.editUserImgUrl).params("UserImg", userImage);
    }

    /**
     * The category id is sent under houseType and the city id under cityId, both as decimal text.
     */
    public GetRequest getSelectMark(int cityId, int categoryId) {
        return EasyHttp.get(ApiUrls.selectMarkUrl)
                .params("houseType", "" + categoryId)
                .params("cityId", "" + cityId);
    }

    public GetRequest getCzfTimeaxisList(String id) {
        return EasyHttp.get(ApiUrls.czfTimeaxisListUrl)
                .params("sysCode", id);
    }

    /**
     * Same flattening as getBuildingDealMessages, posted to the new-house list URL.
     */
    public PostRequest getBuildingNewHouseMessages(RequstBuildingNewHouseBean requstBuildingNewHouseBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requstBuildingNewHouseBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.buildingNewHouseListUrl).params(params);
    }

    /**
     * Changes the caller's bean before flattening: layer 2 when an area id is positive, then layer
     * 4 when a metro id is positive, so AreaID 5 with MetroID 9 ends on layer 4. With neither
     * positive the layer already in the bean is kept, and the bean keeps any change after the
     * call.
     */
    public PostRequest searchHousesOnMap(MapHouseRequestBean mapHouseRequestBean) {

        if (mapHouseRequestBean.getAreaID() > 0) {
            mapHouseRequestBean.setLayerId(2);
        }
        if (mapHouseRequestBean.getMetroID() > 0) {
            mapHouseRequestBean.setLayerId(4);
        }
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(mapHouseRequestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.mapListByLayerUrl)
                .params(params);
    }

    /**
     * Adds the flattened bean, then the shared AppCommonUtils.esfParams, then Radius from km. km
     * is not checked, unlike the stored radius that searchHouses adjusts.
     */
    public PostRequest searchHousesWithRadius(HouseRequstBean houseRequstBean, String km) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(houseRequstBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.mapListByLayerUrl)
                .params(params)
                .params(AppCommonUtils.esfParams)
                .params("Radius", km);
    }

    /**
     * No arguments; the server identifies the user from the request itself.
     */
    public GetRequest getMySubscribe() {
        return EasyHttp.get(ApiUrls.mySubscribeUrl);
    }

    /**
     * Every number goes through String.valueOf, so doubles keep their decimal form, e.g. 1000000.0
     * is sent as "1000000.0", and the city id is read from city_id as in getInterestRateByCity.
     */
    public PostRequest calculateLoan(double totalAmount, double loanAmount, int term) {
        return EasyHttp.post(ApiUrls.interestDetailUrl)
                .params("CityID", String.valueOf(SPUtils.getInstance().getInt("city_id")))
                .params("LoanMoney", String.valueOf(totalAmount))
                .params("Rate", String.valueOf(loanAmount))
                .params("Year", String.valueOf(term));
    }

    /**
     * Sends four ints as decimal text with the lower-case keys buildingid, type and cityId;
     * getBuildingCzfTransaction sends the same keys to the rental URL.
     */
    public GetRequest getBuildingEsfTransaction(int pageIndex, int buildingId, int houseType, int cityId) {
        return EasyHttp.get(ApiUrls.buildingEsfTransactionUrl).params("PageIndex", "" + pageIndex)
                .params("buildingid", "" + buildingId)
                .params("type", "" + houseType)
                .params("cityId", "" + cityId);
    }

    public GetRequest getNewHouseBuildingList(String keyWord) {
        return EasyHttp.get(ApiUrls.newHouseBuildingListUrl)
                .params("KeyWord", keyWord);
    }

    /**
     * Keyword, news type and page are sent as form fields, the numbers as decimal text.
     */
    public PostRequest searchNewsList(String str, int type, int page) {
        return EasyHttp.post(ApiUrls.searchNewsListUrl)
                .params("keyWords", str)
                .params("newsType", String.valueOf(type))
                .params("pageIndex", String.valueOf(page));
    }

    /**
     * A GET, so the flattened bean fields travel in the query string.
     */
    public GetRequest getDynamicList(DynamicListRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.get(ApiUrls.dynamicListUrl).params(params);
    }

    public PostRequest submitBuildingInfo(String house, String phone, String city) {
        return EasyHttp.post(ApiUrls.submitBuildingInfoUrl)
                .params("buildname", house)
                .params("mobile", phone)
                .params("number", city);
    }

    /**
     * Same flattening as the list calls, but sent as a GET query.
     */
    public GetRequest searchBuildings(RequestSearchBuildingListBean listBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(listBean);
        params.put(map);
        return EasyHttp.get(ApiUrls.searchBuildingListUrl)
                .params(params);
    }

    /**
     * Takes a long id, so values beyond the int range are sent in full as decimal text.
     */
    public GetRequest getHouseTypeList(long id) {
        return EasyHttp.get(ApiUrls.houseTypeListUrl)
                .params("id", String.valueOf(id));
    }

    /**
     * All five values are sent exactly as given, unlike getConcernList, which reads the cookie and
     * union ids from SPUtils itself.
     */
    public GetRequest getUsersFollowInfoList(String id, String type, String pageIndex, String pageSize, String unionID) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", id);
        params.put("InfoType", type);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("UnionID", unionID);
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.get(ApiUrls.usersFollowListUrl)
                .params(httpParams);
    }

    /**
     * The int id is sent as text under buildingCode together with the new mobile number.
     */
    public PostRequest editBuildingMobile(int id, String mobile) {
        return EasyHttp.post(ApiUrls.editBuildingMobileUrl)
                .params("buildingCode", "" + id)
                .params("editMobile", mobile);
    }

    public GetRequest getCzfAdvisoryAgent(int id, int tradingId, int agentId) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(id));
        if (agentId > 0) {
            params.put("tradingId", String.valueOf(agentId));
        }
        if (tradingId > 0) {
            params.put("agentId", String.valueOf(tradingId));
        }
        return EasyHttp.get(ApiUrls.czfAdvisoryAgentUrl)
                .params(params);
    }

    /**
     * Same single-id HttpParams pattern as getSimilarHouseEsf, aimed at the rental URL.
     */
    public GetRequest getSimilarHouseCzf(int id) {
        HttpParams params = new HttpParams();
        params.put("id", String.valueOf(id));
        return EasyHttp.get(ApiUrls.similarHouseCzfUrl)
                .params(params);
    }

    /**
     * The evaluation bean is flattened and posted as form fields.
     */
    public PostRequest submitEvaluation(ServiceEvaluateRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.addStepServiceEvaluateUrl).params(params);
    }

    public PostRequest addDemand(AddDemandBean addDemandBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(addDemandBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.addDemandUrl).params(params);
    }

    /**
     * The login bean is flattened by BeanParamUtils, so the form fields are whatever that helper
     * extracts from FlashLoginRequest.
     */
    public PostRequest flashLogin(FlashLoginRequest loginRequest) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(loginRequest);
        params.put(map);
        return EasyHttp.post(ApiUrls.flashLoginUrl).params(params);
    }

    /**
     * Sends the flattened bean as query values to a different host set through baseUrl for this
     * request alone.
     */
    public GetRequest getJiangYuList(JiangYuRequestEntity entity) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(entity);
        params.put(map);
        return EasyHttp.get(ApiUrls.queryRoomsForPageUrl)
                .baseUrl("http://www.rooms.example/")
                .params(params);
    }

    /**
     * The type int becomes vActivityType in decimal text.
     */
    public GetRequest getActivitiesByType(int type) {
        return EasyHttp.get(ApiUrls.activityByTypeUrl)
                .params("vActivityType", String.valueOf(type));
    }

    /**
     * Uses the same fixed nav version literal as getAppNavMenu.
     */
    public GetRequest getShopOfficeNavMenu() {
        return EasyHttp.get(ApiUrls.shopOfficeNavMenuUrl).params("navAppVersion", "v2.8");
    }

    public PostRequest insertOpening(InsertOpeningRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.insertNewHouseOpeningUrl).params(params);
    }

    public PostRequest getBuildingPriceDownMessages(RequstBuildingNewHouseBean requstBuildingNewHouseBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requstBuildingNewHouseBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.buildingPriceDownListUrl).params(params);
    }

    public PostRequest getEsfInterestParam() {
        return EasyHttp.post(ApiUrls.esfInterestParamUrl);
    }

    /**
     * Uses the same houseId key as addComparison, so an id added there can be removed here with
     * the same value.
     */
    public PostRequest removeHouseFromCompare(String empty) {
        return EasyHttp.post(ApiUrls.delComparisonUrl)
                .params("houseId", String.valueOf(empty));
    }

    public PostRequest addFeedback(AddFeedBackRequestBean feedBackRequestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(feedBackRequestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.addFeedbackUrl).params(params);
    }

    /**
     * Builds the same seven parameters and posts to the same login URL as loginByPattern, so the
     * two calls produce identical requests. The key is UnionId here, not the UnionID used by the
     * follow calls.
     */
    public PostRequest registerByPattern(String loginPattern, String messNo, String mobile, String nickName, String openID,
            String unionID, String userImg) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginPattern", loginPattern);
        params.put("MessNo", messNo);
        params.put("Mobile", mobile);
        params.put("NickName", nickName);
        params.put("OpenID", openID);
        params.put("UnionId", unionID);
        params.put("UserImg", userImg);
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.post(ApiUrls.loginUrl)
                .params(httpParams);
    }

    /**
     * The subscription bean is flattened and posted; getSubscribeHouseNumForInfo sends the same
     * bean type as a GET.
     */
    public PostRequest addSubscription(RequestAddUserSubscribeBean userSubscribeBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(userSubscribeBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.addUserSubscribeUrl).params(params);
    }

    /**
     * Posts to mapListUrl, not to mapListByLayerUrl used by the other map searches, and merges no
     * shared esfParams.
     */
    public PostRequest searchNewHouseByMap(NewHouseListRequest listRequest) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(listRequest);
        params.put(map);
        return EasyHttp.post(ApiUrls.mapListUrl).params(params);
    }

    public PostRequest updateNickName(String nickName) {
        return EasyHttp.post(ApiUrls.editUserNickNameUrl).params("NickName", nickName);
    }

    /**
     * Shares the RequestAddUserSubscribeBean with addSubscription, but as a GET query to the count
     * URL.
     */
    public GetRequest getSubscribeHouseNumForInfo(RequestAddUserSubscribeBean userSubscribeBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(userSubscribeBean);
        params.put(map);
        return EasyHttp.get(ApiUrls.subscribeHouseNumInfoUrl).params(params);
    }

    public PostRequest batchSaveClickHistory(String json) {
        return EasyHttp.post(ApiUrls.batchSaveClickHistoryUrl).baseUrl("http://192.168.1.216:8848").params("jsonData", json);
    }

    /**
     * A long id sent as decimal text under id.
     */
    public GetRequest getNewHouseInfo(long empty) {
        return EasyHttp.get(ApiUrls.newHouseInfoUrl)
                .params("id", String.valueOf(empty));
    }

    public PostRequest addEntrust(AddEntrustedRequestBean addEntrustedRequestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(addEntrustedRequestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.addEntrustedUrl).params(params);
    }

    /**
     * Same four keys as getBuildingEsfTransaction, aimed at the rental transaction URL.
     */
    public GetRequest getBuildingCzfTransaction(int pageIndex, int buildingId, int houseType, int cityId) {
        return EasyHttp.get(ApiUrls.buildingCzfTransactionUrl).params("PageIndex", "" + pageIndex)
                .params("buildingid", "" + buildingId)
                .params("type", "" + houseType)
                .params("cityId", "" + cityId);
    }

    /**
     * Four WeChat profile fields are sent as given; none is checked for empty values here.
     */
    public PostRequest bindWeChat(String nickName, String openID, String userImg, String weiXinUnionID) {
        return EasyHttp.post(ApiUrls.bindingWeiXinUrl)
                .params("NickName", nickName)
                .params("OpenID", openID)
                .params("UserImg", userImg)
                .params("WeiXinUnionID", weiXinUnionID);
    }

    public PostRequest loginByPattern(String loginPattern, String messNo, String mobile, String nickName, String openID,
            String unionID, String userImg) {
        Map<String, String> params = new HashMap<>();
        params.put("LoginPattern", loginPattern);
        params.put("MessNo", messNo);
        params.put("Mobile", mobile);
        params.put("NickName", nickName);
        params.put("OpenID", openID);
        params.put("UnionId", unionID);
        params.put("UserImg", userImg);
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.post(ApiUrls.loginUrl)
                .params(httpParams);
    }

    /**
     * The combined loan bean is flattened and posted as form fields.
     */
    public PostRequest calculateCombinationFund(RequestBusinessCombinationFund requestBusinessCombinationFund) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBusinessCombinationFund);
        params.put(map);
        return EasyHttp.post(ApiUrls.businessCombinationFundUrl).params(params);
    }

    public GetRequest selectAssessment(SelectAssessmentRequestBean selectAssessmentRequestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(selectAssessmentRequestBean);
        params.put(map);
        return EasyHttp.get(ApiUrls.assessmentResultUrl).params(params);
    }

    public PostRequest getNewHouseList(NewHouseListRequest newHouseListRequest) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(newHouseListRequest);
        params.put(map);
        return EasyHttp.post(ApiUrls.newHouseListUrl).params(params);
    }

    /**
     * Merges the flattened bean with AppCommonUtils.esfParams after adjusting the stored Radius in
     * place; because esfParams is shared static state, any rewritten radius stays there for every
     * later request that reads it.
     */
    public PostRequest searchHouses(HouseRequstBean houseRequstBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(houseRequstBean);
        params.put(map);

        // Fall back to a radius of 1.5 when the stored one is not positive, or too large on layer 5
        String radius = AppCommonUtils.esfParams.urlParamsMap.get("Radius");
        // An absent or empty Radius skips the whole check, so esfParams is sent as stored.
        if (!StringUtils.isEmpty(radius)) {
            // Double.valueOf throws NumberFormatException for non-numeric text, and nothing here
            // catches it, so the call fails before any request is built.
            double r = Double.valueOf(radius);
            if (r <= 0) {
                // Radius "0" or "-1" becomes "1.5" whatever the layer.
                AppCommonUtils.esfParams.put("Radius", "1.5");
            } else if (houseRequstBean.getLayerId() == 5 && r >= 2) {
                // On layer 5, "2" or "3.5" becomes "1.5", while "1.9" stays; on any other layer a
                // positive value such as "3" is kept.
                AppCommonUtils.esfParams.put("Radius", "1.5");
            }
        }

        // The bean fields go in first and esfParams after them.
        return EasyHttp.post(ApiUrls.mapListByLayerUrl)
                .params(params)
                .params(AppCommonUtils.esfParams);
    }

    public GetRequest getSubscribeHouseNumForIndex() {
        return EasyHttp.get(ApiUrls.subscribeHouseNumIndexUrl);
    }

    public PostRequest getClinchList(RequestClinchListBean requestClinchListBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestClinchListBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.clinchListByBuildingPageUrl).params(params);
    }

    public PostRequest getCommunityList(RequestCommunityListBean requestCommunityListBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestCommunityListBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.buildingListPageUrl).params(params);
    }

    /**
     * Only the page number is sent; the page size is the server's default.
     */
    public GetRequest getTodayHouseList(int page) {
        return EasyHttp.get(ApiUrls.todayHouseListUrl)
                .params("PageIndex", "" + page);
    }

    /**
     * Unlike the one-argument overload, these keys are lower-case pageIndex and pageSize and the
     * size comes from the caller.
     */
    public GetRequest getComparisonList(int page, int size) {
        return EasyHttp.get(ApiUrls.comparisonListUrl)
                .params("pageIndex", String.valueOf(page))
                .params("pageSize", String.valueOf(size));
    }

    /**
     * Same request as deleteCollectInfos, with the cookie and union ids taken from the arguments
     * instead of SPUtils.
     */
    public PostRequest deleteCollectInfosWithUnion(String id, String ids, String infoType, String unionId) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", id);
        params.put("InfoIDs", ids);
        params.put("InfoType", infoType);
        params.put("UnionID", unionId);
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.post(ApiUrls.deleteUsersFollowUrl).params(httpParams);
    }

    /**
     * Counterpart of deleteCollectInfos that adds one item, sending a single InfoID with the
     * identity values read from SPUtils.
     */
    public PostRequest collectInfo(String id, String infoType) {
        Map<String, String> params = new HashMap<>();
        params.put("CookieID", SPUtils.getInstance().getString("CookieId"));
        params.put("InfoID", id);
        params.put("InfoType", infoType);
        params.put("UnionID", SPUtils.getInstance().getString("UnionID"));
        HttpParams httpParams = new HttpParams();
        httpParams.put(params);
        return EasyHttp.post(ApiUrls.addUsersFollowUrl).params(httpParams);
    }

    /**
     * smsType tells the server which kind of code to send; the value is passed through unchanged.
     */
    public PostRequest sendSmsCode(String mobile, String type) {
        return EasyHttp.post(ApiUrls.sendMsgUrl).params("mobile", mobile)
                .params("smsType", type);
    }

    /**
     * VersionNum is a fixed literal, so every call asks for the same message group layout.
     */
    public GetRequest getMessageGroups() {
        return EasyHttp.get(ApiUrls.userAppMsgGroupUrl).params("VersionNum", "v1");
    }

    /**
     * Both ints are sent as decimal text, so id 9 and isCorrect 1 give Id=9 and IsCorrect=1.
     */
    public PostRequest submitAssessmentCorrect(int id, int isCorrect) {
        return EasyHttp.post(ApiUrls.updateHouseAssessmentUrl)
                .params("Id", "" + id)
                .params("IsCorrect", "" + isCorrect);
    }

    /**
     * The key here is lower-case cityid, unlike the CityID used by getSelectArea and the interest
     * calls.
     */
    public GetRequest getServiceAgents(int cityId) {
        return EasyHttp.get(ApiUrls.serviceAgentUrl).params("cityid", String.valueOf(cityId));
    }

    public PostRequest bindExtensionCode(String extensionCode) {
        return EasyHttp.post(ApiUrls.bindingExtensionCodeUrl).params("ExtensionCode", extensionCode);
    }

    /**
     * Adds CityID to the same URL as the no-argument getSelectArea, e.g. 21 gives CityID=21.
     */
    public GetRequest getSelectArea(int cityId) {
        return EasyHttp.get(ApiUrls.selectAreaUrl).params("CityID", "" + cityId);
    }

    /**
     * Overload of getHotKeyWords that narrows the keywords by house type and position, both sent
     * as decimal text.
     */
    public GetRequest getHotKeyWords(int houseType, int positionType) {
        return EasyHttp.get(ApiUrls.hotKeyWordsUrl)
                .params("houseType", "" + houseType)
                .params("positionType", "" + positionType);
    }

    /**
     * Concatenating with "" turns a null id into the text "null" before it is stored in the
     * params.
     */
    public GetRequest getAgentInfo(String id) {
        HttpParams params = new HttpParams();
        params.put("id", "" + id);
        return EasyHttp.get(ApiUrls.agentInfoUrl).params(params);
    }

    /**
     * The reservation bean is flattened and posted as form fields, like the other bean-based
     * submissions.
     */
    public PostRequest offerReservation(OfferReservationRequestBean requestBean) {
        HttpParams params = new HttpParams();
        Map<String, String> map = BeanParamUtils.toParamMap(requestBean);
        params.put(map);
        return EasyHttp.post(ApiUrls.offerReservationUrl).params(params);
    }
}
