/*
 * Shows a popup of wheel columns at the bottom of the screen for picking a date and time, a date
 * only, or a time only, and hands the pick back to a PopupWindowListen as a zero-padded string.
 * The constructor builds every column in getDataPick, seeds the current* fields from the clock,
 * and shows the popup at once. Each column's select listener parses its label into a current*
 * field and rebuilds the columns below it, so year, month, day, hour and minute stay consistent.
 * When hideWillTime is set, the now* fields taken at build time cap each column so no moment after
 * that reading can be picked. The confirm button formats the current* fields according to
 * dateTimeType.
 */
package com.galdalix.expert.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galdalix.expert.R;
import com.galdalix.expert.utils.StringUtil;
import com.galdalix.expert.widget.BitmapUtil;
import com.galdalix.expert.widget.GlobalUtil;
import com.galdalix.expert.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePopuwindow extends PopupWindow implements View.OnClickListener {

	private Button bt_cancle;
	private Button bt_check;

	/**
	 * Lower end of the year column; maxYear is its upper end, and getDataPick lowers it to the
	 * clock's year when hideWillTime is set.
	 */
	private int minYear = 1900;
	private PickerView yearPickerView;
	private PickerView monthPickerView;
	private PickerView dayPickerView;
	private PickerView hourPickerView;
	private PickerView mPickerView;// :
	private PickerView minPickerView;

	private LayoutInflater inflater; // 填充器

	private Activity mContext;
	
	private int maxYear = 2100;
	public static final int DATETIME_POPUWINDOW = 0; // 年月日 时分
	public static final int DATE_POPUWINDOW = 1; // 年月日
	public static final int TIME_POPUWINDOW = 2; // 时分
	 
	private PopupWindowListen listen;// 回调接口
	/**
	 * Holds one of the three *_POPUWINDOW values, with 2 for time only. It is read once when the
	 * columns are built and again when the result is formatted.
	 */
	private int dateTimeType = 0;// 0：年月日 时分，1：年月日
	private boolean hideWillTime =false;
	private int  selectedTextSize = 22;
	private int  normalTextSize = 16;
	
	/**
	 * These values track what the wheels show, are updated by the column listeners and clamped by
	 * the set*Picker methods, and are replaced in getDataPick before any use; currentMonth is
	 * 1-based.
	 */
	private int currentYear = 1950;
	private int currentMonth = 0;
	private int currentDay = 1;
	private int currentHour = 0;
	private int currentMm = 1;
	
	/**
	 * Holds the clock reading taken once in getDataPick. It is used only as the cap under
	 * hideWillTime and does not move while the popup stays open.
	 */
	private int nowYear = 1950;
	private int nowMonth = 1;
	private int nowDay = 1;
	private int nowHour = 1;
	private int nowMin = 1;
	
	
	public DateTimePopuwindow(Activity context,View view,PopupWindowListen listen,int datetimetype,boolean type) {
		super(context);
		this.mContext = context;
		this.listen = listen;
		this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		this.dateTimeType=datetimetype;
		// 是否隐藏未来时间，也就是比较时间是否大于现在时间
		this.hideWillTime = type;
	
		View v = getDataPick();
		
		setParams(v,view);
		
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				BitmapUtil.backgroundAlpha(1f,mContext);
			}
		});

	}

	/**
	 * Leaves dateTimeType at 0 and hideWillTime false, so this builds the full year-to-minute
	 * picker with no cap; it sets no dismiss listener, so in this class only the cancel button
	 * restores the background alpha.
	 */
	public DateTimePopuwindow(Activity context, View view, PopupWindowListen listen, String checkString) {
		super(context);
		this.mContext = context;
		this.listen = listen;
		this.inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		View v = getDataPick();
		setParams(v,view);
	}
	
	/**
	 * Sets the popup to full width and content height, makes it focusable and closable by outside
	 * touches, then shows it at the bottom of the window that holds view.
	 */
	public void setParams(View v,View view) {
		v.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
		DateTimePopuwindow.this.setWidth(LayoutParams.MATCH_PARENT);
		DateTimePopuwindow.this.setHeight(LayoutParams.WRAP_CONTENT);
		DateTimePopuwindow.this.setBackgroundDrawable(new BitmapDrawable());
		DateTimePopuwindow.this.setFocusable(true);
		DateTimePopuwindow.this.setOutsideTouchable(true);
		DateTimePopuwindow.this.setContentView(v);
		DateTimePopuwindow.this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	};

	@Override
	public void onClick(View v) {
		// The popup closes before the button id is checked, so a click on either button closes it.
		this.dismiss();
		switch (v.getId()) {

		case R.id.bt_cancle:
			StringUtil.backgroundAlpha(1f,mContext);
			break;
		case R.id.bt_check:
			if(listen!=null){
				int n_year = currentYear;
				int n_month = currentMonth;
				int n_day = currentDay;
				int n_hour = currentHour;
				int n_min = currentMm;
				switch (dateTimeType) {
				case DATETIME_POPUWINDOW:// 年月日 时分
					// For example, year 2024, month 3, day 5 and time 9:07 give "2024-03-05
					// 09:07"; every part but the year is padded to two digits. The result is
					// returned under R.id.submit, not under the button's own id.
					listen.popupWindowBack(R.id.submit,n_year+"-"+String.format("%02d", n_month)+"-"+String.format("%02d", n_day)+" "+String.format("%02d", n_hour)+":"+String.format("%02d", n_min));
					break;
				case DATE_POPUWINDOW:// 年月日
					listen.popupWindowBack(R.id.submit,n_year+"-"+String.format("%02d", n_month)+"-"+String.format("%02d", n_day));
					break;
				case TIME_POPUWINDOW:// 时分
					listen.popupWindowBack(R.id.submit,String.format("%02d", n_hour)+":"+String.format("%02d", n_min));
					break;
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	private View getDataPick() {

		// numGile is the number of parts the screen width is split into: six in date-time mode,
		// otherwise three. In date-time mode temp, an eighth of the screen, is added to the year
		// column's width and taken from the colon column's width.
		int screenW = GlobalUtil.getDeviceWidth(mContext);
		int temp = 0;
		int numGile = 0;
		switch (dateTimeType) {
		case DATETIME_POPUWINDOW:
			numGile = 6;
			temp = screenW/8;
			break;
		case DATE_POPUWINDOW:
		case TIME_POPUWINDOW:
			numGile = 3;
			break;
		default:
			break;
		}
		
		// current* and now* start from the same clock reading; current* then follow the wheels
		// while now* stay fixed.
		Calendar c = Calendar.getInstance();
		// 当前年份
		currentYear = c.get(Calendar.YEAR);
		nowYear = currentYear;
		// 当前月份
		int month = c.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, so January becomes 1 here to match the 1-based month
		// labels.
		month++;
		currentMonth = month;
		nowMonth = month;
		// 当前日期
		currentDay = c.get(Calendar.DATE);
		nowDay = currentDay;
		// 当前小时
		currentHour = c.get(Calendar.HOUR_OF_DAY);
		nowHour = currentHour;
		// 当前分钟
		currentMm = c.get(Calendar.MINUTE);
		nowMin = currentMm;
		
		

		// For example, a 1080-pixel screen in date-time mode gives fwidth 1080/6 = 180, a year
		// column of 180+135 = 315 and a colon column of 180-135 = 45; in date-only mode each
		// column is 1080/3 = 360.
		final int fwidth = screenW/numGile;
		View view = inflater.inflate(R.layout.choise_datetime, null);
		bt_cancle=(Button) view.findViewById(R.id.bt_cancle);
		bt_check=(Button) view.findViewById(R.id.bt_check);
		yearPickerView=(PickerView) view.findViewById(R.id.year);
		
		// 年
		List<String> yeardata = new ArrayList<String>();
		// Under hideWillTime the year list ends at the clock's year instead of the default
		// maxYear.
		if(hideWillTime)
			maxYear = currentYear;
		for (int i = minYear; i <= maxYear; i++) {
			yeardata.add(String.valueOf(i)+"年");
		}
		yearPickerView.setData(yeardata, 60, selectedTextSize, normalTextSize, fwidth+temp);
		// The year wheel opens on its 61st year, so that is the year picked until it turns.
		currentYear = minYear + 60;
		yearPickerView.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				// This drops the one-character unit suffix before parsing, so "2024年" becomes
				// 2024. The month list and the lists below it are then rebuilt because the year can
				// limit which months, days and times are offered, and February's length.
				currentYear = Integer.parseInt(text.substring(0, text.length()-1));
				setMonthPicker(currentYear,fwidth);
				setDayPicker(currentYear, currentMonth,fwidth);
				if(dateTimeType == DATETIME_POPUWINDOW){
					setHourPicker(currentYear, currentMonth, currentDay,fwidth);
					setMinPicker(currentYear,currentMonth,currentDay,currentHour,fwidth);
				}
			}

		});
		
		// 月
		monthPickerView = (PickerView) view.findViewById(R.id.month);
		// The month column has to be filled before the day column, because setMonthPicker may
		// clamp currentMonth and setDayPicker reads it.
		setMonthPicker(currentYear,fwidth);
		monthPickerView.setOnSelectListener(new PickerView.onSelectListener() {

			@Override
			public void onSelect(String text) {
				currentMonth = Integer.parseInt(text.substring(0, text.length()-1));
				setDayPicker(currentYear, currentMonth,fwidth);
				if(dateTimeType == DATETIME_POPUWINDOW){
					setHourPicker(currentYear, currentMonth, currentDay,fwidth);
					setMinPicker(currentYear,currentMonth,currentDay,currentHour,fwidth);
				}
			}
		});
		
		// 日
		dayPickerView = (PickerView) view.findViewById(R.id.day);
		setDayPicker(currentYear, currentMonth,fwidth);
		dayPickerView.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				currentDay = Integer.parseInt(text.substring(0, text.length()-1));
				if(dateTimeType == DATETIME_POPUWINDOW){
					setHourPicker(currentYear, currentMonth, currentDay,fwidth);
					setMinPicker(currentYear,currentMonth,currentDay,currentHour,fwidth);
				}
			}
		});
		
		
		hourPickerView = (PickerView) view.findViewById(R.id.hour);
		mPickerView = (PickerView) view.findViewById(R.id.view_dot);
		minPickerView = (PickerView) view.findViewById(R.id.min);
		if(dateTimeType != DATE_POPUWINDOW){
			// 时
			setHourPicker(currentYear, currentMonth, currentDay,fwidth);
			hourPickerView.setOnSelectListener(new PickerView.onSelectListener() {

				@Override
				public void onSelect(String text) {

					// Hour and minute labels are bare two-digit numbers with no unit suffix, so
					// "09" is parsed whole to 9.
					currentHour = Integer.parseInt(text);
					setMinPicker(currentYear,currentMonth,currentDay,currentHour,fwidth);
				}
			});
			
			// :
			List<String> data = new ArrayList<String>();
			// This column holds one fixed ":" entry and its listener does nothing; it only
			// separates the hour and minute columns.
			data.add(":");
			mPickerView.setData(data, 0, selectedTextSize, normalTextSize, fwidth-temp);
			mPickerView.setOnSelectListener(new PickerView.onSelectListener() {

				@Override
				public void onSelect(String text) {

				}
			});
			
			
			// 分
			setMinPicker(currentYear,currentMonth,currentDay,currentHour,fwidth);
			minPickerView.setOnSelectListener(new PickerView.onSelectListener() {

				@Override
				public void onSelect(String text) {
					currentMm = Integer.parseInt(text);
				}
			});
		}else{
			// In date-only mode the hour and minute columns are hidden. Their values are still
			// filled from the clock but are not used in the result.
			hourPickerView.setVisibility(View.GONE);
			mPickerView.setVisibility(View.GONE);
			minPickerView.setVisibility(View.GONE);
		}
		if(dateTimeType == TIME_POPUWINDOW){
			// In time-only mode the date columns are hidden and not used in the result.
			yearPickerView.setVisibility(View.GONE);
			monthPickerView.setVisibility(View.GONE);
			dayPickerView.setVisibility(View.GONE);
		}
		
		
		// Both buttons send their clicks to onClick, which tells them apart by view id.
		bt_cancle.setOnClickListener(this);
		bt_check.setOnClickListener(this);
		return view;
	}


	// 返回某年某月的天数
	private int getDay(int year, int month) {
		// Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, 28 or 29 for February, and 30 for any
		// other value. A year counts as leap whenever year % 4 is 0.
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}
	
	/**
	 * Offers months 1 to 12, or only up to nowMonth when hideWillTime is set and year is the
	 * clock's year. currentMonth is clamped to the list so that index currentMonth-1 stays in
	 * range: with nowMonth 5 and currentMonth 11, the month becomes 5 and index 4 is selected.
	 */
	private void setMonthPicker(int year,int fwidth){
		List<String> data = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			data.add(String.format("%02d", i)+"月");
		}
		if(hideWillTime&&nowYear == year){
			data.clear();
			for (int i = 1; i <= nowMonth; i++) {
				data.add(String.format("%02d", i)+"月");
			}
		}
		if(currentMonth>data.size())
			currentMonth = data.size();
		monthPickerView.setData(data, (currentMonth-1), selectedTextSize, normalTextSize,fwidth);
	}
	
	/**
	 * The day count comes from getDay and is capped at nowDay for the clock's own month under
	 * hideWillTime. For example, moving from the 31st to February of a year not divisible by 4
	 * gives 28 entries, so currentDay drops to 28 and index 27 is selected.
	 */
	private void setDayPicker(int year,int month,int fwidth){
		int day = getDay(year, month);
		List<String> data = new ArrayList<String>();
		for (int i = 1; i <= day; i++) {
			data.add(String.format("%02d", i)+"日");
		}
		if(hideWillTime&&nowYear == year&&nowMonth == month){
			data.clear();
			for (int i = 1; i <= nowDay; i++) {
				data.add(String.format("%02d", i)+"日");
			}
		}
		if(currentDay>data.size())
			currentDay = data.size();
		dayPickerView.setData(data, (currentDay-1), selectedTextSize, normalTextSize,fwidth);
	}
	
	/**
	 * Hours run from 0 to 23, and each label's position equals its hour, so currentHour is used
	 * directly as the index. Under hideWillTime on the clock's own day the list ends at nowHour:
	 * at hour 14 it has 15 entries, so a currentHour of 20 becomes 14.
	 */
	private void setHourPicker(int year,int month,int day,int fwidth){
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < 24; i++) {
			data.add(String.format("%02d", i));
		}
		if(hideWillTime&&nowYear == year&&nowMonth == month&&nowDay == day){
			data.clear();
			for (int i = 0; i <= nowHour; i++) {
				data.add(String.format("%02d", i));
			}
		}
		if(currentHour>=data.size())
			currentHour = (data.size()-1);
		hourPickerView.setData(data, currentHour, selectedTextSize, normalTextSize,fwidth);
	}
	
	/**
	 * Works like setHourPicker for minutes 0 to 59, capped at nowMin only when year, month, day
	 * and hour all equal the clock's reading.
	 */
	private void setMinPicker(int year,int month,int day,int hour,int fwidth){
		List<String> data = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			data.add(String.format("%02d", i));
		}
		if(hideWillTime&&nowYear == year&&nowMonth == month&&nowDay == day&&nowHour == hour){
			data.clear();
			for (int i = 0; i <= nowMin; i++) {
				data.add(String.format("%02d", i));
			}
		}
		if(currentMm>=data.size())
			currentMm = (data.size()-1);
		minPickerView.setData(data, currentMm, selectedTextSize, normalTextSize,fwidth);
	}

	public int getDateTimeType() {
		return dateTimeType;
	}

	/**
	 * The columns are laid out once during construction, so a later change here alters only the
	 * confirm format and whether the listeners rebuild hour and minute, not which columns are
	 * visible.
	 */
	public void setDateTimeType(int dateTimeType) {
		this.dateTimeType = dateTimeType;
	}
    /**
     * 是否不能选择未来时间
     */
	public boolean isHideWillTime() {
		return hideWillTime;
	}

	/**
	 * The set*Picker methods read this flag each time they run, so a change applies from the next
	 * column rebuild; the year list built at construction keeps its end.
	 */
	public void setHideWillTime(boolean hideWillTime) {
		this.hideWillTime = hideWillTime;
	}

	
	
}
