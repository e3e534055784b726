/*
 * Gives a ViewPager a fixed list of fragments in list order; the page count follows the list, and
 * a null list shows no pages.
 */
package com.bm.hongkongstore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MainFragAdapter extends FragmentStatePagerAdapter{

    /**
     * 数据集
     */
    private List<Fragment> datas;

    /**
     * 构造方法
     * 初始化数据集
     */
    public MainFragAdapter(FragmentManager fm, List<Fragment> datas) {
        super(fm);
        this.datas = datas;
    }
    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return datas.get(position);
    }

    /**
     * Both destroyItem overloads do nothing, so the base class never removes or saves the state of
     * a page that leaves the kept range.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {

    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
