/*
 * Modal alert with an optional title, a scrollable message and up to two buttons, sized to the
 * screen and animated in and out. The context constructor inflates the layout, sizes it, finds the
 * parts and loads both animations; the setters then fill or hide each part. show makes the content
 * visible, onStart plays the in-animation, and dismiss plays the out-animation, whose end handler
 * performs the real dismissal. close skips the animation.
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
import android.widget.TextView;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.CoachApplication;
import com.callelia.library.common.tools.StringUtils;
import com.callelia.library.common.tools.TouchedAnimationUtil;

public class CommonTipsDialog extends Dialog {

	protected CommonTipsDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	public CommonTipsDialog(Context context, int theme) {
		super(context, theme);
	}
		
	private TextView title_text; //标题
	private TextView tips_content_text; //正文
	private Button cancle_btn; //取消键
	private Button confirm_btn; //确认键
	
	/**
	 * Field initializers run before the constructor body, so this is ready when initView attaches
	 * it to both buttons.
	 */
	private View.OnTouchListener onTouchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	private View alertView;
	private AnimationSet mModalInAnim;
	private AnimationSet mModalOutAnim;

	@SuppressLint("InflateParams")
	public CommonTipsDialog(Context context) {
		super(context, R.style.Common_Dialog_Alert_Theme);
		alertView = LayoutInflater.from(context).inflate(R.layout.alert_dialog_common_tips, null);
		setContentView(alertView);
		initView();
	}

	private void initView() {
		// Relies on the layout params that setContentView gives the inflated view. The width is
		// 83% of the screen width; for example, 1080 px gives 896.
		alertView.getLayoutParams().width = (int) (CoachApplication.getInstance().getWidthPixels() * 0.83);
		title_text = (TextView) findViewById(R.id.title_text);
		tips_content_text = (TextView) findViewById(R.id.tips_content_text);
		// Messages are capped at 45% of the screen height (1920 px gives 864), and the scrolling
		// movement method lets longer text scroll inside the view.
		tips_content_text.setMaxHeight((int)(CoachApplication.getInstance().getHeightPixels()*0.45));
		tips_content_text.setMovementMethod(ScrollingMovementMethod.getInstance());
		confirm_btn = (Button) findViewById(R.id.confirm_btn);
		cancle_btn = (Button) findViewById(R.id.cancle_btn);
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
				// The real dismissal happens only here, after the out-animation ends. Posting it
				// to the view's queue runs it after this callback returns instead of inside it.
				alertView.post(new Runnable() {
					@Override
					public void run() {
						CommonTipsDialog.super.dismiss();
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
		// Same rule as the title: a null or empty message hides the message view.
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
		// Reads the view even when it is hidden, so it returns the last text set before any hide.
		return tips_content_text.getText().toString();
	}

	public void setConfirmMsg(String confirmMsg) {
		// An empty label, as StringUtils judges it, hides the button; a one-button dialog passes
		// an empty label for the other button.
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
		// Both buttons share one listener, which must tell them apart by view id. A null argument
		// leaves any earlier listeners in place.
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
		// Nothing happens when not showing. When showing, the window stays up until the
		// out-animation's end handler dismisses it.
		if (isShowing()) {
			alertView.startAnimation(mModalOutAnim);
		}
	}

	/**
	 * 立即关闭弹窗，不使用动画
	 */
	public void close() {
		// Dismisses at once through the base class, bypassing the out-animation and its listener.
		if (isShowing()) {
			super.dismiss();
		}
	}

}
