/*
 * Hosts two child fragments, a property list and a house-type list, in one container and switches
 * between them with two tab labels. Switching shows one child, hides the other, and fills a count
 * label and a unit label from the chosen child's count field. The tab handlers also cast
 * getMyActivity() to MyConcernActivity to read its flags and change its edit button, so the host
 * must be that activity.
 */
package com.lorronia.fangfaner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseFragment;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.list.MyConcernActivity;

public class ConcernTabFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Public so other classes can reach the children; filled in onCreateView with a restored child
     * or a new one.
     */
    public PropertiesConcernFragment propertiesFragment;
    public NHHouseTypeFragment houseTypeFragment;
    private View rootView;
    private TextView propertiesTab;
    private TextView houseTypeTab;
    /**
     * Count and unit labels shared by both tabs; each tab switch rewrites or hides them.
     */
    TextView countText;
    TextView unitText;

    /**
     * Returns early while no house-type child exists. The show and hide are committed only once
     * the child is added; the labels are updated either way.
     */
    private void showHouseTypeTab() {
        if (houseTypeFragment == null) {
            return;
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (houseTypeFragment.isAdded()) {
            ft.show(houseTypeFragment);
            ft.hide(propertiesFragment);
            ft.commit();
        }
        // A count of 4 shows "4" with the unit text; a count of 0 hides both labels.
        if (houseTypeFragment.houseTypeCount > 0) {
            countText.setVisibility(View.VISIBLE);
            unitText.setVisibility(View.VISIBLE);
            countText.setText("" + houseTypeFragment.houseTypeCount);
            unitText.setText("套");

            // The edit button is touched only while the activity's houseTypeTabActive flag is set,
            // and its text follows the activity's houseTypeEditing flag.
            if (((MyConcernActivity) getMyActivity()).houseTypeTabActive) {
                ((MyConcernActivity) getMyActivity()).editButton.setVisibility(View.VISIBLE);
                if (((MyConcernActivity) getMyActivity()).houseTypeEditing) {
                    ((MyConcernActivity) getMyActivity()).editButton.setText("编辑");
                } else {
                    ((MyConcernActivity) getMyActivity()).editButton.setText("完成");
                }
            }
        } else {
            countText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            if (((MyConcernActivity) getMyActivity()).houseTypeTabActive) {
                ((MyConcernActivity) getMyActivity()).editButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirror of showHouseTypeTab using the properties child's count, a different unit text and the
     * activity's propertyEditing flag for the button text; button visibility is gated on
     * houseTypeTabActive here as well.
     */
    private void showPropertiesTab() {
        if (propertiesFragment == null) {
            return;
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (propertiesFragment.isAdded()) {
            ft.show(propertiesFragment);
            ft.hide(houseTypeFragment);
            ft.commit();
        }
        if (propertiesFragment.count > 0) {
            countText.setVisibility(View.VISIBLE);
            unitText.setVisibility(View.VISIBLE);
            countText.setText("" + propertiesFragment.count);
            unitText.setText("个");
            if (((MyConcernActivity) getMyActivity()).houseTypeTabActive) {
                ((MyConcernActivity) getMyActivity()).editButton.setVisibility(View.VISIBLE);
                if (((MyConcernActivity) getMyActivity()).propertyEditing) {
                    ((MyConcernActivity) getMyActivity()).editButton.setText("编辑");
                } else {
                    ((MyConcernActivity) getMyActivity()).editButton.setText("完成");
                }
            }
        } else {
            countText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            if (((MyConcernActivity) getMyActivity()).houseTypeTabActive) {
                ((MyConcernActivity) getMyActivity()).editButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped tab gets the maincolor text and backgroundundered drawable, the other tab the
        // mainback text and backgroundund drawable, before its child is shown.
        switch (v.getId()) {
            case R.id.tv_properties: {
                propertiesTab.setTextColor(getContext().getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                propertiesTab.setBackgroundResource(R.drawable.backgroundundered);
                houseTypeTab.setTextColor(getContext().getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                houseTypeTab.setBackgroundResource(R.drawable.backgroundund);
                showPropertiesTab();
            }
            break;
            case R.id.tv_house_type: {
                houseTypeTab.setTextColor(getContext().getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                houseTypeTab.setBackgroundResource(R.drawable.backgroundundered);
                propertiesTab.setTextColor(getContext().getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                propertiesTab.setBackgroundResource(R.drawable.backgroundund);
                showHouseTypeTab();
            }
            break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pro_concern_tab, null);
        // After the fragment is recreated the child manager may already hold the children under
        // these tags; reusing them avoids adding a second copy.
        propertiesFragment = (PropertiesConcernFragment) getChildFragmentManager().findFragmentByTag("propertiesTab");
        houseTypeFragment = (NHHouseTypeFragment) getChildFragmentManager().findFragmentByTag("houseTypeTab");

        // Children not already restored go into the same container in one transaction, with only
        // the property list visible at first.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (propertiesFragment == null) {
            propertiesFragment = new PropertiesConcernFragment();
            ft.add(R.id.propertyListFragmentContainer, propertiesFragment, "propertiesTab");
        }
        if (houseTypeFragment == null) {
            houseTypeFragment = new NHHouseTypeFragment();
            ft.add(R.id.propertyListFragmentContainer, houseTypeFragment, "houseTypeTab");
        }
        // Runs for restored children too, so each new view starts on the property tab.
        ft.show(propertiesFragment);
        ft.hide(houseTypeFragment);
        ft.commit();

        propertiesTab = (TextView) rootView.findViewById(R.id.tv_properties);
        houseTypeTab = (TextView) rootView.findViewById(R.id.tv_house_type);
        countText = (TextView) rootView.findViewById(R.id.count);
        unitText = (TextView) rootView.findViewById(R.id.unitText);

        // Both tabs route to onClick, which tells them apart by view id.
        propertiesTab.setOnClickListener(this);
        houseTypeTab.setOnClickListener(this);
        return rootView;
    }
}
