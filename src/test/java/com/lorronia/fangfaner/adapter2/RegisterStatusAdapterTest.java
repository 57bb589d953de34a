/*
 * Checks that RegisterStatusAdapter turns each status string into one row whose label shows the
 * string, a text colour and a background colour picked by the status. The test hosts the adapter
 * in a RecyclerView inside a started Activity and gives it three statuses. It drains the main
 * looper and forces one measure and layout pass so the rows exist. It then compares each row's
 * label with three parallel arrays of expected text, text colour and background colour.
 */
package com.lorronia.fangfaner.adapter2;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorronia.fangfaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The community status list of an office page: RegisterStatusAdapter on a RecyclerView in a
 * running Activity binds each status into its row of item_layout_community_status, coloured by
 * its kind (整栋 green, 可注册 yellow, anything else red).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterStatusAdapterTest {

    @Test
    public void statusesAreBoundIntoTheirRows() {
        // A set-up Activity supplies the themed context and resources used both to inflate the
        // rows and to resolve the expected colours.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RegisterStatusAdapter adapter = new RegisterStatusAdapter();
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);

        // One status of each kind, in the same order as the expected arrays below.
        adapter.setNewData(Arrays.asList("整栋", "可注册", "已售"));
        // Runs the work that the data change queued on the main looper, so the layout pass below
        // sees three items.
        shadowOf(getMainLooper()).idle();
        // RecyclerView creates child rows only during layout, so without this measure and layout
        // call getChildCount would stay 0; 480 by 800 gives the vertical list a fixed area to
        // fill.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        // All three rows must be on screen, because the loop reads them by child index.
        assertEquals(3, recyclerView.getChildCount());
        // The three arrays run parallel to the data, and row i is item i because the vertical
        // LinearLayoutManager places position 0 at the top.
        int[] colours = {R.color.htitleColorGreen, R.color.htitleColorYellow, R.color.htitleColorred};
        int[] backgrounds = {R.color.htitleColorGreenBg, R.color.htitleColorYellowBg, R.color.htitleColorredBg};
        String[] texts = {"整栋", "可注册", "已售"};
        for (int i = 0; i < 3; i++) {
            TextView name = recyclerView.getChildAt(i).findViewById(R.id.item_status_name);
            assertEquals(texts[i], name.getText().toString());
            // Compares resolved colour values, not resource ids, because getCurrentTextColor
            // returns the colour itself.
            assertEquals(activity.getResources().getColor(colours[i]), name.getCurrentTextColor());
            // each label keeps its own background colour
            GradientDrawable background = (GradientDrawable) name.getBackground();
            // The cast throws if the label's background is not a GradientDrawable; its default
            // colour must match this row's background resource.
            assertEquals(activity.getResources().getColor(backgrounds[i]), background.getColor().getDefaultColor());
        }
    }
}
