/*
 * Full-screen image viewer that shows the images from the "imageBeans" extra in a ViewPager, with
 * a horizontal list of image types below. Paging calls updatePageInfo, which writes the page
 * number and type name and marks the matching type as selected. Tapping a type jumps the pager to
 * the first image of that type, and tapping an image goes back. Both lists default to empty when
 * their extras are missing, and the starting page from "position" is applied only when it is
 * within range.
 */
package com.lorronia.fangfaner.activity.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter2.HouseImageTypeAdapter2;
import com.lorronia.fangfaner.adapter2.ImagePagerAdapter;
import com.lorronia.fangfaner.entity.CommunityBigImageBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区大图浏览：从全部图片进入，左右翻看，底部按图片类型跳转
 */
public class CommunityImageActivity extends BaseActivity {

    private ViewPager imagePager;
    private TextView pageNumberText;
    private TextView imageTypeText;
    private RecyclerView thumbnailList;
    private LinearLayoutManager layoutManager;
    private HouseImageTypeAdapter2 typeAdapter;
    private List<CommunityBigImageBean> imageBeans;
    private List<HouseDetailsResponseBean.DataBean.HouseImgBean> imageTypeBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the dark base layout is chosen before the activity is
        // created.
        super.setSuperLayoutId(R.layout.activity_base_dark);
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        imageBeans = (List<CommunityBigImageBean>) getIntent().getSerializableExtra("imageBeans");
        if (imageBeans == null) {
            imageBeans = new ArrayList<>();
        }
        imageTypeBeans = (List<HouseDetailsResponseBean.DataBean.HouseImgBean>) getIntent().getSerializableExtra("imageTypeBeans");
        if (imageTypeBeans == null) {
            imageTypeBeans = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        pageNumberText = findViewById(R.id.page_number_text);
        imageTypeText = findViewById(R.id.image_type_text);

        //图片类型
        thumbnailList = findViewById(R.id.thumbnail_list);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutManager);
        typeAdapter = new HouseImageTypeAdapter2();
        thumbnailList.setAdapter(typeAdapter);
        typeAdapter.setNewData(imageTypeBeans);
        // Selects the first image whose type name equals the tapped type, and the pager stays put
        // if none matches. The listener uses imagePager, which is assigned further down but before
        // any tap can happen.
        typeAdapter.setOnItemClickListener((adapter, view, p) -> {
            String typeName = typeAdapter.getItem(p).getImageTypeName();
            for (int i = 0; i < imageBeans.size(); i++) {
                if (StringUtils.equals(imageBeans.get(i).getImageTypeName(), typeName)) {
                    imagePager.setCurrentItem(i);
                    return;
                }
            }
        });

        //大图，点击返回
        imagePager = findViewById(R.id.image_pager);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, imageBeans);
        pagerAdapter.setListener(p -> onBackPressed());
        imagePager.setAdapter(pagerAdapter);
        imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                updatePageInfo(p);
            }
        });
        // An out-of-range position leaves page 0 shown with the labels unset.
        if (position < imageBeans.size()) {
            imagePager.setCurrentItem(position);
            updatePageInfo(position);
        }
    }

    /**
     * 页码、类型名，并选中对应的类型
     */
    @SuppressLint("DefaultLocale")
    public void updatePageInfo(int position) {
        // With 5 images, position 2 shows "3/5". imageBeans must be non-empty and the position in
        // range.
        pageNumberText.setText(String.format("%d/%d", position + 1, imageBeans.size()));
        String typeName = imageBeans.get(position).getImageTypeName();
        imageTypeText.setText(typeName);
        // Every type is rewritten, so only those matching this image's type name end up selected.
        // The list scrolls to each match in turn and rests on the last one.
        for (int i = 0; i < imageTypeBeans.size(); i++) {
            boolean selected = StringUtils.equals(typeName, imageTypeBeans.get(i).getImageTypeName());
            imageTypeBeans.get(i).setSelecte(selected);
            if (selected) {
                thumbnailList.scrollToPosition(i);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Skips the base class's onBackPressed and calls onSysBackPressed directly.
        onSysBackPressed();
    }
}
