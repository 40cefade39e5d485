/*
 * Shows a list of vacancies in a RecyclerView, drawing each non-null entry as a vacancy row and
 * each null entry as a loading row. It also lets the user star or unstar a vacancy, which is kept
 * in a favourites map saved through CustomUtil under the "favouriteList"/"vacancies" keys. The
 * constructor loads that map once, and all holders share it: onBindViewHolder reads it to draw
 * each star, and the star's click handler changes it and saves it back. With isFavourite set,
 * unstarring also removes the row, so the adapter then shows the favourites list itself. Row
 * clicks go to the listener from setOnItemClickListener.
 */
package com.oblabex.enbek.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.models.Vacancies;
import com.oblabex.enbek.utils.CustomUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VacancyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so rows removed on unstar in favourites
     * mode are removed from the caller's list as well.
     */
    private List<Vacancies.Vacancy> vacancies;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private boolean isFavourite;
    /**
     * Keyed by vacancy id, with the vacancy's fields as a JSON string for each value. It can be
     * null until the first star click creates it.
     */
    private Map<Integer, String> favouriteVacancies;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * getItemViewType returns this for real rows and 1 for null entries, and onCreateViewHolder
     * treats any other value as the loading row.
     */
    private final int ITEM_VIEW_TYPE_BASIC = 0;

    public VacancyAdapter(List<Vacancies.Vacancy> vacancies, Context context, boolean isFavourite) {
        this.vacancies = vacancies;
        this.context = context;
        this.isFavourite = isFavourite;
        this.favouriteVacancies = CustomUtil.getArrayPrefs("favouriteList", "vacancies", context);
    }

    public class VacancyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView prof_name;
        TextView company_name;
        TextView salary;
        TextView region;
        TextView dateOpen;
        ImageButton vacancyFavouriteIcon;
        OnItemClickListener onItemClickListener;

        private VacancyViewHolder(View v, OnItemClickListener onItemClickListener) {
            super(v);
            // A tap anywhere on the row goes to onClick below, while the star button has its own
            // handler.
            v.setOnClickListener(this);

            prof_name = v.findViewById(R.id.prof_name);
            company_name = v.findViewById(R.id.company_name);
            salary = v.findViewById(R.id.salary);
            region = v.findViewById(R.id.region);
            dateOpen = v.findViewById(R.id.dateOpen);
            vacancyFavouriteIcon = v.findViewById(R.id.vacancyFavourite);
            this.onItemClickListener = onItemClickListener;

            vacancyFavouriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint({"DefaultLocale", "UseSparseArrays"})
                public void onClick(View v) {
                    // The position is read at click time rather than captured, because a recycled
                    // holder is rebound to other items.
                    int position = getAdapterPosition();

                    Gson gson = new Gson();
                    Map<String, String> vacancyFields = new HashMap<>();

                    // Vacancy ID
                    int vacancyId = 0;
                    if (vacancies.get(position).getVacancyId() != null) {
                        vacancyId = vacancies.get(position).getVacancyId();
                        vacancyFields.put("vacancyId", String.valueOf(vacancyId));
                    }

                    // Vacancy Name
                    if (vacancies.get(position).getVacancyName() != null) {
                        vacancyFields.put("vacancyName", vacancies.get(position).getVacancyName());
                    } else {
                        vacancyFields.put("vacancyName", vacancies.get(position).getVacancySubName());
                    }

                    // Min Salary
                    if (vacancies.get(position).getSalaryMin() != null) {
                        vacancyFields.put("vacancySalaryMin", vacancies.get(position).getSalaryMin().toString());
                    }

                    if (vacancies.get(position).getSalaryMax() != null) {
                        vacancyFields.put("vacancySalaryMax", vacancies.get(position).getSalaryMax().toString());
                    }

                    if (vacancies.get(position).getCompanyName() != null) {
                        vacancyFields.put("companyName", vacancies.get(position).getCompanyName());
                    }

                    if (vacancies.get(position).getVacancyCity() != null) {
                        vacancyFields.put("vacancyCity", vacancies.get(position).getVacancyCity());
                    }

                    if (vacancies.get(position).getVacancyCreatedAt() != null) {
                        vacancyFields.put("vacancyCreatedAt", vacancies.get(position).getVacancyCreatedAt());
                    }
                    // Every value is a string, e.g.
                    // {"vacancyId":"42","vacancySalaryMin":"100000",...}. A null field leaves its
                    // key out, though vacancyName is always present.
                    String vacancyElements = gson.toJson(vacancyFields);

                    // There are three cases: the map holds the id, so unstar; the map lacks it, so
                    // star; the map is null, so create it and star.
                    if (favouriteVacancies != null) {
                        if (favouriteVacancies.get(vacancyId) != null) {
                            favouriteVacancies.remove(vacancyId);

                            // Only the favourites screen drops the row. notifyItemRemoved keeps
                            // later rows' positions in step with the shrunken list.
                            if (isFavourite) {
                                vacancies.remove(position);
                                notifyItemRemoved(position);
                            }

                            vacancyFavouriteIcon.setImageResource(R.drawable.ic_outline_star);
                            vacancyFavouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextSubtitle));
                        } else {
                            favouriteVacancies.put(vacancyId, vacancyElements);

                            vacancyFavouriteIcon.setImageResource(R.drawable.ic_star);
                            vacancyFavouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorVacancyTitle));
                        }
                    } else {
                        favouriteVacancies = new HashMap<>();
                        favouriteVacancies.put(vacancyId, vacancyElements);

                        vacancyFavouriteIcon.setImageResource(R.drawable.ic_star);
                        vacancyFavouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorVacancyTitle));
                    }
                    // The whole map is saved back after every toggle, in each of the three cases.
                    CustomUtil.setArrayPrefs("favouriteList", "vacancies", favouriteVacancies, context);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Uses the listener passed in when this holder was created.
            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);

            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;

        View v;
        if (viewType == ITEM_VIEW_TYPE_BASIC) {
            v = LayoutInflater.from(context).inflate(R.layout.vacancy_item, viewGroup, false);

            vh = new VacancyViewHolder(v, onItemClickListener);
        } else {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loadmore, viewGroup, false);
            vh = new ProgressViewHolder(v);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder type follows getItemViewType, so a VacancyViewHolder always sits at a
        // non-null entry.
        if (holder instanceof VacancyViewHolder) {
            Vacancies.Vacancy vacancy = vacancies.get(position);
            String salaryStr = "";
            int vacancyId = vacancy.getVacancyId();
            String vacancyName = (vacancy.getVacancyName() != null) ? vacancy.getVacancyName() : vacancy.getVacancySubName();

            // Zero or negative bounds count as missing. For example, min 100000 and max 150000
            // give "от 100000 тг. до 150000 тг.", min only gives "от 100000 тг.", and max only
            // gives " до 150000 тг." with a leading space.
            if (vacancy.getSalaryMin() != null && vacancy.getSalaryMin() > 0) {
                salaryStr = "от " + vacancy.getSalaryMin() + " тг.";
            }

            if (vacancy.getSalaryMax() != null && vacancy.getSalaryMax() > 0) {
                salaryStr = salaryStr + " до " + vacancy.getSalaryMax() + " тг.";
            }

            if (salaryStr.isEmpty()) {
                salaryStr = "з.п. не указана";
            }

            VacancyViewHolder viewHolder = (VacancyViewHolder) holder;
            viewHolder.prof_name.setText(vacancyName);
            viewHolder.company_name.setText(vacancy.getCompanyName());
            viewHolder.salary.setText(salaryStr);
            viewHolder.region.setText(vacancy.getVacancyCity());
            viewHolder.dateOpen.setText(vacancy.getVacancyDateOpen());

            // The star reflects the shared map, so toggles made in other rows show after a rebind.
            if (favouriteVacancies != null && favouriteVacancies.get(vacancyId) != null) {
                viewHolder.vacancyFavouriteIcon.setImageResource(R.drawable.ic_star);
                viewHolder.vacancyFavouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorVacancyTitle));
            } else {
                // Recycled holders may still show the star of a previous item
                viewHolder.vacancyFavouriteIcon.setImageResource(R.drawable.ic_outline_star);
                viewHolder.vacancyFavouriteIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorTextSubtitle));
            }
        } else {
            // Loading rows have no data and only show a spinning indeterminate bar.
            ProgressViewHolder viewHolder = (ProgressViewHolder) holder;
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return (vacancies == null) ? 0 : vacancies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list stands for the loading row.
        return (vacancies.get(position) != null) ? ITEM_VIEW_TYPE_BASIC : 1;
    }

    /**
     * Each VacancyViewHolder copies the listener when it is created, so this must be called before
     * rows are built. Holders that already exist keep the old listener.
     */
    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
