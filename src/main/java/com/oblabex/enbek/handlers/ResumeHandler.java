/*
 * Click handlers for the resume screen, bound to a ResumeActivity whose FragmentManager is
 * captured at construction. One handler shows a dialog that either opens the website in a browser
 * or cancels. The other checks for a saved auth token: with one, it shows the new-resume fragment
 * inside the activity; without one, it sends the user to ProfileActivity's auth layout.
 */
package com.oblabex.enbek.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.oblabex.enbek.ProfileActivity;
import com.oblabex.enbek.ResumeActivity;
import com.oblabex.enbek.fragments.ResumeNewFragment;
import com.oblabex.enbek.helpers.FragmentHelper;

import java.util.Objects;

public class ResumeHandler {

    private Context context;
    private ResumeActivity activity;
    private FragmentManager fragmentManager;

    public ResumeHandler(Context context) {
        this.context = context;
        // The cast means this handler works only from a ResumeActivity; any other context throws
        // ClassCastException here.
        this.activity = (ResumeActivity)context;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public void showResumeInformation(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Извините. Просмотр и редактирование находится в разработке. Данный сервис доступен на сайте www.enbek.kz");
        alertDialogBuilder.setPositiveButton("Перейти на сайт",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.enbek.kz"));
                        context.startActivity(intent);
                    }
                });
        alertDialogBuilder.setNegativeButton("Отмена",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void onClickAddNewResume(View view) {
        // The token is read again on every click from the private "auth" preferences, so a login
        // made after construction is seen.
        String token = activity.getSharedPreferences("auth",Context.MODE_PRIVATE).getString("token",null);
        if (token != null) {
            // requireNonNull throws if the activity has no support action bar.
            Objects.requireNonNull(activity.getSupportActionBar()).setTitle("Добавление резюме");
            // FragmentHelper reuses any fragment already tagged resumeNewFragment, so this new
            // instance is used only when none exists yet.
            FragmentHelper.setFragment(new ResumeNewFragment(), "resumeNewFragment", fragmentManager);
        } else {
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("layout", "auth");
            context.startActivity(intent);
        }
    }

}
