/*
 * Splash screen that animates its logo and text, then after about two seconds opens MainActivity,
 * or VacancyActivity when launched with a "vacancy" extra. On a launch where notifications are
 * neither registered nor switched off by the user, it asks Firebase for the device's instance
 * token and sends it, with the saved auth token, to the API. Static fields carry the tokens and
 * the activity into that static callback chain, which stores the device token in the "device"
 * preferences on success.
 */
package com.oblabex.enbek;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.models.Default;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private TextView tv;
    private ImageView iv;
    private Intent intent;

    private static String deviceToken, token;
    private static Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;

        tv = findViewById(R.id.splash_text);
        iv = findViewById(R.id.splash_icon);

        SharedPreferences preferences = getSharedPreferences("auth", MODE_PRIVATE);
        token = preferences.getString("token", null);

        Animation myTransition = AnimationUtils.loadAnimation(this, R.anim.transition);

        tv.startAnimation(myTransition);
        iv.startAnimation(myTransition);

        intent = new Intent(this, MainActivity.class);

        // Every extra is read as a string. Integer.parseInt throws NumberFormatException if the
        // vacancy or response value is not a whole number.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);

                // A vacancy key replaces the target intent, dropping any extras already put on the
                // previous one.
                if (key.equals("vacancy")) {
                    intent = new Intent(this, VacancyActivity.class);
                    intent.putExtra("vacancyId", Integer.parseInt(value));
                }

                // The response extras go onto whichever intent is current, so they reach
                // VacancyActivity only if the vacancy key came first in the key set.
                if (key.equals("response")) {
                    intent.putExtra("layout", key);

                    intent.putExtra("idResponse", Integer.parseInt(value));
                }
            }
        }

        // Navigation runs in finally, so an interrupted sleep still opens the next screen and
        // closes the splash, unless the user left it or it was recreated (its successor opens it).
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    // The sleep runs on this background thread, so the animations on the main
                    // thread continue meanwhile.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }finally {
                    if (!isFinishing() && !isDestroyed()) {
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };

        SharedPreferences sharedPreferences = getSharedPreferences("device", MODE_PRIVATE);

        String savedDeviceToken = sharedPreferences.getString("token", null);
        boolean notification = sharedPreferences.getBoolean("notification", false);
        boolean userOffNotification = sharedPreferences.getBoolean("userOffNotification", false);

        // The "notification" flag is written before the token request, so later launches skip this
        // branch whatever the request's outcome. A user opt-out also skips it.
        if (!notification && !userOffNotification)
        {
            SharedPreferences.Editor editor = getSharedPreferences("device", MODE_PRIVATE).edit();
            editor.putBoolean("notification", true);
            editor.apply();
            // Passes the auth token read from the "auth" preferences, which is null when none is
            // saved.
            initDeviceToken(SplashActivity.token);
        }

        if (savedDeviceToken != null)
            Log.e("device", savedDeviceToken);
        Log.e("device", String.valueOf(notification));
        Log.e("device", String.valueOf(userOffNotification));

        timerThread.start();
    }

    /**
     * Runs two asynchronous steps: Firebase returns the instance id token, then the API call saves
     * it, and each failure is only logged. The token parameter is the user's auth token, sent
     * along with the device token and the platform name.
     */
    public static void initDeviceToken(final String token) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("DeviceToken", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        deviceToken = task.getResult().getToken();

                        ApiInterface service = ApiClient.getApiClient().create(ApiInterface.class);

                        Call<Default> call = service.saveDeviceToken(deviceToken, "android", token);

                        call.enqueue(new Callback<Default>() {
                            @Override
                            public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                                // Only a 2xx reply with a body stores the device token and sets
                                // the flag again. It uses the static activity because this
                                // callback has no context of its own.
                                if (response.isSuccessful() && response.body() != null) {
                                    SharedPreferences.Editor editor = activity.getSharedPreferences("device", MODE_PRIVATE).edit();
                                    editor.putString("token", deviceToken);
                                    editor.putBoolean("notification", true);
                                    editor.apply();
                                } else {
                                    Log.e("response", "isFailure");
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                                Log.e("response", String.valueOf(t.getLocalizedMessage()));
                            }
                        });

                        // Log the device token
                        Log.e("DeviceToken", activity.getString(R.string.msg_token_fmt, deviceToken));
                    }
                });
    }
}
