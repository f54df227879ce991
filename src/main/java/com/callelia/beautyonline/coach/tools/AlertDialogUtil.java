/*
 * Builds the app's two custom dialogs with their text and click listener already set, and returns
 * them unshown so the caller decides when to call show().
 */
package com.callelia.beautyonline.coach.tools;

import android.content.Context;
import android.view.View;

import com.callelia.beautyonline.coach.views.dialog.CommonTipsDialog;
import com.callelia.beautyonline.coach.views.dialog.CourseFinishDialog;

public class AlertDialogUtil {

    public static CommonTipsDialog getCommonTipsDialog(Context ctx,String title, String content, View.OnClickListener clickListener){
        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(ctx);

        commonTipsDialog.setTitleMsg(title);
        commonTipsDialog.setTipsContent(content);
        commonTipsDialog.setListener(clickListener);

        return commonTipsDialog;
    }

    /**
     * Only the click listener is set here; no title or content is passed in.
     */
    public static CourseFinishDialog getCourseFinishDialog(Context ctx, View.OnClickListener clickListener){
        CourseFinishDialog  mCourseFinishDialog = new CourseFinishDialog(ctx);
        mCourseFinishDialog.setListener(clickListener);
        return mCourseFinishDialog;
    }


}
