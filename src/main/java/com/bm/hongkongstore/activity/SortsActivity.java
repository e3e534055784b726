/*
 * Shows a three-level category picker: a horizontal list of top categories, a vertical list of
 * their children and a vertical list of the chosen child's children. initData loads the tree once
 * through DataUtils, fills level one, and fills levels two and three from the first entries.
 * Tapping level one replaces levels two and three, and tapping level two replaces level three.
 * Tapping level three posts a sticky GoodListEvent with that category's id and name. Each adapter
 * shows its list directly, so clearing a list and notifying its adapter empties a level, and all
 * three adapters must exist before the load callback or any tap uses them.
 */
package com.bm.hongkongstore.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.event.GoodListEvent;
import com.bm.hongkongstore.model.Sorts;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.AndroidUtils;
import com.bm.hongkongstore.other_utils.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SortsActivity extends BaseActivity {


    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.right_iv)
    ImageView rightIv;
    @Bind(R.id.header_fl1)
    FrameLayout headerFl1;
    @Bind(R.id.header_fl)
    FrameLayout headerFl;
    @Bind(R.id.one_recyclerView)
    RecyclerView oneRecyclerView;
    @Bind(R.id.two_recyclerView)
    RecyclerView twoRecyclerView;
    @Bind(R.id.three_recyclerView)
    RecyclerView threeRecyclerView;
    /**
     * State for level one. oneList is the adapter's own data, so addData and clear on it change
     * what is shown.
     */
    LinearLayoutManager onelayoutManager;
    ArrayList<Sorts.DataBean> oneList = new ArrayList<>();
    BaseQuickAdapter oneAdapter;
    /**
     * indexOne counts bind calls, and positionIndexOne is the selected row. Highlighting compares
     * the bound row's position with the selected row.
     */
    private int indexOne = 0;
    private int positionIndexOne = 0;

    LinearLayoutManager twolayoutManager;
    List<Sorts.DataBean.ChildrenBean2> twoList = new ArrayList<>();
    BaseQuickAdapter twoAdapter;
    /**
     * These play the same roles as indexOne and positionIndexOne, for level two; row 0 starts out
     * selected.
     */
    private int indexTwo = 0;
    private int positionIndexTwo = 0;

    /**
     * Level three keeps no selection, so its rows are never highlighted.
     */
    LinearLayoutManager threelayoutManager;
    List<Sorts.DataBean.ChildrenBean2.ChildrenBean3> threeList = new ArrayList<>();
    BaseQuickAdapter threeAdapter;


    @Override
    protected int getLay() {
        return R.layout.activity_sorts;
    }


    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.string_fl));
        initSetOneData();
        initSetTwoData();
        initSetThreeData();
    }

    private void initSetOneData() {
        onelayoutManager = new LinearLayoutManager(this);
        // Top categories scroll sideways, while the two lower levels scroll vertically.
        onelayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        oneRecyclerView.setLayoutManager(onelayoutManager);
        // convert compares the holder position with the selection.
        oneRecyclerView.setAdapter(oneAdapter = new BaseQuickAdapter<Sorts.DataBean, MyBaseViewHolder>(R.layout.item_sorst_one, oneList) {
            @Override
            protected void convert(MyBaseViewHolder helper, Sorts.DataBean item) {
                TextView view = helper.getView(R.id.tv_one);
                ImageView arrowIv = helper.getView(R.id.tv);
                view.setText(item.getName());
                // Only one row matches positionIndexOne, so after a tap the whole list has to be
                // rebound to move the highlight.
                if (helper.getLayoutPosition() == positionIndexOne) {
                    view.setTextColor(getResources().getColor(R.color.base_color));
                    arrowIv.setBackgroundResource(R.drawable.icon_sorts_r);
                } else {
                    view.setTextColor(getResources().getColor(R.color.color_6));
                    arrowIv.setBackgroundResource(R.drawable.icon_sorts_jt);
                }
                indexOne++;
            }
        });
        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping row 3 of the top list highlights row 3 and resets level two so that its
                // row 0 is highlighted again.
                positionIndexOne = position;
                indexOne = 0;
                indexTwo = 0;
                positionIndexTwo = 0;
                // Rebinding all of level one moves the highlight from the old row to the new one.
                oneAdapter.notifyDataSetChanged();
                // twoList is emptied and announced before new children are added, so old children
                // never sit beside new ones. A category with null children leaves level two empty.
                twoList.clear();
                twoAdapter.notifyDataSetChanged();
                if (oneList.get(position).getChildren() != null) {
                    twoAdapter.addData(oneList.get(position).getChildren());
                }
                // Level three is emptied as well; the line below may refill it.
                threeList.clear();
                threeAdapter.notifyDataSetChanged();
                // Uses the first second-level child when the chosen category has one.
                showThreeOf(oneList.get(position).getChildren());
            }
        });
    }

    private void initSetTwoData() {
        twolayoutManager = new LinearLayoutManager(this);
        twolayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        twoRecyclerView.setLayoutManager(twolayoutManager);
        twoRecyclerView.setAdapter(twoAdapter = new BaseQuickAdapter<Sorts.DataBean.ChildrenBean2, MyBaseViewHolder>(R.layout.item_sorst_two, twoList) {
            @Override
            protected void convert(MyBaseViewHolder helper, Sorts.DataBean.ChildrenBean2 item) {
                TextView view = helper.getView(R.id.tv_one);
                view.setText(item.getName());
                TextView view1 = helper.getView(R.id.tv);
                // As on level one, the row whose position equals positionIndexTwo gets base_color
                // on both texts.
                if (helper.getLayoutPosition() == positionIndexTwo) {
                    view.setTextColor(getResources().getColor(R.color.base_color));
                    view1.setTextColor(getResources().getColor(R.color.base_color));
                } else {
                    view.setTextColor(getResources().getColor(R.color.color_6));
                    view1.setTextColor(getResources().getColor(R.color.color_6));
                }
                indexTwo++;
                // Only items with children switch the tv view to visible; this method never hides
                // it again.
                if (item.getChildren() != null) {
                    view1.setVisibility(View.VISIBLE);
                }
            }
        });
        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on level two moves its highlight and replaces level three with the tapped
                // item's children. Level three stays empty when those children are null.
                positionIndexTwo = position;
                indexTwo = 0;
                twoAdapter.notifyDataSetChanged();
                threeList.clear();
                if (twoList.get(position).getChildren() != null) {
                    threeAdapter.addData(twoList.get(position).getChildren());
                }
            }
        });

    }

    private void initSetThreeData() {
        threelayoutManager = new LinearLayoutManager(this);
        threelayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        threeRecyclerView.setLayoutManager(threelayoutManager);
        threeRecyclerView.setAdapter(threeAdapter = new BaseQuickAdapter<Sorts.DataBean.ChildrenBean2.ChildrenBean3, MyBaseViewHolder>(R.layout.item_sorst_two, threeList) {
            @Override
            protected void convert(MyBaseViewHolder helper, Sorts.DataBean.ChildrenBean2.ChildrenBean3 item) {
                helper.setText(R.id.tv_one, item.getName());
            }
        });
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AndroidUtils.Log(threeList.get(position).getName(), 1);
                // The event is posted sticky, so a subscriber that registers later still receives
                // the last tapped category's cat_id and name.
                EventBus.getDefault().postSticky(new GoodListEvent(threeList.get(position).getCat_id(), threeList.get(position).getName()));
            }
        });
    }

    /**
     * Fills level three from the first child only. Null or empty children, or a first child
     * without children, leave it unchanged. For example, children [A, B] where A holds three items
     * add those three rows.
     */
    private void showThreeOf(List<Sorts.DataBean.ChildrenBean2> children) {
        if (children != null && !children.isEmpty() && children.get(0).getChildren() != null) {
            threeAdapter.addData(children.get(0).getChildren());
        }
    }

    @Override
    protected void initData() {
        // The loading indicator is dismissed in both callbacks, so it does not stay up after a
        // failure.
        javashopLoadShow();
        DataUtils.getSortsData(new DataUtils.Get<Sorts>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
            }

            @Override
            public void Success(Sorts sorts) {
                javashopLoadDismiss();
                // The top categories go into oneList, and row 0 is already selected through
                // positionIndexOne.
                oneAdapter.addData(sorts.getData());
                // The first category and its first child fill levels two and three when they
                // exist.
                if (!sorts.getData().isEmpty() && sorts.getData().get(0).getChildren() != null) {
                    twoAdapter.addData(sorts.getData().get(0).getChildren());
                    showThreeOf(sorts.getData().get(0).getChildren());
                }
            }
        });
    }

    @Override
    protected void initOper() {

    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only back_iv is bound to this method; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {

            case R.id.back_iv:
                popActivity();
                break;
        }
    }
}
