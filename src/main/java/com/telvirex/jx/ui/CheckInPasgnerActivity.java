/*
 * Shows one passenger's ticket details as rows of title and value, and offers either a move on to
 * the seat chart or, for a ticket whose status is "AC", a cancel request guarded by a
 * verification-code dialog. onCreate reads the intent extras first, then builds the views, fills
 * the rows and attaches listeners, because each step uses what the previous one set. The cancel
 * request runs on a ServiceRequestTask that reports back through taskListener; a loading dialog
 * (id 2) covers the wait and a message dialog (id 1) reports string or error results. When the
 * type extra is "checked in", a popup can show a boarding pass image saved on external storage.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.telvirex.jx.R;
import com.telvirex.jx.protocol.DataCallback;
import com.telvirex.jx.protocol.ServiceRequestTask;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.utils.AppManager;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.CustomDialog;

import java.io.File;
import java.util.ArrayList;

public class CheckInPasgnerActivity extends MyActivity{

	private ViewGroup passengerInfoLayout;
	/**
	 * Starts at 1 and is replaced in onCreate by the display density; it scales the boarding pass
	 * target size, so density 2 gives a 1000 pixel square.
	 */
	private float density = 1;
	private SeatTicketBean seatTicket;
    private String[] infoTitles;
    private Button checkInButton;
    private PopupWindow capturePopup;
    
    /**
     * Text shown by dialog id 1; it must be assigned before showDialog(1), because onCreateDialog
     * reads it when it builds that dialog.
     */
    private String message;
    /**
     * The loading dialog's cancel listener reads this task, so it is assigned in
     * submitCancelRequest before dialog 2 is shown.
     */
    private ServiceRequestTask checkInTask;	
    
    /**
     * Compared after lower-casing and trimming, so "Checked In " also turns on the boarding pass
     * entry.
     */
    private String type;
    
    private View captureLayout;
    private ImageView pictureImage;
    
    private String tipText;  // 提示文本

    private Dialog validCodeDialog; 
    private EditText validCodeInput;
    
    private TextView okButton;
	private TextView cancelButton;
	private TourInfo tourInfo;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.psr_passenger_info);
		
		setTitleText("个人信息");
		
		DisplayMetrics dm = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		
		// The order matters. Intent extras must be read before setupViews uses seatTicket and
		// type. The dialog views must exist before bindListeners attaches to them.
		loadIntentData();

		setupViews();

		fillPassengerInfo();

		bindListeners();
	}

	public void loadIntentData() {

		// The same "stb" and "ftb" keys are used again when the ticket and tour are forwarded to
		// the seat chart.
		seatTicket = getIntent().getParcelableExtra("stb");
        infoTitles   = getResources().getStringArray(
        R.array.psr_infos);		
        type = getIntent().getStringExtra("type");
        tourInfo = getIntent().getParcelableExtra("ftb");
	}

	public void setupViews() {
		passengerInfoLayout = (ViewGroup) findViewById(R.id.psr_info_layout);
		checkInButton  = (Button) findViewById(R.id.del_checkin);
		
		captureLayout  = findViewById(R.id.add_capture_layout);
		

		// Status picks the title and button label; any status other than these three keeps the
		// layout's default text. onClick also branches on "AC" alone, so only that status opens
		// the code dialog.
		if(seatTicket.getStatus().equals("NA")){
			setTitleText("办理登机");
			checkInButton.setText("下一步");
		} else if (seatTicket.getStatus().equals("AC")){
			setTitleText("办理登机");
			checkInButton.setText("取消值机");
		} else if(seatTicket.getStatus().equals("DL")){
			setTitleText("办理登机");
			checkInButton.setText("下一步");
		} 
		
		// Otherwise capturePopup stays null and a click on the capture entry does nothing.
		if(type.toLowerCase().trim().equals("checked in")){
			
			captureLayout.setVisibility(View.VISIBLE);
			createCapturePopup();
			
		} 
		
		// Built once and only shown or dismissed afterwards, so text typed into the code field is
		// still there the next time it opens.
		validCodeDialog = new Dialog(this, R.style.custom_dialog);
		validCodeDialog.setContentView(R.layout.valid_code_dialog);
		validCodeDialog.setCancelable(true);
		
		validCodeInput = (EditText) validCodeDialog.findViewById(R.id.valid_code);
		okButton = (TextView) validCodeDialog.findViewById(R.id.dialog_ok);
		cancelButton = (TextView) validCodeDialog.findViewById(R.id.dialog_cancel);
	}

	public void bindListeners() {
		// The activity itself is the listener for all four views; onClick tells them apart by
		// comparing view references.
		checkInButton.setOnClickListener(this);
		captureLayout.setOnClickListener(this);	
		
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Lets MyActivity handle the click first; the branches below still run afterwards.
		super.onClick(v);
		
		if(v == okButton){
			
			// Only an empty field is rejected, so a code made only of spaces is still submitted.
			if(validCodeInput.getText().toString().equals("")){
				
				Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_LONG).show();
				
			} else {

				// The request starts and its loading dialog appears before the code dialog is
				// closed.
				submitCancelRequest();
				
				validCodeDialog.dismiss();
			} 
		
		} else if (v == cancelButton){
			
			validCodeDialog.dismiss();
			
		} else if(v == captureLayout){
			
			if(capturePopup!=null){
				
				capturePopup.showAtLocation ((View) findViewById(R.id.psr_pass_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				
			}
			
		} else if(v == checkInButton){
			
			// Every status other than "AC", including "NA" and "DL", opens the seat chart through
			// the implicit action with the ticket and tour attached.
			if(seatTicket.getStatus().equals("AC")){
				
				validCodeDialog.show();
				
			} else {

				Intent nextPage = new Intent ("telvirex.jx.intent.action.QUERY_SEAT_CHART_ACTIVITY");
				nextPage.putExtra("stb", seatTicket);
				nextPage.putExtra("ftb", tourInfo);
				startActivity(nextPage);
				
			} 			
		} 
	}
	
    public void showSavedBoardingPass(){
    	
    	// mkdir creates only the last folder level and its result is not checked; a missing file
    	// then falls to the hidden-entry branch.
    	File folder = (new File(FileStore.getExternalStoragePath() + "/DCIM"));
    	
    	if(!folder.exists()){
    		
    		folder.mkdir();
    	}
    	
    	
    	// The seat chart saves the boarding pass as the ticket number plus the flight number, and
    	// this name must match the one passed to loadBitmap below. Without the file, the capture
    	// entry is hidden.
    	File currentFile = new File(folder, seatTicket.getTicketNumber() + seatTicket.getFlightNo() +".jpg");
    	
    	if(currentFile.exists()){
    	      
    		Bitmap bitMap = FileStore.loadImage(this, seatTicket.getTicketNumber() + seatTicket.getFlightNo() +".jpg");
    		
    		int bitWidth = bitMap.getWidth();
    		int bitHeight = bitMap.getHeight();
    		
    	    // Width and height are scaled separately, so aspect ratio is not kept: an 800x1200
    	    // bitmap at density 1.5 gets factors 0.9375 and 0.625 and becomes 750x750.
    	    int newWidth = (int)(500*density);
    	    int newHeight = (int)(500*density);
    	      
    	    float scaleWidth = ((float) newWidth) / bitWidth;
    	    float scaleHeight = ((float) newHeight) / bitHeight;
    	      
    	    Matrix matrix = new Matrix(); 
    	    matrix.postScale(scaleWidth, scaleHeight);  

    	    Bitmap newBitmap = Bitmap.createBitmap(bitMap, 0, 0, bitWidth, bitHeight, matrix, true);
    		BitmapDrawable drawable = new BitmapDrawable(newBitmap);
    		
    		pictureImage.setImageDrawable(drawable);
     		
    	} else {
    		
    		// With no saved image the entry that opens the popup is removed from the layout.
    		captureLayout.setVisibility(View.GONE);
    	}   	

    }
    
    public void createCapturePopup(){
    	
    	View capture = getLayoutInflater().inflate(R.layout.capture_layout, null);
   	    pictureImage = (ImageView) capture.findViewById(R.id.picture_image);
   	    // A width of -1 is MATCH_PARENT, so the popup spans the screen width.
   	    capturePopup = new PopupWindow(capture, -1, ViewGroup.LayoutParams.WRAP_CONTENT);
   	    capturePopup.setFocusable(true);
   	    // A background drawable together with outside touch lets a tap outside the popup close it.
   	    capturePopup.setOutsideTouchable(true);
   	    capturePopup.setBackgroundDrawable(new BitmapDrawable());
   	    
   	    pictureImage.setOnClickListener(new View.OnClickListener() {
   	    	
   	    	@Override
   	    	public void onClick(View v) {

   	    		if (capturePopup!= null) {
   	    			
   	    			capturePopup.dismiss();
   	    		}
   	    	}
   	    });

    	// Runs only after pictureImage is assigned, because the image is written into it.
    	showSavedBoardingPass();
    }

	@SuppressWarnings("deprecation")
	public void fillPassengerInfo() {

		// One row is added per string in psr_infos, and the index picks which ticket field fills
		// it; titles beyond ten get a row with an empty value.
		int index = 0;
		while(index < infoTitles.length){

			View viewBlock = getLayoutInflater().inflate(
					R.layout.psr_passenger_info_item, null);

			viewBlock.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			
			TextView psrInfoTitle = (TextView) viewBlock.findViewById(R.id.psr_info_title);
			TextView psrInfoText = (TextView) viewBlock.findViewById(R.id.psr_info_txt);

			psrInfoTitle.setText(infoTitles[index]);
			
			String baggageCode = "";
			String mealServiceCode = "";
			
			// The city list is loaded again for each row. When no city code matches, both names
			// stay empty and rows 3 and 4 show nothing; when several match, the last match wins.
			ArrayList<AirCityInfo> airCity = FileStore.loadAirCities(CheckInPasgnerActivity.this);
			
			// resolve departure and arrival city codes to city names
			for(int i=0; i<airCity.size(); i++){
				if(airCity.get(i).getCityCode().equals(seatTicket.getDepartureCode())){
					
					baggageCode = airCity.get(i).getCityName();
					seatTicket.setBaggage(baggageCode);
				}
				
				if(airCity.get(i).getCityCode().equals(seatTicket.getArrivalCode())){
					
					mealServiceCode = airCity.get(i).getCityName();
					seatTicket.setMeal(mealServiceCode);
				}
			}

			switch (index) {
			case 0:
				psrInfoText.setText(seatTicket.getPassengerName());
				break;

			case 1:
				psrInfoText.setText(seatTicket.getTicketNumber());
				break;

			case 2:
				
				if (!TextUtils.isEmpty(seatTicket.getFlightDate())) {
				
					// Expects at least eight characters in year-month-day digit order, for example
					// "12345678" becomes "1234-56-78".
					String idNumber = seatTicket.getFlightDate().substring(0, 4) + "-" + seatTicket.getFlightDate().substring(4, 6) + "-" + seatTicket.getFlightDate().substring(6, 8);
					
					psrInfoText.setText(idNumber);
					
				} else {
					
					psrInfoText.setText("--");
				}
				break;

			case 3:
				psrInfoText.setText(baggageCode);
				break;

			case 4 :

				psrInfoText.setText(mealServiceCode);
				break;

			case 5:

				psrInfoText.setText(seatTicket.getCabin()+"舱");
				break;

			case 6:

				if(!TextUtils.isEmpty(seatTicket.getDepartureTime())){
					
					// Takes the first four characters as hours and minutes, so "0930" becomes
					// "09:30".
					String fromTime = seatTicket.getDepartureTime().substring(0,2) + ":" + seatTicket.getDepartureTime().substring(2,4);
					psrInfoText.setText(fromTime);
					
				} else {
					
					psrInfoText.setText("--");
				}				
				break;

			case 7:
				
				if(!TextUtils.isEmpty(seatTicket.getArrivalTime())){
					String ArriveTime = seatTicket.getArrivalTime().substring(0,2) + ":" + seatTicket.getArrivalTime().substring(2,4);
					psrInfoText.setText(ArriveTime);
					
				} else {
					
					psrInfoText.setText("--");
				}				
				
				break;

			case 8:
				
				if(!TextUtils.isEmpty(seatTicket.getBoardingGate())){
					
					psrInfoText.setText(seatTicket.getBoardingGate());
					
				} else {
					
					psrInfoText.setText("--");
				}
				
				break;

			case 9:


				String GJP = seatTicket.getSeatNumber();

				// A seat number containing "?" is shown as a pending placeholder instead of the
				// raw value.
				if(GJP.contains("?"))

					psrInfoText.setText("待定");

				else

					psrInfoText.setText(GJP);

				break;
			}

			passengerInfoLayout.addView(viewBlock);
			index++;
		}
	}
	
	public void submitCancelRequest(){
		
		// The typed code travels to the service on the ticket object itself.
		seatTicket.setValidCode(validCodeInput.getText().toString());
		checkInTask = new ServiceRequestTask();
		// The task receives the context, the ticket, the callback and an integer, in that order.
		checkInTask.execute(new Object[]{CheckInPasgnerActivity.this, seatTicket, taskListener, 
		79});		

		// Each of the three callback paths removes this loading dialog again.
		showDialog(2);
	}

    /**
     * Each callback ignores results once the activity is finishing, so no dialog or toast is shown
     * on a closing screen.
     */
    DataCallback taskListener = new DataCallback() {

		@Override
		public void accept(Object parcel) {

			if (!isFinishing()) {
				removeDialog(2);

				ApiResponse apiResp = (ApiResponse) parcel;		
				
				// Code "0" shows success and closes this screen through AppManager; "1" shows
				// failure and stays; any other code only drops the loading dialog.
				if(apiResp.getResultCode().equals("0")){
					
					
		    		tipText = "值机取消成功";
		    		
					Toast.makeText(CheckInPasgnerActivity.this, tipText, Toast.LENGTH_SHORT).show();
					AppManager.getInstance().finishActivity(CheckInPasgnerActivity.this);
					
				} else if(apiResp.getResultCode().equals("1")){
					
					tipText = "值机取消失败";
					
					Toast.makeText(CheckInPasgnerActivity.this, tipText, Toast.LENGTH_SHORT).show();
				}
			}
		}

		@Override
		public void accept(String article) {
			if (!isFinishing()) {
				removeDialog(2);
				// Stored before showDialog(1) so the freshly built message dialog shows this text.
				message = article;
				showDialog(1);
			}
		}

		@Override
		public void accept(int errorCode) {
			if (!isFinishing()) {
				removeDialog(2);
				message = getString(R.string.connect_abnormal_all);
				showDialog(1);
			}
		}
    };
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// The popup is closed but the event still goes to super, so the same back press also gets
		// the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			if(capturePopup!= null && capturePopup.isShowing()){
				capturePopup.dismiss();
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
    
	private AnimationDrawable loadingAnim;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			dialog = new CustomDialog.Builder(this)
					.setTitle(R.string.software_notice).setMessage(message)
					.setPositiveButton(R.string.software_enter,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {
									// Removed rather than dismissed, so the next showDialog(1)
									// rebuilds the dialog with the current message instead of
									// reusing the old one.
									removeDialog(1);
								}
							}).create();
			break;

		case 2:
			View loading = LayoutInflater.from(this).inflate(
					R.layout.loding_wait, null);
			ImageView animImg = (ImageView) loading.findViewById(R.id.animImg);
			// The loading layout's image must have an AnimationDrawable background; starting it in
			// a posted runnable waits until the view is attached.
			loadingAnim = (AnimationDrawable) animImg.getBackground();
			animImg.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}

			});
			dialog = new Dialog(this, R.style.dialog);
			dialog.setContentView(loading);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					// Cancelling the dialog cancels the task, stops the animation and drops the
					// dialog only if the task is not already cancelled.
					if (!checkInTask.isCancelled()) {
						checkInTask.cancel(true);
						loadingAnim.stop();
						removeDialog(2);
					}
				}
			});
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
