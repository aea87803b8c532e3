/*
 * Admin sign-in screen built in code, with fields for user name and password, a remember-me box,
 * an error line and a sign-in button. A tap stores the entered credentials as OAuth2 client
 * credentials. A background thread then gets an access token, calls the workspaces endpoint on the
 * network controller's host and picks the workspace whose site key matches the controller's. The
 * outcome is posted to the main thread, which either shows the error or saves the remember-me
 * choice and closes the screen, reporting success to the poker chip. Back closes the screen as not
 * signed in.
 */
package com.quatato;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quatato.android.domain.authentication.AuthenticationAccessToken;
import com.quatato.android.domain.authentication.AuthenticationResult;
import com.quatato.android.domain.authentication.ClientCredentials;
import com.quatato.android.infrastructure.authentication.oauth2.InMemoryClientCredentialsHolder;
import com.quatato.android.infrastructure.server.entitys.WorkspaceData;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;
import com.quatato.utils.ObservableCacheBackedPreferenceManager;
import com.quatato.utils.QuatatoLogger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The admin sign-in: client credentials for the design-time server's OAuth2 token, then the
 * workspace of the app's site key.
 */
public class LoginActivity extends Activity {

    /**
     * This path is appended to the host name; authenticate inserts a slash between them only when
     * the host lacks one.
     */
    static final String WORKSPACES_PATH = "one/oauth2/api/2.0/workspaces";

    private EditText username;
    private EditText password;
    private CheckBox rememberMe;
    private TextView error;
    private Button signIn;
    /**
     * Bound to the main looper, so results from the sign-in thread touch views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        username = new EditText(this);
        username.setHint("User name");
        username.setSingleLine(true);
        password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        rememberMe = new CheckBox(this);
        rememberMe.setText("Remember me");
        error = new TextView(this);
        signIn = new Button(this);
        signIn.setText("Sign in");
        layout.addView(username);
        layout.addView(password);
        layout.addView(rememberMe);
        layout.addView(error);
        layout.addView(signIn);
        setContentView(layout);

        // Saved credentials are filled in only if remember-me was ticked at an earlier successful
        // sign-in.
        ObservableCacheBackedPreferenceManager preferences = OneInternalProvider.providePreferencesManager();
        if (preferences.isRememberMe()) {
            rememberMe.setChecked(true);
            username.setText(preferences.getOneUsername());
            password.setText(preferences.getOnePassword());
        }
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so spaces inside a password
                // are kept.
                signIn(username.getText().toString().trim(), password.getText().toString());
            }
        });
    }

    private void signIn(final String user, final String secret) {
        // Empty fields fail here without any network call.
        if (user.isEmpty() || secret.isEmpty()) {
            error.setText(R.string.th_incorrect_username_or_password_message);
            return;
        }
        // The button stays disabled until the result is posted back, so a second tap cannot start
        // a parallel sign-in.
        signIn.setEnabled(false);
        error.setText("");
        // The credentials are put in the shared holder before the background thread starts.
        InMemoryClientCredentialsHolder.getInstance().setCredentials(new ClientCredentials(user, secret));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking token and HTTP calls run off the main thread; a null result means
                // success.
                final String failure = authenticate();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        signIn.setEnabled(true);
                        if (failure != null) {
                            error.setText(failure);
                            return;
                        }
                        ObservableCacheBackedPreferenceManager preferences = OneInternalProvider.providePreferencesManager();
                        // With remember-me off, the stored name and password are overwritten with
                        // empty strings, which clears any values saved earlier.
                        preferences.setRememberMe(rememberMe.isChecked());
                        preferences.setOneUsername(rememberMe.isChecked() ? user : "");
                        preferences.setOnePassword(rememberMe.isChecked() ? secret : "");
                        close(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Gets the token and the workspace; the error text, or null on success.
     */
    private String authenticate() {
        AuthenticationResult result = OneInternalProvider.getClientGrantType().getAuthenticationResult();
        AuthenticationAccessToken token = result.token();
        // A missing token is reported as a wrong user name or password.
        if (token == null) {
            return getString(R.string.th_incorrect_username_or_password_message);
        }
        // The token is stored before the workspace request is made with the design-time client.
        OneInternalProvider.getAccessTokenHolder().setToken(token);
        NetworkController networkController = NetworkController.getInstance();
        String host = networkController.getHostName();
        // A host without a trailing slash gets one, so the host and path are never joined without
        // a separator.
        Request request = new Request.Builder().url((host.endsWith("/") ? host : host + "/") + WORKSPACES_PATH).build();
        // Try-with-resources closes the response on every return path.
        try (Response response = OneInternalProvider.getDesignTimeClient().newCall(request).execute()) {
            // A non-success status or a missing body is reported as an authorization error.
            if (!response.isSuccessful() || response.body() == null) {
                return getString(R.string.th_authorization_error);
            }
            WorkspaceResponse workspaces = new Gson().fromJson(response.body().string(), WorkspaceResponse.class);
            WorkspaceData[] data = workspaces != null ? workspaces.getData() : null;
            if (data != null) {
                for (WorkspaceData workspace : data) {
                    // The first workspace whose site key equals the app's is used, and its id
                    // becomes the controller's workspace id. A workspace with a null key simply
                    // does not match.
                    if (networkController.getSiteKey().equals(workspace.getSiteKey())) {
                        networkController.setWorkspaceId(workspace.getId());
                        return null;
                    }
                }
            }
            // No workspaces, or none for this site key, gives the empty-workspace message.
            return getString(R.string.th_empty_workspace_id);
        } catch (Exception e) {
            // Any exception from the call or from JSON parsing is logged and shown as a connection
            // error.
            QuatatoLogger.errorLog(e);
            return getString(R.string.th_connection_error);
        }
    }

    private void close(boolean authenticated) {
        // Tells the poker chip the outcome, when one exists, before the screen finishes.
        if (OneInternalProvider.provideOnePokerChip() != null) {
            OneInternalProvider.provideOnePokerChip().closeLoginScreen(authenticated);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        close(false);
    }
}
