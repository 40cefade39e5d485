/*
 * Shows one company's details. The activity reads a company id from its intent, fetches that
 * company through the Retrofit API service, and turns the reply into a CompanyBinding of display
 * strings for the data-bound layout. The raw response object also goes to a CompanyHandler, which
 * is set as the layout's handlers. Without a usable id it opens MainActivity and closes itself
 * before any request is made. Failures are only logged, so the screen stays unbound.
 */
package com.oblabex.enbek;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.bindings.CompanyBinding;
import com.oblabex.enbek.databinding.ActivityCompanyBinding;
import com.oblabex.enbek.handlers.CompanyHandler;
import com.oblabex.enbek.models.Company;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompanyActivity extends AppCompatActivity {

    /**
     * Holds the inflated layout's binding. It must be set before the network reply arrives, since
     * the callback assigns company and handlers through it.
     */
    private ActivityCompanyBinding activityCompanyBinding;
    private Context context;
    private int companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityCompanyBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar; the toolbar set on the line above
        // normally provides it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        context = activityCompanyBinding.getRoot().getContext();
        companyId = intent.getIntExtra("companyId", 0);

        // An id of 0 is treated as missing, so MainActivity opens instead. The return keeps the
        // toolbar title and the request from running on a finishing activity.
        if (companyId == 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        getSupportActionBar().setTitle("О компании");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadCompanyData();
    }

    private void loadCompanyData() {
        ApiInterface service = ApiClient.getApiClient().create(ApiInterface.class);

        Call<Company> call = service.getCompanyData(companyId);

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure back on the main thread, so the callbacks may touch the views.
        call.enqueue(new Callback<Company>() {
            @Override
            public void onResponse(@NonNull Call<Company> call, @NonNull Response<Company> response) {
                Log.e("response", "onResponse: "+response.toString());
                // A non-2xx status or an empty body falls to the else branch and only logs,
                // leaving the layout without data.
                if (response.isSuccessful() && response.body() != null) {
                    Company.Response company = response.body().getResponse();
                    String stripped = null;
                    if (company.getCompanyDescription() != null) {
                        // From API 24 the flags put line breaks between list items, lists and
                        // paragraphs in compact mode; older versions use the single-argument form.
                        // Either way the markup is dropped and only the text is kept, and a null
                        // description stays null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            stripped = Html.fromHtml(company.getCompanyDescription(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT).toString();
                        } else {
                            stripped = Html.fromHtml(company.getCompanyDescription()).toString();
                        }
                    }
                    // Each address and name part is added with a trailing space only when present,
                    // then trimmed on binding. For example, region "A" with no city gives "A " and
                    // binds as "A".
                    String addressCity = "";
                    if (company.getCompanyRegion() != null) {
                        addressCity = company.getCompanyRegion() + " ";
                    }
                    if (company.getCompanyCity() != null) {
                        addressCity += company.getCompanyCity();
                    }
                    String addressStreet = "";
                    if (company.getCompanyStreet() != null) {
                        addressStreet = company.getCompanyStreet() + " ";
                    }
                    if (company.getCompanyBuild() != null) {
                        addressStreet += company.getCompanyBuild() + " ";
                    }
                    if (company.getCompanyFlat() != null) {
                        addressStreet += company.getCompanyFlat();
                    }
                    // The contact name joins last, first and parent names in that order.
                    String contactName = "";
                    if (company.getContactLastName() != null) {
                        contactName = company.getContactLastName() + " ";
                    }
                    if (company.getContactFirstName() != null) {
                        contactName += company.getContactFirstName() + " ";
                    }
                    if (company.getContactParentName() != null) {
                        contactName += company.getContactParentName();
                    }

                    CompanyBinding companyBinding = new CompanyBinding(company.getCompanyLogotype(), company.getCompanyName(), company.getCompanyCategory(), stripped, company.getCompanyStaffCount(), company.getContactSite(), addressCity.trim(), addressStreet.trim(), contactName.trim(), company.getContactPhone(), company.getContactMobile(), company.getContactEmail());
                    activityCompanyBinding.setCompany(companyBinding);

                    CompanyHandler companyHandler = new CompanyHandler(company);
                    activityCompanyBinding.setHandlers(companyHandler);
                } else {
                    Log.e("response", "isFailure");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Company> call, @NonNull Throwable t) {
                Log.e("response", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }
}
