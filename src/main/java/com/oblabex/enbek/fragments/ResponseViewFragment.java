/*
 * Shows the message thread of one response, fetched once each time the view is created. The
 * response id comes from the fragment arguments and the token from the "auth" preferences. Each
 * returned message becomes a TextView of rendered HTML, with an interview date appended when one
 * is given, and is added in order to a LinearLayout. Each bubble's colour and side margins depend
 * on a status number parsed from the message. The toolbar becomes MainActivity's action bar, with
 * an up arrow that goes back.
 */
package com.oblabex.enbek.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblabex.enbek.MainActivity;
import com.oblabex.enbek.R;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.databinding.FragmentResponseViewBinding;
import com.oblabex.enbek.models.Responses;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseViewFragment extends Fragment {

    private FragmentResponseViewBinding fragmentResponseViewBinding;
    private View view;
    /**
     * Container from the binding that receives one TextView per message.
     */
    private LinearLayout linearLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentResponseViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_response_view,
                container, false);
        view = fragmentResponseViewBinding.getRoot();

        linearLayout = fragmentResponseViewBinding.linearLayout;

        // The title is set before the toolbar is handed to setSupportActionBar, and the cast
        // requires MainActivity as host.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("Сообщения");
        ((MainActivity)Objects.requireNonNull(getActivity())).setSupportActionBar(toolbar);
        Objects.requireNonNull(((MainActivity)Objects.requireNonNull(getActivity())).
                getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        Bundle bundle = getArguments();
        // With no arguments, or no idResponse among them, the request is made for id 0.
        int idResponse = 0;
        if (bundle != null) {
            idResponse = bundle.getInt("idResponse", 0);
        }

        String token = view.getContext().getSharedPreferences("auth", Context.MODE_PRIVATE).
                getString("token", null);

        // The call is queued once per view creation, so each return to this fragment with a new
        // view fetches the thread again and rebuilds all bubbles.
        ApiInterface apiService = ApiClient.getApiClient().create(ApiInterface.class);
        Call<Responses> call = apiService.getResponseMessages("resint",
                idResponse, token);
        call.enqueue(new Callback<Responses>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(@NonNull Call<Responses> call, @NonNull Response<Responses> callResponse) {
                // The user may have gone back before the answer came: there is nothing to show it in.
                if (!isAdded()) return;
                Log.d("Constraints", "onResponse: " + callResponse.toString());
                if (callResponse.isSuccessful() && callResponse.body() != null) {

                    List<Responses.Message> messages = callResponse.body().getMessage();

                    if (messages != null) {
                        for(int i = 0; i < messages.size(); i++) {
                            Responses.Message message = messages.get(i);

                            TextView textView = new TextView(getContext());
                            // Each bubble takes the message id as its view id.
                            textView.setId(message.getId());
                            textView.setPadding(25, 20, 25, 0);

                            // A message without text produces an empty bubble, and its interview
                            // date is then not shown either.
                            String text = "";

                            if (message.getTextMessage() != null) {

                                text = message.getTextMessage();

                                if (message.getDateSobes() != null) {
                                    String dateSobes = message.getDateSobes();
                                    String formattedDateSobes = message.getDateSobes();
                                    // Converts the date from year-month-day order to
                                    // day.month.year, keeping hours and minutes. If parsing fails,
                                    // the raw string is shown, since formattedDateSobes starts out
                                    // holding it.
                                    DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                                    try {
                                        formattedDateSobes = formatter.format(sourceFormat.parse(dateSobes));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // The date goes into its own paragraph after an empty one,
                                    // which leaves a blank line in the rendered text.
                                    text = text + "<p>&nbsp;</p><p>Дата собеседования: " + formattedDateSobes + "</p>";
                                }
                            }
                            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older versions use the
                            // one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                textView.setText(Html.fromHtml(text));
                            }

                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);

                            // The status string must be longer than nine characters and end in
                            // digits. The first nine characters are dropped and the rest parsed as
                            // the number, and a non-numeric tail throws NumberFormatException.
                            int status = Integer.parseInt(message.getStatus().substring(9));

                            // Status 0 or 5 gives a purple bubble with the larger margin on the
                            // left. Any other status gives a gray bubble with the larger margin on
                            // the right. Margins are in pixels.
                            if (status == 0 || status == 5) {
                                textView.setBackgroundResource(R.color.colorMessagePurple);
                                lp.setMargins(80, 0, 40,10);
                            } else {
                                textView.setBackgroundResource(R.color.colorMessageGray);
                                lp.setMargins(40, 0, 80,10);
                            }
                            textView.setLayoutParams(lp);
                            // Bubbles are appended in the order the server returns the messages.
                            linearLayout.addView(textView);
                        }
                    }
                } else {
                    Log.e("response", "isFailure");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Responses> call, @NonNull Throwable t) {
                Log.e("Throwable", String.valueOf(t.getLocalizedMessage()));
            }
        });

        return view;
    }
}
