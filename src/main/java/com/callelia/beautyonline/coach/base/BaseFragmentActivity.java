/*
 * Base activity that runs a fixed setup order in onCreate and gates its UI helpers on a lifecycle
 * flag. onCreate records the screen size once, registers with ClassConcrete, lets the subclass
 * build its layout in createActivity, binds ButterKnife, then calls initView, setListener and
 * initData. isDestroy is false from onCreate until onDestroy, and the error, image and dialog
 * helpers do nothing outside that window. Fragments shown in R.id.container are tagged with their
 * index as a string, and mCurrentFragmentIndex records the one shown last. An event of type 2
 * finishes any subclass that keeps the default onDataUpdate.
 */
package com.callelia.beautyonline.coach.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.vo.CoachVO;
import com.callelia.library.common.tools.DensityUtil;
import com.callelia.library.common.tools.LogUtil;

public abstract class BaseFragmentActivity extends FragmentActivity implements BaseGUIInterface,ClassObserver {
    /**
     * Starts true, so the helpers are inert until onCreate sets it to false.
     */
    protected boolean isDestroy = true;

    public abstract void createActivity(Bundle savedInstanceState);

    public String TAG=getClass().getSimpleName();
    /**当前显示的fragment的index*/
    protected int mCurrentFragmentIndex;

    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isDestroy=false;
        // This runs before super.onCreate. It stores the window width and height in the
        // application only while they are still 0, so the first activity created measures them and
        // later activities reuse those values.
        init();
        ClassConcrete.getInstance().addObserver(this);
        super.onCreate(savedInstanceState);
        createActivity(savedInstanceState);
        // Binding comes after createActivity, so any views it binds must already be set as content
        // when createActivity returns.
        ButterKnife.bind(this);
        initView();
        setListener();
        initData();
    }

    private void init() {
        if (CoachApplication.getInstance().getWidthPixels() == 0) {
            CoachApplication.getInstance().setWidthPixels(DensityUtil.getWindowWidth(this));
        }
        if (CoachApplication.getInstance().getHeightPixels() == 0) {
            CoachApplication.getInstance().setHeightPixels(DensityUtil.getWindowHeight(this));
        }
    }

    @Override
    protected void onResume() {
        LogUtil.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        LogUtil.i(TAG, "onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        LogUtil.i(TAG, "onStop");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // This has to stay before isDestroy is set to true; afterwards dismissProgressDialog
        // returns without doing anything.
        dismissProgressDialog();
        isDestroy=true;

        ClassConcrete.getInstance().removeObserver(this);
        ButterKnife.unbind(this);
        LogUtil.i(TAG, "onDestroy");
        System.gc();
        super.onDestroy();
    }

    /**
     * 提交事件
     * <Br>
     *
     * @param event
     */
    @Override
    public void postDataUpdate(EventBean event) {
        ClassConcrete.getInstance().postDataUpdate(event);
    }

    @Override
    public boolean onDataUpdate(EventBean event) {
        // Any event whose type is 2 closes every registered activity that keeps this default. The
        // method still returns false, reporting the event as unhandled.
        if(event.getType()==2){
            finish();
        }
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void setListener() {
    }

    /**
     * Hides the fragment tagged with the current index, then either adds the given fragment under
     * the new index's tag or shows it if that tag already exists. For example, with current index
     * 0 and index 1 requested for the first time, tag "0" is hidden and the fragment is added as
     * "1". A later request for 1 finds "1" and shows it. commitAllowingStateLoss lets this run
     * after state is saved, but such a change can be lost on restore.
     */
    protected void replaceFragment(Fragment fragment, int index, boolean anima) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(mCurrentFragmentIndex));
        Fragment nextFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (lastFragment != null && lastFragment.isAdded()) {
            ft.hide(lastFragment);
        }
        if (nextFragment != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.container, fragment, String.valueOf(index));
        }
        ft.commitAllowingStateLoss();
        // Updated after commit, so the next call hides the fragment chosen here.
        mCurrentFragmentIndex = index;
    }

    /**获取当前用户*/
    public CoachVO getCurrentUser() {
        // The user comes from the Setting singleton rather than from this activity, so all
        // activities share it.
        return Setting.getInstance().getUser();
    }

    /**设置输入错误*/
    protected void setEditError(EditText editText, String error){
        if(!isDestroy) {
            // A null or empty error leaves the field unchanged; otherwise the error is shown and
            // focus moves to the field.
            if (!TextUtils.isEmpty(error)) {
                editText.setError(error);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        }
    }

    public void disPlayImage(ImageView mImageView, int resId,
                             String url) {
        if(!isDestroy) {
            // DiskCacheStrategy.ALL caches both the source and the resized image on disk.
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .placeholder(resId)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }
    }

    protected void showProgressDialog(String msg) {
        if(!isDestroy) {
            // The dialog is created once and reused, and a call after onDestroy creates and shows
            // nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setMessage(msg);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    protected void dismissProgressDialog() {
        // Skipped after destroy; onDestroy dismisses a dialog still showing before it sets the flag.
        if(!isDestroy) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }
}
