/*
 * Click and binding handlers for the vacancy screen, built around a VacancyActivity whose intent
 * supplies the vacancy id and whose "auth" preferences supply the token. Sending a resume is a
 * two-step async flow. First, a Retrofit call fetches the resume list for this vacancy and token,
 * fills parallel title and id lists, and opens a single-choice dialog. Then the dialog's send
 * button posts the chosen id in a second call and toasts the joined error or success messages.
 * With an empty list, ResumeActivity opens instead. Other handlers open the company screen, the
 * dialer or the mail app.
 */
package com.oblabex.enbek.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.oblabex.enbek.CompanyActivity;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.VacancyActivity;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.VacancyBinding;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.models.VacancyResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VacancyHandler {

    private Context context;
    private VacancyActivity activity;
    private FragmentManager fragmentManager;
    private VacancyBinding binding;
    /**
     * Titles shown in the resume dialog; rebuilt on each fetch that returns a resume list.
     */
    private List<String> listItems;
    /**
     * Replaced together with listItems on every such fetch; the dialog listeners index into it by
     * row position.
     */
    private List<String> resumeIds;
    /**
     * Written by the dialog's row listener and read by its send button. It outlives the dialog, so
     * each opening resets it.
     */
    private String selectedResumeId;
    /**
     * Null when no token is stored; the value read at construction is passed to both API calls.
     */
    public String token;
    /**
     * Defaults to 0 when the launching intent carries no vacancyId extra.
     */
    private int vacancyId;

    public VacancyHandler(Context context, VacancyBinding binding) {
        this.context = context;
        // The cast means only a VacancyActivity can host this handler; any other context throws
        // ClassCastException.
        this.activity = (VacancyActivity)context;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.binding = binding;
        this.token = activity.getSharedPreferences("auth",Context.MODE_PRIVATE).getString("token",null);
        this.vacancyId = activity.getIntent().getIntExtra("vacancyId",0);
    }

    public void showCompanyInfo(View view) {
        // The company id comes from the binding, so it must be set there before the user taps.
        int companyId = this.binding.getCompanyId();
        Intent intent = new Intent(activity, CompanyActivity.class);
        intent.putExtra("companyId",companyId);
        context.startActivity(intent);
    }

    public void onClickSendResume(View view) {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, which lets them show toasts and dialogs.
        final Call<VacancyResponse> call = apiInterface.getResponseResumes(vacancyId,token);
        call.enqueue(new Callback<VacancyResponse>() {
            @Override
            public void onResponse(@NonNull Call<VacancyResponse> call, @NonNull Response<VacancyResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A message and a resume list can both arrive in one reply; the message is
                    // toasted first, then the dialog opens.
                    String message = response.body().getMessage();
                    List<VacancyResponse.Resume> resumes = response.body().getResumes();
                    if (message != null) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                    // A null list shows nothing, while an empty list reaches showResponseDialog
                    // and leads to ResumeActivity.
                    if (resumes != null) {
                        listItems = new ArrayList<>();
                        resumeIds = new ArrayList<>();
                        for (int i = 0; i < resumes.size(); i++) {
                            String profName = resumes.get(i).getProfName();
                            // The ids run parallel to the titles, so a row picked in the list gives
                            // its id for sending, even when two resumes share a title. A null id
                            // throws here.
                            String resumeID = resumes.get(i).getResumeId().toString();
                            listItems.add(profName);
                            resumeIds.add(resumeID);
                        }
                        showResponseDialog(listItems);
                    }

                } else {
                    // Unsuccessful replies and empty bodies are only logged; the user gets no
                    // feedback.
                    Log.e("response", "isFailure");
                }
            }

            @Override
            public void onFailure(@NonNull Call<VacancyResponse> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    private void showResponseDialog(final List<String> listItems) {
        // Example: two resumes give a two-row dialog, while zero resumes skip the dialog and open
        // ResumeActivity.
        if (listItems.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Выберите резюме для отправки");
            // This layout draws a radio button on each row, matching the checked index passed to
            // setSingleChoiceItems.
            ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, listItems);
            // Row 0 is shown checked, so this id is sent if the user taps send without picking.
            selectedResumeId = resumeIds.get(0);
            builder.setSingleChoiceItems(arrayAdapter, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row's position, the same index into resumeIds.
                    selectedResumeId = resumeIds.get(which);
                }
            });
            builder.setPositiveButton("Отправить", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);
                    // The send uses vacancyId and token from construction together with the id the
                    // user last picked.
                    final Call<Default> call = apiInterface.setResponseResumes(vacancyId, selectedResumeId, token);
                    call.enqueue(new Callback<Default>() {
                        @Override
                        public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                            // Both start empty so the joins below can add separators; an
                            // errorMessage still empty afterwards means no error was reported.
                            String errorMessage = "";
                            String successMessage = "";
                            if (response.isSuccessful() && response.body() != null) {
                                Default.Messages message = response.body().getMessages();
                                if (message.getError() != null) {
                                    String separator = "";
                                    // Joins the errors with newlines, e.g. ["a","b"] becomes
                                    // "a\nb"; the separator stays empty until the first item is
                                    // added.
                                    for (int i = 0; i < message.getError().size(); i++) {
                                        errorMessage += separator + message.getError().get(i);
                                        separator = "\n";
                                    }
                                }
                                if (message.getSuccess() != null) {
                                    String separator = "";
                                    for (int i = 0; i < message.getSuccess().size(); i++) {
                                        // Null success entries are skipped, so [null,"ok"] yields
                                        // "ok" with no leading newline.
                                        if (message.getSuccess().get(i) != null) {
                                            successMessage += separator + message.getSuccess().get(i);
                                            separator = "\n";
                                        }
                                    }
                                }
                                // Any error wins: the errors are toasted and the success text is
                                // dropped. With no errors, the success text is toasted even if it
                                // is empty.
                                if (!"".equals(errorMessage)) {
                                    dialog.dismiss();
                                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                                } else {
                                    dialog.dismiss();
                                    Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // As with the fetch, an unsuccessful send is only logged.
                                Log.e("response", "isFailure");
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                            Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
                        }
                    });
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Reached when the fetch returned an empty resume list.
            Intent intent = new Intent(context, ResumeActivity.class);
            context.startActivity(intent);
        }
    }

    public void showDialer(View view) {
        // The tapped view must be a TextView. Its text becomes a tel: URI, so ACTION_DIAL opens
        // the dialer prefilled without placing a call.
        String phone = ((TextView) view).getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        context.startActivity(intent);
    }

    public void showMailer(View view) {
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps and fills in the
        // recipient from the view's text.
        String mail = ((TextView) view).getText().toString();
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"+mail));
        context.startActivity(intent);
    }

    /**
     * Binds android:visibility to a Boolean: true shows the view, and false sets GONE so it takes
     * no layout space. A null Boolean throws when unboxed.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, Boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

}
