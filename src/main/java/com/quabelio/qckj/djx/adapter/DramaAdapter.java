/*
 * Binds DJXDrama items into fixed-size grid cards that show a cover image loaded with Glide and a
 * title, and opens DramaDetailActivity when a card is tapped. MyBaseAdapter calls createItemView
 * to inflate the binding into vb, then convert to fill it for each position.
 */
package com.quabelio.qckj.djx.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.common.utils.SysUtils;
import com.quabelio.qckj.djx.DramaDetailActivity;
import com.quabelio.qckj.djx.base.MyBaseAdapter;
import com.quabelio.qckj.djx.databinding.ItemDramaBinding;

import java.util.List;

public class DramaAdapter extends MyBaseAdapter<ItemDramaBinding, DJXDrama> {

    int itemWidth = 0;

    public DramaAdapter(Context context, List<DJXDrama> data) {
        super(context, data);
        // Subtracts dip2px(context, 8) from the screen width and splits the rest three ways with
        // integer division. For example, a 1080 px screen with dip2px returning 24 gives (1080 -
        // 24) / 3 = 352 px.
        itemWidth = (SysUtils.INSTANCE.getScreenWidth() - (SysUtils.INSTANCE.dip2px(context,8.0F)))/3;
    }

    @Override
    public void createItemView() {
        vb = ItemDramaBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void convert(ItemDramaBinding itemDramaBinding, DJXDrama drama, int position) {
        // The height is 1.7 times the width, truncated by the int cast, so 352 gives 598 px. The
        // params are set again on every bind.
        itemDramaBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(itemWidth, (int) (itemWidth*1.7)));
        Glide.with(getContext()).load(drama.coverImage).into(itemDramaBinding.ivCover);
        itemDramaBinding.tvTitle.setText(drama.title);

        itemDramaBinding.getRoot().setOnClickListener(view -> {
            Intent intent = new Intent(getContext(),DramaDetailActivity.class);
            // drama.id is narrowed to int, so whoever reads this extra must read it as an int.
            intent.putExtra("key_drama_id", (int) drama.id);
            getContext().startActivity(intent);
        });
    }
}
