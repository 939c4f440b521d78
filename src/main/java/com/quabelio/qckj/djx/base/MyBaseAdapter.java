/*
 * Base RecyclerView adapter in which the subclass makes one binding per view holder and fills it
 * for each position. onCreateViewHolder calls createItemView, which must leave a new binding in
 * vb, and wraps that binding in a BindingHolder; onBindViewHolder passes the holder's binding, the
 * item and the position to convert. The list is kept by reference, so callers change it and then
 * notify the adapter.
 */
package com.quabelio.qckj.djx.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A RecyclerView adapter over a list: createItemView() sets vb to a new item binding, and convert()
 * fills the binding of each shown item.
 */
public abstract class MyBaseAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<MyBaseAdapter.BindingHolder<VB>> {
    /**
     * Only carries the binding from createItemView to the new holder. This field holds the binding
     * created last, not the one being bound, so convert must use its own vb parameter.
     */
    public VB vb;
    private final Context context;
    private final List<T> data;

    public MyBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public abstract void createItemView();

    public abstract void convert(VB vb, T item, int position);

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public BindingHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        createItemView();
        // Each holder keeps the binding that was created for it, so later binds reuse it without
        // another createItemView call.
        return new BindingHolder<>(vb);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<VB> holder, int position) {
        // position indexes the shared list directly, so the list must not shrink before the
        // adapter is notified.
        convert(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BindingHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        BindingHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
