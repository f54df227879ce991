/*
 * Week strip that shows a run of dates in a grid and lets the user page back or forward one week
 * at a time. Building the view reads the user's registration date, inflates and binds the layout,
 * wires the two arrows, and loads the current week into the list. Each page move refills that
 * list, resets the selection to the first cell, and posts an event carrying that first date as
 * yyyy-MM-dd.
 */
package com.callelia.beautyonline.coach.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callelia.beautyonline.coach.R;
import com.callelia.beautyonline.coach.base.BaseGUIInterface;
import com.callelia.beautyonline.coach.base.ClassConcrete;
import com.callelia.beautyonline.coach.base.EventBean;
import com.callelia.beautyonline.coach.tools.Setting;
import com.callelia.beautyonline.coach.ui.adapter.DateSelectAdapter;
import com.callelia.library.common.tools.DateUtils;
import com.callelia.library.common.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSelectView extends RelativeLayout implements BaseGUIInterface, View.OnClickListener {


    @Bind(R.id.pre_img)
    ImageView preImg;
    @Bind(R.id.next_img)
    ImageView nextImg;
    @Bind(R.id.gridview)
    GridView gridview;

    /**
     * Dates on screen. pre and next refill this list in place rather than replacing it, so it
     * stays the object handed to the adapter in initData.
     */
    private List<Date> data = new ArrayList<>();
    private DateSelectAdapter adapter;
    /**
     * Registration day, parsed from the stored user; it is the lower bound that checkDate uses
     * when paging back.
     */
    private Date registerDate;

    public DateSelectView(Context context) {
        super(context);
        initView();
    }

    public DateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void initView() {
        // parse the register date
        registerDate = DateUtils.parseDate(Setting.getInstance().getUser().getRegisterDate(), "yyyy-MM-dd");

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_date_select, null);
        // Binding must come after inflation and before setListener and initData, which use the
        // bound arrows and grid.
        ButterKnife.bind(this, mView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(mView, params);
        setListener();
        initData();
    }

    @Override
    public void setListener() {
        preImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        data = DateUtils.getWeekByNowDate();
        adapter = new DateSelectAdapter(getContext(), data);
        gridview.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_img:
                pre();
                break;
            case R.id.next_img:
                next();
                break;
        }
    }

    private void pre() {
        // The check uses the first day currently shown, not the week that would load. Only a first
        // day strictly earlier than registration is refused; a first day equal to registration
        // still pages back.
        Date date = data.get(0);
        if (checkDate(date)) {
            ToastUtil.show(getContext(), "超过账号注册时间");
        } else {
            data.clear();
            data.addAll(DateUtils.getLastWeekByDate(date));
            // Selection returns to the first cell, which matches the date sent in the event below.
            adapter.setCheckedIndex(0);
            adapter.notifyDataSetChanged();
            //发送更新日期选择状态的事件
            ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.selectDate, DateUtils.dateToString(data.get(0), "yyyy-MM-dd")));
        }
    }

    private void next() {
        // The last element is read next, so at least one date is needed.
        if (data == null || data.isEmpty()) {
            return;
        }
        Date date = data.get(data.size() - 1);
        data.clear();
        data.addAll(DateUtils.getNextWeekByDate(date));
        adapter.setCheckedIndex(0);
        adapter.notifyDataSetChanged();
        //发送更新日期选择状态的事件
        ClassConcrete.getInstance().postDataUpdate(new EventBean(1, R.id.selectDate, DateUtils.dateToString(data.get(0), "yyyy-MM-dd")));
    }

    /**
     * True only when date is strictly earlier than the registration time; equal times pass.
     */
    private boolean checkDate(Date date) {
        return date.getTime() < registerDate.getTime();
    }


}
