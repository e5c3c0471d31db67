package com.lantavel.template.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lantavel.template.activities.MainActivity;

/**
 * Runs while the user is away in the system's input method settings. About once a second it
 * checks whether an input method of this package has been enabled; once it has, it brings
 * MainActivity back to the front. It ends when MainActivity.EnableKeyboardRequest clears.
 */
public class MyIntentService extends IntentService {

    public MyIntentService() {
        super("MyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        while (MainActivity.EnableKeyboardRequest) {
            for (InputMethodInfo method : imm.getEnabledInputMethodList()) {
                if (method.getPackageName().equals(getPackageName())) {
                    Intent i = new Intent(this, MainActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(i);
                    return;
                }
            }
            SystemClock.sleep(1000);
        }
    }
}
