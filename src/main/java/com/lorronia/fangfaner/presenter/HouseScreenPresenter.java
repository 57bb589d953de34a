/*
 * Fetches house filter options from the server, caches them in SharedPreferences through SPUtils,
 * and hands a HouseScreenBean to a HouseScreenCallback and the first speedy group's data to a
 * HouseScreenCallBack. The cache is written once: the first successful response for a house type
 * is stored under its key and under the key plus "Ln". After that, each response is replaced by
 * the cached string before it is parsed, so listeners see the first stored copy. With mode 3 each
 * loader stops after caching. getHttpData also flattens the first two location groups into
 * ParameterSearchBean lists under "locBean" and "subBean".
 */
package com.lorronia.fangfaner.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseScreenCallback;
import com.lorronia.fangfaner.callback2.HouseScreenCallBack;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.search.ParameterSearchBean;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class HouseScreenPresenter extends BasePresenter {
    /**
     * Sent as CityID by getHttpData and loadCityScreen; it stays 0 until setCityId runs.
     */
    private int cityId = 0;
    HouseScreenCallback listener;
    /**
     * Only the value 3 is checked: loadNewHouseScreen and getHttpData then return after caching,
     * before any listener runs.
     */
    private int mode;
    /**
     * Chooses the HType sent by getHttpData. Only 2 and 3 have cache keys, so other values skip
     * caching and use the fresh response.
     */
    private int houseType = 0;
    HouseScreenCallBack priceListener;

    public HouseScreenPresenter(int houseType) {
        this.houseType = houseType;
    }

    public void loadNewHouseScreen() {
        HttpApi.getInstance().getNewHouseQueryParameter()
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        HouseScreenBean bean = GsonUtils.toBean(s, HouseScreenBean.class);

                        // A response that fails to parse, or that carries a code other than 2000,
                        // is dropped without caching or callbacks.
                        if (bean == null || bean.getCode() != 2000) {
                            return;
                        }
                        bean.setHouseType(5);
                        String cacheContent = SPUtils.getInstance().getString("NHhouseScreen");
                        if (StringUtils.isEmpty(cacheContent)) {
                            // The raw body is cached here, while getHttpData caches a reserialized
                            // bean.
                            SPUtils.getInstance().put("NHhouseScreen", s);
                            SPUtils.getInstance().put("NHhouseScreenLn", s);
                        } else {
                            s = cacheContent;
                        }


                        if (mode == 3) return;
                        // Parsed again from s, which holds the cached copy when one existed, so
                        // bean1 can differ from the response just received.
                        HouseScreenBean bean1 = GsonUtils.toBean(s, HouseScreenBean.class);
                        if (listener != null) {
                            listener.onHouseScreen(bean1);
                        }
                        if (null != priceListener) {
                            if (bean1 != null) {
                                if (bean1.getData() != null && bean1.getData().getSpeedy() != null
                                        && !bean1.getData().getSpeedy().isEmpty()) {
                                    // Skipped when speedy is missing or empty.
                                    priceListener.onBaseDataLoaded(bean1.getData().getSpeedy().get(0).getData());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void getHttpData() {

        // HType and CityID are read from the fields when the request is built, so setCityId must
        // run first.
        HttpApi.getInstance().getEsfQueryParameter()
                .params("HType", String.valueOf(houseType))
                .params("CityID", String.valueOf(cityId))
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        HouseScreenBean bean = GsonUtils.toBean(s, HouseScreenBean.class);
                        if (bean == null) return;
                        if (bean.getCode() != 2000) return;
                        if (houseType == 2 || houseType == 3) {
                            String cacheKey = "";
                            if (houseType == 2) {
                                //二手房
                                cacheKey = "esfhouseScreen";
                            }
                            if (houseType == 3) {
                                //出租房
                                cacheKey = "czfhouseScreen";
                            }
                            bean.setHouseType(houseType);
                            String cachedScreen = SPUtils.getInstance().getString(cacheKey);
                            if (StringUtils.isEmpty(cachedScreen)) {
                                // The bean is stored with houseType set, so later reads of this
                                // cache see that house type.
                                SPUtils.getInstance().put(cacheKey, GsonUtils.toJson(bean));
                                // The second key is the cache key with an Ln suffix.
                                SPUtils.getInstance().put(cacheKey + "Ln", GsonUtils.toJson(bean));
                            } else {
                                s = cachedScreen;
                            }


                        }
                        if (mode == 3) return;
                        HouseScreenBean bean1 = GsonUtils.toBean(s, HouseScreenBean.class);

                        // The price listener runs before listener here, the reverse of the order
                        // in loadNewHouseScreen.
                        if (null != priceListener) {
                            if (bean1 != null) {
                                if (bean1.getData() != null) {
                                    if (bean1.getData().getSpeedy() != null) {
                                        if (bean1.getData().getSpeedy().size() > 0) {
                                            priceListener.onBaseDataLoaded(bean1.getData().getSpeedy().get(0).getData());
                                        }
                                    }
                                }
                            }
                        }


                        if (listener != null) {
                            listener.onHouseScreen(bean1);
                        }
                        if (bean1 == null) return;
                        if (bean1.getData() == null) return;


                        // The location list must hold at least two entries here: index 0 is saved
                        // as locBean and index 1 as subBean.
                        HouseScreenBean.DataBean.LocationBean bean2 = bean1.getData().getLocation().get(0);
                        HouseScreenBean.DataBean.LocationBean bean4 = bean1.getData().getLocation().get(1);

                        saveLocations(bean2, "locBean");
                        saveLocations(bean4, "subBean");
                    }

                    @Override
                    public void onError(ApiException e) {
                    }


                });
    }

    public HouseScreenPresenter setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public HouseScreenPresenter setCityId(int cityId) {
        this.cityId = cityId;
        return this;
    }

    public void loadCityScreen() {
        HttpApi.getInstance().getEsfQueryParameterByCity()
                .params("CityID", String.valueOf(cityId))
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // No code check here: a null bean or one with any code still goes to the
                        // listener, and nothing is cached.
                        HouseScreenBean bean = GsonUtils.toBean(s, HouseScreenBean.class);
                        if (listener != null) {
                            listener.onHouseScreen(bean);
                        }
                    }
                });
    }

    public HouseScreenPresenter setPriceListener(HouseScreenCallBack priceListener) {
        this.priceListener = priceListener;
        return this;
    }

    public void setListener(HouseScreenCallback listener) {
        this.listener = listener;
    }

    public void cacheRentScreen() {
        // Seeds only the rental cache, with HType 3 and no CityID. Neither listener is called, and
        // an existing cache entry is left as it is.
        HttpApi.getInstance().getEsfQueryParameter()
                .params("HType", String.valueOf(3))
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        HouseScreenBean bean = GsonUtils.toBean(s, HouseScreenBean.class);

                        if (bean == null) return;
                        if (bean.getCode() != 2000) return;

                        //出租房
                        String cacheKey = "czfhouseScreen";

                        bean.setHouseType(3);
                        String cachedScreen = SPUtils.getInstance().getString(cacheKey);
                        if (StringUtils.isEmpty(cachedScreen)) {
                            SPUtils.getInstance().put(cacheKey, GsonUtils.toJson(bean));
                            SPUtils.getInstance().put("czfhouseScreenLn", GsonUtils.toJson(bean));
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }


                });
    }

    /**
     * Flattens a location group into pairs of child paramID and parent paramID, then overwrites
     * the key. For example, take a group whose children have paramIDs 10 and 20, where child 10
     * holds items 11 and 12 and child 20 holds item 21: this saves three beans, (11,10), (12,10)
     * and (21,20).
     */
    private void saveLocations(HouseScreenBean.DataBean.LocationBean bean, String key) {
        if (bean == null) return;
        List<ParameterSearchBean> beans = new ArrayList<>();
        for (int i = 0; i < bean.getData().size(); i++) {
            // Null children are skipped, but the getData list of each non-null child must be
            // non-null.
            if (bean.getData().get(i) == null) continue;
            for (int j = 0; j < bean.getData().get(i).getData().size(); j++) {
                ParameterSearchBean searchBean = new ParameterSearchBean();
                searchBean.setParamID(bean.getData().get(i).getData().get(j).getParamID());
                searchBean.setParentID(bean.getData().get(i).getParamID());
                beans.add(searchBean);
            }

        }
        // Written as JSON even when the list is empty, so a group without items clears any earlier
        // entry under the key.
        SPUtils.getInstance().put(key, GsonUtils.toJson(beans));


    }
}
