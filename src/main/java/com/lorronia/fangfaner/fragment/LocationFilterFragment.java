/*
 * Builds a three-column location picker (top categories, sub-categories, detail rows) from a
 * nested list of location beans, and turns each pick into filter parameters. Clicks run
 * selectTopCategory, selectSubCategory and selectDetailItem in turn. Each marks one row, fills the
 * next column from that row's children and records the chosen param ids. Depending on filterType,
 * the result is written either into one of the static maps in AppCommonUtils or into a
 * NewHouseListRequest passed to the listener, and a broadcast with a title, optional LatLng and
 * hierarchy level is sent. Selection flags live inside the bean list itself, and saveHouseScreen
 * writes that list back into stored JSON so restoreSelection can rebuild the state later.
 */
package com.lorronia.fangfaner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.callback2.NewHouseListRequestCallBack;
import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest;
import com.lorronia.fangfaner.adapter2.LocationAdapter;
import com.lorronia.fangfaner.adapter2.LocationDataAdapter;
import com.lorronia.fangfaner.adapter2.LocationDataBeanAdapter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.List;
import java.util.Objects;

public class LocationFilterFragment extends BaseFragment2 {

    /**
     * Each recycler is paired with the adapter declared below it: category for the top level,
     * subCategory for the second level and detail for the third. All six are created in
     * onCreateView, and the select methods use them without null checks, so those methods can only
     * run after the view exists.
     */
    RecyclerView subCategoryRecycler;
    RecyclerView categoryRecycler;
    RecyclerView detailRecycler;
    LocationAdapter categoryAdapter;
    LocationDataAdapter subCategoryAdapter;
    LocationDataBeanAdapter detailAdapter;
    /**
     * Top-level list whose beans carry the selected flags for all three levels; selectDetailItem
     * and selectSubCategory walk it to clear detail flags across the whole tree.
     */
    List<HouseScreenBean.DataBean.LocationBean> locations;
    /**
     * Chooses where results go: 1, 2, 3 and 4 write defaultParams, czfParams, esfParams and
     * newHouseParams respectively, while 5 and 10 fill newListRequest. It is also sent as the
     * SourceType extra.
     */
    private int filterType;
    private NewHouseListRequestCallBack listener;
    /**
     * One request object is reused for every selection; only the fields a branch sets explicitly
     * change, so values from an earlier pick stay in place otherwise.
     */
    private NewHouseListRequest newListRequest = new NewHouseListRequest();
    /**
     * Picks the preference key used by saveHouseScreen.
     */
    private int screenType;
    /**
     * Param ids of the rows currently marked in each column; they are updated as soon as a row is
     * clicked.
     */
    private int selectedTopParamId;
    private int selectedSubParamId;
    private int selectedDetailParamId;
    /**
     * Last committed choice, copied from the selected ids when a detail row is picked or when a
     * sub row without details is picked. Returning to the same top (and sub) row re-marks the
     * child with the saved id.
     */
    private int savedTopParamId;
    private int savedSubParamId;
    private int savedDetailParamId;
    /**
     * Indices of the marked top and sub rows, which selectDetailItem uses to read the sub-category
     * item and to pick the area or metro branch.
     */
    private int selectedTopIndex;
    private int selectedSubIndex;

    public LocationFilterFragment() {
        // Required empty public constructor
    }

    public static LocationFilterFragment newInstance() {
        return new LocationFilterFragment();
    }


    public void setListener(NewHouseListRequestCallBack listener) {
        this.listener = listener;
    }

    /**
     * Marks the row at position and resets every other top row's children so that their first sub
     * row is flagged and the rest are not. For example, choosing position 1 of three rows leaves
     * rows 0 and 2 each with child 0 selected. The chosen row's children then fill the sub column,
     * and the detail column is hidden until a sub row is chosen.
     */
    public void selectTopCategory(int position) {
        selectedTopIndex = position;
        for (int i = 0; i < categoryAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.LocationBean item = categoryAdapter.getData().get(i);
            if (i == position) {
                item.setSlecte(true);
                selectedTopParamId = item.getParamID();
            } else {
                item.setSlecte(false);
                List<HouseScreenBean.DataBean.LocationBean.LocationDataBean> data = item.getData();
                for (int j = 0; j < data.size(); j++) {
                    if (j == 0) {
                        // Under filterType 5, the top row with param id 4 gets no default child;
                        // all of its children are unflagged.
                        if (filterType == 5 && item.getParamID() == 4) {
                            data.set(j, data.get(j).setSlecte(false));
                        } else {
                            data.set(j, data.get(j).setSlecte(true));
                        }
                    } else {
                        data.set(j, data.get(j).setSlecte(false));
                    }
                }
                item.setData(data);
            }
            // Writes the same bean back at i; the single notifyDataSetChanged after the loop
            // redraws the column.
            categoryAdapter.setData(i, item);
        }
        categoryAdapter.notifyDataSetChanged();
        // With an empty top list the loop did nothing, and get(position) below would fail, so the
        // method stops here.
        if (categoryAdapter.getData().size() <= 0) {
            return;
        }
        List<HouseScreenBean.DataBean.LocationBean.LocationDataBean> locationBeanList = categoryAdapter.getData().get(position).getData();
        if (locationBeanList != null && locationBeanList.size() > 0) {
            subCategoryRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < locationBeanList.size(); i++) {
                // Flags are rewritten only when returning to the saved top row and a sub id was
                // saved; otherwise the children keep their current flags. Example: saved top 1 and
                // saved sub 12 mean that reselecting top id 1 marks only the child with id 12.
                if (selectedTopParamId == savedTopParamId && savedSubParamId > 0) {

                    if (locationBeanList.get(i).getParamID() == savedSubParamId) {
                        locationBeanList.get(i).setSlecte(true);
                    } else {
                        locationBeanList.get(i).setSlecte(false);
                    }
                }
            }
            subCategoryAdapter.setNewData(locationBeanList);
        } else {
            subCategoryRecycler.setVisibility(View.GONE);
        }
        detailRecycler.setVisibility(View.GONE);
        // For filterType 4, choosing position 0 clears every new-house location key and sends the
        // reset broadcast; other positions change nothing there.
        if (filterType == 4) {
            clearFilterParams(position);
        }
    }

    /**
     * Rebuilds the picker from a stored list. It takes the first top row flagged selected, the
     * first flagged sub row inside it and the first flagged detail row inside that; any level
     * without a flag falls back to index 0. It then reasserts those flags, pushes the lists to the
     * adapters and replays the click path so the filter parameters are rewritten.
     */
    public void restoreSelection(List<HouseScreenBean.DataBean.LocationBean> locations) {
        this.locations = locations;
        // These locals shadow the fields of the same name; the fields themselves are updated by
        // the selectTopCategory and selectSubCategory calls below.
        int selectedSubIndex = 0;
        int selectedDetailIndex = 0;
        int selectedTopIndex = 0;
        for (int i = 0; i < locations.size(); i++) {
            HouseScreenBean.DataBean.LocationBean item = locations.get(i);
            if (item.isSlecte()) {
                selectedTopIndex = i;
                for (int j = 0; j < item.getData().size(); j++) {
                    HouseScreenBean.DataBean.LocationBean.LocationDataBean subItem = item.getData().get(j);
                    if (subItem.isSlecte()) {
                        selectedSubIndex = j;
                        // The null check sits in the loop condition, so a sub row with no detail
                        // list leaves selectedDetailIndex at 0.
                        for (int k = 0; subItem.getData() != null && k < subItem.getData().size(); k++) {
                            HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean detailItem = subItem.getData().get(k);
                            if (detailItem.isSlecte()) {
                                selectedDetailIndex = k;
                                break;
                            }
                        }
                        break;
                    }
                }
                break;
            }
        }
        // The flag is forced on so that the fallback index 0 also counts as selected when nothing
        // in the stored list was flagged.
        if (locations.size() > 0) {
            locations.set(selectedTopIndex, locations.get(selectedTopIndex).setSlecte(true));
            if (categoryAdapter != null) {
                categoryAdapter.setNewData(locations);
            }
        }
        // Sets selectedTopParamId and resets the other top rows' children, which the later sub and
        // detail steps depend on.
        selectTopCategory(selectedTopIndex);
        // Reasserts the restored sub flag, which the saved-id pass in selectTopCategory can clear
        // when the saved sub id differs. Other siblings are not unflagged here.
        if (locations.get(selectedTopIndex).getData().size() > 0) {
            locations.get(selectedTopIndex).getData().set(selectedSubIndex, locations.get(selectedTopIndex).getData().get(selectedSubIndex).setSlecte(true));
            if (subCategoryAdapter != null) {
                subCategoryAdapter.setNewData(locations.get(selectedTopIndex).getData());
            }
        }
        // The same reassertion one level down, only when the chosen sub row has a non-empty detail
        // list.
        if (locations.get(selectedTopIndex).getData().size() > 0) {
            if (locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData() != null && locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData().size() > 0) {
                locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData().set(selectedDetailIndex,
                        locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData().get(selectedDetailIndex).setSlecte(true));
                if (detailAdapter != null) {
                    detailAdapter.setNewData(locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData());
                }
            }

        }
        // Filter types 2, 4 and 10 stop after the top level, so restoring them writes no
        // parameters and does not call the listener.
        if (filterType != 2 && filterType != 4 && filterType != 10) {
            selectSubCategory(selectedSubIndex);
            if (locations.get(selectedTopIndex).getData().size() > 0 && locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData() != null && locations.get(selectedTopIndex).getData().get(selectedSubIndex).getData().size() > 0) {
                selectDetailItem(selectedDetailIndex);
            }
        }

    }

    /**
     * Commits a detail pick. It clears every detail flag in the tree, marks detailIndex, saves the
     * three ids, and then writes parameters through one of two branches: the area branch when the
     * selected top row is the area entry, or the metro branch when it is the
     * businessDistrictPosition3 entry. Detail index 0 stands for the whole sub-category: the
     * detail-level key is removed instead of set, and the title and coordinates come from the sub
     * row.
     */
    public void selectDetailItem(int detailIndex) {
        for (int i = 0; i < locations.size(); i++) {
            if (locations.get(i).getData() != null && locations.get(i).getData().size() > 0) {
                for (int j = 0; j < locations.get(i).getData().size(); j++) {
                    if (locations.get(i).getData().get(j).getData() != null && locations.get(i).getData().get(j).getData().size() > 0) {
                        for (int k = 0; k < locations.get(i).getData().get(j).getData().size(); k++) {
                            if (locations.get(i).getData().get(j).getData().get(k) != null) {
                                locations.get(i).getData().get(j).getData().get(k).setSlecte(false);
                            }
                        }
                    }
                }
            }
        }
        // For filterType 4 and any type not listed, positions 1 and 2 are fixed. For the listed
        // types, they are found by top-row param ids 1 and 2 and default to 0 and 1 when those ids
        // are missing. Example: top ids [3, 1, 2] give 1 and 2.
        int areaPosition1 = 1;
        int businessDistrictPosition3 = 2;
        if (filterType == 1 || filterType == 3 || filterType == 2 || filterType == 5 || filterType == 10) {
            // Look up the positions of the top-level entries by their param id
            areaPosition1 = 0;
            businessDistrictPosition3 = 1;
            for (int p = 0; p < categoryAdapter.getData().size(); p++) {
                if (categoryAdapter.getData().get(p).getParamID() == 1) {
                    areaPosition1 = p;
                } else if (categoryAdapter.getData().get(p).getParamID() == 2) {
                    businessDistrictPosition3 = p;
                }
            }
        }
        for (int i = 0; i < detailAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean item = detailAdapter.getData().get(i);
            if (i == detailIndex) {
                item.setSlecte(true);
                selectedDetailParamId = item.getParamID();
            } else {
                item.setSlecte(false);
            }
            detailAdapter.setData(i, item);
        }
        detailAdapter.notifyDataSetChanged();

        // Saved here so that reopening the same top and sub row restores this detail pick.
        savedTopParamId = selectedTopParamId;
        savedSubParamId = selectedSubParamId;
        savedDetailParamId = selectedDetailParamId;
        // Nothing is written or broadcast when the sub column has no item at selectedSubIndex.
        if (subCategoryAdapter.getItem(selectedSubIndex) == null) return;
        // The area branch sets the area key and removes the metro keys, so area and metro filters
        // are never both present in a map after this step.
        if (selectedTopIndex == areaPosition1) {
            if (filterType == 1) {
                AppCommonUtils.defaultParams.put("AreaID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.defaultParams.remove("MetroID");
                AppCommonUtils.defaultParams.remove("MetroSiteID");

                // Only filterType 1 stores map coordinates in preferences, taken here from the sub
                // row and overwritten below by the detail row when one is picked.
                SPUtils.getInstance().put("MapLat", subCategoryAdapter.getItem(selectedSubIndex).getLatitude() + "");
                SPUtils.getInstance().put("MapLon", subCategoryAdapter.getItem(selectedSubIndex).getLongitude() + "");
            } else if (filterType == 2) {
                AppCommonUtils.czfParams.put("AreaID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.czfParams.remove("MetroID");
                AppCommonUtils.czfParams.remove("MetroSiteID");
            } else if (filterType == 3) {
                AppCommonUtils.esfParams.put("AreaID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.esfParams.remove("MetroID");
                AppCommonUtils.esfParams.remove("MetroSiteID");
            } else if (filterType == 4) {
                AppCommonUtils.newHouseParams.put("areaId", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.newHouseParams.remove("line");
                AppCommonUtils.newHouseParams.remove("site");
            } else if (filterType == 5 || filterType == 10) {
                // For types 5 and 10, the detail row's param id goes into ShangQuanID even when it
                // is 0, the metro ids, radius and city are zeroed, and the coordinates come from
                // the sub row when the detail id is 0, otherwise from the detail row.
                newListRequest.setAreaID(subCategoryAdapter.getItem(selectedSubIndex).getParamID());
                newListRequest.setShangQuanID(detailAdapter.getItem(detailIndex).getParamID());
                newListRequest.setMetroID(0L);
                newListRequest.setMetroSiteID(0L);
                newListRequest.setRadius(0);
                if (detailAdapter.getItem(detailIndex).getParamID() == 0) {
                    newListRequest.setLatitude(subCategoryAdapter.getItem(selectedSubIndex).getLatitude() + "");
                    newListRequest.setLongitude(subCategoryAdapter.getItem(selectedSubIndex).getLongitude() + "");
                } else {
                    newListRequest.setLatitude(detailAdapter.getItem(detailIndex).getLatitude() + "");
                    newListRequest.setLongitude(detailAdapter.getItem(detailIndex).getLongitude() + "");
                }
                newListRequest.setCityID(0L);
            }

            String tittle;
            // A real detail pick (index above 0) sets the detail key and broadcasts the detail
            // name with hierarchy 3. Index 0 removes that key and broadcasts the sub name with
            // hierarchy 2.
            if (detailIndex > 0) {
                if (filterType == 1) {
                    AppCommonUtils.defaultParams.put("ShangQuanID", detailAdapter.getItem(detailIndex).getParamID() + "");
                    SPUtils.getInstance().put("MapLat", detailAdapter.getItem(detailIndex).getLatitude() + "");
                    SPUtils.getInstance().put("MapLon", detailAdapter.getItem(detailIndex).getLongitude() + "");
                } else if (filterType == 2) {
                    AppCommonUtils.czfParams.put("ShangQuanID", detailAdapter.getItem(detailIndex).getParamID() + "");
                } else if (filterType == 3) {
                    AppCommonUtils.esfParams.put("ShangQuanID", detailAdapter.getItem(detailIndex).getParamID() + "");
                } else if (filterType == 4) {
                    AppCommonUtils.newHouseParams.put("tradingId", detailAdapter.getItem(detailIndex).getParamID() + "");
                }
                tittle = detailAdapter.getItem(detailIndex).getParamName();
                LatLng latLng = new LatLng(detailAdapter.getItem(detailIndex).getLatitude(), detailAdapter.getItem(detailIndex).getLongitude());
                broadcastLocation(tittle, new LatLng(detailAdapter.getItem(detailIndex).getLatitude(), detailAdapter.getItem(detailIndex).getLongitude()), 3);
            } else {
                if (filterType == 1) {
                    AppCommonUtils.defaultParams.remove("ShangQuanID");
                } else if (filterType == 2) {
                    AppCommonUtils.czfParams.remove("ShangQuanID");
                } else if (filterType == 3) {
                    AppCommonUtils.esfParams.remove("ShangQuanID");
                } else if (filterType == 4) {
                    AppCommonUtils.newHouseParams.remove("tradingId");
                }
                tittle = subCategoryAdapter.getItem(selectedSubIndex).getParamName();
                LatLng latLng = new LatLng(subCategoryAdapter.getItem(selectedSubIndex).getLatitude(), subCategoryAdapter.getItem(selectedSubIndex).getLongitude());
                broadcastLocation(tittle, new LatLng(subCategoryAdapter.getItem(selectedSubIndex).getLatitude(), subCategoryAdapter.getItem(selectedSubIndex).getLongitude()), 2);
            }
            // The listener always gets newListRequest, but for filter types 1 to 4 this method has
            // not filled it, so it carries whatever earlier selections left in it.
            if (listener != null) {
                newListRequest.setLocation(true);
                listener.onListFiltered(newListRequest, 0, tittle);
            }
        } else if (selectedTopIndex == businessDistrictPosition3) {
            if (filterType == 1) {
                AppCommonUtils.defaultParams.put("MetroID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.defaultParams.remove("AreaID");
                AppCommonUtils.defaultParams.remove("ShangQuanID");
                SPUtils.getInstance().put("MapLat", subCategoryAdapter.getItem(selectedSubIndex).getLatitude() + "");
                SPUtils.getInstance().put("MapLon", subCategoryAdapter.getItem(selectedSubIndex).getLongitude() + "");
            } else if (filterType == 2) {
                AppCommonUtils.czfParams.put("MetroID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.czfParams.remove("AreaID");
                AppCommonUtils.czfParams.remove("ShangQuanID");
            } else if (filterType == 3) {
                AppCommonUtils.esfParams.put("MetroID", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.esfParams.remove("AreaID");
                AppCommonUtils.esfParams.remove("ShangQuanID");
            } else if (filterType == 4) {
                AppCommonUtils.newHouseParams.put("line", subCategoryAdapter.getItem(selectedSubIndex).getParamID() + "");
                AppCommonUtils.newHouseParams.remove("areaId");
                AppCommonUtils.newHouseParams.remove("tradingId");
            } else if (filterType == 5 || filterType == 10) {
                newListRequest.setMetroID(subCategoryAdapter.getItem(selectedSubIndex).getParamID());
                newListRequest.setMetroSiteID(detailAdapter.getItem(detailIndex).getParamID());
                newListRequest.setAreaID(0L);
                newListRequest.setShangQuanID(0L);
                newListRequest.setRadius(0);
                if (detailAdapter.getItem(detailIndex).getParamID() == 0) {
                    newListRequest.setLatitude(subCategoryAdapter.getItem(selectedSubIndex).getLatitude() + "");
                    newListRequest.setLongitude(subCategoryAdapter.getItem(selectedSubIndex).getLongitude() + "");
                } else {
                    newListRequest.setLatitude(detailAdapter.getItem(detailIndex).getLatitude() + "");
                    newListRequest.setLongitude(detailAdapter.getItem(detailIndex).getLongitude() + "");
                }
                newListRequest.setCityID(0L);
            }
            String tittle = "";
            if (detailIndex > 0) {
                // Hierarchy is 3 except for filterType 3, which uses 6 and joins the sub and
                // detail names with a comma; for example, sub "L1" and detail "S5" give the title
                // "L1,S5".
                int hierarchy = 3;
                if (filterType == 1) {
                    AppCommonUtils.defaultParams.put("MetroSiteID", detailAdapter.getItem(detailIndex).getParamID() + "");
                    SPUtils.getInstance().put("MapLat", detailAdapter.getItem(detailIndex).getLatitude() + "");
                    SPUtils.getInstance().put("MapLon", detailAdapter.getItem(detailIndex).getLongitude() + "");
                    tittle = detailAdapter.getItem(detailIndex).getParamName();
                } else if (filterType == 2) {
                    AppCommonUtils.czfParams.put("MetroSiteID", detailAdapter.getItem(detailIndex).getParamID() + "");
                    tittle = detailAdapter.getItem(detailIndex).getParamName();
                } else if (filterType == 3) {
                    hierarchy = 6;
                    AppCommonUtils.esfParams.put("MetroSiteID", detailAdapter.getItem(detailIndex).getParamID() + "");
                    tittle = subCategoryAdapter.getItem(selectedSubIndex).getParamName() + "," + detailAdapter.getItem(detailIndex).getParamName();
                } else if (filterType == 4) {
                    AppCommonUtils.newHouseParams.put("site", detailAdapter.getItem(detailIndex).getParamID() + "");
                    tittle = detailAdapter.getItem(detailIndex).getParamName();
                } else if (filterType == 5 || filterType == 10) {
                    tittle = detailAdapter.getItem(detailIndex).getParamName();
                }
                LatLng latLng = new LatLng(detailAdapter.getItem(detailIndex).getLatitude(), detailAdapter.getItem(detailIndex).getLongitude());
                broadcastLocation(tittle, new LatLng(detailAdapter.getItem(detailIndex).getLatitude(), detailAdapter.getItem(detailIndex).getLongitude()), hierarchy);
            } else {
                // The whole-line case takes the title from the sub row but the LatLng from detail
                // row 0. If there is no detail adapter or no item at detailIndex, it returns
                // before the key removal, broadcast, listener call, radius cleanup and save.
                tittle = Objects.requireNonNull(subCategoryAdapter.getItem(selectedSubIndex)).getParamName();
                if (detailAdapter == null) return;
                if (detailAdapter.getItem(detailIndex) == null) return;
                LatLng latLng = new LatLng(detailAdapter.getItem(detailIndex).getLatitude(), detailAdapter.getItem(detailIndex).getLongitude());
                // Hierarchy 2 for a whole line, 4 under filterType 3.
                int hierarchy = 2;
                if (filterType == 1) {
                    AppCommonUtils.defaultParams.remove("MetroSiteID");
                } else if (filterType == 2) {
                    AppCommonUtils.czfParams.remove("MetroSiteID");
                } else if (filterType == 3) {
                    AppCommonUtils.esfParams.remove("MetroSiteID");
                    hierarchy = 4;
                } else if (filterType == 4) {
                    AppCommonUtils.newHouseParams.remove("site");
                }
                broadcastLocation(tittle, latLng, hierarchy);

            }
            if (listener != null) {
                newListRequest.setLocation(true);
                listener.onListFiltered(newListRequest, 0, tittle);
            }

        }
        // Drops any radius search for types 1 to 3, so a nearby filter is not combined with an
        // area or metro choice. This also runs when the selected top row matched neither branch.
        if (filterType == 1) {
            AppCommonUtils.defaultParams.remove("Radius");
            AppCommonUtils.defaultParams.remove("Latitude");
            AppCommonUtils.defaultParams.remove("Longitude");
        } else if (filterType == 2) {
            AppCommonUtils.czfParams.remove("Radius");
            AppCommonUtils.czfParams.remove("Latitude");
            AppCommonUtils.czfParams.remove("Longitude");
        } else if (filterType == 3) {
            AppCommonUtils.esfParams.remove("Radius");
            AppCommonUtils.esfParams.remove("Latitude");
            AppCommonUtils.esfParams.remove("Longitude");
        }
        // Persists the updated flags so that restoreSelection can rebuild this state.
        saveHouseScreen();
    }

    /**
     * Linear search by param id that returns the first match and returns 0 when none matches, so
     * an unknown id selects the first sub row.
     */
    public int findSubCategoryIndex(int paramId) {
        for (int i = 0; i < subCategoryAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.LocationBean.LocationDataBean item = subCategoryAdapter.getData().get(i);
            if (item.getParamID() == paramId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Marks the sub row at position and resets the other sub rows' details so that their first
     * detail is flagged, then fills the detail column. A non-empty detail list waits for
     * selectDetailItem. An empty or missing list makes this sub row the final choice: ids are
     * saved, the state is persisted, radius or city parameters are written, the listener is told
     * (types 5 and 10), and a hierarchy-2 broadcast is sent.
     */
    public void selectSubCategory(int position) {
        selectedSubIndex = position;
        for (int i = 0; i < subCategoryAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.LocationBean.LocationDataBean item = subCategoryAdapter.getData().get(i);
            if (i == position) {
                item.setSlecte(true);
                selectedSubParamId = item.getParamID();
            } else {
                item.setSlecte(false);
                List<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean> data = item.getData();
                if (data != null) {
                    for (int j = 0; j < data.size(); j++) {
                        if (j == 0) {
                            data.set(j, data.get(j).setSlecte(true));
                        } else {
                            data.set(j, data.get(j).setSlecte(false));
                        }
                    }
                    item.setData(data);
                }
            }
            subCategoryAdapter.setData(i, item);
        }
        subCategoryAdapter.notifyDataSetChanged();
        if (subCategoryAdapter.getData().size() <= 0) return;
        List<HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean> detailList = subCategoryAdapter.getData().get(position).getData();
        if (detailList != null) {
            for (int i = 0; i < detailList.size(); i++) {
                // The saved detail is re-marked only when both the top and sub ids match the saved
                // pair. Example: saved 1/12/120 and a revisit of top 1 and sub 12 flag only the
                // detail row with id 120.
                if (selectedTopParamId == savedTopParamId && selectedSubParamId == savedSubParamId && savedDetailParamId > 0) {
                    if (detailList.get(i).getParamID() == savedDetailParamId) {
                        detailList.get(i).setSlecte(true);
                    } else {
                        detailList.get(i).setSlecte(false);
                    }
                }
            }
        }
        detailAdapter.setNewData(detailList);
        if (detailList != null && detailList.size() > 0) {
            detailRecycler.setVisibility(View.VISIBLE);
            // Under filterType 1, choosing a sub row in top position 0 sets AreaID immediately;
            // sub rows under any other top position remove it.
            if (filterType == 1 && selectedTopIndex == 0) {
                AppCommonUtils.defaultParams.put("AreaID", subCategoryAdapter.getItem(position).getParamID() + "");
            } else if (filterType == 1) {
                AppCommonUtils.defaultParams.remove("AreaID");
            }

        } else {
            // The sub row is final here, so the ids are committed in this method;
            // savedDetailParamId keeps its earlier value.
            savedTopParamId = selectedTopParamId;
            savedSubParamId = selectedSubParamId;
            saveHouseScreen();
            for (int i = 0; i < locations.size(); i++) {
                if (locations.get(i).getData() != null && locations.get(i).getData().size() > 0) {
                    for (int j = 0; j < locations.get(i).getData().size(); j++) {
                        if (locations.get(i).getData().get(j).getData() != null && locations.get(i).getData().get(j).getData().size() > 0) {
                            for (int k = 0; k < locations.get(i).getData().get(j).getData().size(); k++) {
                                if (locations.get(i).getData().get(j).getData().get(k) != null) {
                                    locations.get(i).getData().get(j).getData().get(k).setSlecte(false);
                                }
                            }
                        }
                    }
                }
            }
            // For types 1 to 3, the sub row's param id is stored as Radius together with the
            // coordinates saved under LatStr and LonStr, and every area and metro key is removed.
            if (filterType == 1) {
                AppCommonUtils.defaultParams.put("Radius", subCategoryAdapter.getItem(position).getParamID() + "");
                AppCommonUtils.defaultParams.put("Latitude", SPUtils.getInstance().getString("LatStr"));
                AppCommonUtils.defaultParams.put("Longitude", SPUtils.getInstance().getString("LonStr"));
                AppCommonUtils.defaultParams.remove("AreaID");
                AppCommonUtils.defaultParams.remove("ShangQuanID");
                AppCommonUtils.defaultParams.remove("MetroID");
                AppCommonUtils.defaultParams.remove("MetroSiteID");
            } else if (filterType == 2) {
                AppCommonUtils.czfParams.put("Radius", subCategoryAdapter.getItem(position).getParamID() + "");
                AppCommonUtils.czfParams.put("Latitude", SPUtils.getInstance().getString("LatStr"));
                AppCommonUtils.czfParams.put("Longitude", SPUtils.getInstance().getString("LonStr"));
                AppCommonUtils.czfParams.remove("AreaID");
                AppCommonUtils.czfParams.remove("ShangQuanID");
                AppCommonUtils.czfParams.remove("MetroID");
                AppCommonUtils.czfParams.remove("MetroSiteID");
            } else if (filterType == 3) {
                AppCommonUtils.esfParams.put("Radius", subCategoryAdapter.getItem(position).getParamID() + "");
                AppCommonUtils.esfParams.put("Latitude", SPUtils.getInstance().getString("LatStr"));
                AppCommonUtils.esfParams.put("Longitude", SPUtils.getInstance().getString("LonStr"));
                AppCommonUtils.esfParams.remove("AreaID");
                AppCommonUtils.esfParams.remove("ShangQuanID");
                AppCommonUtils.esfParams.remove("MetroID");
                AppCommonUtils.esfParams.remove("MetroSiteID");
            } else if (filterType == 4) {
                // For filterType 4, the keys are only removed; no radius is written.
                AppCommonUtils.newHouseParams.remove("areaId");
                AppCommonUtils.newHouseParams.remove("tradingId");
                AppCommonUtils.newHouseParams.remove("line");
                AppCommonUtils.newHouseParams.remove("site");
            } else if (filterType == 5 || filterType == 10) {
                // Types 5 and 10 branch on the top row's param id. Id 3 is a radius around the
                // stored coordinates, and position 0 gets a fixed label instead of the row name.
                // Id 4 is a city pick, with coordinates blanked. Any other id clears everything
                // and uses the fixed label.
                String tittle = "";
                if (categoryAdapter.getData().get(selectedTopIndex).getParamID() == 3) {
                    newListRequest.setRadius(subCategoryAdapter.getData().get(position).getParamID());
                    newListRequest.setLatitude(SPUtils.getInstance().getString("LatStr"));
                    newListRequest.setLongitude(SPUtils.getInstance().getString("LonStr"));
                    newListRequest.setCityID(0L);
                    tittle = position == 0 ? "区域" : subCategoryAdapter.getItem(position).getParamName();
                } else if (categoryAdapter.getData().get(selectedTopIndex).getParamID() == 4) {
                    newListRequest.setRadius(0);
                    newListRequest.setLatitude("");
                    newListRequest.setLongitude("");
                    newListRequest.setCityID(subCategoryAdapter.getData().get(position).getParamID());
                    tittle = subCategoryAdapter.getItem(position).getParamName();
                } else {
                    newListRequest.setRadius(0);
                    newListRequest.setLatitude("");
                    newListRequest.setLongitude("");
                    newListRequest.setCityID(0L);
                    tittle = "区域";
                }
                // Area and metro ids are zeroed in all three cases, so only radius or city drives
                // the request.
                newListRequest.setAreaID(0L);
                newListRequest.setShangQuanID(0L);
                newListRequest.setMetroID(0L);
                newListRequest.setMetroSiteID(0L);
                if (listener != null) {
                    newListRequest.setLocation(true);
                    listener.onListFiltered(newListRequest, 0, tittle);
                }
            }
            detailRecycler.setVisibility(View.GONE);
            // Uses the sub row's own coordinates at hierarchy 2, whichever filter type is active.
            broadcastLocation(subCategoryAdapter.getItem(position).getParamName(), new LatLng(subCategoryAdapter.getItem(position).getLatitude(), subCategoryAdapter.getItem(position).getLongitude()), 2);
        }
        // Runs last, so for position 0 it removes the keys written above and sends the reset
        // broadcast; for any other position it does nothing.
        clearFilterParams(position);

    }

    /**
     * Same search as findSubCategoryIndex over the detail column, with 0 returned when no id
     * matches.
     */
    public int findDetailIndex(int paramId) {
        for (int i = 0; i < detailAdapter.getData().size(); i++) {
            HouseScreenBean.DataBean.LocationBean.LocationDataBean.LocationDataBeanBean item = detailAdapter.getData().get(i);
            if (item.getParamID() == paramId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Replays the three clicks from ids and does nothing before onCreateView has created the
     * adapters. topParamId is passed to selectTopCategory as the row position. When detailParamId
     * is above 0, the sub row is looked up by detailParamId and the detail row by subParamId;
     * otherwise the sub row is looked up by subParamId and the detail row by id 0, which is the
     * first row with id 0 or else row 0.
     */
    public void selectByParamIds(int topParamId, int subParamId, int detailParamId) {
        if (subCategoryAdapter == null || detailAdapter == null) return;

        if (detailParamId > 0) {
            selectTopCategory(topParamId);
            int subIndex = findSubCategoryIndex(detailParamId);
            selectSubCategory(subIndex);
            int detailIndex = findDetailIndex(subParamId);
            selectDetailItem(detailIndex);
        } else {
            selectTopCategory(topParamId);
            int subIndex = findSubCategoryIndex(subParamId);
            selectSubCategory(subIndex);
            int detailIndex2 = findDetailIndex(0);
            selectDetailItem(detailIndex2);
        }
    }

    /**
     * A zero is treated as 2, so it uses the same storage key as 2 in saveHouseScreen.
     */
    public void setScreenType(int drawableType) {
        this.screenType = drawableType;
        if (drawableType == 0) {
            this.screenType = 2;
        }
    }

    /**
     * Returns this so the call can be chained onto newInstance().
     */
    public LocationFilterFragment setFilterType(int type) {
        this.filterType = type;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the host activity returned by getMyActivity and builds the three columns
        // before wiring clicks.
        View inflate = LayoutInflater.from(getMyActivity()).inflate(R.layout.layout_common_filter_type1, container, false);
        categoryRecycler = inflate.findViewById(R.id.category_recycler);
        subCategoryRecycler = inflate.findViewById(R.id.sub_category_recycler);
        detailRecycler = inflate.findViewById(R.id.detail_recycler);

        categoryAdapter = new LocationAdapter();
        subCategoryAdapter = new LocationDataAdapter();
        detailAdapter = new LocationDataBeanAdapter();

        setupRecyclerView(categoryRecycler, categoryAdapter);
        setupRecyclerView(subCategoryRecycler, subCategoryAdapter);
        setupRecyclerView(detailRecycler, detailAdapter);

        // Shows whatever locations list has been set so far; restoreSelection pushes a newer list
        // when it is called after this.
        categoryAdapter.setNewData(locations);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> selectTopCategory(position));
        subCategoryAdapter.setOnItemClickListener((adapter, view, position) -> selectSubCategory(position));
        detailAdapter.setOnItemClickListener((adapter, view, position) -> selectDetailItem(position));
        // For types 1 and 3 the sub column is visible from the start; for the others it appears on
        // the first top pick that has children.
        if (filterType == 1 || filterType == 3) {
            subCategoryRecycler.setVisibility(View.VISIBLE);
        }

        return inflate;
    }

    /**
     * Maps screenType 2, 3 and 5 to a storage key, reads the stored screen JSON, replaces its
     * location section with the category list (which carries every selection flag) and writes it
     * back. When the stored value does not parse to a bean, nothing is written.
     */
    public void saveHouseScreen() {
        String houseScreenKey = "";
        if (screenType == 2) {
            houseScreenKey = "esfhouseScreen";
        } else if (screenType == 3) {
            houseScreenKey = "czfhouseScreen";
        } else if (screenType == 5) {
            houseScreenKey = "NHhouseScreen";
        }
        HouseScreenBean houseScreen = GsonUtils.toBean(SPUtils.getInstance().getString(houseScreenKey), HouseScreenBean.class);
        if (houseScreen != null) {
            houseScreen.getData().setLocation(categoryAdapter.getData());
            SPUtils.getInstance().put(houseScreenKey, GsonUtils.toJson(houseScreen));
        }
    }

    /**
     * Acts only for position 0. It removes every location key of the active filter type, then
     * broadcasts hierarchy 1 with a fixed title and no LatLng. Types 5 and 10 get only the
     * broadcast.
     */
    public void clearFilterParams(int position) {
        if (position == 0) {
            if (filterType == 1) {
                AppCommonUtils.defaultParams.remove("AreaID");
                AppCommonUtils.defaultParams.remove("ShangQuanID");
                AppCommonUtils.defaultParams.remove("MetroID");
                AppCommonUtils.defaultParams.remove("MetroSiteID");
                AppCommonUtils.defaultParams.remove("Radius");
                AppCommonUtils.defaultParams.remove("Latitude");
                AppCommonUtils.defaultParams.remove("Longitude");
            } else if (filterType == 2) {
                AppCommonUtils.czfParams.remove("AreaID");
                AppCommonUtils.czfParams.remove("ShangQuanID");
                AppCommonUtils.czfParams.remove("MetroID");
                AppCommonUtils.czfParams.remove("MetroSiteID");
                AppCommonUtils.czfParams.remove("Radius");
                AppCommonUtils.czfParams.remove("Latitude");
                AppCommonUtils.czfParams.remove("Longitude");
            } else if (filterType == 3) {
                AppCommonUtils.esfParams.remove("AreaID");
                AppCommonUtils.esfParams.remove("ShangQuanID");
                AppCommonUtils.esfParams.remove("MetroID");
                AppCommonUtils.esfParams.remove("MetroSiteID");
                AppCommonUtils.esfParams.remove("Radius");
                AppCommonUtils.esfParams.remove("Latitude");
                AppCommonUtils.esfParams.remove("Longitude");
            } else if (filterType == 4) {
                AppCommonUtils.newHouseParams.remove("areaId");
                AppCommonUtils.newHouseParams.remove("tradingId");
                AppCommonUtils.newHouseParams.remove("line");
                AppCommonUtils.newHouseParams.remove("site");
            }
            broadcastLocation("位置区域", null, 1);
        }
    }

    /**
     * Gives each column a vertical linear layout with a divider between rows.
     */
    public void setupRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getMyActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends a global broadcast with a fixed action. Its extras are SourceType (filterType),
     * hierarchy, a fixed ScreenType, the title and isLocation set to true; latLng is added only
     * when non-null, which the reset from clearFilterParams relies on. The hierarchy values sent
     * in this class are 1 for a reset, 2 for a sub row, 3 for a detail row, and 4 or 6 for metro
     * picks under filterType 3.
     */
    public void broadcastLocation(String tittle, LatLng latLng, int hierarchy) {
        Intent intent = new Intent("com.zfw.jijia.updateList");
        intent.putExtra("SourceType", filterType);
        if (latLng != null) {
            intent.putExtra("latLng", latLng);
        }
        intent.putExtra("hierarchy", hierarchy);
        intent.putExtra("ScreenType", "Loction");
        intent.putExtra("tittle", tittle);
        intent.putExtra("isLocation", true);
        getMyActivity().sendBroadcast(intent);
    }
}
