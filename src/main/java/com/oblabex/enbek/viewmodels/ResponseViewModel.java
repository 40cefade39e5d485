/*
 * Holds the paged list of job responses for a screen: getResponse starts an asynchronous Retrofit
 * request, and its callback turns each returned resume into a ResponseBinding with a joined full
 * name and a status label. The total count from the reply is kept for getTotal, so callers can
 * compare it with the rows loaded so far.
 */
package com.oblabex.enbek.viewmodels;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.oblabex.enbek.R;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.ResponseBinding;
import com.oblabex.enbek.models.Responses;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ResponseViewModel extends ViewModel {
	private List<ResponseBinding> responses = new ArrayList<>();
	private List<ResponseBinding> responseBindingList = new ArrayList<>();
	/**
	 * Total count reported by the server; it stays 0 until a successful response arrives.
	 */
	private int total = 0;

	public void setResponse(Context context, int page, String token) {
	}

	/**
	 * Returns at once with the list that the callback fills later, so the caller sees new rows
	 * only after onResponse runs. Each call appends to that same list, so paging adds
	 * to the earlier rows.
	 */
	public List<ResponseBinding> getResponse(Context context, int page, String token) {
		// Read before the request because the callback indexes it by the numeric status code; a
		// code outside the array bounds throws inside onResponse.
		final String[] statusName = context.getResources().getStringArray(R.array.response_statuses_array);
		Retrofit retrofit = ApiClient.getApiClient();
		ApiInterface apiInterface = retrofit.create(ApiInterface.class);
		Call<Responses> call = apiInterface.getUserResponses("resint", page, token);
		call.enqueue(new Callback<Responses>() {
			@Override public void onResponse(@NonNull Call<Responses> call, @NonNull Response<Responses> response) {
				Log.e("Constraints", "onResponse: " + response.toString());
				// Unsuccessful replies and empty bodies are only logged, leaving the list and
				// total unchanged.
				if (response.isSuccessful() && response.body() != null) {
					List<Responses.Resumes> resumes = response.body().getResumesList();
					total = response.body().getCount().getListAll();
					if (resumes != null) {
						for (int i = 0; i < resumes.size(); i++) {
							Responses.Resumes resume = resumes.get(i);
							// Trim drops the trailing space left when the last name part is empty.
							String fullName = (resume.getFirstName() + " " + resume.getSurName() + " " + resume.getParentName()).trim();
							int statusResponse = resume.getStatusResponse();
							String statusResponseStr = statusName[statusResponse];
							responseBindingList.add(new ResponseBinding(resume.getIdResponse(), resume.getDateResponse(), statusResponseStr, resume.getProfNameResume(), fullName, resume.getProfNameVacancy(), resume.getCompanyName()));
						}
						responses.addAll(responseBindingList);
					}
				} else {
					Log.e("response", "isFailure");
				}
			}

			@Override public void onFailure(@NonNull Call<Responses> call, @NonNull Throwable t) {
				Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
			}
		});
		return responseBindingList;
	}

	public int getTotal() {
		return total;
	}
}
