/*
 * Keeps one browsing-history row per house ID in greenDAO through a lazily created singleton.
 * Saving looks up an existing row for the same house and reuses its primary key so insertOrReplace
 * overwrites it instead of adding another.
 */
package com.drarodor.androidbaselibrary.db;

import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.entity.HouseListHistoryInfo;
import com.lorronia.fangfaner.greendao.HouseListHistoryInfoDao;

import java.util.List;

/**
 * 房源浏览记录：每个房源一条，记录最后浏览时间和价格
 */
public class HouseListHistoryDBUtils {
    private static HouseListHistoryDBUtils instance;

    public static HouseListHistoryDBUtils getInstance() {
        if (instance == null) {
            synchronized (HouseListHistoryDBUtils.class) {
                if (instance == null) {
                    instance = new HouseListHistoryDBUtils();
                }
            }
        }
        return instance;
    }

    private HouseListHistoryInfoDao getDao() {
        return BaseApplication.getInstance().getDaoSession().getHouseListHistoryInfoDao();
    }

    /*保存浏览记录，已有的房源覆盖原来的记录*/
    public void saveHouse(HouseListHistoryInfo houseListHistoryInfo) {
        HouseListHistoryInfo oldHouse = searchHouseId(houseListHistoryInfo.getHouseId());
        if (oldHouse != null) {
            // With no existing row the entity's own ID is kept, so a new record is inserted.
            houseListHistoryInfo.setId(oldHouse.getId());
        }
        getDao().insertOrReplace(houseListHistoryInfo);
    }

    /*按房源ID查询浏览记录，没有返回null*/
    public HouseListHistoryInfo searchHouseId(int houseId) {
        // limit 1 returns only the first match even if duplicates exist.
        List<HouseListHistoryInfo> list = getDao().queryBuilder()
                .where(HouseListHistoryInfoDao.Properties.HouseId.eq(houseId))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
