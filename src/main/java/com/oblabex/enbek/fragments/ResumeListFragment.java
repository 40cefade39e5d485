/*
 * Lists the signed-in user's resumes. It fetches them by user token, turns each into a
 * ResumeBinding with profession, name, location and a validity line, and shows them in a
 * RecyclerView. If there are none, or there is no token, it shows a message instead. The list and
 * adapter are created in onCreateView before the request starts, so the callback only appends and
 * notifies.
 */
package com.oblabex.enbek.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblabex.enbek.R;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.adapters.ResumeAdapter;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.ResumeBinding;
import com.oblabex.enbek.databinding.FragmentResumeListBinding;
import com.oblabex.enbek.handlers.ResumeHandler;
import com.oblabex.enbek.models.Resumes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResumeListFragment extends Fragment {

    private View view;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ResumeAdapter resumeAdapter;
    private FloatingActionButton addNewResume;
    private FragmentResumeListBinding fragmentResumeListBinding;

    private List<ResumeBinding> resumesList;

    private TextView emptyResume;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentResumeListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_resume_list, container, false);
        view = fragmentResumeListBinding.getRoot();

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView = fragmentResumeListBinding.resumeRecyclerView;
        recyclerView.setLayoutManager(layoutManager);

        resumesList = new ArrayList<>();
        resumeAdapter = new ResumeAdapter(resumesList);
        recyclerView.setAdapter(resumeAdapter);

        emptyResume = fragmentResumeListBinding.emptyResume;

        initUserResumeList();

        ResumeHandler resumeHandler = new ResumeHandler(getContext());
        fragmentResumeListBinding.setHandlers(resumeHandler);

        return view;
    }

    @Override
    public void onResume() {
        ((ResumeActivity) getActivity()).getSupportActionBar().setTitle("Мои резюме");
        // resumeAdapter is always set by onCreateView, so this reload runs only if the adapter is
        // missing; each view creation otherwise loads once.
        if (resumeAdapter == null) {
            initUserResumeList();
        }
        super.onResume();
    }

    private void initUserResumeList() {
        String userToken = ResumeActivity.getUserToken();
        if (userToken != null) {
            ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
            Call<Resumes> call = apiInterface.getUserResumes(userToken);
            call.enqueue(new Callback<Resumes>() {
                @Override
                public void onResponse(@NonNull Call<Resumes> call, @NonNull Response<Resumes> response) {
                    // A body whose response list is null leaves the screen untouched, neither the
                    // list nor the empty message.
                    if (response.isSuccessful() && response.body() != null) {
                        Log.e("Constraints", "onResponse: " + response.toString());
                        if (response.body().getResponse() != null){
                            List<Resumes.Resume> resumeList = response.body().getResponse();

                            for (int i = 0; i < resumeList.size(); i++) {
                                final Resumes.Position position = resumeList.get(i).getPosition();
                                final Resumes.Person person = resumeList.get(i).getPerson();

                                // Dates arrive as yyyy-MM-dd and are shown as dd.MM.yyyy; for
                                // example "2020-03-15" becomes "15.03.2020". Both are formatted
                                // only after both parse, so one bad date leaves both strings null.
                                SimpleDateFormat dateFormatApi = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat dateFormatApp = new SimpleDateFormat("dd.MM.yyyy");

                                String dateCreate = null, dateClose = null;
                                try {
                                    Date theDateCreate = dateFormatApi.parse(position.getDateCreate());
                                    Date theDateClose = dateFormatApi.parse(position.getDateClose());

                                    dateCreate = dateFormatApp.format(theDateCreate);
                                    dateClose = dateFormatApp.format(theDateClose);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                String mFIO = position.getFIO();
                                // Builds the location as OBL and DECODUOZ joined by " / ".
                                String mLocation = person.getOBL() + " / " + person.getDECODUOZ();
                                String mDescription = String.format("Резюме действительно с %s по %s", dateCreate, dateClose);

                                ResumeBinding resumeBind =
                                        new ResumeBinding(position.getPROF().trim(), mFIO.trim(), mLocation.trim(), mDescription);

                                resumesList.add(resumeBind);
                            }
                            resumeAdapter.notifyDataSetChanged();

                            // Visibility is decided only after a successful response; a failed
                            // request leaves whatever was showing.
                            if (resumesList.size() == 0){
                                recyclerView.setVisibility(View.GONE);
                                emptyResume.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyResume.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Log.e("response", "isFailure");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Resumes> call, @NonNull Throwable t) {
                    Log.e("throwable", String.valueOf(t.getLocalizedMessage()));
                }
            });
        } else {
            // Without a token no request is made, and the empty view explains that registration is
            // required.
            recyclerView.setVisibility(View.GONE);
            emptyResume.setVisibility(View.VISIBLE);
            emptyResume.setText("Для доступа к списку резюме, необходимо зарегистрироваться");
        }
    }
}
