/*
 * Callbacks for the home page sections, one per section result. Seven sections pair a bean method
 * with a parameterless failure method, and the rest have only the bean method, so a listener
 * handles failure just for those seven.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.IndexBannerBean;
import com.lorronia.fangfaner.entity.IndexCityBean;
import com.lorronia.fangfaner.entity.IndexConfigBean;
import com.lorronia.fangfaner.entity.IndexHotNewHouseBean;
import com.lorronia.fangfaner.entity.IndexHotThemeBean;
import com.lorronia.fangfaner.entity.IndexNearHouseBean;
import com.lorronia.fangfaner.entity.IndexPreferredBean;
import com.lorronia.fangfaner.entity.NavMenuBackBean;
import com.lorronia.fangfaner.entity.NearbyHousingBean;
import com.lorronia.fangfaner.entity.RecommendHouseBean;
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean;
import com.lorronia.fangfaner.entity.SelectMarketDataBean;
import com.lorronia.fangfaner.entity.SubscribeTipBean;

/**
 * Everything the home page loads. The on...() methods without a bean report a load that failed or came back empty.
 */
public interface HomePageCallback {
    void onBanner(IndexBannerBean bean);

    void onBannerFailed();

    void onIndexConfig(IndexConfigBean bean);

    void onIndexConfigFailed();

    void onCityList(IndexCityBean bean);

    void onPreferred(IndexPreferredBean bean);

    /**
     * Shares IndexPreferredBean with onPreferred, so the listener can tell the two deliveries
     * apart only by which method is called.
     */
    void onSelectedPreferred(IndexPreferredBean bean);

    /**
     * The only preferred failure method, standing next to both preferred deliveries.
     */
    void onPreferredHouseFailed();

    void onNavMenu(NavMenuBackBean bean);

    void onNavMenuFailed();

    void onHotKeyWords(SelectHotKeyWordsBean bean);

    void onHotKeyWordsFailed();

    void onMarketData(SelectMarketDataBean bean);

    void onMarketDataFailed();

    void onRecommendHouse(RecommendHouseBean bean);

    void onRecommendHouseFailed();

    /**
     * From here down no method has a failure counterpart in this interface.
     */
    void onSubscribeTip(SubscribeTipBean bean);

    void onNearHouse(IndexNearHouseBean bean);

    /**
     * Takes a different bean type from onNearHouse, so the two near-house results are handled
     * separately.
     */
    void onNearbyHousing(NearbyHousingBean bean);

    void onHotNewHouse(IndexHotNewHouseBean bean);

    void onHotTheme(IndexHotThemeBean bean);
}
