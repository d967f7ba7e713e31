/*
 * Shows the saved check-in results as swipeable boarding-card pages, with upcoming flights first.
 * onCreate reads the screen density, then loadAndSortCards fills the shared cards list from
 * FileStore and orders it, and buildCardPages turns each entry into a pager page whose image comes
 * from loadCardImage. A tap on a page's image opens a larger copy in a dialog. A long press
 * records the page index in selectedIndex and opens a confirmation dialog; once accepted, it
 * removes that entry, rebuilds every page and writes the shortened list back through FileStore.
 */
package com.telvirex.jx.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvirex.jx.R;
import com.telvirex.jx.adapter.OrderPagerAdapter;
import com.telvirex.jx.entity.CheckResultInfo;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.widgets.PageIndicator;
import com.telvirex.jx.widgets.CustomDialog;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class MyBoardingCardActivity extends MyActivity {
	private ViewPager viewPager;
	private PageIndicator pageIndicator;
	private ArrayList<View> pageViews;
	/**
	 * itemView and the view fields below it are overwritten on every loop pass in buildCardPages,
	 * so after that method runs they refer only to the last page's views.
	 */
	private View itemView;
	private TextView goCity;
	private TextView goCityCode;
	private TextView toCity;
	private TextView toCityCode;
	private TextView flightNum;
	private TextView passengerName;
	private TextView flightTime;
	private TextView cabinCode;
	private TextView seatNo;
	private TextView boardGate;
	private ImageView cardImage;
	/**
	 * Sorted check results; page i and its listeners refer to cards.get(i), so the list and the
	 * pages must be rebuilt together whenever the list changes.
	 */
	private ArrayList<CheckResultInfo> cards;
	private Date now;
	private CheckResultInfo currentCard;
	private TextView outDateView;
	/**
	 * Stays at 1.0 until onCreate reads the real display density; loadCardImage multiplies its
	 * 500-pixel target by it.
	 */
	private float density = 1.0f;
	/**
	 * Index of the card whose image was long-pressed, read later by the delete confirmation in
	 * onCreateDialog.
	 */
	private int selectedIndex;
	private Dialog dialog;

	/**
	 * Opens a cancelable dialog that shows the card's image again; touching outside the dialog
	 * closes it.
	 */
	private void showQrDialog(CheckResultInfo card) {

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout pTime = (LinearLayout) mInflater.inflate(R.layout.qr_code_dialog, null);
		ImageView imageView = (ImageView) pTime.findViewById(R.id.qr_img);
		// If the card has no stored image file, this image view keeps whatever the dialog layout
		// gives it.
		loadCardImage(card, imageView);
		dialog = new Dialog(this, R.style.custom_dialog);

		int gravity = Gravity.CENTER;
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.gravity = gravity;
		params.x = -1;
		params.y = -2;
		dialog.onWindowAttributesChanged(params);

		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		dialog.setCancelable(true);

		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(pTime);

		dialog.show();

		params = dialog.getWindow().getAttributes();

		// The width is set to 80% of the display width once the dialog is showing; a
		// 1080-pixel-wide display gives 864 pixels.
		int width = (int) (this.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		params.width = width;
		dialog.getWindow().setAttributes(params);

	}

	private void findViews() {
		viewPager = (ViewPager) this.findViewById(R.id.cabin_Pager);
		pageIndicator = (PageIndicator) this.findViewById(R.id.cabin_indicator);
	}

	/**
	 * Builds one pager page per card in list order and installs a fresh adapter, so calling it
	 * again after a delete replaces all pages and returns to the first one.
	 */
	private void buildCardPages() {
		pageViews = new ArrayList<View>();
		final int size = cards.size();
		for (int i = 0; i < size; i++) {
			currentCard = cards.get(i);
			// Copied into a final local so each page's listeners keep their own position instead
			// of the loop counter.
			final int cardIndex = i;
			itemView = getLayoutInflater().inflate(R.layout.boarding_list_item_viewpager, null);
			goCity = (TextView) itemView.findViewById(R.id.go_city);
			goCityCode = (TextView) itemView.findViewById(R.id.go_city_code);
			toCity = (TextView) itemView.findViewById(R.id.to_city);
			toCityCode = (TextView) itemView.findViewById(R.id.to_city_code);
			flightTime = (TextView) itemView.findViewById(R.id.flight_time);
			passengerName = (TextView) itemView.findViewById(R.id.name);
			flightNum = (TextView) itemView.findViewById(R.id.flight_num);
			cabinCode = (TextView) itemView.findViewById(R.id.cabin_code);
			boardGate = (TextView) itemView.findViewById(R.id.board_gate);
			seatNo = (TextView) itemView.findViewById(R.id.seat_no);
			cardImage = (ImageView) itemView.findViewById(R.id.card);
			outDateView = (TextView) itemView.findViewById(R.id.out_date_view);

			// The city names are looked up through getAirCityName from the same getters whose raw
			// codes are set just below.
			goCity.setText(getAirCityName(currentCard.getStatus()));
			toCity.setText(getAirCityName(currentCard.getTerminal()));
			goCityCode.setText(currentCard.getStatus());
			toCityCode.setText(currentCard.getTerminal());
			flightNum.setText(currentCard.getTravelDate());
			passengerName.setText(currentCard.getOrderNo());
			// This is the same date and time string that loadAndSortCards parses to order the
			// cards.
			flightTime.setText(currentCard.getFlightNo() + " " + currentCard.getArriveTime());
			cabinCode.setText(currentCard.getDepartTime());
			seatNo.setText(currentCard.getArriveAirport());
			boardGate.setText(currentCard.getDepartAirport());

			loadCardImage(currentCard, cardImage);

			// The out-of-date label is hidden for every card, including those sorted into the
			// expired group.
			outDateView.setVisibility(View.GONE);
			cardImage.setOnLongClickListener(new OnLongClickListener() {

				@Override
				public boolean onLongClick(View arg0) {
					// Recorded before showDialog so the confirm handler knows which entry to
					// remove.
					selectedIndex = cardIndex;
					showDialog(4133);
					// Returning true consumes the long press, so the click listener does not run
					// when the finger lifts.
					return true;
				}
			});

			cardImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the list at tap time; the index stays valid because any delete
					// rebuilds all pages with fresh indices.
					showQrDialog(cards.get(cardIndex));

				}
			});
			pageViews.add(itemView);

		}

		viewPager.setAdapter(new OrderPagerAdapter(getApplicationContext(), pageViews));
		viewPager.setCurrentItem(0);
		viewPager.setPageMargin(10);
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Keeps the indicator's highlighted dot in step with the visible page.
				pageIndicator.setActiveDot(arg0);

			}

		});
		// One dot per page, so with no cards the count is zero.
		pageIndicator.setDotCount(pageViews.size());

	}

	/**
	 * Loads the stored results and reorders the list in place. Cards whose date and time are still
	 * in the future come first, soonest first. Past or unparsable cards follow, most recent first.
	 */
	private void loadAndSortCards() {
		now = Calendar.getInstance().getTime();

		cards = FileStore.loadCheckResults(this.getApplicationContext());

		ArrayList<CheckResultInfo> noExpired = new ArrayList<CheckResultInfo>();
		ArrayList<CheckResultInfo> expired = new ArrayList<CheckResultInfo>();
		for (int i = 0; i < cards.size(); i++) {
			try {
				// Joins the date part and the time part with a space so the string matches the
				// pattern yyyy-MM-dd HH:mm.
				String flightDate = cards.get(i).getFlightNo() + " " + cards.get(i).getArriveTime();
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				Date flightDateTime = dateFormat.parse(flightDate);
				Long delayTime = flightDateTime.getTime();
				// The parsed epoch milliseconds are stored in the card's delay field and serve as
				// the sort key for both comparators below.
				cards.get(i).setDelayMinutes(delayTime);
				if (delayTime > System.currentTimeMillis()) {
					noExpired.add(cards.get(i));
				} else {
					expired.add(cards.get(i));
				}
			} catch (ParseException e) {
				// A string that does not match the pattern counts as expired, and no sort key is
				// stored for it here.
				expired.add(cards.get(i));
			}
		}
		// Ascending by stored time: -1 when left's key is smaller, so the nearest upcoming flight
		// leads.
		Collections.sort(noExpired, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				CheckResultInfo left = (CheckResultInfo) lhs;
				CheckResultInfo right = (CheckResultInfo) rhs;
				int ret = 0;
				if (left.getDelayMinutes() < right.getDelayMinutes()) {
					ret = -1;
				} else if (left.getDelayMinutes() == right.getDelayMinutes()) {
					ret = 0;
				} else if (left.getDelayMinutes() > right.getDelayMinutes()) {
					ret = 1;
				}
				return ret;
			}
		});

		// Reversed comparison: the larger, more recent key sorts first, so the most recently
		// passed card leads the expired group.
		Collections.sort(expired, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				CheckResultInfo left = (CheckResultInfo) lhs;
				CheckResultInfo right = (CheckResultInfo) rhs;
				int ret = 0;
				if (left.getDelayMinutes() < right.getDelayMinutes()) {
					ret = 1;
				} else if (left.getDelayMinutes() == right.getDelayMinutes()) {
					ret = 0;
				} else if (left.getDelayMinutes() > right.getDelayMinutes()) {
					ret = -1;
				}
				return ret;
			}
		});
		// Refills the same list object, so upcoming cards take the lower indices that the pages
		// and selectedIndex use.
		cards.clear();
		cards.addAll(noExpired);
		cards.addAll(expired);
	}

	/**
	 * Looks for the file named from the gate and travel-date values plus .jpg in the DCIM folder
	 * under FileStore's external path, creating that folder if it is absent. When the file is
	 * missing, the image view is left untouched.
	 */
	public void loadCardImage(CheckResultInfo info, ImageView imageView) {
		File dir = new File(FileStore.getExternalStoragePath() + "/DCIM");
		if (!dir.exists()) {
			dir.mkdir();
		}
		File f = new File(dir, info.getGate() + info.getTravelDate() + ".jpg");
		if (f.exists()) {

			Bitmap bmp = FileStore.loadImage(this, info.getGate() + info.getTravelDate() + ".jpg");
			// 计算缩放比例
			int width = bmp.getWidth();
			int height = bmp.getHeight();
			// The target is a square of 500 × density pixels. With density 2.0 that is 1000×1000,
			// so a 250×400 image is scaled by 4.0 and 2.5 and its aspect ratio is not kept.
			int newWidth = (int) (500 * density);
			int newHeight = (int) (500 * density);
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;
			// 取得想要缩放的matrix参数
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			// 得到新的图片
			bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
			imageView.setImageDrawable(new BitmapDrawable(bmp));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateLayout(R.layout.boarding_viewpager_item);
		setTitleText("我的登机牌");
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// density must be set before buildCardPages, because loadCardImage uses it for the target
		// size.
		density = dm.density;
		// Order matters here: cards must be loaded and the views found before buildCardPages uses
		// both.
		loadAndSortCards();
		findViews();
		buildCardPages();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case 4133:
			dialog = new CustomDialog.Builder(this).setTitle(R.string.software_notice).setMessage("是否确定删除此登机牌信息?")
					.setPositiveButton(R.string.software_enter, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// removeDialog discards the managed dialog so a new one is built on
							// the next long press.
							removeDialog(4133);
							cards.remove(selectedIndex);
							buildCardPages();
							// Saving after the rebuild stores the remaining cards in their sorted
							// order.
							FileStore.saveCheckResults(getApplicationContext(), cards);
						}
					}).setNegativeButton(R.string.software_cancel, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(4133);
						}
					}).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}
}
