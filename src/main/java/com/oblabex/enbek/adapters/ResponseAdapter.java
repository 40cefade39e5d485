/*
 * Lists responses through data binding. Each row's ItemResponseBinding receives its own
 * ResponseBinding item, plus a view model and a handler that all rows share. Tapping a row builds
 * a ResponseViewFragment and passes the row's response id in its arguments under "idResponse". It
 * then hands the fragment to FragmentHelper with the tag "responseViewFragment" and the activity's
 * support fragment manager.
 */
package com.oblabex.enbek.adapters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.ResponseBinding;
import com.oblabex.enbek.databinding.ItemResponseBinding;
import com.oblabex.enbek.fragments.ResponseViewFragment;
import com.oblabex.enbek.handlers.ResponseHandler;
import com.oblabex.enbek.helpers.FragmentHelper;
import com.oblabex.enbek.viewmodels.ResponseViewModel;

import java.util.List;

public class ResponseAdapter extends RecyclerView.Adapter<ResponseAdapter.ResponseViewHolder> {

    private List<ResponseBinding> items;

    /**
     * A single view model and handler are given to every row, so any state they hold is common to
     * the whole list.
     */
    private ResponseViewModel viewModel;

    private ResponseHandler handler;

    class ResponseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for item_response; the holder's root view is this binding's root.
         */
        private ItemResponseBinding binding;

        private ResponseViewHolder(ItemResponseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Attached once per holder, the listener reads the bound item only at click time, so a
            // recycled holder opens whichever response it currently shows. It relies on setBinding
            // having run first.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int idResponse = binding.getItem().getResponseId();
                    // The cast assumes the row's context is an AppCompatActivity; with any other
                    // context type the click throws ClassCastException.
                    AppCompatActivity activity = (AppCompatActivity) v.getContext();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();

                    ResponseViewFragment fragment = new ResponseViewFragment();
                    Bundle bundle = new Bundle();
                    // The fragment can only find the id under this same key.
                    bundle.putInt("idResponse", idResponse);
                    fragment.setArguments(bundle);

                    FragmentHelper.setFragment(fragment, "responseViewFragment", fragmentManager);
                }
            });
        }

        /**
         * Sets all three binding variables on every bind, and the layout's expressions read the
         * item, view model and handlers from them.
         */
        void setBinding(ResponseBinding item, ResponseViewModel viewModel, ResponseHandler handler) {
            this.binding.setItem(item);
            this.binding.setViewModel(viewModel);
            this.binding.setHandlers(handler);
        }
    }

    public ResponseAdapter(List<ResponseBinding> items, ResponseViewModel viewModel, ResponseHandler handler) {
        this.items = items;
        this.viewModel = viewModel;
        this.handler = handler;
    }

    @NonNull
    @Override
    public ResponseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemResponseBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_response, parent, false);
        return new ResponseViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull ResponseViewHolder holder, int position) {
        holder.setBinding(items.get(position), viewModel, handler);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
