/*
 * Abstract base activity that offers empty ad hooks for subclasses to override. It also has
 * helpers for one loading dialog and one short tip dialog. The loading dialog stays until
 * hideLoading is called. Each tip dismisses itself after TIP_DURATION by posting dismissTip to the
 * given view.
 */
package com.zalbetor.photo.advertise.clearfile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetor.photo.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class AdActivity extends BaseActivity {
    public static String curVideoClass;

    /**
     * Milliseconds a tip stays up before dismissTip runs.
     */
    public static final int TIP_DURATION = 1000;
    /**
     * Holds only the latest loading dialog, which is the one hideLoading dismisses.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Holds the latest tip, so a delayed dismissTip acts on whichever tip was created last.
     */
    private QMUITipDialog tipDialog;

    protected boolean isShowDialog = false; // 是否显示开会弹框
    private boolean isFirst = true;

    /*展示banner广告*/
    protected void showBannerAd(ViewGroup container) {

    }

    /*
    *  关闭普通广告回调
    * */
    public void adClose() {

    }

    /*
    * 显示视频广告
    * */
    protected void showVideoAd() {
    }

    /*
    * 显示视频广告 延迟
    * */
    protected void showVideoAdDelay() {
    }

    /*
     * 关闭视频广告 回调
     * */
    protected void adCloseCallBack() {

    }

    /*
     * 右上角弹框展开广告
     * */
    protected void loadDialogAd() {

    }

    /*
    * 重新开始弹框
    * */
    public void adDialogClose() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
    * 重新开始弹框广告 回调
    * */
    protected void adDialogCloseCallBack() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 展示加载中Loading
     *
     * @param word
     */
    protected void showLoading(String word) {
        // Each call builds a fresh dialog and keeps only the new reference, so a later hideLoading
        // reaches just this one.
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(word)
                .create();
        loadingDialog.show();
    }

    /**
     * 展示加载中Loading
     *
     * @param word
     */
    protected void showLoadingC(String word) {
        // Same as showLoading, except the dialog is built with create(false).
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(word)
                .create(false);
        loadingDialog.show();
    }

    /**
     * 隐藏Loading
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 带有完成标签的TIP
     *
     * @param word
     */
    protected void showSuccessTip(View view, String word) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(word)
                .create();
        tipDialog.show();
        // The view only supplies the message queue for the delayed call, and the tip is dismissed
        // TIP_DURATION ms later.
        view.postDelayed(this::dismissTip, TIP_DURATION);
    }

    /**
     * 带有普通标签的TIP
     *
     * @param word
     */
    protected void showNormalTip(View view, String word) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(this::dismissTip, TIP_DURATION);
    }

    /**
     * 仅文字TIP
     *
     * @param word
     */
    protected void showNoIconTip(View view, String word) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(word)
                .create();
        tipDialog.show();
        view.postDelayed(this::dismissTip, TIP_DURATION);
    }


    /**
     * 隐藏TIP
     */
    protected void dismissTip() {
        // The isShowing check lets extra queued calls, or a tip that is already closed, pass
        // without effect.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
