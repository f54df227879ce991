/*
 * Shows a list of dates, one cell per date. Each cell gives the weekday (or 今 for today), a month
 * label on the first day of a month, and a two-digit day. The checked cell is drawn white on a red
 * round shape. Tapping an unchecked day moves the check there, redraws every cell and posts an
 * event carrying the date formatted as yyyy-MM-dd. checkedIndex is the state shared by the adapter
 * and all holders.
 */
package com.callelia.beautyonline.coach.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseViewHolder;
import com.callelia.beautyonline.coach.base.ClassConcrete;
import com.callelia.beautyonline.coach.base.EventBean;
import com.callelia.beautyonline.coach.base.SytBaseAdapter;
import com.callelia.library.common.tools.DateUtils;

import java.util.Date;
import java.util.List;

public class DateSelectAdapter extends SytBaseAdapter<Date> {

    private int grayColor = Color.parseColor("#666666");
    private int redColor = Color.parseColor("#ff5b7e");
    private int weekTextColor = Color.parseColor("#999999");
    /**
     * Captured once when the adapter is built, so the today marker does not move if the screen
     * stays open past midnight.
     */
    private Date todayDate;
    /**
     * Defaults to 0, so the first date is drawn as checked until set otherwise.
     */
    private int checkedIndex;

    public DateSelectAdapter(Context activity, List<Date> data) {
        super(activity,data);
        todayDate = new Date();
    }

    /**
     * Only stores the index; the cells change on the next redraw.
     */
    public void setCheckedIndex(int checkedIndex) {
        this.checkedIndex = checkedIndex;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if(view == null){
            view = mInflater.inflate(R.layout.adapter_date_select,viewGroup,false);
            holder = new ViewHolder(view);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        holder.initData(position);
        return view;
    }

    public class ViewHolder extends BaseViewHolder implements View.OnClickListener {

        @Bind(R.id.week_text)
        TextView weekText;
        @Bind(R.id.month_text)
        TextView monthText;
        @Bind(R.id.date_text)
        TextView dateText;

        private Date vo;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView() {

        }

        @Override
        public void setListener() {
            dateText.setOnClickListener(this);
        }

        @Override
        public void initData() {

            vo = getItem(position);

            if(DateUtils.areSameDay(todayDate,vo)){
                weekText.setText("今");
                weekText.setTextColor(redColor);
            }else{
                weekText.setText(DateUtils.getWeekOfDate(vo));
                weekText.setTextColor(weekTextColor);
            }

            int day = DateUtils.getDay(vo);
            // Only day 1 gets a month label, which marks where a new month starts in the list.
            if(day == 1){
                monthText.setText(DateUtils.getMonth(vo) + "月");
                monthText.setVisibility(View.VISIBLE);
            }else{
                monthText.setVisibility(View.GONE);
            }

            // Days below 10 get a leading zero, so 5 shows 05 while 12 shows 12.
            if(day < 10){
                dateText.setText("0" + day);
            }else{
                dateText.setText(String.valueOf(day));
            }

            if(checkedIndex == position){
                dateText.setTextColor(Color.WHITE);
                dateText.setBackgroundResource(R.drawable.red_round_shape);
            }else{
                dateText.setTextColor(grayColor);
                dateText.setBackgroundResource(R.color.transparent);
            }
        }

        @Override
        public void onClick(View view) {
            // Tapping the day that is already checked does nothing and posts no event.
            if(checkedIndex != position){
                checkedIndex = position;
                notifyDataSetChanged();

                ClassConcrete.getInstance().postDataUpdate(new EventBean(1,R.id.selectDate, DateUtils.dateToString(vo,"yyyy-MM-dd")));
            }
        }
    }
}
