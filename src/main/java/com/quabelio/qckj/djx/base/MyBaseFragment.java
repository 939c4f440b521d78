/*
 * Base fragment that builds its view once from a subclass-supplied ViewBinding and runs a fixed
 * setup sequence. It calls lazyLoadData only when the view has been created and the fragment is
 * visible, then clears both flags. The fragment stays registered on EventBus from onCreate(Bundle)
 * to onDestroy, and each MessageEvent is passed on the main thread to the overridable
 * handleEventMsg. It also keeps page counters for subclasses, stops refresh animations and shows a
 * toast on network errors, and hides the soft keyboard.
 */
package com.quabelio.qckj.djx.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.djx.core.util.ToastUtil;
import com.quabelio.qckj.djx.R;
import com.quabelio.qckj.djx.event.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MyBaseFragment<VB extends ViewBinding> extends Fragment {
    public VB vb = null;
    public View contentView;
    protected Activity mContext;

    /**
     * Subclasses must assign vb here, because onCreateView calls vb.getRoot() right after this and
     * would throw on null.
     */
    abstract public void onCreate();

    abstract public void initView();//初始化控件

    abstract public void initClick();

    abstract public void initData();

    abstract public void observe();

    public abstract void lazyLoadData();

    private boolean isViewCreated; // 是否view被创建，
    /**
     * 1)处理 Fragment 在用户可见和不可见之间的切换
     * 2）ViewPager 懒加载处理
     */
    private boolean isUIVisible = true;//fragment是否对用户可见

    public int pageNo = 1;
    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so a recreated view reuses it without running setup again.
        // Setup always runs in the order onCreate, initView, initClick, initData, observe.
        if (contentView == null) {
            onCreate();
            contentView = vb.getRoot();
            LogUtils.e(getClassName());
            initView();
            initClick();
            initData();
            observe();
        }
        return contentView;
    }

    public String getClassName() {
        try {
            return this.getClass().getName();
        } catch (Exception e) {
            return "BaseFragment";
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        Log.e("tag", "DramaFragment:   onViewCreated");
        // isUIVisible starts true, so the first onViewCreated loads at once unless a visibility
        // callback has already set it false.
        lazyLoad();
    }


    public boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        Log.e("tag", "DramaFragment: setUserVisibleHint  " + isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = hidden;
        Log.e("tag", "DramaFragment: onHiddenChanged  " + hidden);
        // A load is tried only when the fragment is shown again.
        if (!hidden) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }


    private void lazyLoad() {
        Log.e("tag", "DramaFragment:   lazyLoad=" + isViewCreated + "    isUIVisible= " + isUIVisible);
        // After a load both flags are false. Becoming visible again does not reload until
        // onViewCreated runs again, and a view recreated while hidden waits until the fragment
        // becomes visible.
        if (!isViewCreated || !isUIVisible) {
            return;
        }
        // 填充各控件的数据
        lazyLoadData();
        // 数据是否已经加载过了，这次就不加载了
        isViewCreated = false;
        isUIVisible = false;
    }

    public void showLoading() {
        // showLoading only calls dismissLoading, which is empty here. Both are hooks for
        // subclasses to override.
        dismissLoading();
    }

    public void dismissLoading() {
    }

    /**
     * 网络出错
     *
     * @param error
     */
    public void showNetError(String error) {
        // This needs a non-null contentView, and onDestroy sets it to null. If the refreshLayout
        // id is present, both the pull-refresh and load-more animations are ended.
        SmartRefreshLayout refresh = contentView.findViewById(R.id.refreshLayout);
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.show(mContext, error);
        } else {
            ToastUtil.show(mContext, "网络请求失败，请重试");
        }
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftInputView() {
        InputMethodManager manager = ((InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // The keyboard is hidden only when the window's soft input mode is not already
        // SOFT_INPUT_STATE_HIDDEN and some view has focus, because the focused view supplies the
        // window token.
        if (mContext.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mContext.getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(mContext.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent message) {
        handleEventMsg(message);
    }

    public void handleEventMsg(MessageEvent msgEvent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contentView = null;
        // This matches the register call in onCreate(Bundle), so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
