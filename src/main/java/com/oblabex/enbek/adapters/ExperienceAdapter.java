/*
 * Shows resume work-experience entries as cards with position, company and a "start - end" period,
 * and deletes an entry when its remove box is tapped. A deletion edits the caller's list in place
 * and notifies the RecyclerView of the removed row. It then hands the entry's start period to
 * ResumeNewFragment.removeExperience.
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
import com.oblabex.enbek.models.ResumeExperience;

import java.util.List;

public class ExperienceAdapter extends RecyclerView.Adapter<ExperienceAdapter.ExperienceViewHolder> {

    public static class ExperienceViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView exPosition, exCompany, exPeriod, exRemove;
        public ExperienceViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cvExperience);
            exPosition = itemView.findViewById(R.id.cvePositionField);
            exCompany = itemView.findViewById(R.id.cveCompanyNameField);
            exPeriod = itemView.findViewById(R.id.cveWorkPeriodField);
            exRemove = itemView.findViewById(R.id.removeCveBox);
        }
    }

    /**
     * Shared with the caller rather than copied, so deletions are visible to whoever supplied the
     * list.
     */
    private List<ResumeExperience> resumeExperiences;

    public ExperienceAdapter(List<ResumeExperience> resumeExperiences) {
        this.resumeExperiences = resumeExperiences;
    }

    @NonNull
    @Override
    public ExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_experience, parent, false);
        return new ExperienceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ExperienceViewHolder experienceViewHolder, int position) {
        // A null list skips filling the views altogether.
        if (resumeExperiences != null) {
            experienceViewHolder.exPosition.setText(resumeExperiences.get(position).getPosition());
            experienceViewHolder.exCompany.setText(resumeExperiences.get(position).getCompany());
            // For example, start "2018" and end "2020" display as "2018 - 2020".
            experienceViewHolder.exPeriod.setText(resumeExperiences.get(position).getPeriodStart() + " - " + resumeExperiences.get(position).getPeriodEnd());
            experienceViewHolder.exRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time because rows below a deleted one move up without being
                    // rebound, which leaves the bound position stale. NO_POSITION signals a row
                    // that is being removed or still awaits layout.
                    final int position = experienceViewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    final ResumeExperience resumeExperience = resumeExperiences.get(position);
                    // The list shrinks before notifyItemRemoved, so getItemCount already matches
                    // the change the RecyclerView is told about.
                    resumeExperiences.remove(position);
                    notifyItemRemoved(position);
                    // Runs last, using the entry captured before it left the list.
                    ResumeNewFragment.removeExperience(resumeExperience.getPeriodStart());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return resumeExperiences.size();
    }

}
