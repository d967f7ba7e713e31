/*
 * Lets the user set up a one-way or round-trip flight search, send it to a service and move on to
 * the result screens. onCreate loads stored data, finds and fills the views and binds one shared
 * click handler. onClick then drives the city and date pickers, the seat-class dialog and the
 * query. Picked values come back through onActivityResult into fromCity, toCity, departDate,
 * returnDate and cabinCode. The query button copies these fields into queryBead and starts a
 * ServiceRequestTask, whose answer arrives in requestCallback; that callback closes the loading
 * dialog and either opens a follow-up screen or shows a notice dialog built by id in
 * onCreateDialog.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DateUtil;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.PrefUtil;
import com.telvirex.jx.widgets.CustomDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity is itself the click listener for every view in bindListeners. onClick ends by
 * passing the click on to MyActivity, except when a round-trip query is rejected for its dates,
 * which returns early.
 */
public class FlightQueryActivity extends MyActivity{
	    private TextView oneWayButton;
	    private TextView roundWayButton;
	    private TextView fromCityView;
	    private TextView toCityView;
	    private View fromDateLayout;
	    private View toDateLayout;
	    private TextView fromDayView;
		private TextView toDayView;
		private TextView seatView;
		private TextView queryButton;
		private View flyImage;
		private ImageView noticeImage;
		private TextView seat1View;
		private TextView seat2View;
		private TextView seat3View;
		/**
		 * 0 means one-way and 1 means round trip; it decides whether the return-date row is
		 * visible and whether the query carries a return date.
		 */
		private int tripType;
		/**
		 * Both dates are yyyy-MM-dd text, set only through setDepartDate and setReturnDate, which
		 * also update the matching day view.
		 */
		private String returnDate;
		private String departDate;
		/**
		 * The chosen cities: the city views show their codes, while the picker screens and the
		 * query use their names.
		 */
		private AirCityInfo fromCity;
		private AirCityInfo toCity;
		private FlightQueryBean queryBead;
		private MemberInfo memberInfo;
		/**
		 * Empty string for no class limit, or E or J after a choice in the seat dialog; it also
		 * decides which seat option is drawn dark grey.
		 */
		private String cabinCode;
		/**
		 * Set to 1 when the departure picker is launched and reset to 0 in onResume, so a second
		 * tap on the row before this activity is resumed cannot start a second picker;
		 * toDataPickFlag does the same for the return row.
		 */
		private int fromDataPickFlag=0;
		private int toDataPickFlag=0;
		private ApplicationData appData;
		private ArrayList<AirCityInfo> cityList;
		/**
		 * Receives the outcome of startQuery: a result object, a message string or an int error
		 * code. Each of the three handlers first removes the loading dialog 4133.
		 */
		DataCallback requestCallback = new DataCallback()
			{
				@Override
				public void accept(Object object)
				{
					// Once the activity is finishing, the answer is dropped, so no dialog or
					// screen is opened from a closing activity.
					if (!isFinishing())
					{
						FlightQueryActivity.this.removeDialog(4133);
						queryResult = (FlightQueryResult)object;
						ArrayList<FlightInfo> flightInfo = queryResult.getOutboundFlights();
						// With no outbound flights, the no-flight notice 4134 is shown for both
						// trip types.
						int num = flightInfo.size();
						if (num == 0)
						{
							FlightQueryActivity.this.showDialog(4134);
						}
						else
						{
							if (tripType == 0)
							{
								// A one-way search carries no return date in the bean that is
								// passed on.
								queryBead.setKeyword("");
								// With exactly one outbound flight, the list is skipped: its first
								// seat is preselected and the cabin screen opens directly.
								if (num == 1)
								{
									FlightInfo flight = flightInfo.get(0);
									// get(0) requires the flight's seat list to hold at least one
									// seat.
									SeatInfo seat = flightInfo.get(0).getSeatList().get(0);
									flight.setSelectedSeat(seat);

									// The cabin screen gets its values as top-level extras,
									// whereas the flight list at the else branch gets them wrapped
									// under the key "bundle"; each target must read them the same
									// way.
									Intent intent = new Intent("telvirex.jx.intent.action.SELECT_CABIN_ACTIVITY"); //转到选择舱位界面
									Bundle bundle = new Bundle(); // 传递进入选择舱位界面 参数
									bundle.putParcelable("flightResult", queryResult);   // 设置航班信息
									bundle.putParcelable("selectFlight", flight);         // 设置用户选择的航班舱位信息
									bundle.putParcelable("selectJointFlight", null); 	// 返程联程航班信息
									bundle.putParcelable("flightQueryBean", queryBead);   // 设置用户查询条件
									bundle.putParcelable("selectFirstFlight", null);      // 去程航班信息
									bundle.putInt("step", 0);                   // 多程航级 从第几程开始 select.
									intent.putExtras(bundle);  
									FlightQueryActivity.this.startActivity(intent);
								} else {
									Intent intent = new Intent("telvirex.jx.intent.action.QUERY_ONE_WAY_FLIGHT");
									Bundle bundle = new Bundle();
									bundle.putInt("step", 0);
									bundle.putParcelable("flightQueryBean", queryBead);
									bundle.putParcelable("flightResult", queryResult);
									intent.putExtra("bundle", bundle);
									FlightQueryActivity.this.startActivity(intent);
								}
							}
							else
							{
								// A round-trip result is used only when both the outbound and the
								// return list are non-null and non-empty; otherwise the no-flight
								// notice 4134 is shown.
								ArrayList<FlightInfo> list = queryResult.getOutboundFlights();
								ArrayList<FlightInfo> returnFlights = queryResult.getReturnFlights();
								if(list!=null&&list.size()>0&&returnFlights!=null&&returnFlights.size()>0)
								{
									// The same one-flight shortcut as the one-way branch, decided
									// by the outbound count alone; the return list is only carried
									// inside queryResult.
									if (list.size() == 1)
									{
										FlightInfo flight = list.get(0);
										SeatInfo seat = list.get(0).getSeatList().get(0);
										flight.setSelectedSeat(seat);

										Intent intent = new Intent("telvirex.jx.intent.action.SELECT_CABIN_ACTIVITY"); //转到选择舱位界面
										Bundle bundle = new Bundle(); // 传递进入选择舱位界面 参数
										bundle.putParcelable("flightResult", queryResult); //设置航班信息
										bundle.putParcelable("selectFlight", flight);         //设置用户选择的航班舱位信息
										bundle.putParcelable("selectJointFlight", null); 	//返程联程航班信息
										bundle.putParcelable("flightQueryBean", queryBead);  //设置用户查询条件
										bundle.putParcelable("selectFirstFlight", null);
										bundle.putInt("step", 0); 
										intent.putExtras(bundle);  
										FlightQueryActivity.this.startActivity(intent);
									} else {
										Intent intent = new Intent("telvirex.jx.intent.action.QUERY_ONE_WAY_FLIGHT");
										Bundle bundle = new Bundle();
										bundle.putInt("step", 0);
										bundle.putParcelable("flightQueryBean", queryBead);
										bundle.putParcelable("flightResult", queryResult);
										intent.putExtra("bundle", bundle);
										FlightQueryActivity.this.startActivity(intent);
									}
								}
								else
								{
									FlightQueryActivity.this.showDialog(4134);
								}
							}
						}
					}
				}
				
				// A message from the service is kept in dialogMessage and shown by dialog 4131.
				@Override
				public void accept(String message)
				{
					if (!isFinishing())
					{
						FlightQueryActivity.this.removeDialog(4133);
						FlightQueryActivity.this.dialogMessage = message;
						FlightQueryActivity.this.showDialog(4131);
					}
				}
				// Any error code gets the same generic connection text; the code value itself is
				// not shown.
				@Override
				public void accept(int errorCode)
				{
					if (!isFinishing())
					{
						FlightQueryActivity.this.removeDialog(4133);
						FlightQueryActivity.this.dialogMessage = getString(R.string.connect_abnormal_all);
						FlightQueryActivity.this.showDialog(4131);
					}
				}
			
			
		};
		private Dialog seatDialog;
		private Dialog serviceDialog;
		private FlightQueryResult queryResult; // 查询结果
		private String dialogMessage;
		private ServiceRequestTask queryTask;
		private AnimationDrawable loadingAnimation;
	    
	    
	    /**
	     * Parses both yyyy-MM-dd strings and returns true when the return day is not before the
	     * departure day. Equal days give a diff of 0 and pass; a return one day earlier gives
	     * -86400000 ms and fails. Text that does not parse also returns false.
	     */
	    private boolean isDateRangeValid(String fromDate,String toDate)
		{
		  Date fDate;
		  Date tDate;
		  try {
			fDate=new SimpleDateFormat("yyyy-MM-dd").parse(fromDate);
			tDate=new SimpleDateFormat("yyyy-MM-dd").parse(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
		  long diff=tDate.getTime()-fDate.getTime();
		  if(diff>=0)
			  return true;
		  else
			  return false;
	    }
	    
	    
	    /**
	     * Loads the shared application object, the stored member info and the stored city list,
	     * and resets trip type and seat class. Later steps read cityList and appData, so this must
	     * run before fillDefaultCitiesAndDate.
	     */
	    private void initData()
	    {
		    appData=((ApplicationData)getApplicationContext());
		    tripType=0;
		    cabinCode = "";
		queryBead=new FlightQueryBean();
		memberInfo=FileStore.loadMemberInfo(this);
		cityList= FileStore.loadAirCities(this);
	    }
	    
	   private void findViews()
	   {
			oneWayButton=(TextView)findViewById(R.id.one_way);
			roundWayButton=(TextView)findViewById(R.id.round_way);
			flyImage=findViewById(R.id.fly_image);
			fromCityView=(TextView)findViewById(R.id.from_city);
			toCityView=(TextView)findViewById(R.id.to_city);
			fromDateLayout=findViewById(R.id.from_date_layout);
			toDateLayout=findViewById(R.id.to_date_layout);

			fromDayView=(TextView)findViewById(R.id.from_day);
			toDayView=(TextView)findViewById(R.id.to_day);
			seatView=(TextView)findViewById(R.id.select_seat);
			queryButton=(TextView)findViewById(R.id.query);
			noticeImage=(ImageView)findViewById(R.id.notice_img);
			// The activity starts in one-way mode, so the return-date row is hidden until the
			// round-trip button is tapped.
			if(tripType==0)
				toDateLayout.setVisibility(View.GONE);

	   }

	/**
	 * Shows a yyyy-MM-dd date as year, month and day text in toDayView and keeps the raw text in
	 * returnDate. The picker result and setDepartDate both come through here.
	 */
	private  void setReturnDate(String date)
	   {
		Date fromDate = null;
		   try
		   {
			SimpleDateFormat simpl=new SimpleDateFormat("yyyy-MM-dd");
			fromDate=simpl.parse(date);
		   } catch (ParseException e)
		   {
			e.printStackTrace();
		   } 
		   DateUtil.numberToWord(fromDate.getDay(), this);
		  // Date.getYear counts from 1900 and getMonth starts at 0, so the values are shifted; a
		  // getYear of 124 with getMonth 0 becomes year 2024, month 1.
		  int year = fromDate.getYear()+1900;
		  int month = fromDate.getMonth()+1;
		  int day = fromDate.getDate();
		   
		   toDayView.setText(DateUtil.padTwoDigits(year) + "年"
		                   + DateUtil.padTwoDigits(month) + "月"
		                   + DateUtil.padTwoDigits(day) + "日"
		                   );
		   
		   returnDate=date;
	   }
	   
	   /**
	    * Fills the city views from saved preferences and sets today's date as departure. When no
	    * departure code is stored, the travel date from appData, if any, is shown and used as the
	    * departure key instead.
	    */
	   private void fillDefaultCitiesAndDate()
	   {
		  String from=PrefUtil.getFromName(this);
		  String to=PrefUtil.getToCity(this);
		  String travelDate = appData.getTravelDate();
		  if(from.equals(""))
		  {
			 if(!TextUtils.isEmpty(travelDate)){
				 fromCityView.setText(travelDate);
				 toCityView.setText(getString(R.string.please_select));
				 from=travelDate;
			 }else{
				 fromCityView.setText(getString(R.string.please_select));
				 toCityView.setText(getString(R.string.please_select));
			 }
		  }else
		  {
			  fromCityView.setText(from);
			  toCityView.setText(to);
		  }
		   // The loop matches cities by code. Because of the else-if, a city equal to both keys is
		   // taken only as fromCity.
		   for(int i=0;i<cityList.size();i++)
		   {
			  if(cityList.get(i).getCityCode().equals(from))
				  fromCity=cityList.get(i);
			  else if(cityList.get(i).getCityCode().equals(to))
				  toCity=cityList.get(i);
		   }
		   // A stored code with no entry in cityList is shown as the please-select text, and
		   // checkCities will then block queries.
		   if(fromCity==null)
			   fromCityView.setText(getString(R.string.please_select));
		   if(toCity==null)
			   toCityView.setText(getString(R.string.please_select));
		   // setDepartDate also moves the return date to the next day, so both rows are filled at
		   // start.
		   String today = appData.getToday();
		   setDepartDate(today);
	   }
	   private void bindListeners()
	   {
		   oneWayButton.setOnClickListener(this);
		   roundWayButton.setOnClickListener(this);
		   fromCityView.setOnClickListener(this);
		   toCityView.setOnClickListener(this);
		   fromDateLayout.setOnClickListener(this);
		   toDateLayout.setOnClickListener(this);
		   seatView.setOnClickListener(this);
		   flyImage.setOnClickListener(this);
		   queryButton.setOnClickListener(this);
		   noticeImage.setOnClickListener(this);
	   }

       /**
        * Sets the departure date text and departDate, then resets the return date to the following
        * day. A string that does not parse leaves fromDate null, and the getDay call then throws.
        */
       private void setDepartDate(String date)
       {
           Date fromDate = null;
           try
           {
               SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd");
               fromDate = simpl.parse(date);
           } catch (ParseException e)
           {
               e.printStackTrace();
           }
           // getDay returns 0 for Sunday through 6 for Saturday; DateUtil turns it into the
           // weekday word.
           String dayStr = DateUtil.numberToWord(fromDate.getDay(), this);
           
           int year = fromDate.getYear() + 1900;
           int month = fromDate.getMonth() + 1;
           int day = fromDate.getDate();
           
           fromDayView.setText( DateUtil.padTwoDigits(year) + "年"
                   + DateUtil.padTwoDigits(month) + "月"
                   + DateUtil.padTwoDigits(day) + "日"
                   );
           
           // Stores the padded year-month-day text followed by the weekday word in appData.
           appData.setUserId(DateUtil.padTwoDigits(year) + "-"
                            + DateUtil.padTwoDigits(month) + "-"
                            + DateUtil.padTwoDigits(day) + " " + dayStr);

           // the return date defaults to the day after departure
           fromDate.setDate(fromDate.getDate() + 1);
           // setDate on a lenient Date rolls over month and year ends, so day 31 of a 31-day month
           // plus one becomes the first of the next month. The month and day are padded again so
           // that setReturnDate gets valid yyyy-MM-dd text.
           setReturnDate(fromDate.getYear()+1900+"-"+DateUtil.padTwoDigits(fromDate.getMonth()+1)+"-"+ DateUtil.padTwoDigits(fromDate.getDate()));
           departDate = date;
       }
	   
	   /**
	    * Builds the seat-class dialog once; onClick calls it only while seatDialog is null and
	    * later reuses the same dialog. Each option sets the label, sets cabinCode and closes the
	    * dialog.
	    */
	   private void showSeatDialog()
	   {
		   LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   LinearLayout layout=(LinearLayout)inflater.inflate(R.layout.seat_select_dialog, null);
	 	   seat1View=(TextView)layout.findViewById(R.id.seat_1);
	 	   seat2View=(TextView)layout.findViewById(R.id.seat_2);
	 	   seat3View = (TextView)layout.findViewById(R.id.seat_3);
	 	   seat1View.setOnClickListener(new View.OnClickListener()
	 	   {
			
			@Override
			public void onClick(View v)
			{
				seatView.setText("不限");
				cabinCode = "";
				seatDialog.dismiss();
			}
		});
	 	   seat2View.setOnClickListener(new View.OnClickListener()
	 	   {
			
			@Override
			public void onClick(View v)
			{
				seatView.setText("经济舱");
				cabinCode = "E";
				seatDialog.dismiss();
			}
		});
	 	  seat3View.setOnClickListener(new View.OnClickListener()
	 	   {
			
			@Override
			public void onClick(View v)
			{
				seatView.setText("商务舱");
				cabinCode = "J";
				seatDialog.dismiss();
			}
		});
	 	  // The option matching cabinCode is drawn dark grey and the others light grey; an empty
	 	  // or unknown code marks the no-limit option.
	 	  if("E".equals(cabinCode))
	 	  {
	 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
	 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 	  }
	 	  else if("J".equals(cabinCode))
	 	  {
	 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
	 	  }
	 	  else
	 	  {
	 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
	 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_grey));
	 	  }
	 	 // The dialog sits at the bottom edge, full width and as tall as its content.
	 	 seatDialog=new Dialog(this, R.style.custom_dialog);
	 	 WindowManager.LayoutParams wl = seatDialog.getWindow().getAttributes();
	 	wl.gravity = Gravity.BOTTOM;

	 	wl.width = WindowManager.LayoutParams.FILL_PARENT;

	 	wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

	 	seatDialog.onWindowAttributesChanged(wl);
	 	seatDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	 	 seatDialog.setCanceledOnTouchOutside(false);
		 seatDialog.setCancelable(true);
		 // Only the last setCanceledOnTouchOutside call counts, so a tap outside closes the
		 // dialog.
		 seatDialog.setCanceledOnTouchOutside(true);//设置是否点击边缘消失
	 	 seatDialog.setContentView(layout);
	   }
	   
       private void showToast(String str)
       {
           Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
           toast.show();
       }

	   /**
	    * Builds the centered, full-width service dialog once; onClick reuses it later.
	    */
	   private void showServiceDialog()
	   {
		   LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		   LinearLayout layout=(LinearLayout)inflater.inflate(R.layout.service_dialog, null);
		   serviceDialog=new Dialog(this, R.style.custom_dialog);
		   WindowManager.LayoutParams wl = serviceDialog.getWindow().getAttributes();
		   wl.gravity = Gravity.CENTER;

		   wl.width = WindowManager.LayoutParams.FILL_PARENT;

		   wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

		   serviceDialog.onWindowAttributesChanged(wl);
		   serviceDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		   serviceDialog.setCanceledOnTouchOutside(false);
		   serviceDialog.setCancelable(true);
		   serviceDialog.setCanceledOnTouchOutside(true);//设置是否点击边缘消失
		   serviceDialog.setContentView(layout);
	   }
	   /**
	    * Checks the displayed text, not fromCity and toCity: both views must hold something other
	    * than the please-select text, and they must differ. The first failed check shows its toast
	    * and returns false.
	    */
	   private boolean checkCities()
	   {
		   if(fromCityView.getText().equals(getString(R.string.please_select))||fromCityView.getText().equals(""))
			{
				showToast(getString(R.string.please_select_from_city));
				return false;
			}
			if(toCityView.getText().equals(getString(R.string.please_select))||toCityView.getText().equals(""))
			{
				showToast(getString(R.string.please_select_to_city));
				return false;
			}
			// The views show codes, so two picks of the same city are caught here.
			if(fromCityView.getText().equals(toCityView.getText()))
			{
				showToast(getString(R.string.from_city_the_same_as_to_city));
				return false;
			}
		   return true;
	   }
	   /**
	    * Shows loading dialog 4133 before the request starts, so requestCallback always has a
	    * dialog to remove.
	    */
	   private void startQuery()
	   {
		   showDialog(4133);
			
			// A task still in queryTask is cancelled before it is replaced, so only the newest
			// query keeps a reference here.
			if (queryTask != null)
			{
				queryTask.cancel(true);
			}
			queryTask = new ServiceRequestTask();
			// The task gets the activity, the filled bean, the callback and the int 27, in that
			// order.
			Object[] objects = {FlightQueryActivity.this, queryBead, requestCallback, 27};
			queryTask.execute(objects);
	   }
       
       
       @Override
       public String getAirCityName(String cityName){
    	   for (int i = 0; i < cityList.size(); i++)
           {
               if (cityList.get(i).getCityName().equals(cityName))
               {
            	   toCity = cityList.get(i);
            	   return cityList.get(i).getCityCode();
               }
           }
    	   return "";
       }
       
	   // 是转换城市名
	   public String findCityNameByCode(String cityCode) {
		   // The reverse lookup from code to name; on a match it also sets toCity, and it returns
		   // an empty string when the code is unknown.
		   for (int i = 0; i < cityList.size(); i++)
           {
               if (cityList.get(i).getCityCode().equals(cityCode))
               {
            	   toCity = cityList.get(i);
            	   return cityList.get(i).getCityName();
               }
           }
		   return "";
	   }
	   
	   /**
	    * Handles the four picker results: 4353 departure city, 4354 destination city, 4355
	    * departure date and 4356 return date. Cancelled pickers or missing extras change nothing.
	    */
	   @Override
	   protected void onActivityResult(int requestCode,int resultCode,Intent intent)
	   {
		  if(resultCode==RESULT_OK)
		  {
		  if(requestCode==4353)
		  {
			  if(intent!=null)
			  {
			  Bundle bundle=intent.getExtras();
			  if(bundle!=null)
			  {
			  fromCity=(AirCityInfo)bundle.getParcelable("city_info");
			  fromCityView.setText(fromCity.getCityCode());
			  PrefUtil.saveFromName(this, fromCity.getCityCode());
			  // Only routes that start at the new departure city are kept, compared by city name.
			  ArrayList<RouteInfo> airlinesList = FileStore.loadAirlines(this);
				ArrayList<RouteInfo> tempList=new ArrayList<RouteInfo>();
				for(int i=0;i<airlinesList.size();i++){
					// Each findCityNameByCode call in these loops reassigns toCity. Routes are
					// matched on city names, so the displayed codes are converted first.
					if(airlinesList.get(i).getFromCity().equals(findCityNameByCode(fromCityView.getText().toString())))
						tempList.add(airlinesList.get(i));
				}
				// With no route from this city, the destination view shows please-select again, so
				// checkCities will reject a query until a destination is picked.
				if(tempList.size()==0){
					toCityView.setText(getString(R.string.please_select));
				}else{
					boolean flag=false;
					for(int i=0;i<tempList.size();i++){
						if(tempList.get(i).getToCity().equals(findCityNameByCode(toCityView.getText().toString())))
						{flag=true;break;}
					}
					// If the current destination is not served from this city, the first route's
					// destination is shown and saved. For example, with routes A to B and A to C
					// and a current destination D, the view becomes the code of B.
					if(!flag){
						toCityView.setText(getAirCityName(tempList.get(0).getToCity()));
						PrefUtil.saveToCity(this, getAirCityName(tempList.get(0).getToCity()));
					}
				}
			  }
			  }
		  }else if(requestCode==4354)
		  {
			  if(intent!=null)
			  {
			  Bundle bundle=intent.getExtras();
			  if(bundle!=null)
			  {
			  // The destination is stored both in the view and in preferences, so
			  // fillDefaultCitiesAndDate restores it next time.
			  toCity=(AirCityInfo)bundle.getParcelable("city_info");
			  toCityView.setText(toCity.getCityCode());
			  PrefUtil.saveToCity(this, toCity.getCityCode());
			  }
			  }
		  }else if(requestCode==4355)
		  {
			  if(intent!=null)
			  {
			  Bundle bundle=intent.getExtras();
			  if(bundle!=null)
			  {
			  // A departure date from the picker goes through setDepartDate, which also resets the
			  // return date to the next day.
			  String date=bundle.getString("date");
			  setDepartDate(date);
			  }
			  }
		  }else if(requestCode==4356)
		  {
			  if(intent!=null)
			  {
			  Bundle bundle=intent.getExtras();
			  if(bundle!=null)
			  {
			  String date=bundle.getString("date");
			  setReturnDate(date);
			  }
			  }
		  }
		  }
		  // MyActivity always gets the result as well, whatever the request code.
		  super.onActivityResult(requestCode, resultCode, intent);
	   }
	   
	@Override
	public void onClick(View view)
	{
		// The trip buttons swap highlight and text colors and show or hide the return-date row
		// along with tripType.
		if(view==oneWayButton)
		{
			oneWayButton.setBackgroundResource(R.drawable.query_one_way);
			oneWayButton.setTextColor(getResources().getColor(R.color.app_title_color));
			roundWayButton.setBackgroundDrawable(null);
			roundWayButton.setTextColor(getResources().getColor(R.color.white));
			tripType=0;
			toDateLayout.setVisibility(View.GONE);
		}else if(view==roundWayButton)
		{
			oneWayButton.setBackgroundDrawable(null);
			oneWayButton.setTextColor(getResources().getColor(R.color.white));
			roundWayButton.setBackgroundResource(R.drawable.query_round_way);
			roundWayButton.setTextColor(getResources().getColor(R.color.app_title_color));
			tripType=1;
			toDateLayout.setVisibility(View.VISIBLE);
		}else if(view==fromCityView)
		{
			// The city picker gets the current city names, or empty strings, plus a flag: "0" here
			// and "1" for the destination picker.
			Intent intent=new Intent("telvirex.jx.intent.action.SELECT_CITY_ACTIVITY");
			Bundle bundle=new Bundle();
			if(fromCity==null)
				bundle.putString("fromCity", "");
			else
				bundle.putString("fromCity", fromCity.getCityName());
			if(toCity==null)
				bundle.putString("toCity", "");
			else
				bundle.putString("toCity", toCity.getCityName());
			bundle.putString("flag", "0");
			intent.putExtra("bundle", bundle);
			startActivityForResult(intent, 4353);
		}
		else if(view==toCityView)
		{
			// The destination picker opens only after a departure city is chosen.
			if(fromCity!=null)
			{
				Intent intent=new Intent("telvirex.jx.intent.action.SELECT_CITY_ACTIVITY");
				Bundle bundle=new Bundle();
				if(fromCity==null)
					bundle.putString("fromCity", "");
				else
					bundle.putString("fromCity", fromCity.getCityName());
				if(toCity==null)
					bundle.putString("toCity", "");
				else
					bundle.putString("toCity", toCity.getCityName());
				bundle.putString("flag", "1");
				intent.putExtra("bundle", bundle);
				startActivityForResult(intent, 4354);
			}
			else
			{
				showToast(getString(R.string.please_select_from_city_first));
			}
		}else if(view==fromDateLayout)
		{
			// The picker gets the current date and its result returns under 4355; the return row
			// does the same with 4356.
			if(fromDataPickFlag==0)
			{
			  fromDataPickFlag=1;
			  Intent intent=new Intent("telvirex.jx.intent.action.DATE_WIDGET");
			  Bundle bundle=new Bundle();
			  bundle.putString("date", departDate);
			  bundle.putString("flag", "1");
			  intent.putExtras(bundle);
			  startActivityForResult(intent, 4355);
			}
		}else if(view==toDateLayout)
		{
			if(toDataPickFlag==0)
			{
			  toDataPickFlag=1;
			  Intent intent=new Intent("telvirex.jx.intent.action.DATE_WIDGET");
			  Bundle bundle=new Bundle();
			  bundle.putString("date", returnDate);
			  bundle.putString("flag", "1");
			  intent.putExtras(bundle);
			  startActivityForResult(intent, 4356);
			}
		}else if(view==flyImage)
		{
			// A swap needs valid, distinct displayed cities and both city objects.
			if(checkCities()&&fromCity!=null&&toCity!=null)
			{
			// The swap exchanges the fromCity and toCity references through temp, so no city
			// object is modified.
			AirCityInfo temp=fromCity;
			fromCity=toCity;
			toCity=temp;
			fromCityView.setText(fromCity.getCityCode());
			toCityView.setText(toCity.getCityCode());
			}
		}
		else if(view==queryButton)
		{
			// Copies the member info, trip type, both city names and the departure date into
			// queryBead. replace turns the yyyy-MM-dd text into eight digits.
			if(checkCities()&&fromCity!=null&&toCity!=null)
			{
			queryBead.setFromCity(memberInfo.getMemberId());
			queryBead.setToCity(memberInfo.getMemberName());
			queryBead.setAdultCount(tripType);
			queryBead.setReturnDate(fromCity.getCityName());
			queryBead.setOriginAirport(toCity.getCityName());
			queryBead.setArriveTimeRange(departDate.replace("-",""));
			if(tripType==0)
			{
				queryBead.setKeyword("");
			}
			else
			{
				// A round trip whose return day is before its departure day gets a toast and no
				// query.
				if (!isDateRangeValid(departDate, returnDate))
				{
					Toast.makeText(FlightQueryActivity.this, "返程日期不能早于出发日期", Toast.LENGTH_SHORT).show();
					return;
				}
				// The return date goes into the keyword field as eight digits; one-way searches
				// leave it empty.
				queryBead.setKeyword(returnDate.replace("-",""));
			}
			queryBead.setDepartDate(""); 
			queryBead.setCabinClass("");
			// The remaining fields are reset on each query, since queryBead is reused between
			// searches. Only the airline code, sort type and cabinCode carry values.
			queryBead.setAirlineCode("RY"); 
			queryBead.setDestAirport(""); 
			queryBead.setDepartTimeRange(""); 
			queryBead.setPriceMin(""); 
			queryBead.setPriceMax(""); 
			queryBead.setSortType("0"); 
			queryBead.setPageNo(""); 
			queryBead.setRemark(""); 
			queryBead.setSalesChannel("");
			queryBead.setCurrencyCode(cabinCode);
			
			startQuery();
			}
			
		}else if(view==seatView)
		{
			// The dialog is built on the first tap; the colors are set again before each show
			// because cabinCode may have changed since then.
			if(seatDialog==null)
			{
			  showSeatDialog();
			}
			if("E".equals(cabinCode))
		 	  {
		 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
		 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 	  }
		 	  else if("J".equals(cabinCode))
		 	  {
		 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
		 	  }
		 	  else
		 	  {
		 		 seat1View.setTextColor(getResources().getColor(R.color.app_text_dark_grey));
		 		 seat2View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 		 seat3View.setTextColor(getResources().getColor(R.color.app_text_grey));
		 	  }
			seatDialog.show();
		}else if(view==noticeImage)
		{
			// The service dialog is built on the first tap and then shown again as it is.
			if(serviceDialog==null)
			{
			  showServiceDialog();
			}
			serviceDialog.show();
		}
		super.onClick(view);
	}
    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
    	// The layout goes through MyActivity's inflateLayout before any findViewById call in
    	// findViews.
    	super.onCreate(savedInstanceState);
		inflateLayout(R.layout.query_flight_new);
    	setTitleText("机票查询");

		// This order matters. initData loads appData and cityList, and findViews finds the
		// views, before fillDefaultCitiesAndDate fills them and bindListeners attaches the listeners.
		initData();
		findViews();
		fillDefaultCitiesAndDate();
		bindListeners();
    }
    
   /**
    * Builds dialogs by id: 4131 shows dialogMessage, 4133 is the loading spinner and 4134 is the
    * no-flight notice. A managed dialog is built once per id and reused, so the removeDialog calls
    * make sure 4131 shows the current message next time.
    */
   @Override 
   protected Dialog onCreateDialog(int id)
   {
	   Dialog dialog;
	   switch (id)
       {
           case 4131:
               CustomDialog.Builder builder = new CustomDialog.Builder(FlightQueryActivity.this);
               builder.setTitle(R.string.software_notice);
               builder.setMessage(dialogMessage);
               builder.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener()
               {
                   @Override
                   public void onClick(DialogInterface dialog, int which)
                   {
                       removeDialog(4131);
                   }
               });
               dialog = builder.create();
               break;

           case 4133:
               LayoutInflater inflater=LayoutInflater.from(this);
               View layout=inflater.inflate(R.layout.loding_wait, null);
               ImageView loadingImage=(ImageView)layout.findViewById(R.id.animImg);
               loadingAnimation=(AnimationDrawable)loadingImage.getBackground();
               // The frame animation is started in a posted Runnable, so it begins only after the
               // image is attached and laid out.
               loadingImage.post(new Runnable()
               {
				
				@Override
				public void run()
				{
					loadingAnimation.start();
				}
			});
               dialog = new Dialog(FlightQueryActivity.this, R.style.dialog);
               dialog.setContentView(layout);
               dialog.setCancelable(true);
               // Dismissing stops the animation and drops it; the next 4133 dialog builds a new
               // one.
               dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
               {
				
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					if(loadingAnimation.isRunning())
						loadingAnimation.stop();
					loadingAnimation=null;
				}
			});
               // Cancelling the loading dialog, for example with the back key, cancels the running
               // query and removes the dialog. A task already cancelled is left alone.
               dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						if (!queryTask.isCancelled())
						{
							queryTask.cancel(true);
							loadingAnimation.stop();
							FlightQueryActivity.this.removeDialog(4133);
							return;
						}
					}
				});
               break;
           
           case 4134:
               CustomDialog.Builder builder2 = new CustomDialog.Builder(FlightQueryActivity.this);
               builder2.setTitle(R.string.software_notice);
               builder2.setMessage(getString(R.string.no_flight_info));
               builder2.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       removeDialog(4134);
                   }
               });
               dialog = builder2.create();
               break;
               
           // Other ids go to MyActivity.
           default:
               dialog = super.onCreateDialog(id);
               break;
       }
       return dialog;
   }
   
   /**
    * Cancels an unfinished query so it does not outlive the activity.
    */
   @Override
   protected void onDestroy()
   {
       if (queryTask != null)
       {
           queryTask.cancel(true);
       }
       super.onDestroy();
   }
    
   /**
    * Coming back from a picker or any other screen makes both date rows tappable again.
    */
   @Override
   protected void onResume()
   {
	  fromDataPickFlag=0;
	  toDataPickFlag=0;
   	super.onResume();
   }
    
}
