package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

import stub.backend.Backend;

/**
 * Stand-in: the QQ sign-in screen. It offers the QQ users of the backend stand-in's data file
 * (-Dtga.backend.data, else stubs/data/backend.json), one button each; a tap answers with that
 * account and a fresh access token, back answers with a cancel (no data).
 */
public class SignInActivity extends Activity {
    static final String ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout accounts = new LinearLayout(this);
        accounts.setOrientation(LinearLayout.VERTICAL);
        JSONArray users;
        try {
            users = Backend.load(System.getProperty("tga.backend.data", "stubs/data/backend.json")).optJSONArray("users");
        } catch (IOException e) {
            users = new JSONArray();
        }
        for (int i = 0; users != null && i < users.length(); i++) {
            final JSONObject user = users.optJSONObject(i);
            Button button = new Button(this);
            button.setText(user.optString("nick"));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer(user);
                }
            });
            accounts.addView(button);
        }
        setContentView(accounts);
    }

    private void answer(JSONObject user) {
        JSONObject account = new JSONObject();
        try {
            account.put("openid", user.optString("openid"));
            // The access token here is a random UUID made on the device, unlike a real QQ sign-in,
            // where QQ's servers issue the token, so nothing can check this one.
            account.put("access_token", UUID.randomUUID().toString());
            account.put("nickname", user.optString("nick"));
            account.put("figureurl", user.optString("face_url"));
            account.put("gender", user.optInt("gender"));
            account.put("age", user.optInt("age"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra(ACCOUNT, account.toString()));
        finish();
    }
}
