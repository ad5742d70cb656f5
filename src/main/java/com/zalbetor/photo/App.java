/*
 * Application whose initOkGo registers this application instance with the shared OkGo object.
 */
package com.zalbetor.photo;

import android.app.Application;

import com.lzy.okgo.OkGo;

public class App extends Application {

    public void initOkGo() {
        OkGo.getInstance().init(this);
    }
}
