/*
 * Loads house lists and map search results for a map screen and sends each reply to several
 * optional listeners. The HouseListView listener gets lists, map markers and errors. The
 * HouseListCallback2 listListener gets list pages and finish events. The MapHouseCallback
 * mapListener gets map results chosen by a type code. The request bean from setRequest is shared
 * by the list and marker loads and is read when a call is made; its page index is read again when
 * the reply arrives. searchNewHouseByMap uses its own request argument instead. Loads that take a
 * ProgressBar hide it on success, on error and, where handled, on empty.
 */
package com.lorronia.fangfaner.presenter;

import android.view.View;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.LogUtils;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.HouseListView;
import com.lorronia.fangfaner.callback.MapHouseCallback;
import com.lorronia.fangfaner.callback.HouseListCallback2;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.entity.HouseRequstBean;
import com.lorronia.fangfaner.entity.MapHouseBean;
import com.lorronia.fangfaner.entity.NewHouseMapBean;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class HouseMapPresenter
{
    private HouseListView listener;
    /**
     * Read when each list or marker load is sent, and read again in the list replies to get the
     * page index.
     */
    private HouseRequstBean request;

    public HouseMapPresenter()
    {
    }


    public HouseMapPresenter setListener(HouseListView listener)
    {
        this.listener = listener;
        return this;
    }

    /**
     * The second argument to showHouseList comes from the request's page index when the reply
     * arrives: true for page 2 or more, false for page 1 or less.
     */
    public void loadHouseList(ProgressBar bar)
    {

        // Uses getEsfList with esfParams, while loadHouseListPage uses getCzfListPage with the
        // same params.
        HttpApi.getInstance().getEsfList(request).params(AppCommonUtils.esfParams).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                bar.setVisibility(View.GONE);
                HouseListBean dataBean = GsonUtils.toBean(data, HouseListBean.class);
                if (listener != null)
                {
                    if (request.getPageIndex() > 1)
                    {
                        listener.showHouseList(dataBean, true);
                    }
                    else
                    {
                        listener.showHouseList(dataBean, false);
                    }
                }
                if (listListener!=null){
                    // A null bean, or a bean with no data, goes to this callback's own onEmpty.
                    // listListener then gets onHouseListFinish instead of onHouseList, and the bar
                    // is hidden again.
                    if (dataBean==null||dataBean.getData()==null){
                        onEmpty();
                    }
                    else {
                        // listListener always gets false as the second argument here, whatever the
                        // page index.
                        listListener.onHouseList(dataBean, false);
                    }
                }
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                if (listener != null)
                {
                    // Both listeners get the same exception, and the bar is hidden after them.
                    listener.onError(e);
                }
                if (listListener!=null){
                    listListener.onError(e);
                }
                bar.setVisibility(View.GONE);

            }

            // Also reached from onSuccessOk when the data is missing. It hides the bar first, then
            // calls hideLoading and onHouseListFinish.
            @Override
            public void onEmpty()
            {
                bar.setVisibility(View.GONE);
                if (listener != null)
                {
                    listener.hideLoading();
                }
                if (listListener!=null){
                    listListener.onHouseListFinish();
                }
            }
        });
    }

    /**
     * Same flow as loadHouseList, but with getCzfListPage, the append calls and onHouseListMore.
     */
    public void loadHouseListPage(ProgressBar bar)
    {

        HttpApi.getInstance().getCzfListPage(request).params(AppCommonUtils.esfParams).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                bar.setVisibility(View.GONE);
                HouseListBean dataBean = GsonUtils.toBean(data, HouseListBean.class);
                if (listener != null)
                {
                    // Same page rule as loadHouseList: page 2 or more passes true to
                    // appendHouseList, page 1 or less passes false.
                    if (request.getPageIndex() > 1)
                    {
                        listener.appendHouseList(dataBean, true);
                    }
                    else
                    {
                        listener.appendHouseList(dataBean, false);
                    }
                }
                if (listListener!=null){
                    if (dataBean==null||dataBean.getData()==null){
                       onEmpty();
                    } else {
                        // listListener gets onHouseListMore, again with false as the second
                        // argument.
                        listListener.onHouseListMore(dataBean, false);
                    }
                }
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                if (listener != null)
                {
                    listener.onError(e);
                }
                if (listListener!=null){
                    listListener.onError(e);
                }
                bar.setVisibility(View.GONE);
            }

            // Unlike loadHouseList's onEmpty, the bar is hidden after both listeners are notified.
            @Override
            public void onEmpty()
            {
                if (listener != null)
                {
                    listener.hideLoading();
                }
                if (listListener!=null){
                    listListener.onHouseListFinish();
                }
                bar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Like listener and mapListener, this stays null until its setter runs, and each use in this
     * class checks it for null first.
     */
    private HouseListCallback2 listListener;

    public HouseMapPresenter setListListener(HouseListCallback2 listListener)
    {
        this.listListener = listListener;
        return this;
    }

    private MapHouseCallback mapListener;

    public HouseMapPresenter setMapListener(MapHouseCallback mapListener)
    {
        this.mapListener = mapListener;
        return this;
    }

    public HouseMapPresenter setRequest(HouseRequstBean request)
    {
        this.request = request;
        return this;
    }

    /**
     * The type picks the listener method: 1 calls showMapHouses, 2 or 4 call showMapHouseDetail,
     * and any other value calls appendMapHouses. For example, type 3 appends. The parsed bean is
     * passed without a null check, and mapListener is not called here.
     */
    public void loadMapMarkers(ProgressBar bar,int type)
    {
        HttpApi.getInstance().searchHouses(request).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                bar.setVisibility(View.GONE);
                MapHouseBean dataBean = GsonUtils.toBean(data, MapHouseBean.class);
                if (listener!=null){
                    if (type==1){
                        listener.showMapHouses(dataBean);
                    }else if (type==2||type==4){
                        listener.showMapHouseDetail(dataBean);
                    }else {
                        listener.appendMapHouses(dataBean);
                    }
                }
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                bar.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Sends the request with the radius text. The parsed result goes to both
     * listener.appendMapHouses and mapListener.onMapHouseSelected. No progress bar is involved,
     * and errors get only the base handling.
     */
    public void loadMapHouses(String mapSearchRadius)
    {

        HttpApi.getInstance().searchHousesWithRadius(request,mapSearchRadius).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                MapHouseBean dataBean = GsonUtils.toBean(data, MapHouseBean.class);
                if (listener!=null){
                    listener.appendMapHouses(dataBean);
                }
                if (mapListener!=null){
                    mapListener.onMapHouseSelected(dataBean);
                }


            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
            }
        });
    }
    /**
     * Runs the same search as loadMapMarkers but reports to mapListener: 1 calls onMapHouse, 2 and
     * 4 call onMapHouseMarked, and any other value calls onMapHouseSelected. A reply that does not
     * parse returns before the log line.
     */
    public void loadMapHousesByType(int type)
    {
        HttpApi.getInstance().searchHouses(request).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                MapHouseBean dataBean = GsonUtils.toBean(data, MapHouseBean.class);
                if (dataBean==null)return;
                LogUtils.d("进入回调==" + type);
                if (mapListener!=null){
                    if (type==1){
                        mapListener.onMapHouse(dataBean);
                    }else if(type==2){
                        mapListener.onMapHouseMarked(dataBean);
                    }else if (type==4){
                        mapListener.onMapHouseMarked(dataBean);
                    }else {
                        mapListener.onMapHouseSelected(dataBean);
                    }
                }
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                LogUtils.d("进入回调==错误" );
            }
        });
    }

    /**
     * 地图搜索
     */
    public void searchNewHouseByMap(NewHouseListRequest request)
    {
        // The request parameter hides the request field, so this search ignores setRequest. Its
        // search type is read from the parameter when the reply arrives.
        LogUtils.d("新房筛选参数",request.toString());
        HttpApi.getInstance().searchNewHouseByMap(request).execute(new AppCallBack<String>()
        {
            @Override
            public void onSuccessOk(String data)
            {
                NewHouseMapBean dataBean = GsonUtils.toBean(data, NewHouseMapBean.class);
                // A reply that does not parse is replaced by a new, empty NewHouseMapBean, so
                // mapListener is still called. Search type 1 calls onNewHouseMapMarked, 2 calls
                // onNewHouseMapSelected, and any other value calls onNewHouseMap.
                if (dataBean==null)dataBean= new NewHouseMapBean();
                if (mapListener!=null){
                    if (request.getSearchType()==1){
                        mapListener.onNewHouseMapMarked(dataBean);
                    }else if (request.getSearchType()==2){
                        mapListener.onNewHouseMapSelected(dataBean);
                    }else {
                        mapListener.onNewHouseMap(dataBean);
                    }
                }
            }
        });
    }


}
