/*
 * Drives three linked spinners for picking a year, month and day, and writes the choice to a
 * TextView and to F.selectBirthDay. The constructor flips the container layout's visibility, and
 * getBirthDate then fills the lists and attaches the adapters and listeners, so it should run once
 * per instance. The selected strings and positions are static, so a later instance opens at the
 * last choice. Year and month changes rebuild the day list for that month's length, and a real day
 * pick hides the container.
 */
package com.galdalix.expert.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galdalix.expert.F;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date操作类
 */
public class BirthDateUtils {
	private static final String TAG = "BirthDateUtils";

	private Context context;

	private Spinner yearSp;
	private Spinner daySp;
	private Spinner monthSp;
	private TextView birthTv;

	/**
	 * Backing lists for the adapters; the day list is cleared and refilled in place, so
	 * mDayAdapter keeps seeing the same list object.
	 */
	private ArrayList<String> mYearSpDataList = new ArrayList<String>();
	private ArrayList<String> mMonthSDatapList = new ArrayList<String>();
	private ArrayList<String> mDaySpDataList = new ArrayList<String>();

	private ArrayAdapter<String> mYearAdapter;
	private ArrayAdapter<String> mMonthAdapter;
	private ArrayAdapter<String> mDayAdapter;

	private LinearLayout mBirthViewShowLayout;

	/**
	 * Per instance, unlike the static selection below; lets the day listener ignore its first
	 * callback.
	 */
	private boolean isFirst = true;
	
	/**
	 * selection shared across instances; by default the year at position 80
	 * of the list, month 01 and day 01
	 */
	private static String mYearStr = "";
	private static String mMonthStr = "";
	private static String mDayStr = "01";
	/**
	 * The year list starts 100 years back, so index 80 selects the year 20 years before the
	 * current one.
	 */
	private static int position_year = 80;
	private static int position_month = 0;
	private static int position_day = 0;
	

	public BirthDateUtils(Context context, Spinner yearSp, Spinner monthSp,
			Spinner daySp, TextView birthTv, LinearLayout mBirthViewShowLayout) {
		this.context = context;
		this.yearSp = yearSp;
		this.daySp = daySp;
		this.monthSp = monthSp;
		this.birthTv = birthTv;
		this.mBirthViewShowLayout = mBirthViewShowLayout;
		// Shows the layout if it is hidden and hides it if it is shown, so each construction flips
		// it.
		if (mBirthViewShowLayout.getVisibility() != View.VISIBLE) {
			mBirthViewShowLayout.setVisibility(View.VISIBLE);
		} else {
			mBirthViewShowLayout.setVisibility(View.GONE);
		}
	}

	public void getBirthDate() {
		final Calendar calendar = Calendar.getInstance();
		// Years run from the current year minus 100 up to the current year minus 1, oldest first;
		// the current year itself is not listed.
		for (int i = 0; i < 100; i++) {
			mYearSpDataList.add(calendar.get(Calendar.YEAR) - 100 + i + "");
		}
		mYearAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, mYearSpDataList);

		mYearAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSp.setAdapter(mYearAdapter);
		yearSp.setSelection(position_year);
		Log.d(TAG, "position_year " + position_year);
		yearSp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				position_year = arg2;
				mYearStr = (String) arg0.getSelectedItem();
				// Days are rebuilt here only once a month has been chosen, because position_month
				// is needed to get the month's length.
				if (!TextUtils.isEmpty(mMonthStr)) {
					mDaySpDataList.clear();
					Calendar dayCal = Calendar.getInstance();
					// Setting the day to 1 first keeps the year and month changes from rolling
					// over, e.g. a 31st moving into a 30-day month.
					dayCal.set(Calendar.DATE, 1);
					dayCal.set(Calendar.YEAR, Integer.valueOf(mYearStr));
					dayCal.set(Calendar.MONTH, position_month);
					int maxDays = dayCal.getActualMaximum(Calendar.DATE);
					for (int j = 1; j <= maxDays; j++) {
						mDaySpDataList.add("" + (j < 10 ? ("0" + j) : j));
					}
					// A held day that no longer exists is clamped to the last day, e.g. "29" when
					// February moves to a non-leap year becomes "28" at position 27.
					if (Integer.valueOf(mDayStr) > maxDays) {
						mDayStr = "" + maxDays;
						position_day = maxDays - 1;
						daySp.setSelection(position_day);
					}
					mDayAdapter.notifyDataSetChanged();
				}
					// The label is set only when all three parts are non-empty, but
					// F.selectBirthDay is always written as bare digits with no separators.
					if (!TextUtils.isEmpty(mYearStr)
							&& (!TextUtils.isEmpty(mMonthStr))
							&& (!TextUtils.isEmpty(mDayStr))) {
						birthTv.setText(mYearStr + "—" + mMonthStr + "—"
								+ mDayStr);
						Log.d(TAG, "if YearStr excute: " + mYearStr + "—"
								+ mMonthStr + "—" + mDayStr);
					} 
					F.selectBirthDay = mYearStr + mMonthStr + mDayStr;
					Log.d(TAG, "year choose is "+  F.selectBirthDay);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		for (int i = 1; i <= 12; i++) {
			mMonthSDatapList.add(""
					+ (i < 10 ? ("0" + i) : i));
		}
		mMonthAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, mMonthSDatapList);

		mMonthAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		monthSp.setAdapter(mMonthAdapter);
		monthSp.setSelection(position_month);
		Log.d(TAG, "position_month " + position_month);
		monthSp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
			
				mMonthStr = (String) arg0.getSelectedItem();
				position_month = arg2;
				Log.d(TAG, "mMonthStr " + mMonthStr);
				if (!TextUtils.isEmpty(mYearStr) && (!TextUtils.isEmpty(mMonthStr))
						&& (!TextUtils.isEmpty(mDayStr))) {
					birthTv.setText(mYearStr + "—" + mMonthStr + "—" + mDayStr);
					Log.d(TAG, "if mMonthStr excute: " + mYearStr + "—"
							+ mMonthStr + "—" + mDayStr);
				} 
				// The day list is rebuilt for the month index arg2, e.g. index 3 gives 30 entries,
				// "01" to "30". Integer.valueOf needs mYearStr already set by the year listener.
				mDaySpDataList.clear();
				
				Calendar calendar = Calendar.getInstance();
				// start from day 1 so the month does not roll over on short months
				calendar.set(Calendar.DATE, 1);
				calendar.set(Calendar.YEAR,
						Integer.valueOf(mYearStr));
				calendar.set(Calendar.MONTH, arg2);
				int maxDays = calendar
						.getActualMaximum(Calendar.DATE);
				for (int j = 1; j <= maxDays; j++) {
					mDaySpDataList.add(""
							+ (j < 10 ? ("0" + j)
									: j));
				}
				mDayAdapter.notifyDataSetChanged();
				F.selectBirthDay = mYearStr + mMonthStr + mDayStr;
				Log.d(TAG, "month choose is : "+  F.selectBirthDay);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		// This is created after both listeners are attached, and those listeners use mDayAdapter,
		// so they must not fire before this assignment.
		mDayAdapter = new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, mDaySpDataList);

		mDayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		daySp.setAdapter(mDayAdapter);
		mDayAdapter.notifyDataSetChanged();
		
		daySp.setSelection(position_day);
		Log.d(TAG, "position_day " + position_day);

		daySp.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Log.d("isFirst", isFirst + "");
				// The first callback leaves mDayStr and the layout alone, so the first selection
				// event after getBirthDate does not close the container.
				if (isFirst) {
					isFirst = false;
					Log.d(TAG, "isFirst first: " + isFirst);
				} else {
					mDayStr = (String) arg0.getSelectedItem();
					position_day = arg2;
					Log.d(TAG, "mDayStr " + mDayStr);
					if ((!TextUtils.isEmpty(mYearStr))
							&& (!TextUtils.isEmpty(mMonthStr))
							&& (!TextUtils.isEmpty(mDayStr))) {
						birthTv.setText(mYearStr + "—" + mMonthStr + "—"
								+ mDayStr);
						Log.d(TAG, "if mDayStr excute: " + mYearStr + "—"
								+ mMonthStr + "—" + mDayStr);
					} 
					// Hiding the container after a real day choice ends the pick.
					mBirthViewShowLayout.setVisibility(View.GONE);
					F.selectBirthDay = mYearStr + mMonthStr + mDayStr;
					Log.d(TAG, "day choose is : "+  F.selectBirthDay);

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
	}
}
