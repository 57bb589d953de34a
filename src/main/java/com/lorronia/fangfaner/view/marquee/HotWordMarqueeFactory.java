/*
 * Builds one single-line, vertically centred text view per hot search word, in the mainback
 * colour, showing the word's info name. MarqueeFactory.setData calls this once for each item in
 * order.
 */
package com.lorronia.fangfaner.view.marquee;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean;

/**
 * One line per hot search word, shown in the search box of the home page.
 */
public class HotWordMarqueeFactory extends MarqueeFactory<View, SelectHotKeyWordsBean.HotKeyData> {

    public HotWordMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    protected View generateMarqueeItemView(SelectHotKeyWordsBean.HotKeyData data) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(mContext.getResources().getColor(R.color.mainback));
        // The text is whatever getInfoName returns for this item. Nothing is cut or formatted
        // here.
        textView.setText(data.getInfoName());
        return textView;
    }
}
