package com.androidcalendar.projects.cloud;

import android.app.Application;

import com.shared.account.AppContext;

/** The app's Application: hands itself to AppContext when the process starts. */
public class CloudApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
