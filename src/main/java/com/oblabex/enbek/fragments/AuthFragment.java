/*
 * Runs a sign-in screen with four panels: sign-in, password recovery, registration, and a policy
 * page shown in a WebView. onCreateView binds the views, starts loading the policy page, attaches
 * live field validators and wires every button; panels are switched only by making one VISIBLE and
 * another GONE. Each submit checks its fields locally and then sends an asynchronous Retrofit
 * call, and each callback first returns early if the fragment is no longer attached. Sign-in takes
 * two requests: the login answer supplies a token, then getUserData fetches the user, and only an
 * accepted profile is saved to the "auth" and "user" SharedPreferences before the host activity is
 * finished. authLoading is the shared progress view; the sign-in and recovery requests show it,
 * and each of their outcomes hides it again.
 */
package com.oblabex.enbek.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.oblabex.enbek.R;
import com.oblabex.enbek.SplashActivity;
import com.oblabex.enbek.api.ApiClient;
import com.oblabex.enbek.api.ApiInterface;
import com.oblabex.enbek.helpers.EditTextValidatorHelper;
import com.oblabex.enbek.models.Auth;
import com.oblabex.enbek.models.Default;
import com.oblabex.enbek.models.User;
import com.oblabex.enbek.utils.CustomUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds view references that are looked up once in onCreateView and then shared by the click
 * handlers and network callbacks. They stay null until onCreateView runs, so initWebView,
 * initChangeText and initBtnListener can only be called after the lookups.
 */
public class AuthFragment extends Fragment {
    /**
     * Root of the inflated layout. initWebView and the register handler use it to find views that
     * are not kept in fields, such as the WebView and the terms checkbox.
     */
    private View view;
    /**
     * Taken from the inflated view and kept, so that callbacks can build toasts, dialogs and
     * SharedPreferences editors without asking the fragment again.
     */
    private Context context;
    /**
     * The first four are the swappable panels. authLoading is the progress view that the sign-in
     * and recovery flows share.
     */
    private LinearLayout authBox, recoveryBox, registerBox, privatePolicy, authLoading;
    private TextView linkRecovery, linkPrivatePolicy, privatePolicyClose;
    private EditText loginField, passwordField;
    EditText regLoginField, regEmailField, regPasswordField, recoveryEmailField;
    private Button btnRecovery, btnSignIn, btnSignUp, recoverySign, regSign;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        view = inflater.inflate( R.layout.fragment_auth, container, false );

        // Containers
        context = view.getContext();
        authBox = view.findViewById( R.id.authBox );
        recoveryBox = view.findViewById( R.id.recoveryBox );
        registerBox = view.findViewById( R.id.registerBox );
        privatePolicy = view.findViewById( R.id.privatePolicy );
        authLoading = view.findViewById( R.id.authLoading );

        // Auth box elements
        loginField = view.findViewById( R.id.loginField );
        passwordField = view.findViewById( R.id.passwordField );
        linkRecovery = view.findViewById( R.id.btnResetPassword );

        // Buttons
        btnRecovery = view.findViewById( R.id.btnRecovery );
        btnSignIn = view.findViewById( R.id.btnSignIn );
        recoverySign = view.findViewById( R.id.recoverySign );
        btnSignUp = view.findViewById( R.id.btnSignUp );
        regSign = view.findViewById( R.id.regSign );

        // Register box elements
        linkPrivatePolicy = view.findViewById( R.id.linkPrivatePolicy );
        privatePolicyClose = view.findViewById( R.id.linkPrivatePolicyClose );
        regLoginField = view.findViewById( R.id.regLoginField );
        regEmailField = view.findViewById( R.id.regEmailField );
        regPasswordField = view.findViewById( R.id.regPasswordField );

        // Recovery box elements
        recoveryEmailField = view.findViewById( R.id.recoveryEmailField );

        // Order matters here: all views must be found before these calls, because the helpers
        // dereference the fields directly. The policy page starts loading now, before its panel is
        // ever shown.
        initWebView( "https://www.enbek.kz/docs/ru/node/3130" );
        initChangeText();
        initBtnListener();

        Button btnRegister = view.findViewById( R.id.btnRegister );
        btnRegister.setOnClickListener( new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                // Looked up at click time from the saved root. The registration callback below
                // also captures it, so that it can untick the box after a successful sign-up.
                CheckBox checkTerms = view.findViewById( R.id.checkTerms );
                
                // Starts true, and every failed check clears it without returning early, so a
                // single tap marks every faulty field at once instead of stopping at the first
                // one.
                boolean validate = true;
                
                // An unticked terms box only shows a toast and clears the flag. The field checks
                // below still run, so the user sees every problem together.
                if (!checkTerms.isChecked()){
                    Toast.makeText( getContext(), "Вы не согласились с условиями пользовательского соглашения.", Toast.LENGTH_SHORT ).show();
                    validate = false;
                }

                String regLogin = regLoginField.getText().toString();
                String regEmail = regEmailField.getText().toString();
                String regPassword = regPasswordField.getText().toString();

                // Login
                if (regLogin.isEmpty()){
                    regLoginField.setError( "Заполните это поле." );
                    validate = false;
                }
                if (regLogin.length() < 3) {
                    regLoginField.setError( String.format( "Текст должен быть не короче 3 символов. Длина текста сейчас %d", regLogin.length() ) );
                    validate = false;
                }

                // E-mail
                if (regEmail.isEmpty()){
                    regEmailField.setError( "Заполните это поле." );
                    validate = false;
                } else if (!CustomUtil.validEmail( regEmail )){
                    regEmailField.setError( "Не верный формат поля E-mail." );
                    validate = false;
                }

                // Password
                if (regPassword.isEmpty()){
                    regPasswordField.setError( "Заполните это поле." );
                    validate = false;
                }
                if (regPassword.length() < 6) {
                    regPasswordField.setError( String.format( "Текст должен быть не короче 6 символов. Длина текста сейчас %d", regPassword.length() ) );
                    validate = false;
                }

                // Reached only when every check passed, so the terms flag sent here is always
                // true. The password value fills two argument slots, and a fixed profile literal
                // is sent with it.
                if (validate){
                    ApiClient.getApiClient()
                            .create( ApiInterface.class )
                            .authRegister( regLogin, regEmail, regPassword, regPassword, "1.s", checkTerms.isChecked() )
                            .enqueue( new Callback<Auth>() {
                                @Override
                                public void onResponse(@NonNull Call<Auth> call, @NonNull Response<Auth> response) {
                                    // Retrofit delivers this callback later, possibly after the
                                    // fragment has left its activity. There getContext() can be
                                    // null and the views are no longer on screen, so all UI work
                                    // is skipped.
                                    if (!isAdded()) return;
                                    // A non-2xx status or an empty body goes to the error dialog
                                    // in the else branch. Only a parsed body is searched for
                                    // messages.
                                    if (response.isSuccessful() && response.body() != null){
                                        if(response.body().getMessages() != null){
                                            // The server's error and success lists are each joined
                                            // with no separator, so ["A", "B"] becomes "AB". A
                                            // null list contributes nothing and leaves its string
                                            // empty.
                                            String error = "";
                                            String success = "";
                                            List<String> errorLst = response.body().getMessages().getError();
                                            List<String> successLst = response.body().getMessages().getSuccess();
                                            if (errorLst != null) for(int i = 0; i < errorLst.size(); i++) error += errorLst.get(i);
                                            if (successLst != null) for(int i = 0; i < successLst.size(); i++) success += successLst.get(i);
                                            // Errors go to a toast. Both lists can be non-empty,
                                            // in which case the toast and the success dialog both
                                            // appear.
                                            if (error.length() > 0) Toast.makeText( getContext(), error, Toast.LENGTH_SHORT ).show();
                                            if (success.length() > 0) {
                                                // Each field is emptied first and then has its error
                                                // cleared. Clearing afterwards also removes any mark
                                                // the field's text watcher may set for the now empty
                                                // text.
                                                regLoginField.setText( "" );
                                                regLoginField.setError( null );
                                                regLoginField.clearFocus();
                                                regEmailField.setText( "" );
                                                regEmailField.setError( null );
                                                regEmailField.clearFocus();
                                                regPasswordField.setText( "" );
                                                regPasswordField.setError( null );
                                                regPasswordField.clearFocus();
                                                checkTerms.setChecked( false );
                                                CustomUtil.hideKeyboard( context );
                                                AlertDialog.Builder builder = new AlertDialog.Builder( context );
                                                builder.setTitle( "Уведомление" );
                                                builder.setMessage( success );
                                                // The dialog cannot be dismissed by back or by
                                                // tapping outside, so the OK handler always runs and
                                                // returns the user from the registration panel to
                                                // the sign-in panel.
                                                builder.setCancelable( false );
                                                builder.setPositiveButton(
                                                        "OK",
                                                        new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int id) {
                                                                dialog.cancel();
                                                                authBox.setVisibility( View.VISIBLE );
                                                                registerBox.setVisibility( View.GONE );
                                                            }
                                                        } );
                                                builder.create().show();
                                            }
                                        } else {
                                            // A successful answer without a messages object still
                                            // gets a toast, so the tap never passes silently.
                                            Toast.makeText( getContext(), "Ошибок нет." , Toast.LENGTH_SHORT ).show();
                                        }
                                    } else {
                                        AlertDialog alertDialog = new AlertDialog.Builder( context ).create();
                                        alertDialog.setTitle( "Ошибка сервера регистрации." );
                                        // The fixed marker text is appended so that this case can
                                        // be told apart from a transport failure, which shows the
                                        // throwable's message instead.
                                        alertDialog.setMessage( "Пожалуйста, сделайте скриншот данной ошибки и отправьте на почту: support@mail.example. Спасибо. \n" + " response.isSuccessful() == false" );
                                        alertDialog.show();
                                    }
                                }

                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onFailure(@NonNull Call<Auth> call, @NonNull Throwable t) {
                                    if (!isAdded()) return;
                                    AlertDialog alertDialog = new AlertDialog.Builder( context ).create();
                                    alertDialog.setTitle( "Ошибка сервера регистрации." );
                                    // onFailure covers requests that produced no usable HTTP
                                    // answer, such as a network or conversion error. The
                                    // throwable's localized message is shown to the user as it is.
                                    alertDialog.setMessage( "Пожалуйста, сделайте скриншот данной ошибки и отправьте на почту: support@mail.example. Спасибо. \n" + t.getLocalizedMessage() );
                                    alertDialog.show();
                                }
                            } );
                } else {
                    // Validation failed, so no request is sent, and the progress view is set to
                    // GONE.
                    authLoading.setVisibility( View.GONE );
                }
            }
        } );

        return view;
    }

    /**
     * Sets up the WebView inside the policy panel. JavaScript and DOM storage are enabled for the
     * loaded page. Pinch zoom is on through the built-in controls, while
     * setDisplayZoomControls(false) hides the on-screen zoom buttons. Scrollbars are drawn over
     * the content rather than taking up width.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebView webView = view.findViewById( R.id.privatePolicyContent );

        webView.getSettings().setLoadsImagesAutomatically( true );
        webView.getSettings().setJavaScriptEnabled( true );
        webView.getSettings().setDomStorageEnabled( true );
        webView.getSettings().setSupportZoom( true );
        webView.getSettings().setBuiltInZoomControls( true );
        webView.getSettings().setDisplayZoomControls( false );
        webView.setScrollBarStyle( View.SCROLLBARS_INSIDE_OVERLAY );

        // Loading starts immediately, whatever the panel's visibility. Opening the policy later
        // only reveals a page that may already have loaded.
        webView.loadUrl( url );
    }


    /**
     * Attaches a validator to each sign-in and registration field. The recovery e-mail field gets
     * none and is checked only when its button is pressed. Each override repeats the rule its
     * submit handler applies, including the length message replacing the required message on an
     * empty field.
     */
    private void initChangeText() {
        // A field shorter than 3 characters, empty included, ends with the length message. The
        // required message set just before is overwritten.
        loginField.addTextChangedListener( new EditTextValidatorHelper(loginField) {
            @SuppressLint("DefaultLocale")
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    loginField.setError( "Заполните это поле." );
                }
                if (text.length() < 3) {
                    loginField.setError( String.format( "Текст должен быть не короче 3 символов. Длина текста сейчас %d", text.length() ) );
                }
            }
        } );

        // Same shape as the login watcher, with the password minimum of 6 characters.
        passwordField.addTextChangedListener( new EditTextValidatorHelper(passwordField) {
            @SuppressLint("DefaultLocale")
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    passwordField.setError( "Заполните это поле." );
                }
                if (text.length() < 6) {
                    passwordField.setError( String.format( "Текст должен быть не короче 6 символов. Длина текста сейчас %d", text.length() ) );
                }
            }
        } );

        regLoginField.addTextChangedListener( new EditTextValidatorHelper(regLoginField) {
            @SuppressLint("DefaultLocale")
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    regLoginField.setError( "Заполните это поле." );
                }
                if (text.length() < 3) {
                    regLoginField.setError( String.format( "Текст должен быть не короче 3 символов. Длина текста сейчас %d", text.length() ) );
                }
            }
        } );

        // Uses else-if like the submit check, so an empty e-mail shows only the required message
        // and the format check runs only on non-empty text.
        regEmailField.addTextChangedListener( new EditTextValidatorHelper(regEmailField) {
            @SuppressLint("DefaultLocale")
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()){
                    regEmailField.setError( "Заполните это поле." );
                } else if (!CustomUtil.validEmail( text )){
                    regEmailField.setError( "Не верный формат поля E-mail." );
                }
            }
        } );

        regPasswordField.addTextChangedListener( new EditTextValidatorHelper(regPasswordField) {
            @SuppressLint("DefaultLocale")
            @Override
            public void validate(TextView textView, String text) {
                if (text.isEmpty()) {
                    regPasswordField.setError( "Заполните это поле." );
                }
                if (text.length() < 6) {
                    regPasswordField.setError( String.format( "Текст должен быть не короче 6 символов. Длина текста сейчас %d", text.length() ) );
                }
            }
        } );
    }

    /**
     * First of the two sign-in requests. It sends the credentials and, on success, hands the
     * returned token to getUserData. Every other outcome ends here with the progress view hidden.
     */
    private void signIn(String login, String password){
        ApiClient.getApiClient()
                .create( ApiInterface.class )
                .authLogin( login, password )
                .enqueue( new Callback<Auth>() {
                    @Override
                    public void onResponse(@NonNull Call<Auth> call, @NonNull Response<Auth> response) {
                        if (!isAdded()) return;
                        // The token is read from the nested response object. The user lookup
                        // starts only when a token is present; an answer without one is reported
                        // below like a refused login.
                        if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null
                                && response.body().getResponse().getToken() != null) {
                            // The progress view stays visible on this path. getUserData hides it
                            // once the user lookup finishes.
                            getUserData( response.body().getResponse().getToken() );
                        } else {
                            // Hidden before any message is shown, so the spinner never stays up
                            // behind a toast.
                            authLoading.setVisibility( View.GONE );
                            // A refused login (wrong password) comes with an error status, and
                            // Retrofit keeps that answer's messages in errorBody(), not in body().
                            Auth body = response.body();
                            // The error body is parsed only when Retrofit gave no body. A 2xx
                            // answer that lacks a token keeps its own parsed body, and that body's
                            // messages are shown.
                            if (body == null && response.errorBody() != null) {
                                try {
                                    // Gson reads the error body into the same Auth shape as a
                                    // success. Malformed JSON is caught and logged, body stays
                                    // null, and the generic authorization toast at the end is
                                    // shown.
                                    body = new Gson().fromJson( response.errorBody().charStream(), Auth.class );
                                } catch (JsonParseException e) {
                                    Log.e( "ERR", e.getLocalizedMessage() );
                                }
                            }
                            // Messages are joined exactly as in registration. Here a success text
                            // is shown as a toast, because no token means the user stays on the
                            // sign-in panel.
                            if (body != null) {
                                if(body.getMessages() != null){
                                    String error = "";
                                    String success = "";
                                    List<String> errorLst = body.getMessages().getError();
                                    List<String> successLst = body.getMessages().getSuccess();
                                    if (errorLst != null) for(int i = 0; i < errorLst.size(); i++) error += errorLst.get( i );
                                    if (successLst != null) {
                                        for(int i = 0; i < successLst.size(); i++) success += successLst.get( i );
                                    }
                                    if (error.length() > 0) Toast.makeText( getContext(), error, Toast.LENGTH_SHORT ).show();
                                    if (success.length() > 0) Toast.makeText( getContext(), success, Toast.LENGTH_SHORT ).show();
                                } else {
                                    Toast.makeText( getContext(), "Ошибок нет."
                                            , Toast.LENGTH_SHORT ).show();
                                }
                            } else {
                                Toast.makeText( context, "Ошибка авторизации.", Toast.LENGTH_SHORT ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Auth> call, @NonNull Throwable t) {
                        if (!isAdded()) return;
                        // INVISIBLE hides the view but keeps its layout space, whereas GONE frees
                        // the space. Either way the spinner stops showing.
                        authLoading.setVisibility( View.INVISIBLE );
                        // String.valueOf turns a null throwable message into the text "null" for
                        // the log line.
                        Log.e("ERR", String.valueOf(t.getLocalizedMessage()));
                        Toast.makeText( context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                } );
    }

    /**
     * Second step of sign-in: it asks for the user behind the token and decides whether the
     * session is kept. The token passed in is the one from the login answer.
     */
    private void getUserData(String token){
        ApiClient.getApiClient()
                .create( ApiInterface.class )
                .getUser( token )
                .enqueue( new Callback<User>() {
                    @Override
                    public void onResponse(@NonNull Call<User> call, @NonNull Response<User> response) {
                        if (!isAdded()) return;
                        // Three nested checks (user present, profile present, profile matching)
                        // each end in their own dialog when they fail. Nothing is stored unless
                        // all three pass.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getUser() != null) {
                                if (response.body().getUser().getProfile() != null) {
                                    // Only a profile equal to the same literal that registration
                                    // sends is accepted. Any other profile gets a refusal dialog,
                                    // and neither the token nor the user data is saved.
                                    if (response.body().getUser().getProfile().equals( "1.s" )) {
                                        // The login token goes into the "auth" file. apply()
                                        // updates the in-memory values at once and writes to disk
                                        // in the background, so reads made right after see the
                                        // token.
                                        SharedPreferences.Editor editor = context.getSharedPreferences( "auth", Context.MODE_PRIVATE ).edit();
                                        editor.putString( "token", token );
                                        editor.apply();

                                        // A snapshot of the user goes into a separate "user" file.
                                        // The "token" here is the one inside the user object, not
                                        // the method's parameter.
                                        SharedPreferences.Editor userEditor = context.getSharedPreferences( "user", Context.MODE_PRIVATE ).edit();
                                        userEditor.putInt( "uid", response.body().getUser().getUid() );
                                        userEditor.putString( "name", response.body().getUser().getName() );
                                        userEditor.putString( "mail", response.body().getUser().getMail() );
                                        userEditor.putString( "token", response.body().getUser().getToken() );
                                        userEditor.putInt( "status", response.body().getUser().getStatus() );
                                        userEditor.putString( "profile", response.body().getUser().getProfile() );
                                        userEditor.putBoolean( "istochFullOptions", response.body().getUser().getIstochFullOptions() );
                                        userEditor.putString( "currentProfile", response.body().getUser().getCurrentProfile() );
                                        userEditor.apply();

                                        // Called with the login token only after both preference
                                        // files have been written.
                                        SplashActivity.initDeviceToken( token );

                                        // Finishes the hosting activity once the session is
                                        // stored. getActivity() is not null here, because the
                                        // isAdded() check at the top of the callback passed.
                                        getActivity().finish();
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder( context );
                                        builder.setMessage( "Извините. Данное приложение доступно только для соискателей.");
                                        builder.setNegativeButton( "Хорошо",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.cancel();
                                                    }
                                                } );
                                        builder.create().show();
                                    }
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder( context );
                                    builder.setMessage( "Профиль пользователь не найден.");
                                    builder.setNegativeButton( "OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            } );
                                    builder.create().show();
                                }
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder( context );
                                builder.setMessage( "Пользователь не найден.");
                                builder.setNegativeButton( "OK",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        } );
                                builder.create().show();
                            }
                            // Runs after whichever branch above fired, including the accepted one.
                            // Every successful HTTP answer therefore leaves the progress view
                            // hidden.
                            authLoading.setVisibility( View.INVISIBLE );
                        } else {
                            // A refused lookup (an expired token) or an empty answer.
                            authLoading.setVisibility( View.INVISIBLE );
                            // A non-2xx status or an empty body shows this one generic toast. No
                            // server message is read on this path.
                            Toast.makeText( context, "Ошибка авторизации.", Toast.LENGTH_SHORT ).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<User> call, @NonNull Throwable t) {
                        // As elsewhere, a detached fragment does nothing. Otherwise the spinner is
                        // hidden and the transport error text is shown.
                        if (!isAdded()) return;
                        authLoading.setVisibility( View.INVISIBLE );
                        Toast.makeText( context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                } );
    }

    /**
     * Wires every panel switch and the sign-in and recovery submits. Each switch pairs one VISIBLE
     * with one GONE, so exactly one of the panels it touches stays on screen.
     */
    private void initBtnListener() {
        linkPrivatePolicy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The policy page replaces the registration panel rather than the sign-in panel,
                // so closing it returns to the registration form with its typed values intact.
                registerBox.setVisibility( View.GONE );
                privatePolicy.setVisibility( View.VISIBLE );
            }
        } );

        privatePolicyClose.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerBox.setVisibility( View.VISIBLE );
                privatePolicy.setVisibility( View.GONE );
            }
        } );

        // Sign in event
        btnSignIn.setOnClickListener( new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View v) {
                // Both values are read as typed, with no trimming, so surrounding spaces count
                // toward the length checks and are sent to the server.
                String login = loginField.getText().toString();
                String password = passwordField.getText().toString();

                // Shown before validation so a tap gives immediate feedback. The invalid branch
                // below sets it back to GONE.
                authLoading.setVisibility( View.VISIBLE );

                boolean validate = true;

                // Check login and pass
                if (login.isEmpty()) {
                    loginField.setError( "Заполните это поле." );
                    validate = false;
                }
                // Same overwrite as elsewhere: an empty login ends with the length message showing
                // 0.
                if (login.length() < 3) {
                    loginField.setError( String.format( "Текст должен быть не короче 3 символов. Длина текста сейчас %d", login.length() ) );
                    validate = false;
                }
                if (password.isEmpty()) {
                    passwordField.setError( "Заполните это поле." );
                    validate = false;
                }
                if (password.length() < 6) {
                    passwordField.setError( String.format( "Текст должен быть не короче 6 символов. Длина текста сейчас %d", password.length() ) );
                    validate = false;
                }

                if (validate) {
                    // The progress view stays visible here. signIn and getUserData hide it on
                    // every outcome.
                    signIn( login, password );
                } else {
                    authLoading.setVisibility( View.GONE );
                }
            }
        } );

        // Forgot password event
        btnRecovery.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the recovery field is checked here, because no text watcher is attached to
                // it.
                String email = recoveryEmailField.getText().toString();

                boolean validate = true;

                if (email.isEmpty()){
                    recoveryEmailField.setError( "Заполните это поле." );
                    validate = false;
                } else {
                    if (!CustomUtil.validEmail( email )){
                        recoveryEmailField.setError( "Не верный формат поля E-mail." );
                        validate = false;
                    }
                }

                // Shown only after the checks, unlike sign-in. When validation failed, the else
                // branch below hides it again at once.
                authLoading.setVisibility( View.VISIBLE );

                if (validate) {
                    ApiClient.getApiClient()
                            .create( ApiInterface.class )
                            .recoveryUser( email )
                            .enqueue( new Callback<Default>() {
                                @Override
                                public void onResponse(@NonNull Call<Default> call, @NonNull Response<Default> response) {
                                    // The detach guard also skips the final hide, because the view
                                    // no longer belongs to a visible screen.
                                    if (!isAdded()) return;
                                    // An answer without a messages object shows nothing; the
                                    // loader is still hidden below.
                                    if (response.isSuccessful() && response.body() != null && response.body().getMessages() != null){
                                        String error = "";
                                        String success = "";
                                        List<String> errorLst = response.body().getMessages().getError();
                                        List<String> successLst = response.body().getMessages().getSuccess();
                                        if (errorLst != null) for(int i = 0; i < errorLst.size(); i++) error += errorLst.get( i );
                                        if (successLst != null) for(int i = 0; i < successLst.size(); i++) success += successLst.get( i );
                                        if (error.length() > 0) Toast.makeText( getContext(), error, Toast.LENGTH_SHORT ).show();
                                        // A non-empty success text clears the field, closes the
                                        // keyboard, and shows a non-cancelable dialog whose OK
                                        // switches from the recovery panel back to the sign-in
                                        // panel.
                                        if (success.length() > 0) {
                                            recoveryEmailField.setText( "" );
                                            CustomUtil.hideKeyboard( context );
                                            AlertDialog.Builder builder = new AlertDialog.Builder( context );
                                            builder.setTitle( "Уведомление" );
                                            builder.setMessage( success );
                                            builder.setCancelable( false );
                                            builder.setPositiveButton(
                                                    "OK",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                            authBox.setVisibility( View.VISIBLE );
                                                            recoveryBox.setVisibility( View.GONE );
                                                        }
                                                    } );
                                            builder.create().show();
                                        }

                                    }
                                    // Reached for every answer that got past the detach guard,
                                    // successful or not, so the spinner never stays up after a
                                    // reply.
                                    authLoading.setVisibility( View.GONE );
                                }

                                @Override
                                public void onFailure(@NonNull Call<Default> call, @NonNull Throwable t) {
                                    if (!isAdded()) return;
                                    authLoading.setVisibility( View.GONE );
                                    // Transport failures show only the throwable's message. The
                                    // field keeps its text so the user can retry.
                                    Toast.makeText( context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                }
                            } );
                } else {
                    authLoading.setVisibility( View.GONE );
                }
            }
        } );

        // Forgot password link event
        linkRecovery.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens recovery from the sign-in panel. The registration panel is not touched,
                // since it can only be open when sign-in is hidden.
                authBox.setVisibility( View.GONE );
                recoveryBox.setVisibility( View.VISIBLE );
            }
        } );

        // Close forgot form events
        recoverySign.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from recovery to sign-in without clearing the recovery field.
                authBox.setVisibility( View.VISIBLE );
                recoveryBox.setVisibility( View.GONE );
            }
        } );

        // Open register form event
        btnSignUp.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens registration. Any policy panel state is left as set by the policy link
                // handlers.
                authBox.setVisibility( View.GONE );
                registerBox.setVisibility( View.VISIBLE );
            }
        } );

        // Close register form event
        regSign.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns from registration to sign-in. The registration fields keep their values
                // and error marks until a successful sign-up clears them.
                authBox.setVisibility( View.VISIBLE );
                registerBox.setVisibility( View.GONE );
            }
        } );
    }

}
