/*
 * Fills a list of courses using two row layouts, chosen by whether a course's status equals the
 * cancelled marker. getView picks the type, then either reuses the holder stored on a recycled
 * view under a tag keyed by that type's layout id, or inflates a new one. The holder then fills
 * its views from the item at that position. Valid rows carry confirm and cancel buttons that
 * record the tapped course in mCourseVO and post an event with the button id and the course.
 * Tapping elsewhere on a valid row opens the customer's info. Cancelled rows have no click action
 * and show a top section only at the start of a run.
 */
package com.callelia.beautyonline.coach.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseActivity;
import com.callelia.beautyonline.coach.base.BaseViewHolder;
import com.callelia.beautyonline.coach.base.ClassConcrete;
import com.callelia.beautyonline.coach.base.EventBean;
import com.callelia.beautyonline.coach.base.SytBaseAdapter;
import com.callelia.beautyonline.coach.tools.WindowsUtil;
import com.callelia.beautyonline.coach.ui.vo.CourseVO;
import com.callelia.library.common.tools.TouchedAnimationUtil;

import java.util.List;

public class CourseAdapter extends SytBaseAdapter<CourseVO> {

    /**
     * The last course whose confirm or cancel button was tapped. It is set before the event is
     * posted, so a receiver can read it back through getCourseVO. It stays null until the first
     * tap.
     */
    private CourseVO mCourseVO;

    /**
     * Status text that marks a course as cancelled. It is compared with equals, so only an exact
     * match gets the cancelled layout.
     */
    public static final String EXPRIED = "已取消";
    public static final int TYPE_EXPRIED = 0;
    public static final int TYPE_VALID = 1;
    /**
     * One listener built in the constructor and shared by the confirm and cancel buttons of every
     * valid row.
     */
    private View.OnTouchListener touchListener;

    public CourseAdapter(BaseActivity activity,List<CourseVO> data) {
        super(activity,data);
        touchListener = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    }

    public CourseVO getCourseVO() {
        return mCourseVO;
    }

    @Override
    public int getItemViewType(int position) {
        CourseVO vo = getItem(position);
        // Any status other than the exact cancelled text yields TYPE_VALID, so the returned type
        // is 0 or 1.
        return vo.getStatus().equals(EXPRIED)? TYPE_EXPRIED : TYPE_VALID;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns. The list keeps a
        // recycle pool per type and expects types from 0 to this count minus one.
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        BaseViewHolder holder;
        int type = getItemViewType(position);
        // each layout keeps its holder under its own tag key, so a recycled view of the other type is re-inflated
        if(view == null || view.getTag(type == TYPE_EXPRIED? R.layout.adapter_course_expired : R.layout.adapter_course_valid) == null){

            if(type == TYPE_EXPRIED){
                view = mInflater.inflate(R.layout.adapter_course_expired,viewGroup,false);
                holder = new ExpriedViewHolder(view);
                view.setTag(R.layout.adapter_course_expired,holder);
            }else{
                view = mInflater.inflate(R.layout.adapter_course_valid,viewGroup,false);
                holder = new ValidViewHolder(view);
                view.setTag(R.layout.adapter_course_valid,holder);
            }

        }else{
            // The tag under this type's key is non-null here, and that key is only ever set with a
            // holder of this type, so the cast matches.
            if(type == TYPE_EXPRIED){
                holder = (ExpriedViewHolder) view.getTag(R.layout.adapter_course_expired);

            }else{

                holder = (ValidViewHolder) view.getTag(R.layout.adapter_course_valid);
            }
        }
        // Runs on every call, because a reused view still shows its previous row until the holder
        // refills it.
        holder.initData(position);

        return view;
    }

    public class ValidViewHolder extends BaseViewHolder{

        @Bind(R.id.subject_text)
        TextView subjectText;
        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.age_text)
        TextView ageText;
        @Bind(R.id.weight_text)
        TextView weightText;
        @Bind(R.id.height_text)
        TextView heightText;
        @Bind(R.id.sext_text)
        TextView sextText;
        @Bind(R.id.qq_text)
        TextView qqText;
        @Bind(R.id.time_text)
        TextView timeText;
        @Bind(R.id.confirm_text)
        TextView confirmText;
        @Bind(R.id.completed_img)
        ImageView completedImg;

        @Bind(R.id.tips_text)
        TextView tipsText;
        @Bind(R.id.progress_text)
        TextView progressText;
        @Bind(R.id.cancle_text)
        TextView cancleText;
        @Bind(R.id.options_layout)
        RelativeLayout optionsLayout;

        /**
         * The item this holder currently shows. It is reassigned in initData, so the row and
         * button handlers act on the row displayed now rather than the one first bound.
         */
        CourseVO vo;

        public ValidViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void setListener() {
            cancleText.setOnTouchListener(touchListener);
            confirmText.setOnTouchListener(touchListener);
            // vo is read when the tap happens, so the info screen opens with the user id and
            // teaching id of the row shown at that moment.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WindowsUtil.goCustomerInfoActivity(view.getContext(),vo.getUserId(),vo.getTeachingId());
                }
            });
        }

        /**
         * Reached through the click listeners on confirm_text and cancle_text. Both post the same
         * event shape, and receivers tell them apart by the id carried in it.
         */
        @OnClick({R.id.confirm_text,R.id.cancle_text})
        public void OnClick(View v){
            // Stored before posting, so getCourseVO already returns this course when the event is
            // handled.
            mCourseVO = vo;
            switch (v.getId()) {
                case R.id.confirm_text:
                case R.id.cancle_text:
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(0, v.getId(), vo));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void initData() {

            vo = getItem(position);
            ageText.setText(vo.getAge());
            sextText.setText(vo.getGender());
            weightText.setText(vo.getWeight() + "kg");
            heightText.setText(vo.getHeight() + "cm");
            qqText.setText(vo.getQq());
            timeText.setText(vo.getStartTime() + "\n" + "—" + "\n" + vo.getEndTime());

            // Only the exact male text gets the 先生 suffix; any other gender value, empty included,
            // gets 女士.
            if(vo.getGender().equals("男")){
                nameText.setText(vo.getUserName() + "先生");
            }else{
                nameText.setText(vo.getUserName() + "女士");
            }

            // The options row shows only for the exact flag Y; any other value hides it.
            if(vo.getIsCanFinish().equals("Y")){
                optionsLayout.setVisibility(View.VISIBLE);
            }else{
                optionsLayout.setVisibility(View.GONE);
            }

            // Three cases: Y shows the completed icon, plus the tips text while the report flag is
            // N. N hides both. Any other value shows the icon_tk image without tips.
            if(vo.getIsFinish().equals("Y")){
                completedImg.setImageResource(R.mipmap.icon_ompleted);
                completedImg.setVisibility(View.VISIBLE);
                if(vo.getIsReport().equals("N")){
                    tipsText.setVisibility(View.VISIBLE);
                }else{
                    tipsText.setVisibility(View.GONE);
                }
            }else if(vo.getIsFinish().equals("N")){
                completedImg.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
            }else{
                completedImg.setImageResource(R.mipmap.icon_tk);
                completedImg.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.GONE);
            }

            // For course type P the progress is split on a slash. For example, 3/10 puts the
            // course name, two tabs and 3 in the subject, and /10次 in the progress text.
            if(vo.getCourseType().equals("P")){

                progressText.setVisibility(View.VISIBLE);
                String[] progress = vo.getProgress().split("/");
                subjectText.setText(vo.getCourseName() + "\t\t" + progress[0]);
                progressText.setText("/" + progress[1] + "次");

            }else{

                progressText.setVisibility(View.GONE);
                subjectText.setText(vo.getCourseName());
            }



        }
    }

    /**
     * Row holder for cancelled courses. It shows the same user and course fields as a valid row,
     * plus a top section, but has no buttons or completion state.
     */
    public class ExpriedViewHolder extends BaseViewHolder{

        @Bind(R.id.subject_text)
        TextView subjectText;

        @Bind(R.id.name_text)
        TextView nameText;
        @Bind(R.id.age_text)
        TextView ageText;
        @Bind(R.id.weight_text)
        TextView weightText;
        @Bind(R.id.height_text)
        TextView heightText;
        @Bind(R.id.sext_text)
        TextView sextText;
        @Bind(R.id.qq_text)
        TextView qqText;
        @Bind(R.id.time_text)
        TextView timeText;
        @Bind(R.id.progress_text)
        TextView progressText;
        @Bind(R.id.top_view)
        RelativeLayout topView;

        CourseVO vo;
        public ExpriedViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void setListener() {
            // Clears any row click, so tapping a cancelled row opens nothing.
            convertView.setOnClickListener(null);
        }

        @Override
        public void initData() {
            vo = getItem(position);
            // Visibility depends on the previous item's type. For example, items cancelled,
            // cancelled, valid, cancelled show the top section at 0 and 3 but not at 1.
            if(position > 0){

                // only the first of consecutive cancelled items shows the top section
                int lastType = getItemViewType(position - 1);
                if(lastType == TYPE_EXPRIED){
                    topView.setVisibility(View.GONE);
                }else{

                    topView.setVisibility(View.VISIBLE);

                }

            }else{
                topView.setVisibility(View.VISIBLE);
            }
            ageText.setText(vo.getAge());
            sextText.setText(vo.getGender());
            weightText.setText(vo.getWeight() + "kg");
            heightText.setText(vo.getHeight() + "cm");
            qqText.setText(vo.getQq());
            timeText.setText(vo.getStartTime() + "\n" + "—" + "\n" + vo.getEndTime());
            if(vo.getGender().equals("男")){
                nameText.setText(vo.getUserName() + "先生");
            }else{
                nameText.setText(vo.getUserName() + "女士");
            }

            if(vo.getCourseType().equals("P")){

                progressText.setVisibility(View.VISIBLE);
                String[] progress = vo.getProgress().split("/");
                subjectText.setText(vo.getCourseName() + "\t\t" + progress[0]);
                // Unlike valid rows, the total here has no 次 suffix, so 3/10 shows /10.
                progressText.setText("/" + progress[1]);

            }else{

                progressText.setVisibility(View.GONE);
                subjectText.setText(vo.getCourseName());
            }


        }
    }



}
