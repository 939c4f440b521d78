/*
 * Shows a scrolling list of red-envelope entries fetched from a server and refills it as entries
 * are used up. Fetched beans go into a LiveData, whose observer appends them to a local queue.
 * showRedData moves entries from that queue into the adapter and schedules message 1 on a
 * main-looper handler, and pausing, hiding or losing focus clears those messages. EventBus
 * subscribers mark a tapped item as received and update coin counts, and they stay registered from
 * onCreateView until onDestroyView.
 */
package com.quabelio.qckj.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.ext.click
import com.common.ext.tryCatch
import com.common.utils.CoroutineScopeUtil
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.common.utils.UnPeekLiveData
import com.quabelio.qckj.R
import com.quabelio.qckj.adapter.RedEnvelopeAdapter
import com.quabelio.qckj.adapter.RedEnvelopeEntity
import com.quabelio.qckj.api.ServiceRepository
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.RedEnvelopeBean
import com.quabelio.qckj.bean.RedEnvelopeLoop
import com.quabelio.qckj.bean.RedEnvelopeReceive
import com.quabelio.qckj.databinding.FragmentRedEnvelopeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RedEnvelopeFragment : Fragment() {

    companion object {
        /**
         * The string must have the form "app-id,company-code"; requsetResult splits it on commas
         * and gives up unless there are exactly two parts.
         */
        fun newInstance(json: String): RedEnvelopeFragment {
            val bundle = Bundle()
            bundle.putString("JSON", json)
            val fragment = RedEnvelopeFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    var mBinding: FragmentRedEnvelopeBinding? = null //binding

    var mPreTime: Long = 0;
    /**
     * onResume skips showRedData while this is true.
     */
    var mRedPopShow: Boolean = false       //红包是否正在处理

    private var mFirstLoad: Boolean = true

    /**
     * Queue of fetched beans that showRedData has not yet moved into the adapter.
     */
    private val list: MutableList<RedEnvelopeBean> by lazy {
        mutableListOf()
    }

    private val mRedEnvelopeAdapter: RedEnvelopeAdapter by lazy {
        RedEnvelopeAdapter(activity)
    }

    private val dataResults: UnPeekLiveData<List<RedEnvelopeBean>> by lazy {
        UnPeekLiveData()
    }

    private val mHandler by lazy {
        RedEnvelopeHandler(this, Looper.getMainLooper())
    }

    /**暂停滚动*/
    fun pauseScroll() {
        // Passing null drops every pending message and callback, so the delayed message 1 is
        // cancelled and showRedData will schedule it again.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**请求红包群数据,参数格式: app-id,公司代码*/
    private fun requsetResult() {
        val jsonStr = arguments?.getString("JSON")
        val splitList = jsonStr?.split(",")
        // "a,b,c" gives three parts and "abc" gives one, and both are only logged.
        if (splitList.isNullOrEmpty() || splitList.size != 2) {
            LogUtil.e("红包群参数 is null $jsonStr")
            return
        }
        CoroutineScopeUtil.launch {
            val param = LinkedHashMap<String, String>()
            param["company-code"] = splitList[1]

            param["app-id"] = splitList[0]
            param["game-type"] = "2"

            //链接,map
            val redEnvelopes = ServiceRepository.goRedPack("https://redpack-api.example/api/redpack", param)
            Log.e("tag", "返回: $redEnvelopes")
            // postValue can be called from a background thread, so this works whichever thread the
            // coroutine resumes on.
            dataResults.postValue(redEnvelopes)
        }
    }

    private var mClickPos = -1 //当前列表item的position

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tapped position is kept so that receiveRedUpdateState can later mark that same item
        // as clicked.
        mRedEnvelopeAdapter.addOnItemChildClickListener(R.id.ivRedClick) { _, _, position ->
            tryCatch {
                mClickPos = position
                val envelopeEntity =
                    mRedEnvelopeAdapter.getItem(mClickPos) as RedEnvelopeEntity
                // The cast and show run inside tryCatch, so an item of another type or a failed
                // show is not rethrown here.
                ActionRedEnvelopeDialogFragment.setData(envelopeEntity)
                    ?.show(childFragmentManager, "redEnvelopeActionDialog")
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentRedEnvelopeBinding.inflate(inflater, container, false)
        tryCatch {
            // Registration happens here because the subscribers write into mBinding, which only
            // exists between onCreateView and onDestroyView.
            EventBus.getDefault().register(this)
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.ivGoldNumCash?.click(goldNumClickAction)

        //设置数据
        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = mRedEnvelopeAdapter
        }

        // The app label picks a group number and suffix; a null label fails every equals check and
        // falls through to else.
        val (groupNumber, suffix) = when {
            getAppName().equals("洋洋成语", false) -> {
                "12" to "(2303)"
            }
            getAppName().equals("河马点点", false) -> {
                "13" to "(2363)"
            }
            getAppName().equals("星球成语", false) -> {
                "14" to "(2573)"
            }
            getAppName().equals("奇趣成语", false) -> {
                "15" to "(3711)"
            }
            getAppName().equals("何何成语", false) -> {
                "16" to "(1987)"
            }
            getAppName().equals("一起开心猜", false) -> {
                "17" to "(1799)"
            }
            getAppName().equals("夭夭猜题", false) -> {
                "18" to "(2799)"
            }
            getAppName().equals("杨桃猜题", false) -> {
                "19" to "(1699)"
            }
            getAppName().equals("郭郭成语", false) -> {
                "20" to "(2699)"
            }
            getAppName().equals("熊猫点点赚", false) -> {
                "21" to "(3452)"
            }
            getAppName().equals("飞兔红包", false) -> {
                "22" to "(2401)"
            }
            else -> {
                "21" to "(3603)"
            }
        }
        // With the else branch the title ends in "21(3603)".
        mBinding?.tvName?.text = "红包群${groupNumber}${suffix}"
        mBinding?.let {
            ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, it.ivGoldNum2)
        }
        mBinding?.ivFudaiCash?.click(fudaiClickAction)
    }

    /**
     * 获取应用程序名称
     */
    private fun getAppName(): String? {
        // Returns null when there is no context yet or the package lookup throws
        // NameNotFoundException.
        val packName = this.context?.packageName
        var appName: String? = null
        val packageManager = this.context?.packageManager
        try {
            val applicationInfo = if (packName != null && packageManager != null) {
                packageManager.getApplicationInfo(packName, 0)
            } else {
                null
            }
            if (applicationInfo != null) {
                appName = packageManager?.getApplicationLabel(applicationInfo)
                    .toString() // is App Name
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return appName
    }

    /**显示红包群*/
    fun showRedData() {
        LogUtil.d("showRedData>>>  $isHidden  ${list.size}")
        tryCatch {
            // Hidden fragments and empty queues take the else branch and stop the cycle.
            if (!isHidden && !list.isNullOrEmpty()) {

                // A pending message 1 means a cycle is already running, so no second one is
                // scheduled.
                if (!mHandler.hasMessages(1)) {
                    // The adapter is only seeded when it is empty. Later entries come from the
                    // queue by other means.
                    if (mRedEnvelopeAdapter.itemCount == 0) {
                        tryCatch {
                            val num = if (list.size > 4) {
                                3
                            } else {
                                list.size - 1
                            }
                            // The range is inclusive, so when more than 4 items are queued, 0..3
                            // moves 4 of them into the adapter, and otherwise all of them.
                            for (index in 0..num) {
                                mRedEnvelopeAdapter.add(RedEnvelopeEntity(list.removeAt(0)))
                            }
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(1, 3000)
                }
                // Refill threshold: with 10 queued, 4 move across, 6 remain and nothing is
                // fetched; with 3 queued, all 3 move, 0 remain and a fetch starts.
                if (list.size <= 5) {
                    requsetResult()
                }

            } else {
                pauseScroll()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // showRedData checks isHidden itself, so this resumes scrolling when the fragment is shown
        // and pauses it when hidden.
        showRedData()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("onResume>>>>>>")
        if (!mRedPopShow) {
            showRedData()
        }

        //第一次加载红包
        if (mFirstLoad) {
            mFirstLoad = false
            dataResults.observe(this) {
                val isEmpty = list.isEmpty()
                list.addAll(it)
                // If the queue already held entries, the handler cycle is assumed to be running,
                // so only an empty queue restarts it.
                if (isEmpty) {
                    showRedData()
                }
            }

            // Initial fetch; further fetches come from showRedData when the queue runs low.
            requsetResult()
        }
    }

    //暂停动画
    override fun onPause() {
        super.onPause()
        LogUtil.d("onPause>>>>>>")
        // Stops the timed messages while the fragment is not in the foreground.
        pauseScroll()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRedUpdateState(bean: RedEnvelopeReceive) {
        if (!isHidden) {
            tryCatch {
                // mClickPos stays at -1 until an item is tapped, so no item is changed before
                // then.
                if (mClickPos >= 0) {
                    val item = mRedEnvelopeAdapter.getItem(mClickPos)
                    item?.bean?.clicked = true
                    // The "receiver" payload lets the adapter do a partial rebind of just this
                    // row.
                    mRedEnvelopeAdapter.notifyItemChanged(mClickPos, "receiver")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveRedEnvelopeLoop(bean: RedEnvelopeLoop) {
        // Loop events are ignored while the fragment is hidden.
        if (!isHidden) {
            tryCatch(loopAction(bean, this))
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(bean: LoginSuccessBean) {
        // Unlike the other subscribers, this runs even when the fragment is hidden.
        tryCatch {
            mBinding?.tvGoldNum?.text = "${bean.coins}"
            mBinding?.tvFudaiJinbi?.text = "${bean.bag_coins}"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before unregistering, so a late event finds mBinding null and the
        // ?. calls do nothing.
        mBinding = null
        tryCatch {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }
}
