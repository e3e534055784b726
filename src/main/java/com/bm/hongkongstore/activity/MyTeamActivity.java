/*
 * Lists, page by page, the members this user referred, with each member's registration time and
 * the dividend they brought. Pull-to-refresh resets to page 1 and load-more moves to the next
 * page; both go through loadData. On page 1 loadData replaces the list, and on later pages it
 * appends. TeamAdapter shows the shared teamList directly.
 */
package com.bm.hongkongstore.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.hongkongstore.R;
import com.bm.hongkongstore.base.BaseActivity;
import com.bm.hongkongstore.model.TeamBean;
import com.bm.hongkongstore.net_utils.DataUtils;
import com.bm.hongkongstore.other_utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队：分页列出我推荐注册的会员，以及每人为我带来的分红
 */
public class MyTeamActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private ListView lvTeam;

    /**
     * 1-based page for the next request; an error on a later page moves it back one.
     */
    private int page = 1;//当前页
    private TeamAdapter adapter;
    /**
     * This same list instance is handed to TeamAdapter, so notifyDataSetChanged is enough after it
     * changes.
     */
    private List<TeamBean.DataBean> teamList = new ArrayList<>();

    @Override
    protected int getLay() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this, R.color.white);
        StatusBarUtils.setStatusBarTextColor(this, true);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        lvTeam = (ListView) findViewById(R.id.lv_team);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popActivity();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOper() {
        // The adapter is created before the first load, because the Success callback calls
        // adapter.notifyDataSetChanged.
        adapter = new TeamAdapter(this, teamList);
        lvTeam.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // The loading indicator is shown only for the first load; refresh and load-more rely on
        // the refresh layout's own header and footer.
        javashopLoadShow();
        loadData();
    }

    //数据加载
    private void loadData() {
        DataUtils.myTeamList(page, new DataUtils.Get<TeamBean>() {
            @Override
            public void Errors(Throwable e) {
                javashopLoadDismiss();
                if (page > 1) {
                    page--;
                }
                if (refreshLayout != null) {
                    // Both the refresh and the load-more animations are ended, because the
                    // callback does not know which gesture started the request.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                toastS(e.getMessage());
            }

            @Override
            public void Success(TeamBean bean) {
                javashopLoadDismiss();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // An empty later page leaves the list as it was and only shows a message.
                if (page != 1 && (bean.getData() == null || bean.getData().size() < 1)) {
                    toastS("没有更多数据了");
                    return;
                }
                if (page == 1) {
                    // Page 1 replaces the list, so a refresh does not add duplicates of rows
                    // already shown.
                    teamList.clear();
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        toastS("暂无团队成员");
                    }
                }
                if (bean.getData() != null) {
                    teamList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 团队成员：名字和手机、注册时间、带来的分红
     */
    class TeamAdapter extends BaseAdapter {
        private Context context;
        private List<TeamBean.DataBean> datas;

        TeamAdapter(Context context, List<TeamBean.DataBean> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Row views are inflated only when the ListView has none to reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_my_earnings, null);
            }
            TeamBean.DataBean bean = datas.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getMember_name() + "  " + bean.getMobile());
            ((TextView) convertView.findViewById(R.id.tv_money_used)).setText("注册时间：" + bean.getCreate_time());
            ((TextView) convertView.findViewById(R.id.tv_money_get)).setText("带来分红：￥" + String.format("%.2f", bean.getDividend_money()));
            return convertView;
        }
    }
}
