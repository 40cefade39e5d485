/*
 * Holds one company's details as public strings and provides two data-binding adapters. One
 * adapter loads a logo path into an ImageView with Picasso, and the other shows or hides any view
 * depending on whether a string is null. ActivityCompanyBindingImpl reads these fields directly
 * and calls both adapters for the views it binds.
 */
package com.oblabex.enbek.bindings;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class CompanyBinding {
    public String logotype;
    public String name;
    public String category;
    public String description;
    public String peoples;
    public String site;
    public String companyRegion;
    public String companyAddress;
    public String contactName;
    public String contactPhone;
    public String contactMobile;
    public String contactEmail;

    public CompanyBinding(String logotype, String name, String category, String description, String peoples, String site, String companyRegion, String companyAddress, String contactName, String contactPhone, String contactMobile, String contactEmail) {
        this.logotype = logotype;
        this.name = name;
        this.category = category;
        this.description = description;
        this.peoples = peoples;
        this.site = site;
        this.companyRegion = companyRegion;
        this.companyAddress = companyAddress;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.contactMobile = contactMobile;
        this.contactEmail = contactEmail;
    }

    /**
     * Handles the "android:image" attribute. A null or empty path loads the fixed placeholder
     * image. Any other path is appended to the fixed host prefix, so a relative path such as
     * "img/x.png" becomes prefix plus "img/x.png". Picasso loads asynchronously into the view.
     */
    @BindingAdapter("android:image")
    public static void setImageViewResource(ImageView img, String imgResource) {
        if(imgResource == null || imgResource.isEmpty()) {
            Picasso.get()
                    .load("https://www.enbek.kz/img/vacnoavatar.png")
                    .into(img);
        } else {
            Picasso.get()
                    .load("https://www.enbek.kz/" + imgResource)
                    .into(img);
        }
    }

    /**
     * Only null hides the view. GONE also removes the view's space from the layout. An empty
     * string leaves the view VISIBLE, so an empty value still shows its row.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, String resource) {
        view.setVisibility(resource == null ? View.GONE : View.VISIBLE);
    }
}
