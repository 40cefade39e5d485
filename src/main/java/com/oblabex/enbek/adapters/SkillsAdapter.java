/*
 * Displays a list of skill strings, each with a remove button, and keeps a companion map in step
 * with the list. Removing a row first finds the map key for that row's string through
 * CustomUtil.getKeyFromMap and deletes that key from the map. It then deletes the string from the
 * list and notifies the RecyclerView.
 */
package com.oblabex.enbek.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.utils.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SkillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both collections are the caller's own objects, so removals made here are seen by the caller.
     */
    private ArrayList<String> list;
    private HashMap<String, String> map;

    public SkillsAdapter(ArrayList<String> list, HashMap<String, String> map) {
        this.list = list;
        this.map = map;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_skill, viewGroup, false);
        return new SkillsViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SkillsViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((SkillsViewHolder) viewHolder).textView.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return list != null ? list.size() : 0;
    }

    public class SkillsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;
        ImageButton imageButton;

        private SkillsViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageButton = itemView.findViewById(R.id.itemRemove);
            imageButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at click time, because earlier removals shift rows without rebinding them.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // The key must be found before list.remove, because it is looked up from the string
            // still at this position.
            String key = CustomUtil.getKeyFromMap(map, list.get(position));
            map.remove(key);
            list.remove(position);
            notifyItemRemoved(position);
        }
    }
}
