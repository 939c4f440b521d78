/*
 * Shows dramas from DJXSdk in a three-column grid, backed by one list that it shares with the
 * adapter. lazyLoadData and pull-to-refresh request page 1, whose result replaces the list;
 * load-more requests pageNo + 1, whose result is appended. Each success records the page number
 * and whether the page came back short, then ends the root layout's refresh and load-more states.
 */
package com.quabelio.qckj.djx;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.quabelio.qckj.djx.adapter.DramaAdapter;
import com.quabelio.qckj.djx.base.MyBaseFragment;
import com.quabelio.qckj.djx.databinding.FragmentDramaBinding;

import java.util.ArrayList;
import java.util.List;

/** The short-drama grid: pages of dramas from the drama SDK, refreshed by pulling down and extended by pulling up. */
public class DramaFragment extends MyBaseFragment<FragmentDramaBinding> {
    /**
     * A page shorter than this marks the last page: 12 items keep load-more open, while 7 items
     * close it.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * The adapter holds this same list, so changes here appear after notifyDataSetChanged.
     */
    private final List<DJXDrama> dramas = new ArrayList<>();
    private DramaAdapter adapter;

    public static DramaFragment newInstance() {
        return new DramaFragment();
    }

    @Override
    public void onCreate() {
        vb = FragmentDramaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new DramaAdapter(mContext, dramas);
        vb.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        vb.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initClick() {
        // pageNo and isLastPage live in the base fragment. pageNo changes only on a successful
        // load, so after a failed load-more the next pull asks for the same page again.
        vb.getRoot().setOnRefreshListener(layout -> load(1));
        vb.getRoot().setOnLoadMoreListener(layout -> load(pageNo + 1));
    }

    @Override
    public void initData() {
    }

    @Override
    public void observe() {
    }

    @Override
    public void lazyLoadData() {
        load(1);
    }

    private void load(int page) {
        DJXSdk.requestAllDrama(page, PAGE_SIZE, new DJXSdk.Callback() {
            @Override
            public void onSuccess(List<DJXDrama> list) {
                // Page 1 replaces everything, so a refresh after paging to page 3 starts again
                // from the first 12 dramas.
                if (page == 1) {
                    dramas.clear();
                }
                dramas.addAll(list);
                pageNo = page;
                // For example, 12 items leave isLastPage false, while 5 items or an empty page set
                // it true.
                isLastPage = list.size() < PAGE_SIZE;
                adapter.notifyDataSetChanged();
                vb.getRoot().finishRefresh();
                // No delay and success; isLastPage as the last argument tells the layout whether
                // more pages remain.
                vb.getRoot().finishLoadMore(0, true, isLastPage);
            }

            @Override
            public void onError(String msg) {
                // The list and pageNo stay as they were.
                showNetError(msg);
            }
        });
    }
}
