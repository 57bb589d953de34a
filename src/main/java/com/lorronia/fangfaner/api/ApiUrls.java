/*
 * Central table of HTTP endpoint addresses for the app's login, home page, listings,
 * subscriptions, loan rates, contracts, feedback and new-house services, kept as public static
 * strings that other code reads directly. Many user-centre entries are built when the class
 * initializes, by joining the shared baseUrl to a path. The rest hold either a bare path with no
 * host or a complete address on a separate host. There are no methods, so the only shared state is
 * these static fields. Because none is final, a reassignment from anywhere is seen by every later
 * reader.
 */
package com.lorronia.fangfaner.api;

/**
 * Every member is static, so callers reach the addresses through the class name, and making an
 * instance adds nothing.
 */
public class ApiUrls {


    /**
     * Host prefix that ends in a slash, so paths joined to it need no leading slash. Static fields
     * are initialized in textual order, so this field must stay above every field that uses it.
     * The joined strings are computed once at class initialization, so assigning a new value here
     * later leaves all earlier-built URLs on the old host.
     */
    static String baseUrl = "http://userapi.houseapp.example/";//正式
    public static String sendMsgUrl = baseUrl + "api/SendMsg/ApiSendMsg";//获取验证码

    public static String loginUrl = baseUrl + "api/Login/Login";//账号登录
    public static String verifyMobileWithThirdUrl = baseUrl + "api/Login/VerifyMobileForWithThird";//微信第三方登录验证手机号是否存在

    /**
     * Path only, with no host and no leading slash, so it is not a complete URL by itself and the
     * code that uses it must join it to a host. The home-page entries after it are stored the same
     * way.
     */
    public static String advertisementsUrl = "api/Home/SelectAdvertisements";//选择首页广告图

    public static String appInitConfigUrl = "api/Home/SelectAppInItConfig";//获取应用必要的配置

    public static String nearHouseUrl = "api/Home/SelectNearHouse";//首页附近房源

    public static String nearBuildingsUrl = "api/Home/SelectNearBuildings";//首页附近楼盘

    public static String optimizationHouseUrl = "api/Home/SelectOptimizationHouse";//首页-优选房源

    /**
     * Begins with a slash while the neighbouring home-page paths do not. Entries are kept exactly
     * as written, so any code that joins them to a host receives both forms.
     */
    public static String homePageThemeUrl = "/api/Home/SelectHomePageTheme";//精品专辑查询

    public static String citysUrl = "api/Home/SelectCitys";//系统支持的城市列表

    public static String editUserMobileUrl = baseUrl + "api/UserCenter/EditUserMobile";//更改绑定手机号

    public static String bindingWeiXinUrl = baseUrl + "api/UserCenter/BindingWeiXin";//绑定微信

    public static String userClickHistoryListUrl = baseUrl + "api/UserClickHistory/SelectUserClickHistoryList";//获取个人点击列表

    public static String singleContractUrl = baseUrl + "api/Contract/GetSeachSingleContract";//签约查询

    /**
     * Same endpoint name as singleContractUrl, but written with a leading slash and a capitalised
     * "Api" segment. The two strings are separate fields, so editing one does not change the
     * other.
     */
    public static String singleContractApiUrl = baseUrl + "/Api/Contract/GetSeachSingleContract";//签约列表查询

    public static String searchBuildingListUrl = "api/Building/GetSearchBuildingList";//楼盘列表查询

    public static String editUserImgUrl = baseUrl + "api/UserCenter/EditUserImg";//保存头像

    public static String usersFollowListUrl = baseUrl + "api/UsersFollowInfo/SelectUsersFollowInfoList";//获取个人关注列表

    public static String deleteUsersFollowUrl = baseUrl + "api/UsersFollowInfo/DeleteUsersFollowInfo";//取消关注楼盘

    public static String addUsersFollowUrl = baseUrl + "api/UsersFollowInfo/AddUsersFollowInfo";//添加关注楼盘

    public static String serviceAgentUrl = baseUrl + "api/Agent/GetServiceAgent";//服务过的经纪人

    public static String delServiceAgentUrl = baseUrl + "/api/Agent/DelServiceAgent";//删除经纪人



    public static String myDemandEntrustedUrl = baseUrl + "api/DemandEntrusted/MyDemandEntrusted";//我的需求委托

    public static String demandEntrustedDynamicUrl = baseUrl + "api/DemandEntrusted/GetDemandEntrustedDynamic";//需求委托动态查询

    public static String addEntrustedUrl = baseUrl + "api/DemandEntrusted/AddEntrusted";//添加委托

    public static String addDemandUrl = baseUrl + "api/DemandEntrusted/AddDemand";//创建购房需求

    public static String mySubscribeUrl = baseUrl + "api/UserSubscribe/MySubscribe";//我的订阅

    public static String userHouseBySysCodeUrl = baseUrl + "api/UserHouseLook/SelectUserHouseBySysCode";//条件查询用户查看房源

    public static String mySubscribeHouseListUrl = baseUrl + "api/UserSubscribe/MySubscribeHouseList";//我的订阅房源列表

    public static String buildingCzfTransactionUrl = baseUrl + "api/DemandEntrusted/BuildingCzfTransaction";//租房需求委托成交楼盘

    public static String buildingEsfTransactionUrl = baseUrl + "api/DemandEntrusted/BuildingEsfTransaction";//买房需求委托成交楼盘

    public static String selectAreaUrl = "/api/Esf/SelectArea";//选择片区

    public static String selectMarkUrl = "/api/Esf/SelectMark";//选择标签

    public static String addUserSubscribeUrl = baseUrl + "api/UserSubscribe/AddUserSubscribe";//添加订阅标签

    public static String cancelUserSubscribeUrl = baseUrl + "api/UserSubscribe/CancelUserSubscribe";//取消订阅标签

    public static String voiceSendMsgUrl = baseUrl + "api/SendMsg/ApiVoiceSendMsg";//接入语音提醒发送验证码

    public static String getMsgVoiceSegmentUrl = baseUrl + "api/SendMsg/ApiGetMsgVoiceSegment";//接入语音获取短语

    public static String isBindingExtensionCodeUrl = baseUrl + "api/UserCenter/ISBindingExtensionCode";//判断是否绑定推广码

    public static String bindingExtensionCodeUrl = baseUrl + "api/UserCenter/BindingExtensionCode";//绑定推广码

    public static String editUserSubscribeUrl = baseUrl + "api/UserSubscribe/EditUserSubscribe";//编辑单价区间及告知方式

    public static String selectOrientationUrl = "/api/Esf/SelectOrientation";//选择朝向

    public static String assessmentResultUrl = baseUrl + "api/HouseAssessment/SelectAssessmentResult";//查询评估结果(查詢在售價)

    public static String updateHouseAssessmentUrl = baseUrl + "api/HouseAssessment/UpdateHouseAssessment";//修改评估房源

    public static String buildingTransactionRecordUrl = baseUrl + "api/HouseAssessment/SelectBuildingTransactionRecord";//查询楼盘成交记录(查詢交易記錄)

    public static String houseAssessmentListUrl = baseUrl + "api/HouseAssessment/SelectHouseAssessmentList";//查询评估列表

    public static String deleteHouseAssessmentUrl = baseUrl + "api/HouseAssessment/DeleteHouseAssessment";//删除评估

    /**
     * The rate and loan-calculation entries are joined to baseUrl, so they follow the user host.
     * The two loan calculations after this one use the upper-case "API" segment as written.
     */
    public static String interestRateByCityUrl = baseUrl + "/api/Rate/SelectInterestRateByCityID";//获取城市年利率

    public static String interestDetailUrl = baseUrl + "API/Rate/InterestDetail";//计算商业贷款

    public static String businessCombinationFundUrl = baseUrl + "API/Rate/BusinessCombinationFund";//计算组合贷

    public static String jiangRoomAttentionListUrl = baseUrl + "api/JiangRoom/SelectUserJiangRoomAttentionList";//查看谈判进度

    public static String updateAttentionStateUrl = baseUrl + "api/JiangRoom/UpdateUserAttentionState";//更新用户关注状态

    /**
     * Complete address on its own host that ends with "?id=", so callers append the listing
     * identifier straight onto the string. For an id of 42 the request goes to
     * ".../AppZuFangInfo?id=42". Nothing in this class encodes the appended value.
     */
    public static String zuFangInfoUrl = "http://appapi.rentapp.example/JRSelectionRoom/AppZuFangInfo?id=";//租房详情

    /**
     * Address of a web page rather than an API call, on a host separate from baseUrl, so changing
     * baseUrl does not move it.
     */
    public static String aboutUrl = "http://wap.houseapp.example/guanyu.html";//关于我们

    public static String buildingDetailUrl = "/api/Building/SelectDetail";//楼盘详情查询


    /**
     * Has no inline description. Like the other bare paths it carries no host, and the two entries
     * after it are stored the same way.
     */
    public static String clinchQueryParameterUrl = "/api/Esf/SelectClinchQueryParameter";

    public static String clinchListByBuildingPageUrl = "/api/Esf/SelectClinchListByBuildingPage";

    public static String buildingListPageUrl = "/api/Building/SelectListPage";

    public static String selectUserCusConfigUrl = baseUrl + "api/CusConfig/SelectUserCusConfig";//推送开关设置查询接口

    public static String updateUserCusConfigUrl = baseUrl + "api/CusConfig/UpdateUserCusConfig";//推送开关修改

    /**
     * Bare path ending in ".json", unlike the other paths; findPremisesUrl on the next entry has
     * the same form.
     */
    public static String queryRoomsForPageUrl = "api/queryRoomsForPage.json";//分页查询房间

    public static String findPremisesUrl = "api/findPremises.json";//获取楼盘详情

    /**
     * The message-list paths start with a slash and have no host, so they are resolved against
     * whatever host the calling code supplies.
     */
    public static String buildingNewHouseListUrl="/api/UserMsg/BuildingNewHouseList";//楼盘新房开盘消息列表

    public static String buildingDealListUrl="/api/UserMsg/BuildingDealList";//楼盘成交消息列表

    public static String buildingPriceDownListUrl="/api/UserMsg/BuildingPriceDownList";//楼盘降价消息列表

    public static String newVersionsUrl="api/Home/GetNewVersions";//版本更新

    public static String esfInterestParamUrl=baseUrl + "API/Rate/EsfInterestParam";//二手房利率利率参数查询

    /**
     * Ends with "?", so the caller appends the query string directly after it. For example,
     * appending "id=7" gives "/api/UserMsg/DelUserAppMsg?id=7".
     */
    public static String delUserAppMsgUrl="/api/UserMsg/DelUserAppMsg?";//消息删除

    public static String myUserInfoUrl=baseUrl + "api/UserCenter/SelectMyUserInfo";//获取个人信息

    public static String appNavMenuUrl="api/Home/SelectAppNavMenu";//首页顶部导航菜单

    public static String shopOfficeNavMenuUrl="api/Home/SelectShopOfficeHomePageNavMenu";//商铺首页顶部菜单

    public static String addFeedbackUrl=baseUrl + "api/UserFeedback/AddFeedback";//添加反馈或报错

    public static String feedbackTypeUrl=baseUrl + "/api/UserFeedback/GetFeedbackType";//用户或反馈类型

    public static String feedbackResultNumUrl=baseUrl + "api/UserFeedback/GetFeedbackResultNum";//已回复消息条数

    public static String feedbackListUrl = baseUrl + "api/UserFeedback/GetFeedbackList";//反馈列表

    /* **************************************** new house api ********************************************* */
    public static String newHouseFollowListUrl = baseUrl+ "/api/NewHouse/SelectUsersFollowInfoList";//新房关注列表

    /**
     * From here most new-house entries are full addresses on the new-house host. They ignore
     * baseUrl and must be edited one by one to point at another server.
     */
    public static String hotNewHouseThemeUrl = "http://newhouseapi.houseapp.example/api/Home/SelectHotNewHouseTheme";//新房热销专辑查询

    public static String houseTypeListUrl = "http://newhouseapi.houseapp.example/api/HouseType/HouseTypeList";//户型列表查询

    public static String insertNewHouseOpeningUrl = "http://newhouseapi.houseapp.example//api/NewHouse/InsertNewHouseOpening";//开盘提醒

    public static String recommendHouseUrl = "http://newhouseapi.houseapp.example//api/Home/SelectRecommendHouse";//首页-推荐房源

    public static String hasNewHouseOpeningUrl = "http://newhouseapi.houseapp.example/api/NewHouse/SelectHasNewHouseOpening";//是否申请过开盘提醒

    public static String feedbackReadUrl=baseUrl + "api/UserFeedback/EditUserFeedbackRead";//改变消息已读状态

    public static String activityByTypeUrl="api/Home/GetActivityByType"; //查询app服务相关活动提示语

    public static String homeActivitiesListUrl="/api/Home/GetHomeActivitiesList"; //查询app首页活动、热点等专题配置信息

    public static String hotKeyWordsUrl="api/Home/SelectHotKeyWords"; //楼盘关键词搜索列表

    public static String flashLoginUrl= baseUrl+ "api/Login/FlashLogin";//闪信登录

    public static String marketDataUrl="API/Home/SelectMarketData";//市场数据查询

    public static String searchNewsListUrl="api/UserMsg/SearchNewsList";//最新消息查询

    public static String newsHistoryUrl="API/UserMsg/SelectNewsHistory";//历史消息

    public static String demandEntrustedDetailUrl=baseUrl + "api/DemandEntrusted/GetDemandEntrustedDetail";//需求委托详情页加载数据

    public static String editUserGenderUrl=baseUrl + "api/UserCenter/EditUserGender";//修改个人资料性别

    public static String editUserBirthdayUrl=baseUrl + "api/UserCenter/EditUserBirthday";//修改个人资料生日

    public static String editUserNickNameUrl=baseUrl + "api/UserCenter/EditUserNickName";//修改个人资料昵称

    public static String removeBindingWeiXinUrl=baseUrl + "api/UserCenter/RemoveBindingWeiXin";//解绑微信

    public static String agentForPromoCodeUrl=baseUrl + "api/UserCenter/GetAgentForPromoCode";//查询推荐人信息

    public static String dynamicListUrl="http://newhouseapi.houseapp.example/api/NewHouse/SelectDynamicList";//新房动态

    /**
     * Shares its description with the next entry, but this one is a full new-house address while
     * the next is a bare second-hand path. The pair differs in host as well as path.
     */
    public static String queryParameterUrl="http://newhouseapi.houseapp.example/api/Parameter/GetQueryParameter";//集合参数一次性获取
    public static String esfQueryParameterUrl="API/Esf/GetQueryParameter";//集合参数一次性获取(二手房)
    public static String esfListUrl="api/Esf/SelectList";//二手房分页查询
    public static String esfAllDetailUrl="api/Esf/SelectAllDetail";//二手房全部数据
    public static String czfAllDetailUrl="api/Czf/SelectAllDetail";//租房全部数据
    public static String similarHouseEsfUrl="api/Recommend/SelectSimilarHouseEsf";//二手房相似房源查询
    public static String similarHouseCzfUrl="api/Recommend/SelectSimilarHouseCzf";//租房相似房源查询
    public static String czfListPageUrl="api/Czf/SelectListPage";//租房分页查询
    public static String esfTimeaxisListUrl="api/Esf/SelectTimeaxisListBySysCode";//二手房带看时间轴
    public static String czfTimeaxisListUrl="api/Czf/SelectTimeaxisListBySysCode";//租房带看时间轴

    /**
     * Device-token upload goes to a separate messaging host given in full, independent of baseUrl.
     */
    public static String postDeviceTokenUrl="http://messagecenter.houseapp.example/api/Push/PostAppUserDeviceToken";//友盟推送设备号上传
    public static String userAppMsgGroupUrl="api/UserMsg/GetUserAppMsgGroup";//一级消息列表
    public static String appMsgByGroupUrl="api/UserMsg/GetAppMsgByGroupID";//二级消息列表

    /**
     * The comparison, viewing-feedback and advisor entries are bare paths with no host. Each Esf
     * and Czf pair differs only in that segment, so a change to one path usually has a twin to
     * check.
     */
    public static String addComparisonUrl="api/HouseComparison/AddComp";//添加对比
    public static String delComparisonUrl="api/HouseComparison/DelComp";//删除对比
    public static String usersComparisonUrl="api/HouseComparison/SelectUsersComp";//查询用户对比
    public static String comparisonListUrl="api/HouseComparison/SelectList";//查询对比列表
    public static String esfLookFeedbackUrl="api/Esf/SelectLookFeedback";//带看反馈列表查询
    public static String czfLookFeedbackUrl="api/Czf/SelectLookFeedback";//租房带看反馈列表
    public static String esfUsefulCountUrl="api/Esf/UpdateUsefulCount";//二手房带看反馈详情有用点击数
    public static String czfUsefulCountUrl="api/Czf/UpdateUsefulCount";//租房带看反馈详情有用点击数
    public static String esfAdvisoryAgentUrl="api/Esf/SelectAdvisoryAgent";//二手房咨询经纪人
    public static String czfAdvisoryAgentUrl="api/Czf/SelectAdvisoryAgent";//租房咨询经纪人
    public static String mapListByLayerUrl="api/Map/SelectListByLayer";//地图模式按规则请求
    /**
     * Full new-house address for the map query, whereas mapListUrl is a bare path. They are two
     * separate strings with different hosts.
     */
    public static String mapListUrl="http://newhouseapi.houseapp.example/api/Map/SelectList";//地图模式按规则请求（新房）

    public static String userHouseSeeFangListUrl=baseUrl + "api/UserHouseLook/SelectUserHouseSeeFangList";//用户换房流程

    /**
     * Statistics endpoint on its own host, given in full, so it is unaffected by baseUrl.
     */
    public static String shuntIndexUrl = "http://flume.houseapp.example/api/Shunt/Index";//分流统计

    public static String newHouseListUrl = "http://newhouseapi.houseapp.example/api/NewHouse/SelectList";//新房分页查询

    public static String houseTypeDetailUrl = "http://newhouseapi.houseapp.example/api/HouseType/HouseTypeDetail";//查询户型信息明细

    public static String newHouseInfoUrl = "http://newhouseapi.houseapp.example/api/NewHouse/GetBuilgingInfo";//楼盘资讯

    public static String newHouseBuildingListUrl = "http://newhouseapi.houseapp.example/api/NewHouse/GetBuildingList";//新房楼盘列表

    /**
     * The four transaction paths carry no host. Three use the upper-case "API" segment and the
     * last uses "api", each kept exactly as written.
     */
    public static String transactionParameterUrl = "API/Transaction/SelectTransactionParameter";//交易记录查询

    public static String esfTransactionRecordUrl = "API/Transaction/SelectEsfTransactionRecord";//成交记录查询

    public static String searchTransactionBuildingUrl = "API/Transaction/SearchTrascationBuilding";//成交记录楼盘列表查询

    public static String esfTransactionDetailUrl = "api/Transaction/SelectEsfTrascationDetail";//成交记录明细查询

    public static String offerReservationUrl = "http://newhouseapi.houseapp.example/api/NewHouse/OfferReservation";//新房优惠预约

    public static String editBuildingMobileUrl = "http://newhouseapi.houseapp.example/api/NewHouse/EditBuildingMobile";//新房修改手机号码

    public static String submitBuildingInfoUrl = "http://newhouseapi.houseapp.example/api/NewHouse/AddBuildingBooking";//楼盘报备

    /**
     * Joined to baseUrl even though it belongs to the new-house coupon flow, whose booking and
     * mobile-edit calls use the new-house host. Changing baseUrl moves this verification-code
     * request but not those.
     */
    public static String sendNewHouseCouponMsgUrl = baseUrl + "api/SendMsg/ApiSendNewHouseCouponMsg";//新房优惠预约获取验证码

    public static String subscribeHouseNumIndexUrl = baseUrl + "api/UserSubscribe/MySubscribeHouseNumForIndex";//首页订阅房源数统计

    public static String subscribeHouseNumInfoUrl = baseUrl + "api/UserSubscribe/MySubscribeHouseNumForInfo";//信息页订阅房源数统计

    public static String agentInfoUrl = "api/Agent/SelectAgentInfo";//经纪人信息

    /**
     * Shop follow entries use baseUrl, while the shop detail, recommendation and list entries
     * after them are bare paths. The two groups are resolved against different hosts.
     */
    public static String shopOfficeFollowListUrl = baseUrl + "api/UsersFollowInfo/GetShangOfficeChangFollowList";//商铺关注列表

    public static String deleteShopOfficeFollowUrl = baseUrl + "api/UsersFollowInfo/DeleteShangOfficeChangFollowInfo";//取消商铺关注

    public static String czfShopOfficeDetailUrl = "/api/Czf/SelectShopOfficeDetail";//租房商铺详情

    public static String esfShopOfficeDetailUrl = "/api/Esf/SelectShopOfficeDetail";//二手房商铺详情

    public static String esfRecommendShopOfficeUrl = "api/Esf/SelectRecommendShopOfficeList";//二手房商铺推荐

    public static String czfRecommendShopOfficeUrl = "api/Czf/SelectRecommendShopOfficeList";//租房商铺推荐

    public static String esfShopOfficeListUrl = "api/Esf/SelectShopOfficeList";//二手房商铺写字楼列表

    public static String czfShopOfficeListUrl = "api/Czf/SelectShopOfficeList";//租房商铺写字楼列表

    /**
     * The contract-flow entries are joined to baseUrl with their path casing kept as written:
     * "Api" here and "api" in the next entry.
     */
    public static String singleContractDetailsUrl = baseUrl + "Api/Contract/GetSeachSingleContractDetails";//流程动态详情展示

    public static String singleFlowInfoUrl = baseUrl + "api/Contract/GetSeachSingleFlowInfo";//流程动态信息查询

    public static String batchSaveClickHistoryUrl = baseUrl + "api/UserClickHistory/BatchSaveUserClickHistory";//浏览记录批量保存

    public static String todayHouseListUrl = baseUrl + "api/UserSubscribe/GetMySubscribeTodayHouseList";//今日订阅房源

    /**
     * Full address on the new-house host, unlike the baseUrl-based contract entries around it.
     */
    public static String agentsUrl = "http://newhouseapi.houseapp.example//api/Agent/GetAgents";//活动经纪人列表查询

    public static String addStepServiceEvaluateUrl = baseUrl + "Api/Contract/AddStepServiceEvaluate";//添加流程服务评价

    /**
     * Joined to baseUrl like the other user-centre entries, so its value is fixed when the class
     * initializes.
     */
    public static String userHouseSeeListByPageUrl = baseUrl+"api/UserHouseLook/SelectUserHouseSeeListByPage";//分页查询带看房源

}
