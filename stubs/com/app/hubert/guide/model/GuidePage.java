// Stand-in for NewbieGuide (com.app.hubert.guide.model.GuidePage): one page of a guide, its highlights and its layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：高亮的视图、背景色、点任意处是否关闭、覆盖的布局和布局中点了关闭引导的视图 id。
 */
public class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public final List<HighlightOptions> highLightOptions = new ArrayList<>();
    public int backgroundColor = 0xb2000000;
    public boolean everywhereCancelable = true;
    public int layoutResId;
    public int[] clickToDismissIds = new int[0];

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highLights.add(view);
        highLightOptions.add(options);
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... id) {
        this.layoutResId = resId;
        this.clickToDismissIds = id != null ? id : new int[0];
        return this;
    }
}
