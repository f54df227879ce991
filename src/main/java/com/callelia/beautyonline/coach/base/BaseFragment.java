/*
 * Base class for fragments that builds the root view once and reuses it when the fragment's view
 * is created again. The first onCreateView asks the subclass for a view through createView, binds
 * it with ButterKnife, then calls initView, setListener and initData in that order. The fragment
 * joins the ClassConcrete observer list on view creation and leaves it in onDestroy, and
 * postDataUpdate sends events through that same singleton. It also offers a reusable progress
 * dialog, Glide image loading and class-based activity launching.
 */
package com.callelia.beautyonline.coach.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.callelia.library.common.tools.LogUtil;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements BaseGUIInterface, ClassObserver {


	public String TAG;

	protected View mView;

	protected ProgressDialog progressDialog;

	public int mCurrentFragmentIndex = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// This runs before the cached-view check, so it runs on every onCreateView call, not only
		// the first.
		ClassConcrete.getInstance().addObserver(this);
		// 获取fragment的根视图
		if (mView == null) {
			// 调用子类方法创建View
			mView = createView(inflater, container, savedInstanceState);
			// 使用Butterkinfe绑定
			ButterKnife.bind(this, mView);
			// 初始化View的控件数据
			initView();
			// 设置控件的监听器
			setListener();
			// 初始化数据
			initData();
		} else {
			// 缓存的mView需要判断是否已经被加入到parent中
			// 如果已经加入到parent中则在parent中remove
			ViewGroup vg = (ViewGroup) mView.getParent();
			// A cached view still attached to its old container must be removed first, because
			// Android throws if a view that already has a parent is added to another one.
			if (vg != null) {
				vg.removeView(mView);
			}
		}

		return mView;
	}

	/**
	 * 当Fragment被创建时的回调函数 <Br>
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// TAG stays null until this runs, so logging from a subclass before onCreate uses a null
		// tag.
		TAG = this.getClass().getSimpleName()+"=====f====>";
		LogUtil.i(TAG, "onCreate");
		super.onCreate(savedInstanceState);
	}


	/**
	 * 当Fragment被销毁时的回调函数 <Br>
	 */
	@Override
	public void onDestroy() {
		ClassConcrete.getInstance().removeObserver(this);
		// Unbinding happens in onDestroy rather than onDestroyView, because the bound view is
		// cached and reused across view re-creation.
		ButterKnife.unbind(this);

		LogUtil.i(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onResume() {
		LogUtil.i(TAG, "onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		LogUtil.i(TAG, "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		LogUtil.i(TAG, "onStop");
		super.onStop();
	}

	/**
	 * 当Fragment与Activity解除关联时候的回调函数 <Br>
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Clears the support Fragment's private child manager field by reflection after
			// detach. If a support library version lacks the field, or access fails, the exception
			// is rethrown as a RuntimeException and detaching crashes.
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 创建当前Fragment的View <Br>
	 * 
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return View
	 */
	public abstract View createView(LayoutInflater inflater,
									ViewGroup container, Bundle savedInstanceState);

	protected void addFragment(Fragment fragment, int index) {
		// Shorthand that passes true for the animation flag.
		addFragment(fragment, index, true);
	}


	protected void addFragment(Fragment fragment, int index, boolean anima) {
		mCurrentFragmentIndex = index;

	}
	protected void replaceFragment(Fragment fragment, int index, boolean anima) {

	}

	/**
	 * 提交事件
	 * <Br>
	 * @param event
	 */
	@Override
	public void postDataUpdate(EventBean event) {
		ClassConcrete.getInstance().postDataUpdate(event);
	}

	@Override
	public boolean onDataUpdate(EventBean event) {
		return false;
	}

	@Override
	public void initView() {
		
	}

	/**
	 * 重写FindViewById，使fragment能够简单调用Activity源码
	 * @param id
	 * @return
     */
	public View findViewById(int id) {
		// This only works after onCreateView has set mView; an earlier call dereferences null.
		return mView.findViewById(id);
	}

	// 界面跳转
	public void startActivityForResult(Class<?> className, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), className);
		// Calling the Fragment version means the result comes back to this fragment's
		// onActivityResult, not only to the activity's.
		super.startActivityForResult(intent, requestCode);
	}

	public void showProgressDialog(String msg) {
		// The dialog is created once and reused. Each call only replaces the message, and show is
		// skipped if the dialog is already visible, so repeated calls just update the text.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(msg);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}


	public void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	public void disPlayImage(String url, ImageView mImageView, int resId) {
		// Once the fragment is detached the load is skipped, and the view keeps whatever it showed
		// before.
		if (!isDetached()) {
			Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .placeholder(resId)
                    .crossFade()
                    .into(mImageView);
		}
		
	}
}
