/*
 * Stand-in for the district selector library (com.enation.javashop.districtselectorview), which
 * is not served here. A bottom dialog that lists the regions its caller supplies: show(list) opens
 * it on the top level (provinces); a tap on a region tells the RegionListener (setPickData), whose
 * answer setData(children) lists the next level (city, district, town). An empty or null answer,
 * or a pick on the fourth level, ends the choice: the dialog closes and getResult receives the
 * regions chosen on each level (null for levels not reached). The tabs above the list show the
 * choices so far; tapping one goes back to that level.
 */
package com.enation.javashop.districtselectorview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.enation.javashop.districtselectorview.model.BaseRagionModel;

import java.util.ArrayList;
import java.util.List;

public class DistrictSelectorView<T extends BaseRagionModel> extends LinearLayout {

    public interface RegionListener<T> {

        /** A region was tapped; answer with setData(its children), empty when it has none. */
        void setPickData(T data);

        /** The choice ended: province, city, district and town (null where not chosen). */
        void getResult(T province, T city, T region, T town);
    }

    private static final int LEVELS = 4;

    private final LinearLayout tabs;
    private final ListView listView;
    private final ArrayAdapter<String> names;
    private final List<List<T>> levels = new ArrayList<>();
    private final List<T> chosen = new ArrayList<>();
    private int currentLevel;
    private int awaitingLevel = -1;
    private RegionListener<T> regionListener;
    private Dialog dialog;

    public DistrictSelectorView(Context context) {
        this(context, null);
    }

    public DistrictSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setPadding(pad, pad, pad, pad);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(names);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (300 * context.getResources().getDisplayMetrics().density)));
    }

    public void setRegionListener(RegionListener<T> listener) {
        regionListener = listener;
    }

    /** Opens the selector on the given top-level regions. */
    public void show(List<T> data) {
        levels.clear();
        chosen.clear();
        levels.add(data == null ? new ArrayList<T>() : data);
        currentLevel = 0;
        awaitingLevel = -1;
        refresh();
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    /** The children of the region last passed to setPickData: the next level's list. */
    public void setData(List<T> data) {
        if (awaitingLevel < 0 || dialog == null || !dialog.isShowing()) {
            return;
        }
        int level = awaitingLevel;
        awaitingLevel = -1;
        if (data == null || data.isEmpty()) {
            finish();
            return;
        }
        while (levels.size() > level) {
            levels.remove(levels.size() - 1);
        }
        levels.add(data);
        currentLevel = level;
        refresh();
    }

    private void pick(int position) {
        List<T> list = levels.get(currentLevel);
        if (position < 0 || position >= list.size()) {
            return;
        }
        T item = list.get(position);
        while (chosen.size() > currentLevel) {
            chosen.remove(chosen.size() - 1);
        }
        chosen.add(item);
        while (levels.size() > currentLevel + 1) {
            levels.remove(levels.size() - 1);
        }
        refresh();
        if (currentLevel + 1 >= LEVELS) {
            finish();
            return;
        }
        awaitingLevel = currentLevel + 1;
        if (regionListener != null) {
            regionListener.setPickData(item);
        }
    }

    private void finish() {
        awaitingLevel = -1;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (regionListener != null) {
            regionListener.getResult(chosenAt(0), chosenAt(1), chosenAt(2), chosenAt(3));
        }
    }

    private T chosenAt(int level) {
        return level < chosen.size() ? chosen.get(level) : null;
    }

    private void refresh() {
        names.clear();
        for (T region : levels.get(currentLevel)) {
            names.add(region == null ? "" : String.valueOf(region.getPickerName()));
        }
        names.notifyDataSetChanged();
        tabs.removeAllViews();
        for (int i = 0; i < chosen.size(); i++) {
            addTab(String.valueOf(chosen.get(i).getPickerName()), i, i == currentLevel);
        }
        if (chosen.size() <= currentLevel) {
            addTab("请选择", currentLevel, true);
        }
    }

    private void addTab(String text, final int level, boolean current) {
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextColor(current ? Color.RED : Color.DKGRAY);
        int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        tab.setPadding(pad, 0, pad, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level < levels.size()) {
                    currentLevel = level;
                    awaitingLevel = -1;
                    refresh();
                }
            }
        });
        tabs.addView(tab);
    }
}
