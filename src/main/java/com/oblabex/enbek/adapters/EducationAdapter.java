/*
 * Displays a list of resume education entries as cards, each with type, name and period, and lets
 * the user delete them. The adapter works on the caller's list directly. A tap on a card's remove
 * box shrinks that list, tells the RecyclerView which row went, and then passes the entry's start
 * period to ResumeNewFragment.removeEducation.
 */
package com.oblabex.enbek.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.fragments.ResumeNewFragment;
import com.oblabex.enbek.models.ResumeEducation;

import java.util.List;

public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.EducationViewHolder> {

    public static class EducationViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView educationType, educationName, educationPeriod, educationRemove;
        public EducationViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cvExperience);
            educationType = itemView.findViewById(R.id.educationTypeField);
            educationName = itemView.findViewById(R.id.educationNameField);
            educationPeriod = itemView.findViewById(R.id.educationPeriodField);
            educationRemove = itemView.findViewById(R.id.removeEducationBox);
        }
    }

    /**
     * This is the same list object the caller passed in, not a copy, so removals here also change
     * the caller's data.
     */
    private List<ResumeEducation> resumeEducations;

    public EducationAdapter(List<ResumeEducation> resumeEducations) {
        this.resumeEducations = resumeEducations;
    }

    @NonNull
    @Override
    public EducationAdapter.EducationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_education, parent, false);
        return new EducationAdapter.EducationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EducationAdapter.EducationViewHolder educationViewHolder, int position) {
        // When the list is null nothing is filled in, and a recycled holder keeps the text it
        // showed before.
        if (resumeEducations != null) {
            educationViewHolder.educationType.setText(resumeEducations.get(position).getType());
            educationViewHolder.educationName.setText(resumeEducations.get(position).getName());
            // Start and end are joined with a dash, so start "2015" and end "2019" display as
            // "2015 - 2019".
            educationViewHolder.educationPeriod.setText(resumeEducations.get(position).getPeriodStart() + " - " + resumeEducations.get(position).getPeriodEnd());
            educationViewHolder.educationRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than taken from the bind
                    // parameter. Removing an earlier row shifts later rows without rebinding them,
                    // so the bound position can be stale. NO_POSITION means the row is mid-removal
                    // or not laid out, and the tap is then ignored.
                    final int position = educationViewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The entry is captured before removal so its start period is still available
                    // for the fragment call.
                    final ResumeEducation resumeEducation = resumeEducations.get(position);
                    resumeEducations.remove(position);
                    notifyItemRemoved(position);
                    // Runs only after the list and the view have been updated, and passes just the
                    // removed entry's start period.
                    ResumeNewFragment.removeEducation(resumeEducation.getPeriodStart());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return resumeEducations.size();
    }

}
