// Stand-in for the OkGo HTTP client, which no registry here serves: only what App calls.
package com.lzy.okgo;

import android.app.Application;

public class OkGo {

    private static final OkGo instance = new OkGo();
    private Application context;

    public static OkGo getInstance() {
        return instance;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }
}
