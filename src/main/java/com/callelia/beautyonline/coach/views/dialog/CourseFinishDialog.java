/*
 * Course-finished alert with an optional title, a scrollable message, two buttons and a close
 * image, sized to the screen and animated in and out. The context constructor inflates and sizes
 * the layout, finds the parts, sends the close image's clicks to this dialog's own onClick, and
 * loads the animations. Clicking the close image, calling dismiss and calling close all run the
 * out-animation. Its end handler then performs the actual dismissal.
 */
package com.callelia.beautyonline.coach.views.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.library.common.tools.StringUtils;
import com.callelia.library.common.tools.TouchedAnimationUtil;

public class CourseFinishDialog extends Dialog implements View.OnClickListener{
	
	private TextView title_text; //标题
	private TextView tips_content_text; //正文
	private Button cancle_btn; //取消键
	private Button confirm_btn; //确认键
	/**
	 * Close image. Its clicks reach onClick, which dismisses with the animation.
	 */
	private ImageView dismiss_btn;//关闭按钮

	protected CourseFinishDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public CourseFinishDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Initialized before the constructor body runs, so it exists when initView attaches it to both
	 * buttons.
	 */
	private View.OnTouchListener onTouchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	private View alertView;
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	@SuppressLint("InflateParams")
	public CourseFinishDialog(Context context) {
		super(context, R.style.Common_Dialog_Alert_Theme);
		alertView = LayoutInflater.from(context).inflate(R.layout.alert_finish_course_view, null);
		setContentView(alertView);
		initView();
	}

	private void initView() {
		// Needs the layout params that setContentView assigns. The width is 83% of the screen
		// width; for example, 1080 px gives 896.
		alertView.getLayoutParams().width = (int) (CoachApplication.getInstance().getWidthPixels() * 0.83);
		title_text = (TextView) findViewById(R.id.title_text);
		tips_content_text = (TextView) findViewById(R.id.tips_content_text);
		// Capped at 45% of the screen height (1920 px gives 896 × … no: 864), with scrolling for
		// longer text.
		tips_content_text.setMaxHeight((int)(CoachApplication.getInstance().getHeightPixels()*0.45));
		tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		cancle_btn = (Button) findViewById(R.id.cancle_btn);
		dismiss_btn=(ImageView)findViewById(R.id.close_img);
		// Only the close image is registered with this dialog's onClick; the two buttons get the
		// caller's listener through setListener.
		dismiss_btn.setOnClickListener(this);
		confirm_btn.setOnTouchListener(onTouchListener);
		cancle_btn.setOnTouchListener(onTouchListener);
		initAnimation();
	
	}
	
	private void initAnimation() {
		mModalInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
		mModalOutAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_out);
		mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// The window closes only here, once the out-animation finishes; posting defers the
				// base dismissal until after this callback returns.
				alertView.post(new Runnable() {
					@Override
					public void run() {
						CourseFinishDialog.super.dismiss();
					}
				});
			}
		});
	}

	/**
	 * 设置标题
	 */
	public void setTitleMsg(String title) {
		// A null or empty title hides the title row; otherwise the row is shown with the text.
		if (!TextUtils.isEmpty(title)) {
			title_text.setVisibility(View.VISIBLE);
			title_text.setText(title);
			return;
		}
		title_text.setVisibility(View.GONE);
	}

	/**
	 * 设置内容
	 */
	public void setTipsContent(String tips) {
		// A null or empty message hides the message view.
		if (!TextUtils.isEmpty(tips)) {
			tips_content_text.setVisibility(View.VISIBLE);
			tips_content_text.setText(tips);
			return;
		}
		tips_content_text.setVisibility(View.GONE);
	}

	/**
	 * 获取内容
	 */
	public String getTipsContent() {
		// Returns the last text set, even if the view is now hidden.
		return tips_content_text.getText().toString();
	}

	public void setConfirmMsg(String confirmMsg) {
		// An empty label, as StringUtils judges it, hides the button.
		if (!StringUtils.isEmpty(confirmMsg)) {
			confirm_btn.setVisibility(View.VISIBLE);
			confirm_btn.setText(confirmMsg);
			return;
		}
		confirm_btn.setVisibility(View.GONE);
	}

	public void setCancleMsg(String cancleMsg) {
		if (!StringUtils.isEmpty(cancleMsg)) {
			cancle_btn.setVisibility(View.VISIBLE);
			cancle_btn.setText(cancleMsg);
			return;
		}
		cancle_btn.setVisibility(View.GONE);
	}

	public void setListener(View.OnClickListener clickListener) {
		// One listener serves both buttons and must tell them apart by view id. A null argument
		// keeps earlier listeners.
		if (clickListener != null) {
			confirm_btn.setOnClickListener(clickListener);
			cancle_btn.setOnClickListener(clickListener);
		}
	}

	@Override
	protected void onStart() {
		alertView.startAnimation(mModalInAnim);
	}

	@Override
	public void show() {
		alertView.setVisibility(View.VISIBLE);
		super.show();
	}

	@Override
	public void dismiss() {
			// Starts the out-animation without checking isShowing. The posted base dismissal at
			// its end closes the window.
			alertView.startAnimation(mModalOutAnim);
	}

	/**
	 * 显示时以动画关闭弹窗
	 */
	public void close() {
		// Same animated path as dismiss, but taken only while the dialog is showing.
		if (isShowing()) {
			alertView.startAnimation(mModalOutAnim);
		}
	}

	@Override
	public void onClick(View v) {
		// The close image is the only view registered with this handler, so a click on it closes
		// the dialog through the animated dismiss.
		dismiss();
	}

}
