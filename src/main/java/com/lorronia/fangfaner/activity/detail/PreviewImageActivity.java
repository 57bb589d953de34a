/*
 * Full-screen photo viewer for a house listing, fed entirely by intent extras. A ViewPager shows
 * every DetailsImageBean, and a horizontal strip shows the image-type groups. Changing page
 * refreshes the counter, the type label and the shooting metadata, and highlights the matching
 * group in the strip. Tapping a group jumps the pager to the first image of that type. Tapping a
 * page opens the VR web view for type 11, the video player for type 12, or closes the viewer
 * otherwise. On exit the current page index is returned as the result.
 */
package com.lorronia.fangfaner.activity.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.TXPlayVideoActivity;
import com.lorronia.fangfaner.activity.VRWebViewActivity;
import com.lorronia.fangfaner.adapter2.HouseImageTypeAdapter2;
import com.lorronia.fangfaner.adapter2.PhotoPagerAdapter;
import com.lorronia.fangfaner.callback.PositionCallback;
import com.lorronia.fangfaner.entity.DetailsImageBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览图片
 */
public class PreviewImageActivity extends BaseActivity implements PositionCallback {

    /**
     * Created in initPager; updatePageInfo reads each page's metadata through it, so it must exist
     * before the first updatePageInfo call.
     */
    PhotoPagerAdapter pagerAdapter;

    private PreviewViewPager imagePager;

    /**
     * Share and VR extras that are only forwarded to VRWebViewActivity when a type-11 page is
     * tapped.
     */
    String url = "";
    String name = "";
    String content = "";
    String image = "";

    String shareUrl = "";
    private TextView pageNumberText;

    LinearLayoutManager layoutManager;
    private List<DetailsImageBean> imageBeans;
    private RecyclerView thumbnailList;
    HouseImageTypeAdapter2 houseImgAdapter;
    private TextView imageTypeText;
    private TextView photoTimeText;
    private TextView photoDeviceText;
    private TextView photoAddressText;
    private TextView photoPersonText;
    /**
     * Group sizes of the type-11 and type-12 entries. The counter subtracts them and treats the
     * first vrGroupCount + videoGroupCount pages as VR/video pages.
     */
    private int vrGroupCount;
    private int videoGroupCount;
    /**
     * Forwarded unchanged to TXPlayVideoActivity when a type-12 page is tapped.
     */
    private String videoUrl = "";
    private String videoSign = "";
    /**
     * Image-type groups backing the thumbnail strip; never null after initVariables.
     */
    List<HouseDetailsResponseBean.DataBean.HouseImgBean> houseImgBeans;


    /**
     * Refreshes every per-page view for the page at position, then syncs the thumbnail highlight
     * by the page's type name.
     */
    @SuppressLint("DefaultLocale")
    public void updatePageInfo(int position) {
        // VR and video entries are left out of both numbers. With 1 VR, 1 video and 10 beans,
        // position 2 reads "3-2/10-2" = "1/8".
        pageNumberText.setText(String.format("%d/%d", position + 1 - vrGroupCount - videoGroupCount, imageBeans.size() - vrGroupCount - videoGroupCount));
        imageTypeText.setText(pagerAdapter.getItem(position).getImageTypeName());

        // Each metadata row is shown only when its value has non-whitespace text; otherwise it is
        // GONE, so no empty label remains.
        if (!StringUtils.isTrimEmpty(pagerAdapter.getItem(position).getPhotoTime())) {
            photoTimeText.setText(String.format("拍摄时间：%s", pagerAdapter.getItem(position).getPhotoTime()));
            photoTimeText.setVisibility(View.VISIBLE);
        } else {
            photoTimeText.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(pagerAdapter.getItem(position).getPhotoDevice())) {
            photoDeviceText.setText(String.format("拍摄设备：%s", pagerAdapter.getItem(position).getPhotoDevice()));
            photoDeviceText.setVisibility(View.VISIBLE);
        } else {
            photoDeviceText.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(pagerAdapter.getItem(position).getPhotoAddress())) {
            photoAddressText.setText(String.format("拍摄地点：%s", pagerAdapter.getItem(position).getPhotoAddress()));
            photoAddressText.setVisibility(View.VISIBLE);
        } else {
            photoAddressText.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(pagerAdapter.getItem(position).getPhotoPerson())) {
            photoPersonText.setText(String.format("拍 摄 人：%s", pagerAdapter.getItem(position).getPhotoPerson()));
            photoPersonText.setVisibility(View.VISIBLE);
        } else {
            photoPersonText.setVisibility(View.GONE);
        }
        selectThumbnail(imageBeans.get(position).getImageTypeName());
    }


    /**
     * Stores the pager's current index under "pageIndex" with RESULT_OK before the exit transition
     * runs, so the launcher learns where the user stopped.
     */
    @Override
    public void finishAfterTransition() {
        Intent data = new Intent();
        data.putExtra("pageIndex", imagePager.getCurrentItem());
        setResult(RESULT_OK, data);
        super.finishAfterTransition();
    }

    /**
     * Reads all extras and builds the views. The group counts must be known and setupThumbnails
     * must run before initPager, because initPager calls updatePageInfo, which uses the counts and
     * houseImgAdapter.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        image = getIntent().getStringExtra("image");
        shareUrl = getIntent().getStringExtra("shareUrl");
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoSign = getIntent().getStringExtra("videoSign");
        // No fallback here: "imageBeans" must be present, and the "position" extra must index into
        // it, or initPager fails.
        imageBeans = (List<DetailsImageBean>) getIntent().getSerializableExtra("imageBeans");
        houseImgBeans = (List<HouseDetailsResponseBean.DataBean.HouseImgBean>) getIntent().getSerializableExtra("houseImgBeans");
        // A missing group list becomes empty so the loops and the adapter below still work; the
        // counts then stay 0.
        if (houseImgBeans == null) {
            houseImgBeans = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        // Scans the groups for the VR (11) and video (12) entries; if a type appears twice, the
        // later group's count wins.
        for (int i = 0; i < houseImgBeans.size(); i++) {
            if (houseImgBeans.get(i).getCollectImageType() == 11) {
                vrGroupCount = houseImgBeans.get(i).getGroupCount();
            } else if (houseImgBeans.get(i).getCollectImageType() == 12) {
                videoGroupCount = houseImgBeans.get(i).getGroupCount();
            }
        }
        imageTypeText = findViewById(R.id.image_type_text);

        photoTimeText = findViewById(R.id.photo_time_text);
        photoDeviceText = findViewById(R.id.photo_device_text);
        photoAddressText = findViewById(R.id.photo_address_text);
        photoPersonText = findViewById(R.id.photo_person_text);
        setupThumbnails();
        initPager(position);
    }

    @Override
    public void onBackPressed() {
        onSysBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.setSuperLayoutId(R.layout.activity_base_dark);
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    /**
     * Sets up the horizontal thumbnail strip over houseImgBeans.
     */
    public void setupThumbnails() {
        thumbnailList = findViewById(R.id.thumbnail_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutManager);
        houseImgAdapter = new HouseImageTypeAdapter2();
        thumbnailList.setAdapter(houseImgAdapter);
        houseImgAdapter.setNewData(houseImgBeans);
        // A tap finds the first pager image whose type name equals the tapped group and moves the
        // pager there. The page-change listener then updates the page info. If no image matches,
        // nothing happens.
        houseImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            final String groupItem = houseImgAdapter.getItem(position).getImageTypeName();
            for (int i = 0; i < imageBeans.size(); i++) {
                if (StringUtils.equals(imageBeans.get(i).getImageTypeName(), groupItem)) {
                    imagePager.setCurrentItem(i);
                    return;
                }
            }

        });
    }


    /**
     * Binds the pager to imageBeans and keeps the cover image in sync with the selected page.
     */
    @SuppressLint("DefaultLocale")
    public void initPager(int position) {
        ImageView imageView = findViewById(R.id.image_cover);

        AppCommonUtils.loadImage(this, imageBeans.get(position).getImageUrl(), imageView);
        imagePager = findViewById(R.id.image_pager);
        pageNumberText = findViewById(R.id.page_number_text);
        pagerAdapter = new PhotoPagerAdapter(PreviewImageActivity.this, imageBeans);
        imagePager.setAdapter(pagerAdapter);
        pagerAdapter.setOnItemClickListener(this);
        // Called by hand because the page-change listener is attached after the initial
        // setCurrentItem, so it does not fire for the starting page.
        updatePageInfo(position);
        // The counter is hidden on the leading VR/video pages and shown on ordinary photos;
        // onPageSelected repeats this rule.
        pageNumberText.setVisibility(position < vrGroupCount + videoGroupCount ? View.GONE : View.VISIBLE);
        imagePager.setCurrentItem(position);
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppCommonUtils.loadImage(PreviewImageActivity.this, imageBeans.get(position).getImageUrl(), imageView);
                if (position < vrGroupCount + videoGroupCount) {
                    pageNumberText.setVisibility(View.GONE);
                } else {
                    pageNumberText.setVisibility(View.VISIBLE);
                }
                updatePageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Brings thumbnail p into view with scrollToPosition; the visible-range lookups do not affect
     * the result.
     */
    public void scrollToThumbnail(LinearLayoutManager manager, RecyclerView recyclerView, int p) {
        manager.findFirstVisibleItemPosition();
        manager.findLastVisibleItemPosition();

        recyclerView.scrollToPosition(p);
    }

    /**
     * PositionCallback from PhotoPagerAdapter when a page is tapped. The choice depends on the
     * bean's collect type, not on its position.
     */
    @Override
    public void onPosition(int position) {
        Intent intent = new Intent();
        if (imageBeans.get(position).getCollectImageType() == 11) {
            intent.setClass(this, VRWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("image", image);
            intent.putExtra("content", content);
            intent.putExtra("name", name);
            intent.putExtra("shareUrl", shareUrl);
            this.JumpActivity(intent);
        } else if (imageBeans.get(position).getCollectImageType() == 12) {
            intent.putExtra("videoUrl", videoUrl);
            intent.putExtra("videoSign", videoSign);
            intent.setClass(this, TXPlayVideoActivity.class);
            this.JumpActivity(intent);
        } else {
            // A plain photo tap closes the viewer, the same as the back key.
            onBackPressed();
        }

    }

    /**
     * Marks as selected every group whose name equals imageTypeName and clears the rest. The strip
     * scrolls to each match, so with duplicates the last one stays in view. StringUtils.equals
     * treats two nulls as equal.
     */
    public void selectThumbnail(String imageTypeName) {
        for (int i = 0; i < houseImgBeans.size(); i++) {
            if (StringUtils.equals(imageTypeName, houseImgBeans.get(i).getImageTypeName())) {
                houseImgAdapter.getItem(i).setSelecte(true);
                scrollToThumbnail(layoutManager, thumbnailList, i);
            } else {
                houseImgAdapter.getItem(i).setSelecte(false);
            }
        }
        // A full refresh is needed because any number of items may have changed their selected
        // flag.
        houseImgAdapter.notifyDataSetChanged();
    }


}
