/*
 * Handles a tap on a company view by starting MainActivity with a "layout" extra of "company" and
 * the company's npp. The receiving screen must read the npp with getStringExtra, because it is
 * sent as a String.
 */
package com.oblabex.enbek.handlers;

import android.content.Intent;
import android.view.View;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.models.Company;

public class CompanyHandler {

    private Company.Response company;

    public CompanyHandler(Company.Response company) {
        this.company = company;
    }

    public void searchVacancies(View view) {
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.putExtra("layout", "company");
        intent.putExtra("npp", String.valueOf(company.getCompanyNpp()));
        view.getContext().startActivity(intent);
    }

}
