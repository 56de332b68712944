/*
 * When clicked, opens the login screen from the fragment's current activity, passing 1 to
 * LoginActivity.launch.
 */
package com.tencent.tgaapp.main.myinfo;

import android.view.View;

import com.tencent.tgaapp.launch.LoginActivity;

class LoginClickListener implements View.OnClickListener {
    final MyInfoFragment fragment;

    LoginClickListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.launch(fragment.getActivity(), 1);
    }
}
