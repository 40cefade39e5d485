/*
 * Shows resume summaries through data binding, and on a tap answers with a dialog instead of
 * opening the resume. The dialog says viewing and editing are not available in the app. Its
 * positive button opens the website in a browser through an ACTION_VIEW intent, and its negative
 * button cancels the dialog.
 */
package com.oblabex.enbek.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblabex.enbek.R;
import com.oblabex.enbek.bindings.ResumeBinding;
import com.oblabex.enbek.databinding.ResumeItemBinding;

import java.util.List;

public class ResumeAdapter extends RecyclerView.Adapter<ResumeAdapter.ResumeViewHolder> {
    /**
     * Every holder's constructor overwrites this field, so it holds the context of the most
     * recently created holder. The dialog and the browser intent both use it.
     */
    private Context context;
    private List<ResumeBinding> items;

    public ResumeAdapter(List<ResumeBinding> items) {
        this.items = items;
    }

    @Override
    public ResumeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.resume_item, viewGroup, false);
        return new ResumeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResumeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ResumeViewHolder extends RecyclerView.ViewHolder {
        private ResumeItemBinding binding;

        public ResumeViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated ResumeItemBinding to a view that was already inflated with
            // LayoutInflater. The same binding object then serves every item this holder displays.
            binding = DataBindingUtil.bind(itemView);
            context = itemView.getContext();

            // The listener ignores which item is bound, so every row produces the same dialog.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("Извините. Просмотр и редактирование находится в разработке. Данный сервис доступен на сайте www.enbek.kz");

                    builder.setPositiveButton("Перейти на сайт", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The intent names no component, so the system picks an app that can
                            // view the https URI.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://www.enbek.kz"));
                            context.startActivity(intent);
                        }
                    });

                    builder.setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.create().show();
                }
            });
        }

        /**
         * Only the ResumeBinding variable is set, and the layout reads everything it shows from
         * it.
         */
        public void bind(ResumeBinding binding) {
            this.binding.setResumeBinding(binding);
        }
    }
}
