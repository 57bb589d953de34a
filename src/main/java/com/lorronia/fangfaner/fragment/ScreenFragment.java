/*
 * Hosts the filter panels of a house list screen and routes the user's filter choices to one
 * listener. createPanelContent builds nine child panels in one container and wires their
 * callbacks. Each callback copies its own fields into the shared houseListRequest and then
 * forwards that whole object to requestListener, so each forward carries the latest values from
 * every panel. requestData asks a HouseScreenPresenter for filter data, and the presenter reports
 * back through onHouseScreen, which fills the working lists, keeps snapshot copies and pushes the
 * data to the panels. onItemSelected then shows one panel and hides the rest, rebuilding some
 * working lists from the snapshots first.
 */
package com.lorronia.fangfaner.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.BaseScreenActivity;
import com.lorronia.fangfaner.callback.HouseScreenCallback;
import com.lorronia.fangfaner.callback.HouseScreenCallback2;
import com.lorronia.fangfaner.callback.HouseScreenView;
import com.lorronia.fangfaner.callback.TripleValueCallback;
import com.lorronia.fangfaner.callback2.MoreListCallBack;
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.entity.ScreenHouseTypeBean;
import com.lorronia.fangfaner.entity.ScreenMoreBean;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.presenter.HouseScreenPresenter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 筛选布局的Fragment
 */
public class ScreenFragment extends SlidePanelFragment implements HouseScreenCallback, HouseScreenView {

    /**
     * Set by setTabType. The code compares it against 1, 2, 3, 4, 5 and 10 to choose which panel a
     * tab opens, which lists onHouseScreen reads, and whether requestData loads anything.
     */
    private int tabType; //列表类型

    /**
     * Each panel field stays null until createPanelContent runs. Every method that dereferences
     * them without a check must be called after that.
     */
    private LocationFilterFragment locationFragment;
    private PriceListFragment roomTypeFragment; //户型筛选代替的列表
    private PriceFilterFragment roomFragment;//户型筛选
    private NewHousePriceFragment priceRangeFragment;//价格筛选
    private PriceListFragment priceFragment; //价格筛选
    private HouseFilterFragment moreFragment;
    private HouseFilterFragment areaMoreFragment;
    private SortOptionFragment sortFragment;
    private MoreTypeFragment moreTypeFragment; //主城区 排序方式
    /**
     * The last indexes passed to applyIndexes. onHouseScreen replays them once location data
     * exists, and clamps the first one to the nearby group's index.
     */
    private int pendingIndex1, pendingIndex2, pendingIndex3;
    /**
     * Sort options from the latest onHouseScreen call, handed to sortFragment.
     */
    private List<HouseScreenBean.DataBean.SortBean> sortList;

    /**
     * Gets onReset on every tab tap and the three location group indexes from onHouseScreen. It
     * must be set before either happens, because neither call checks for null.
     */
    private TripleValueCallback filterBar;

    /**
     * Set by setMode. A value of 5 routes the more panel and its data to areaMoreFragment and
     * makes requestData call loadNewHouseScreen. A value of 10 makes requestData call
     * loadCityScreen.
     */
    private int currentMode;

    /**
     * These three lists are snapshots. roomPriceList, priceList and moreList are rebuilt from them
     * with fresh bean objects each time a matching panel opens.
     */
    List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceCopy = new ArrayList<>();
    List<HouseScreenBean.DataBean.RoomPriceBean> priceCopy = new ArrayList<>();
    List<HouseScreenBean.DataBean.MoreBean> moreCopy = new ArrayList<>();


    /**
     * Pushes the tab type to all nine panels, so it throws if called before createPanelContent.
     * For type 10 it also sets price mode 1 on priceFragment and price mode 2 on roomTypeFragment.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
        locationFragment.setFilterType(tabType);
        roomTypeFragment.setSourceType(tabType);
        roomFragment.setType(tabType);
        priceRangeFragment.identity(tabType);
        moreFragment.setSourceType(tabType);
        areaMoreFragment.setSourceType(tabType);
        sortFragment.setSourceType(tabType);
        moreTypeFragment.setSourceType(tabType);
        priceFragment.setSourceType(tabType);
        if (tabType == 10) {
            priceFragment.setPriceMode(1);
            roomTypeFragment.setPriceMode(2);
        }
    }

    public void setFilterBar(TripleValueCallback filterBar) {
        this.filterBar = filterBar;
    }

    //保存更多筛选数据
    @Override
    public void showMoreTags(List<HouseScreenBean.DataBean.MoreBean> moreTags) {
        // A null input becomes an empty list, which clears the snapshot. The next opening of the
        // more, area more or more type panel then starts with no groups.
        if (moreTags == null) {
            moreTags = new ArrayList<>();
        }
        moreCopy.clear();
        moreCopy.addAll(moreTags);
    }


    /**
     * All children go into one container in a single transaction, and none is hidden yet. The show
     * methods later decide which one is visible.
     */
    @Override
    public void createPanelContent(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        locationFragment = LocationFilterFragment.newInstance();
        roomTypeFragment = PriceListFragment.newInstance();
        roomFragment = PriceFilterFragment.newInstance();
        priceRangeFragment = NewHousePriceFragment.Companion.newInstance();
        moreFragment = HouseFilterFragment.newInstance();
        areaMoreFragment = HouseFilterFragment.newInstance();
        sortFragment = SortOptionFragment.newInstance();
        moreTypeFragment = MoreTypeFragment.newInstance();
        priceFragment = PriceListFragment.newInstance();

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        manager.add(R.id.fl_content, locationFragment);
        manager.add(R.id.fl_content, roomTypeFragment);
        manager.add(R.id.fl_content, moreFragment);
        manager.add(R.id.fl_content, areaMoreFragment);
        manager.add(R.id.fl_content, roomFragment);
        manager.add(R.id.fl_content, priceRangeFragment);
        manager.add(R.id.fl_content, sortFragment);
        manager.add(R.id.fl_content, moreTypeFragment);
        manager.add(R.id.fl_content, priceFragment);
        manager.commit();

        //户型回调请求
        roomTypeFragment.setScreenView(this);
        //更多
        moreFragment.setScreenChangeListener(this);
        areaMoreFragment.setScreenChangeListener(this);
        //总价筛选回调
        priceFragment.setScreenView(this);
        //主城区 排序方式 回调
        moreTypeFragment.setScreenView(this);

        //区域筛选回调
        locationFragment.setListener(new NewHouseListRequestCallBack() {
            // Copies only the location fields named below and keeps every other field of
            // houseListRequest. The forward is skipped while requestListener is null, but the
            // values stay stored for later requests.
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, String txt) {
                //区域请求参数
                houseListRequest.setRadius(requestParams.getRadius());
                houseListRequest.setLatitude(requestParams.getLatitude());
                houseListRequest.setLongitude(requestParams.getLongitude());
                houseListRequest.setCityID(requestParams.getCityID());
                houseListRequest.setAreaID(requestParams.getAreaID());
                houseListRequest.setShangQuanID(requestParams.getShangQuanID());
                houseListRequest.setMetroID(requestParams.getMetroID());
                houseListRequest.setMetroSiteID(requestParams.getMetroSiteID());
                houseListRequest.setLocation(requestParams.isLocation());
                if (requestListener != null)
                    requestListener.onListFiltered(houseListRequest, screenType, txt);
            }
        });
        //价格筛选参数
        priceRangeFragment.setCallback(new NewHouseListRequestCallBack() {
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, @Nullable String txt) {
                // This writes MinPrice and MaxPrice, and so does the priceFragment callback below.
                // Whichever panel reported last decides the values that get forwarded.
                houseListRequest.setAvgMinPrice(requestParams.getAvgMinPrice());
                houseListRequest.setAvgMaxPrice(requestParams.getAvgMaxPrice());
                houseListRequest.setMinPrice(requestParams.getMinPrice());
                houseListRequest.setMaxPrice(requestParams.getMaxPrice());
                houseListRequest.setNhPrice(requestParams.isNhPrice());

                if (requestListener != null)
                    requestListener.onListFiltered(houseListRequest, screenType, txt);
            }
        });

        //户型筛选
        roomTypeFragment.setCallback(new NewHouseListRequestCallBack() {
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, String txt) {
                // Only the room count and price type change here. All other request fields keep
                // their last values.
                houseListRequest.setCountF(requestParams.getCountF());
                houseListRequest.setPriceType(requestParams.isPriceType());
                if (requestListener != null)
                    requestListener.onListFiltered(houseListRequest, screenType, txt);

            }
        });
        //总价筛选 新房二手房用
        priceFragment.setCallback(new NewHouseListRequestCallBack() {
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, @Nullable String txt) {
                // Writes the price range id together with the min and max price, so it overwrites
                // bounds set by the priceRangeFragment callback.
                houseListRequest.setPriceRangeID(requestParams.getPriceRangeID());
                houseListRequest.setMinPrice(requestParams.getMinPrice());
                houseListRequest.setMaxPrice(requestParams.getMaxPrice());
                if (requestListener != null)
                    requestListener.onListFiltered(houseListRequest, screenType, txt);
            }
        });

        //主城区
        areaMoreFragment.setRequestParams(new NewHouseListRequestCallBack() {
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, @Nullable String txt) {
                // The area more panel reports six fields at once, including the more flag.
                houseListRequest.setAreaRangeID(requestParams.getAreaRangeID());
                houseListRequest.setPurposeType(requestParams.getPurposeType());
                houseListRequest.setSaleState(requestParams.getSaleState());
                houseListRequest.setSaleTime(requestParams.getSaleTime());
                houseListRequest.setMarkName(requestParams.getMarkName());
                houseListRequest.setMore(requestParams.isMore());
                if (requestListener != null)
                    requestListener.onListFiltered(houseListRequest, screenType, txt);
            }
        });
        //主城区
        areaMoreFragment.setResultListener(list -> {
            // Forwards the list reported by the area more panel unchanged to successListener, if
            // one is set.
            if (successListener != null)
                successListener.onSuccess(list);
        });

        //更多参数
        moreFragment.setResultListener(list -> {
            // Same forwarding as above, but for the regular more panel.
            if (successListener != null)
                successListener.onSuccess(list);
        });

        moreFragment.setRequestParams(new NewHouseListRequestCallBack() {
            @Override
            public void onListFiltered(@NotNull NewHouseListRequest requestParams, int screenType, @Nullable String txt) {
                // This panel's request callback updates the area range id and forwards only for
                // tab type 10. For any other tab type the callback does nothing.
                if (tabType == 10) {
                    houseListRequest.setAreaRangeID(requestParams.getAreaRangeID());
                    if (requestListener != null)
                        requestListener.onListFiltered(houseListRequest, screenType, txt);
                }
            }
        });

    }

    /**
     * May be null. Every child callback checks it, so filter changes made before it is set are
     * stored in houseListRequest but not sent.
     */
    private NewHouseListRequestCallBack requestListener;
    /**
     * Gets the lists reported by moreFragment and areaMoreFragment.
     */
    private MoreListCallBack successListener; //更多成功回调
    /**
     * Gets the metro data or a reset from onHouseScreen. When it is null, onHouseScreen skips the
     * metro step.
     */
    private HouseScreenCallback2 locationListener;
    /**
     * One request object shared by every child callback and passed by reference to
     * requestListener. It holds the combined state of all filters.
     */
    private NewHouseListRequest houseListRequest = new NewHouseListRequest(); //回调

    /**
     * Passes the mode to five of the panels and stores it for later branching. It returns this so
     * calls can be chained, and it must run after createPanelContent.
     */
    public ScreenFragment setMode(int mode) {
        locationFragment.setScreenType(mode);
        priceFragment.setScreenType(mode);
        roomTypeFragment.setScreenType(mode);
        moreFragment.setHouseType(mode);
        areaMoreFragment.setHouseType(mode);
        currentMode = mode;
        return this;
    }

    public void setRequestListener(NewHouseListRequestCallBack requestListener) {
        this.requestListener = requestListener;
    }

    public void setSuccessListener(MoreListCallBack successListener) {
        this.successListener = successListener;
    }

    public void setLocationListener(HouseScreenCallback2 locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Registers this fragment as the presenter's listener before loading, so results come back to
     * onHouseScreen. Example: tabType 1 with mode 5 calls loadNewHouseScreen, and mode 7 calls
     * getHttpData. With tabType 3 nothing is loaded here.
     */
    public void requestData(HouseScreenPresenter screenPresenter, int cityId) {
        screenPresenter.setListener(this);
        screenPresenter.setCityId(cityId);
        if (tabType != 3) {
            if (currentMode == 5) {
                screenPresenter.loadNewHouseScreen();
            } else if (currentMode == 10) {
                screenPresenter.loadCityScreen();
            } else {
                screenPresenter.getHttpData();
            }
        }
    }

    /**
     * Mode 5 sends the selection to the area more panel, and any other mode sends it to the
     * regular more panel.
     */
    public void setFilterData(List<HouseScreenBean.DataBean.BaseDataBean> list) {
        if (currentMode == 5) {
            areaMoreFragment.applySelection(list);
        } else
            moreFragment.applySelection(list);
    }

    /**
     * Resets the filter bar first, then picks a panel from the tapped view id, tabType and
     * currentMode. Example: flt_more with tabType 3 opens areaMoreFragment in mode 5 and
     * moreFragment otherwise. A tabType with no branch, such as 2 on flt_sell_total_price, only
     * gets the reset and the price range panel. For 6 on flt_more, the visible panel stays as it
     * was.
     */
    @Override
    protected void onItemSelected(int projectId) {
        filterBar.onReset();
        switch (projectId) {
            case R.id.flt_area:
                showLocationFragment();
                break;
            case R.id.flt_home_type:
                if (tabType == 1 || tabType == 3 || tabType == 5
                        || tabType == 10) {
                    showRoomPriceFragment();
                } else if (tabType == 2 || tabType == 4) {
                    showRoomFragment();
                }
                break;
            case R.id.flt_more:
                if (tabType == 1 || tabType == 10) {
                    showMoreFragment();
                } else if (tabType == 2) {
                    showSortFragment();
                } else if (tabType == 4) {
                    showMoreTypeFragment();
                } else if (tabType == 3) {
                    if (currentMode == 5) {
                        showAreaMoreFragment();
                    } else
                        showMoreFragment();
                } else if (tabType == 5) {
                    showAreaMoreFragment();
                }
                break;
            case R.id.flt_sell_total_price:
                if (tabType == 10) {
                    initTouchListeners();
                } else
                    showPriceRangeFragment();
                break;
        }
    }

    /**
     * Steps run in order: location indexes, metro, picking the lists, tabType 4 preselection,
     * snapshots, pushing to the panels, replaying indexes, then replaying filters. A
     * NullPointerException at any point skips everything after it.
     */
    @Override
    public void onHouseScreen(HouseScreenBean bean) {
        try {
            //地址数据
            if (tabType == 10) {
                locationList = bean.getData().getParaLoction();
            } else {
                locationList = bean.getData().getLocation();
            }
            // Defaults are 0, 1 and 2, and each is overwritten by the position of its matching
            // name. Example: names "附近", "区域", "地铁" give area 1, metro 2, near 0. If a name is
            // absent, its default stays, and a later match replaces an earlier one.
            int areaIndex = 0, metroIndex = 1, nearIndex = 2;
            for (int i = 0; i < locationList.size(); i++) {
                String paramName = locationList.get(i).getParamName();
                if (paramName.equals("区域") || paramName.equals("市区")) {
                    areaIndex = i;
                } else if (paramName.equals("地铁")) {
                    metroIndex = i;
                } else if (paramName.equals("附近")) {
                    nearIndex = i;
                }
            }
            filterBar.onValuesSelected(areaIndex, metroIndex, nearIndex);

            // 地铁数据回调，没有地铁时重置
            boolean isTrue = false;
            if (locationListener != null) {
                for (int i = 0; i < locationList.size(); i++) {
                    if (locationList.get(i).getParamName().equals("地铁")) {
                        locationListener.onScreenLocations((ArrayList) locationList.get(i).getData());
                        isTrue = true;
                        break;
                    }
                }
                if (!isTrue) {
                    locationListener.onScreenReset();
                }
            }

            //户型
            if(tabType == 5){
                roomPriceList = bean.getData().getHouseType();
            } else if (tabType == 10) {
                // For tabType 10 the list is replaced by a new one holding the single group. The
                // same applies to moreList and priceList below.
                roomPriceList = new ArrayList<>();
                roomPriceList.add(bean.getData().getParaRoom());
            }else if(tabType == 3){
                if(currentMode == 5){
                    roomPriceList = bean.getData().getHouseType();
                }else{
                    roomPriceList = bean.getData().getRoomPrice();
                }
            } else{
                roomPriceList = bean.getData().getRoomPrice();
            }

            //主城区 新代放在主城区里
            if (tabType == 10) {
                moreList = new ArrayList<>();
                moreList.add(bean.getData().getParaArea());
            } else {
                moreList = bean.getData().getMore();
            }

            //排序方式
            sortList = bean.getData().getSort();

            //总价
            if (tabType == 10) {
                priceList = new ArrayList<>();
                priceList.add(bean.getData().getParaPrice());
            } else {
                priceList = bean.getData().getPrice();
            }
            // Tab 4 marks the first item of each more group as selected and clears the rest.
            // Example: a group with three items ends as true, false, false. This happens before
            // the snapshots, so they keep these flags.
            if (tabType == 4) {
                for (int i = 0; i < moreList.size(); i++) {
                    for (int j = 0; j < moreList.get(i).getData().size(); j++) {
                        if (j == 0) {
                            ((HouseScreenBean.DataBean.BaseDataBean) moreList.get(i).getData().get(j)).setSelecte(true);
                        } else {
                            ((HouseScreenBean.DataBean.BaseDataBean) moreList.get(i).getData().get(j)).setSelecte(false);
                        }
                    }
                }
            }

            // The snapshots are built from fresh bean objects made from the working lists. The
            // show methods later rebuild the working lists from these snapshots.
            roomPriceCopy.clear();
            for (int i = 0; i < roomPriceList.size(); i++) {
                roomPriceCopy.add(i, new HouseScreenBean.DataBean.RoomPriceBean(roomPriceList.get(i)));
            }
            priceCopy.clear();
            for (int i = 0; i < priceList.size(); i++) {
                priceCopy.add(i, new HouseScreenBean.DataBean.RoomPriceBean(priceList.get(i)));
            }

            moreCopy.clear();
            for (int i = 0; i < moreList.size(); i++) {
                moreCopy.add(i, new HouseScreenBean.DataBean.MoreBean(moreList.get(i)));
            }

            //筛选选中状态恢复
            locationFragment.restoreSelection(locationList);
            //赋值数据到设置
            roomTypeFragment.updateRoomPrices(roomPriceList);
            roomFragment.updateRanges(roomPriceList);
            if (currentMode == 5) {
                priceRangeFragment.setRoomPriceBeans(priceList);
                areaMoreFragment.setMoreData(moreList);
            }
            if (tabType == 10) {
                priceFragment.setRoomPrices(priceList);
            }
            moreFragment.setMoreData(moreList);
            moreTypeFragment.updateMoreBeans(moreList);
            sortFragment.setSortList(sortList);
            ((BaseScreenActivity) getMyActivity()).showSortOptions(bean.getData().getSort());

            // A pending selection is replayed only if its second index is above 0. Example:
            // pending 3, 4, 0 with nearIndex 2 becomes applyIndexes(2, 4, 0).
            if (pendingIndex2 > 0) {
                if (pendingIndex1 > nearIndex) pendingIndex1 = nearIndex;
                applyIndexes(pendingIndex1, pendingIndex2, pendingIndex3);
            }

            // The stored filter is applied again only when at least one of the checked fields is
            // not blank by StringUtils.isTrimEmpty. This lets a filter set before the data arrived
            // take effect.
            if (houseTypeFilter != null) {
                //判断几项都是null时不进行复筛
                if (!StringUtils.isTrimEmpty(houseTypeFilter.getPriceRangeID()) || !StringUtils.isTrimEmpty(houseTypeFilter.getCountF()) ||
                        !StringUtils.isTrimEmpty(houseTypeFilter.getRentalMode()) || !StringUtils.isTrimEmpty(houseTypeFilter.getAreaRangeID())
                        || !StringUtils.isTrimEmpty(houseTypeFilter.getMinPrice()) || !StringUtils.isTrimEmpty(houseTypeFilter.getMaxPrice())) {
                    setHouseTypeFilter(houseTypeFilter);
                }
            }

            // Same rule for the stored more filter. setMoreFilter picks the target panel from
            // currentMode at the moment it is called.
            if (moreFilter != null) {
                //判断每一项都为null时不进行复筛
                if (!StringUtils.isTrimEmpty(moreFilter.getAreaRangeID()) || !StringUtils.isTrimEmpty(moreFilter.getCompletionValue())
                        || !StringUtils.isTrimEmpty(moreFilter.getDecorateTypeID()) || !StringUtils.isTrimEmpty(moreFilter.getAreaRangeID())
                        || !StringUtils.isTrimEmpty(moreFilter.getFloorNum()) || !StringUtils.isTrimEmpty(moreFilter.getMarkName())
                        || !StringUtils.isTrimEmpty(moreFilter.getOrientation()) || !StringUtils.isTrimEmpty(moreFilter.getPurposeType())) {
                    setMoreFilter(moreFilter);
                }
            }

        } catch (
                NullPointerException e) {
            // 数据不完整时忽略
        }
    }

    /**
     * These are the working lists handed to the panels. roomPriceList, priceList and moreList are
     * replaced in onHouseScreen and rebuilt in place from the snapshots by the show methods and
     * showRoomPrices.
     */
    private List<HouseScreenBean.DataBean.LocationBean> locationList;
    private List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceList = new ArrayList<>();
    private List<HouseScreenBean.DataBean.MoreBean> moreList = new ArrayList<>();
    private List<HouseScreenBean.DataBean.RoomPriceBean> priceList = new ArrayList<>();

    /**
     * Stores the indexes so onHouseScreen can replay them after new data arrives, then applies
     * them to the location panel right away.
     */
    public void applyIndexes(int tabIndex, int itemIndex1, int itemIndex2) {
        pendingIndex1 = tabIndex;
        pendingIndex2 = itemIndex1;
        pendingIndex3 = itemIndex2;
        locationFragment.selectByParamIds(tabIndex, itemIndex1, itemIndex2);
    }

    //筛选携带参数回设
    ScreenHouseTypeBean houseTypeFilter;
    /**
     * Filters handed in from outside. They are kept so onHouseScreen can apply them again once the
     * panels have data.
     */
    ScreenMoreBean moreFilter;

    /**
     * Applies the filter to the room type panel first and then stores it. A null bean is stored as
     * null, which turns off the replay in onHouseScreen.
     */
    public void setHouseTypeFilter(ScreenHouseTypeBean bean) {
        roomTypeFragment.applyHouseType(bean);
        this.houseTypeFilter = bean;
    }

    /**
     * Routes the filter by mode the same way setFilterData does, then stores it for replay.
     */
    public void setMoreFilter(ScreenMoreBean moreFilter) {
        if (currentMode == 5) {
            areaMoreFragment.applyScreenBean(moreFilter);
        } else
            moreFragment.applyScreenBean(moreFilter);
        this.moreFilter = moreFilter;
    }

    /**
     * A shorthand for applyIndexes with 0 as the third index.
     */
    public void applyDefaultIndexes(int tabIndex, int itemIndex1) {
        applyIndexes(tabIndex, itemIndex1, 0);
    }


    /**
     * Every show method follows this pattern: show one panel and hide the other eight in one
     * commit. If the panel is not yet added, nothing changes.
     */
    private void showLocationFragment() {
        if (locationFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();

        if (locationFragment.isAdded()) {
            manager.show(locationFragment);
            manager.hide(roomTypeFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();
        }
    }

    /**
     * Besides switching panels, it rebuilds roomPriceList from roomPriceCopy. This way the panel
     * always opens with beans built from the last snapshot.
     */
    private void showRoomPriceFragment() {
        if (roomTypeFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (roomTypeFragment.isAdded()) {
            manager.show(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();

            if (roomPriceList == null) {
                roomPriceList = new ArrayList<>();
            } else {
                roomPriceList.clear();
            }
            for (int i = 0; i < roomPriceCopy.size(); i++) {
                roomPriceList.add(i, new HouseScreenBean.DataBean.RoomPriceBean(roomPriceCopy.get(i)));
            }
            roomTypeFragment.setRoomPrices(roomPriceList);
        }
    }

    //新版主城区代更多
    private void showMoreFragment() {
        // The more panel's list is rebuilt from moreCopy each time it is opened. moreList is also
        // shared with the area more and more type panels, which rebuild it the same way.
        if (moreFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (moreFragment.isAdded()) {
            manager.show(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();


            if (moreList == null) {
                moreList = new ArrayList<>();
            } else {
                moreList.clear();
            }
            for (int i = 0; i < moreCopy.size(); i++) {
                moreList.add(i, new HouseScreenBean.DataBean.MoreBean(moreCopy.get(i)));
            }
            moreFragment.refreshData(moreList);
        }
    }

    /**
     * Same as showMoreFragment, but for the area more panel, which opens for tab 5 and for tab 3
     * in mode 5.
     */
    private void showAreaMoreFragment() {
        if (areaMoreFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (areaMoreFragment.isAdded()) {
            manager.show(areaMoreFragment);
            manager.hide(moreFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();


            if (moreList == null) {
                moreList = new ArrayList<>();
            } else {
                moreList.clear();
            }
            for (int i = 0; i < moreCopy.size(); i++) {
                moreList.add(i, new HouseScreenBean.DataBean.MoreBean(moreCopy.get(i)));
            }
            areaMoreFragment.refreshData(moreList);
        }
    }


    /**
     * Only switches panels. The price range panel gets its data in onHouseScreen in mode 5, not
     * here.
     */
    private void showPriceRangeFragment() {
        if (priceRangeFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (priceRangeFragment.isAdded()) {
            manager.show(priceRangeFragment);
            manager.hide(roomFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();
        }
    }

    /**
     * Shows the room panel for tabs 2 and 4. No list is rebuilt here.
     */
    private void showRoomFragment() {
        if (roomFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (roomFragment.isAdded()) {
            manager.show(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();
        }
    }

    /**
     * Shows the sort panel for tab 2. Its list is set in onHouseScreen.
     */
    private void showSortFragment() {
        if (sortFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (sortFragment.isAdded()) {
            manager.show(sortFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(moreTypeFragment);
            manager.hide(priceFragment);
            manager.commit();
        }
    }

    /**
     * Shows priceFragment for tab 10. The rebuild of priceList below runs even when the panel is
     * not added, and then passes the rebuilt list to priceFragment.
     */
    private void initTouchListeners() {
        if (priceFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (priceFragment.isAdded()) {
            manager.show(priceFragment);
            manager.hide(priceRangeFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(sortFragment);
            manager.hide(moreTypeFragment);
            manager.hide(roomFragment);
            manager.commit();
        }

        if (priceList == null) {
            priceList = new ArrayList<>();
        } else {
            priceList.clear();
        }
        for (int i = 0; i < priceCopy.size(); i++) {
            priceList.add(i, new HouseScreenBean.DataBean.RoomPriceBean(priceCopy.get(i)));
        }

        priceFragment.updateRoomPrices(priceList);
    }

    /**
     * Shows the more type panel for tab 4 and rebuilds moreList from moreCopy, which the tab 4
     * step in onHouseScreen preselects.
     */
    private void showMoreTypeFragment() {
        if (moreTypeFragment == null) return;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction manager = fragmentManager.beginTransaction();
        if (moreTypeFragment.isAdded()) {
            manager.show(moreTypeFragment);
            manager.hide(moreFragment);
            manager.hide(areaMoreFragment);
            manager.hide(roomTypeFragment);
            manager.hide(locationFragment);
            manager.hide(roomFragment);
            manager.hide(priceRangeFragment);
            manager.hide(sortFragment);
            manager.hide(priceFragment);
            manager.commit();

            if (moreList == null) {
                moreList = new ArrayList<>();
            } else {
                moreList.clear();
            }
            for (int i = 0; i < moreCopy.size(); i++) {
                moreList.add(i, new HouseScreenBean.DataBean.MoreBean(moreCopy.get(i)));
            }
            moreTypeFragment.refreshMoreBeans(moreList);
        }
    }

    /**
     * Index 1 replaces the price snapshot, rebuilds priceList from it and pushes it to
     * priceFragment at once. Any other index only replaces the room price snapshot, which
     * showRoomPriceFragment uses when the panel next opens. A null input counts as empty.
     */
    @Override
    public void showRoomPrices(List<HouseScreenBean.DataBean.RoomPriceBean> roomPriceBeans, int index) {
        if (roomPriceBeans == null) roomPriceBeans = new ArrayList<>();
        if (index == 1) {
            priceCopy.clear();
            priceCopy.addAll(roomPriceBeans);

            if (priceList == null) {
                priceList = new ArrayList<>();
            } else {
                priceList.clear();
            }
            for (int i = 0; i < priceCopy.size(); i++) {
                priceList.add(i, new HouseScreenBean.DataBean.RoomPriceBean(priceCopy.get(i)));
            }

            priceFragment.updateRoomPrices(priceList);
        } else {
            roomPriceCopy.clear();
            roomPriceCopy.addAll(roomPriceBeans);
        }

    }
}
