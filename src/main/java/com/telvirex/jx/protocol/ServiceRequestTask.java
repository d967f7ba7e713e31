/*
 * Sends one numbered request to the ticketing server as an HTTP POST on an AsyncTask worker thread
 * and hands the outcome to a DataCallback on the UI thread. execute must receive four arguments in
 * this order: a Context, the request payload, the callback and an Integer request type. runTask
 * stores them in fields and calls doRequest, which picks the endpoint and proxy and then runs one
 * switch branch per request type. Each branch streams the payload through a ResponseParser writer
 * and reads the binary reply back through a matching ResponseParser reader. The result and
 * resultCode fields carry the outcome from the background step to onPostExecute, which decides the
 * single value the callback receives.
 */
package com.telvirex.jx.protocol;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.BookVipCouponBean;
import com.telvirex.jx.entity.CatagoryEntity;
import com.telvirex.jx.entity.CateringFlight;
import com.telvirex.jx.entity.CheckCardBinResult;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.CouponDeliverReqBean;
import com.telvirex.jx.entity.CouponDeliveryDetailInfo;
import com.telvirex.jx.entity.DeliveryCouponBean;
import com.telvirex.jx.entity.FfpAccountFreezeHistory;
import com.telvirex.jx.entity.FfpAccrualChangeHistory;
import com.telvirex.jx.entity.FfpAssignee;
import com.telvirex.jx.entity.FfpFlightAccrualHistory;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FfpOtherHistory;
import com.telvirex.jx.entity.FfpOutline;
import com.telvirex.jx.entity.FfpScore;
import com.telvirex.jx.entity.FfpScoreRetro;
import com.telvirex.jx.entity.FfpScoreRetroResult;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.FlightCateringInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightDynamicQueryBean;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightMileageQueryBean;
import com.telvirex.jx.entity.FlightNewsQueryBean;
import com.telvirex.jx.entity.FlightOrderBean;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightSeatBean;
import com.telvirex.jx.entity.FlightTicketChangeBean;
import com.telvirex.jx.entity.FlightTicketChangeInfo;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.FreeFlightQueryResult;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.GetValidCodeBean;
import com.telvirex.jx.entity.IntegratorTotalInfo;
import com.telvirex.jx.entity.MagazineInfoBean;
import com.telvirex.jx.entity.MealRecord;
import com.telvirex.jx.entity.MealSelectBean;
import com.telvirex.jx.entity.MemBindBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.MilageInfoBean;
import com.telvirex.jx.entity.MileAddBean;
import com.telvirex.jx.entity.MyTripInfoBean;
import com.telvirex.jx.entity.MyTripParamBean;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.entity.OrderCalcAccountInfo;
import com.telvirex.jx.entity.OrderCalcAccountWebInfo;
import com.telvirex.jx.entity.OrderDeliveryBean;
import com.telvirex.jx.entity.OrderRuseltInfo;
import com.telvirex.jx.entity.PayVipCouponBean;
import com.telvirex.jx.entity.PrepaidCardRules;
import com.telvirex.jx.entity.PrepaidTradeDetail;
import com.telvirex.jx.entity.RebateInfo;
import com.telvirex.jx.entity.RefundPriceInfoBean;
import com.telvirex.jx.entity.RefundPriceQueryBean;
import com.telvirex.jx.entity.RefundTicketInfo;
import com.telvirex.jx.entity.RefundTicketResultInfo;
import com.telvirex.jx.entity.ResultDInfo;
import com.telvirex.jx.entity.RouteLocation;
import com.telvirex.jx.entity.SearchFlightInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.ServiceAgencyBean;
import com.telvirex.jx.entity.SysSmsBean;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.entity.TicketExchangeInfo;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.TripMsgOptionBean;
import com.telvirex.jx.entity.UploadImgInfo;
import com.telvirex.jx.entity.VerifyInfo;
import com.telvirex.jx.entity.VipCouponInfo;
import com.telvirex.jx.entity.ItemList;
import com.telvirex.jx.entity.FlightChangeBean;
import com.telvirex.jx.entity.CodeLabel;
import com.telvirex.jx.entity.FlightQueryRequest;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.LoginRequest;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.SelectionState;
import com.telvirex.jx.entity.SingleValue;
import com.telvirex.jx.entity.NamePair;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.PassengerRecord;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.RequestParams;
import com.telvirex.jx.entity.PaymentRequest;
import com.telvirex.jx.entity.ResponseDetail;
import com.telvirex.jx.entity.CityPair;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.StringListHolder;
import com.telvirex.jx.entity.ItemDetail;
import com.telvirex.jx.entity.FlightOrder;
import com.telvirex.jx.entity.RefundInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.entity.FlightTicketResult;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.OptionItem2;
import com.telvirex.jx.entity.ContactInfo2;
import com.telvirex.jx.entity.ValueRecord;
import com.telvirex.jx.entity.ProductItem;
import com.telvirex.jx.entity.ListQuery;
import com.telvirex.jx.entity.CateringQuery;
import com.telvirex.jx.entity.RequestParam;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.FileStore;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.InputValidator;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * All three AsyncTask type parameters are Object, so only the request type fixes what the payload
 * must be, and the value doInBackground returns is never used. An AsyncTask instance can be
 * executed only once, so every request needs a new task object.
 */
public class ServiceRequestTask extends AsyncTask<Object, Object, Object>
{
	/**
	 * Set from the first execute argument. doRequest casts its application context to
	 * ApplicationData to build the parser and get the server address, reads the connectivity
	 * service through it and loads stored locations with it. onPostExecute also uses it to look up
	 * the fallback error text.
	 */
	private Context context;

	/**
	 * Fourth execute argument, unboxed from an Integer. It selects both the POST endpoint and the
	 * switch branch in doRequest. On a network failure, onPostExecute passes this number to the
	 * callback in place of data.
	 */
	private int requestType;

	/**
	 * Second execute argument. Each branch casts it to the one type that branch serialises, so a
	 * payload of the wrong type throws ClassCastException inside doRequest. Several branches (36,
	 * 71, 73, 108) also parse the reply back into this same object.
	 */
	private Object param;

	/**
	 * Third execute argument. onPostExecute calls accept on it once for each of the four values
	 * runTask and doRequest can leave in resultCode.
	 */
	private DataCallback callback;

	/**
	 * The parsed reply of this task's request; every branch except the default one assigns it. Its
	 * status code decides resultCode, and its data or error message is what onPostExecute
	 * forwards.
	 */
	private ApiResponse result;

	// 0 success, -100 connect exception, -200 socketTimeout, -300 logic error
	private int resultCode;

	/**
	 * Computed once when the class is initialised, so it holds ApplicationData.serverHost as it
	 * was at that moment. Only request type 230 posts here. For types 0 and 97, doRequest rebuilds
	 * the nav address from serverHost on every call.
	 */
	public static String serverUrl = ApplicationData.serverHost + "/airticket/mainsrv";

	/**
	 * Returns the active network's type name in lower case, for example "wifi" for a Wi-Fi link.
	 * For a mobile connection that reports extra info, it returns that extra info (the APN name)
	 * in lower case instead. Returns null when nothing is connected or an exception is thrown, and
	 * doRequest then uses no proxy.
	 */
	public String getNetworkType(Context context) {
		String netType = null;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active; netType then stays
			// null.
			if (networkInfo != null) {
				netType = networkInfo.getTypeName().toLowerCase();
				// Both conditions are required. Only mobile connections are matched by APN name,
				// and a mobile connection without extra info keeps its generic type name, such as
				// "mobile".
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.getExtraInfo() != null) {
					netType = networkInfo.getExtraInfo().toLowerCase();
				}
			}
		} catch (Exception e) {
			// The exception is printed and swallowed, and netType keeps whatever value it had
			// reached, so a failure after the type name was read still returns that name.
			e.printStackTrace();
		}
		return netType;
	}

	/**
	 * Unpacks the execute arguments, runs the exchange and turns exceptions into result codes. It
	 * always returns null because the outcome travels in the resultCode and result fields. The
	 * four casts sit before the try, so a wrong argument type or a null request type is thrown out
	 * of doInBackground instead of becoming a result code.
	 */
	protected String runTask(Object... params)
	{
		context = (Context) params[0];
		param = params[1];
		callback = (DataCallback) params[2];
		requestType = (Integer) params[3];

		// Exceptions from doRequest end up in one of the two handlers below, including a
		// ClassCastException from a branch's payload cast and any failure inside a reader. By
		// then, doRequest's finally block has already closed the reply stream and shut down the
		// client.
		try
		{
			doRequest();
		}
		catch(SocketTimeoutException ste)
		{
			// SocketTimeoutException must be caught before Exception, because Java rejects a catch
			// for a subclass placed after its superclass. This exception is what a read raises
			// once the 60-second socket timeout set in doRequest expires.
			ste.printStackTrace();
			// -200 leads onPostExecute to give the request type to the callback, exactly as -100
			// does, so callers cannot tell a timeout from other failures by the value alone.
			resultCode = -200;
		}
		catch(Exception e)
		{
			// Every other failure is printed and mapped to -100. That covers an unreachable host,
			// a malformed or truncated reply, and a payload of the wrong type.
			e.printStackTrace();
			resultCode = -100;
		}

		return null;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		// AsyncTask calls doInBackground on a worker thread with the arguments given to execute.
		// The work is delegated to runTask, whose null return becomes the result argument of
		// onPostExecute.
		return runTask(params);
	}

	/**
	 * Runs on the UI thread after doInBackground and delivers exactly one value to the callback,
	 * based on resultCode. For -300 that value is the server's message or a fallback string; for
	 * -200 and -100 it is the boxed request type; for 0 it is the parsed data. The result argument
	 * is always null and is only passed on to the superclass.
	 */
	@Override
	protected void onPostExecute(Object result)
	{
		switch(resultCode)
		{
		// -300 means the server answered and the branch's reader returned a status code outside
		// the set that branch accepts. result is therefore non-null here.
		case -300:
			// When the reply carries no error message, the connect_abnormal_all string resource is
			// sent instead, so the callback receives a String either way.
			if(this.result.getErrorMessage() != null)
				callback.accept(this.result.getErrorMessage());
			else
				callback.accept(context.getString(R.string.connect_abnormal_all));
			break;
		case -200:
		case -100:
			// Auto-boxing turns requestType into an Integer, so a failed type 27 query delivers
			// the Integer 27. The callback must check the value's type to tell this apart from a
			// String message or parsed data.
			callback.accept(requestType);
			break;
		case 0:
			// Success delivers whatever the branch stored with setData. Branches such as 23, 49,
			// 51, 96 and 204 never call setData, so the callback then gets whatever data the
			// returned ApiResponse already holds.
			callback.accept(this.result.getData());
			break;
		}
		super.onPostExecute(result);
	}

	/**
	 * Performs the exchange for requestType, leaving the parsed reply in result and the outcome in
	 * resultCode. It throws on any I/O, cast or parse failure so runTask can classify it. The
	 * chosen branch creates one HttpClient, and the finally block releases it.
	 */
	private void doRequest() throws Exception
	{
		// Created before the switch and captured by every branch's anonymous ContentProducer, so
		// it must stay effectively final. This one object both writes request bodies and reads
		// replies.
		ResponseParser responseParser = new ResponseParser((ApplicationData) context.getApplicationContext());
		// Stays null until a branch builds a client, so the finally block skips the shutdown for
		// the default branch.
		HttpClient httpClient = null;
		HttpPost httpPost;
		// The settings below all go into this one parameter object, which the chosen branch passes
		// to its new DefaultHttpClient.
		HttpParams params = new BasicHttpParams();
		HttpResponse response;
		ApplicationData appData = (ApplicationData) context.getApplicationContext();
		// Assigned only when the server answers with HTTP 200, and closed in the finally block.
		InputStream inputStream = null;
		// Connection setup may take up to 20000 ms (20 s) and each socket read up to 60000 ms (60
		// s). An expired read surfaces as SocketTimeoutException, which runTask reports as -200.
		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 60000);
		// Every request carries the user agent "Android", and the UTF-8 content charset is applied
		// to the protocol parameters.
		HttpProtocolParams.setUserAgent(params, "Android");
		HttpProtocolParams.setContentCharset(params, "UTF-8");

		// WAP networks go through the carrier's gateway proxy
		String netType = getNetworkType(context);
		// A null network type, whether from no active network or a failed lookup, skips the proxy
		// and connects directly.
		if(netType != null) {
			// Matching uses the exact lower-cased APN names, so any other name, including "wifi",
			// gets no proxy. The first two names share one proxy host on port 80, and the third
			// uses a different host, also on port 80.
			if (netType.equals("cmwap") || netType.equals("uniwap")) {
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("10.0.0.172", 80, "http"));
			} else if (netType.equals("ctwap")) {
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("10.0.0.200", 80, "http"));
			}
		}

		// Types 0 and 97 post to the nav path on serverHost, and type 230 posts to the static
		// serverUrl. Every other type posts to appData.getServerUrl(), including types with no
		// switch branch; for example, type 27 goes to getServerUrl().
		if (requestType == 0 || requestType == 97)
		{
			httpPost = new HttpPost(ApplicationData.serverHost + "/airticket/nav");
		}
		else if(requestType == 230)
		{
			httpPost = new HttpPost(serverUrl);
		}
		else
		{
			httpPost = new HttpPost(appData.getServerUrl());
		}

		// The try has no catch, so exceptions propagate to runTask. The finally block still closes
		// the reply stream and shuts down the client on both success and failure.
		try {
		// Every branch repeats one pattern. It casts param, wraps a ResponseParser writer in a
		// ContentProducer and sends it as an EntityTemplate through a new client. It opens the
		// body only on HTTP 200 and reads it through a ResponseParser reader into a holder. It
		// then stores the holder with setData and maps the reply's status code to 0 or -300.
		// Branches differ only in payload type, writer, reader, holder and which status codes
		// count as success.
		switch(requestType)
		{
		// Type 0 posts to the nav endpoint. The FlightSearchRequest is written by
		// writePaymentRequest, and the reply is read by parseByteContent into a SingleValue, which
		// becomes the callback's data on success.
		case 0:
			final FlightSearchRequest request = (FlightSearchRequest)param;
			// HttpClient calls writeTo while sending the request inside execute below.
			// Serialisation therefore happens at send time, and an IOException thrown by the
			// writer propagates out of execute to runTask as -100.
			ContentProducer cp = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					// Closing the DataOutputStream flushes it and closes the entity stream
					// HttpClient handed in, which ends the request body.
					responseParser.writePaymentRequest(dos, request);
					if(dos != null)
						dos.close();
				}
			};

			// EntityTemplate reports no content length, so HttpClient sends the body with chunked
			// transfer encoding.
			HttpEntity entity = new EntityTemplate(cp);
			httpPost.setEntity(entity);
			// A new client is built for this single request from the shared parameters, and the
			// finally block shuts down its connection manager.
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			// Any status other than 200 leaves inputStream null, and the body of such a reply is
			// never read.
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			// Wrapping the body in a DataInputStream gives the parser's reader the typed read
			// methods it consumes the binary reply with.
			DataInputStream dis = new DataInputStream(inputStream);
			SingleValue flightRecord = new SingleValue();
			// The reader fills flightRecord as a side effect and returns a separate ApiResponse,
			// whose status code decides success.
			result = responseParser.parseByteContent(dis, flightRecord);
			result.setData(flightRecord);
			// For this type only status 0 counts as success; any other status makes onPostExecute
			// forward the reply's error message.
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Types 1 to 10 all cast param to AddressInfo and parse into a new OrderDetail. Here,
		// sendPasswordChange writes the request and parseAirCityResponse reads the reply. The
		// branch then fills per-city fields from locations stored on the device before handing the
		// OrderDetail to the callback.
		case 1:
			final AddressInfo request_1 = (AddressInfo)param;
			ContentProducer cp_1 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendPasswordChange(dos, request_1);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_1 = new EntityTemplate(cp_1);
			httpPost.setEntity(entity_1);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_1 = new DataInputStream(inputStream);
			OrderDetail memberInfo = new OrderDetail();
			result = responseParser.parseAirCityResponse(dis_1, memberInfo);

			// The merge below pairs the city list from the parsed OrderDetail with the locations
			// FileStore loads through the context.
			ArrayList<AirCityInfo> airCityInfoArray = memberInfo.getCityList();
			ArrayList<ContactInfo2> locations = FileStore.loadLocations(context);

			int airCityInfGize = airCityInfoArray.size();
			int locationSize = locations.size();

			// For each parsed city, the inner loop takes the first stored location whose name
			// equals the city name. It copies that location's email field into the airport name
			// and its address field into the time zone, then breaks. Cities with no match keep
			// their parsed values. With 50 cities and 300 locations this makes at most 15000
			// comparisons.
			for(int i = 0; i < airCityInfGize; ++i){
				AirCityInfo airCityInfo = airCityInfoArray.get(i);
				for(int y = 0; y < locationSize; ++y){
					ContactInfo2 lacationInfo = locations.get(y);
					// The comparison is exact and case-sensitive. A stored location with a null
					// name throws NullPointerException here, which runTask reports as -100.
					if(lacationInfo.getName().equals(airCityInfo.getCityName())){
						airCityInfo.setAirportName(lacationInfo.getEmail());
						airCityInfo.setTimeZone(lacationInfo.getAddress());
						break;
					}
				}
			}

			// The merge runs and the data is attached before the status is checked, so a reply
			// with a non-zero status still goes through the merge; the callback only sees the
			// merged list on status 0.
			result.setData(memberInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;
			break;

		// Type 2 writes the AddressInfo with sendPasswordReset and reads the reply into a fresh
		// OrderDetail with receivePassengerList. Only status 0 is success, and the OrderDetail is
		// then the callback's data.
		case 2:
			final AddressInfo request_2 = (AddressInfo) param;
			ContentProducer cp_2 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendPasswordReset(dos, request_2);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_2 = new EntityTemplate(cp_2);
			httpPost.setEntity(entity_2);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_2 = new DataInputStream(inputStream);
			OrderDetail memberInfo_2 = new OrderDetail();
			result = responseParser.receivePassengerList(dis_2, memberInfo_2);
			result.setData(memberInfo_2);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 3 pairs sendCredentialUpdate on the AddressInfo with readBankInfoResult into a new
		// OrderDetail. Status 0 alone counts as success.
		case 3:
			final AddressInfo request_3 = (AddressInfo) param;
			ContentProducer cp_3 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendCredentialUpdate(dos, request_3);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_3 = new EntityTemplate(cp_3);
			httpPost.setEntity(entity_3);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_3 = new DataInputStream(inputStream);
			OrderDetail memberInfo_3 = new OrderDetail();
			result = responseParser.readBankInfoResult(dis_3, memberInfo_3);
			result.setData(memberInfo_3);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 4 pairs sendCredentialQuery with readPayProductResult. The reply fills a new
		// OrderDetail, which is handed to the callback on status 0.
		case 4:
			final AddressInfo request_4 = (AddressInfo) param;
			ContentProducer cp_4 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendCredentialQuery(dos, request_4);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_4 = new EntityTemplate(cp_4);
			httpPost.setEntity(entity_4);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_4 = new DataInputStream(inputStream);
			OrderDetail memberInfo_4 = new OrderDetail();
			result = responseParser.readPayProductResult(dis_4, memberInfo_4);
			result.setData(memberInfo_4);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 5 pairs writeQuery with readOrderDetail, using the same AddressInfo payload and
		// OrderDetail holder as types 1 to 10. Only status 0 succeeds.
		case 5:
			final AddressInfo request_5 = (AddressInfo) param;
			ContentProducer cp_5 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeQuery(dos, request_5);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_5 = new EntityTemplate(cp_5);
			httpPost.setEntity(entity_5);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_5 = new DataInputStream(inputStream);
			OrderDetail memberInfo_5 = new OrderDetail();
			result = responseParser.readOrderDetail(dis_5, memberInfo_5);
			result.setData(memberInfo_5);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 6 pairs writeQueryWithAck with readTravelSegments, with an AddressInfo in and an
		// OrderDetail out. Only status 0 succeeds.
		case 6:
			final AddressInfo request_6 = (AddressInfo) param;
			ContentProducer cp_6 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeQueryWithAck(dos, request_6);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_6 = new EntityTemplate(cp_6);
			httpPost.setEntity(entity_6);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_6 = new DataInputStream(inputStream);
			OrderDetail memberInfo_6 = new OrderDetail();
			result = responseParser.readTravelSegments(dis_6, memberInfo_6);
			result.setData(memberInfo_6);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 7 pairs writeQueryAlt with readInsuranceDetail. The payload is again an
		// AddressInfo, and the reply fills a new OrderDetail.
		case 7:
			final AddressInfo request_7 = (AddressInfo) param;
			ContentProducer cp_7 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeQueryAlt(dos, request_7);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_7 = new EntityTemplate(cp_7);
			httpPost.setEntity(entity_7);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_7 = new DataInputStream(inputStream);
			OrderDetail memberInfo_7 = new OrderDetail();
			result = responseParser.readInsuranceDetail(dis_7, memberInfo_7);
			result.setData(memberInfo_7);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 8 pairs writeSessionRequest with readServiceItems, filling a new OrderDetail from
		// an AddressInfo request. Only status 0 succeeds.
		case 8:
			final AddressInfo request_8 = (AddressInfo) param;
			ContentProducer cp_8 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSessionRequest(dos, request_8);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_8 = new EntityTemplate(cp_8);
			httpPost.setEntity(entity_8);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_8 = new DataInputStream(inputStream);
			OrderDetail memberInfo_8 = new OrderDetail();
			result = responseParser.readServiceItems(dis_8, memberInfo_8);
			result.setData(memberInfo_8);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 9 pairs writeSessionRequest2 with readContacts. The AddressInfo request and
		// OrderDetail holder follow the shape of types 1 to 10.
		case 9:
			final AddressInfo request_9 = (AddressInfo) param;
			ContentProducer cp_9 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSessionRequest2(dos, request_9);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_9 = new EntityTemplate(cp_9);
			httpPost.setEntity(entity_9);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_9 = new DataInputStream(inputStream);
			OrderDetail memberInfo_9 = new OrderDetail();
			result = responseParser.readContacts(dis_9, memberInfo_9);
			result.setData(memberInfo_9);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 10 pairs writeSessionRequest3 with readAircraftList, the last branch that takes an
		// AddressInfo and returns an OrderDetail. Only status 0 succeeds.
		case 10:
			final AddressInfo request_10 = (AddressInfo) param;
			ContentProducer cp_10 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSessionRequest3(dos, request_10);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_10 = new EntityTemplate(cp_10);
			httpPost.setEntity(entity_10);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_10 = new DataInputStream(inputStream);
			OrderDetail memberInfo_10 = new OrderDetail();
			result = responseParser.readAircraftList(dis_10, memberInfo_10);
			result.setData(memberInfo_10);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 11 casts param to ListQuery, writes it with writeSeatMapRequest and reads the reply
		// into a new MemberInfo with parseMember. Only status 0 succeeds.
		case 11:
			final ListQuery request_11 = (ListQuery) param;
			ContentProducer cp_11 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSeatMapRequest(dos, request_11);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_11 = new EntityTemplate(cp_11);
			httpPost.setEntity(entity_11);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_11 = new DataInputStream(inputStream);
			MemberInfo memberInfo_11 = new MemberInfo();
			result = responseParser.parseMember(dis_11, memberInfo_11);
			result.setData(memberInfo_11);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 12 writes a FlightOrderForm with writeFlightTicketRequest and reads the reply into
		// a MemberInfo with readMemberResult. The MemberInfo is the callback's data on status 0.
		case 12:
			final FlightOrderForm request_12 = (FlightOrderForm) param;
			ContentProducer cp_12 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightTicketRequest(dos, request_12);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_12 = new EntityTemplate(cp_12);
			httpPost.setEntity(entity_12);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_12 = new DataInputStream(inputStream);
			MemberInfo memberInfo_12 = new MemberInfo();
			result = responseParser.readMemberResult(dis_12, memberInfo_12);
			result.setData(memberInfo_12);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 13 takes a ListQuery like type 11 but uses sendBookingRequest and
		// receiveMemberInfo. The request number, not the payload type, therefore decides the wire
		// format.
		case 13:
			final ListQuery request_13 = (ListQuery) param;
			ContentProducer cp_13 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendBookingRequest(dos, request_13);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_13 = new EntityTemplate(cp_13);
			httpPost.setEntity(entity_13);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_13 = new DataInputStream(inputStream);
			MemberInfo memberInfo_13 = new MemberInfo();
			result = responseParser.receiveMemberInfo(dis_13, memberInfo_13);
			result.setData(memberInfo_13);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 20 writes a MemberLoginBean with writeMemberLogin and reads the reply into a
		// MemberInfo with readMemberDetail. Types 47, 51, 248, 249 and 250 also take a
		// MemberLoginBean, each with a different writer.
		case 20:
			final MemberLoginBean request_20 = (MemberLoginBean) param;
			ContentProducer cp_20 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMemberLogin(dos, request_20);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_20 = new EntityTemplate(cp_20);
			httpPost.setEntity(entity_20);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_20 = new DataInputStream(inputStream);
			MemberInfo memberInfo_20 = new MemberInfo();
			result = responseParser.readMemberDetail(dis_20, memberInfo_20);
			result.setData(memberInfo_20);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 21 writes a ProductItem with writeOrderDetailRequest and reads the reply into a new
		// MemberInfo with readMemberInfoResult. Only status 0 succeeds.
		case 21:
			final ProductItem request_21 = (ProductItem) param;
			ContentProducer cp_21 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderDetailRequest(dos, request_21);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_21 = new EntityTemplate(cp_21);
			httpPost.setEntity(entity_21);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_21 = new DataInputStream(inputStream);
			MemberInfo memberInfo_21 = new MemberInfo();
			result = responseParser.readMemberInfoResult(dis_21, memberInfo_21);
			result.setData(memberInfo_21);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 22 sends a MemberInfo with writeMemberInfo but parses the reply into a separate new
		// MemberInfo with readMemberInfo. The callback's data is therefore not the object the
		// caller passed.
		case 22:
			final MemberInfo request_22 = (MemberInfo) param;
			ContentProducer cp_22 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMemberInfo(dos, request_22);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_22 = new EntityTemplate(cp_22);
			httpPost.setEntity(entity_22);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_22 = new DataInputStream(inputStream);
			MemberInfo memberInfo_22 = new MemberInfo();
			result = responseParser.readMemberInfo(dis_22, memberInfo_22);
			result.setData(memberInfo_22);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 23 writes an ItemDetail with writeOrderSubmitRequest and reads only a status with
		// readResult. The branch supplies no holder and never calls setData.
		case 23:
			final ItemDetail request_23 = (ItemDetail) param;
			ContentProducer cp_23 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderSubmitRequest(dos, request_23);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_23 = new EntityTemplate(cp_23);
			httpPost.setEntity(entity_23);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_23 = new DataInputStream(inputStream);
			result = responseParser.readResult(dis_23);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 24 writes a FlightQueryRequest with writeFlightQueryRequest and reads the reply
		// into a LoginRequest holder with parseTicketStatus. Only status 0 succeeds.
		case 24:
			final FlightQueryRequest request_24 = (FlightQueryRequest) param;
			ContentProducer cp_24 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightQueryRequest(dos, request_24);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_24 = new EntityTemplate(cp_24);
			httpPost.setEntity(entity_24);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_24 = new DataInputStream(inputStream);
			LoginRequest flightTicketStatus = new LoginRequest();
			result = responseParser.parseTicketStatus(dis_24, flightTicketStatus);
			result.setData(flightTicketStatus);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 25 writes a StringListHolder with writePayFormRequest, and parseCityWeatherResponse
		// appends to a new list of CityWhetherResult. The list itself becomes the callback's data.
		case 25:
			final StringListHolder request_25 = (StringListHolder) param;
			ContentProducer cp_25 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writePayFormRequest(dos, request_25);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_25 = new EntityTemplate(cp_25);
			httpPost.setEntity(entity_25);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_25 = new DataInputStream(inputStream);
			ArrayList<CityWhetherResult> cityWeatherInfoList = new ArrayList<CityWhetherResult>();
			result = responseParser.parseCityWeatherResponse(dis_25, cityWeatherInfoList);
			result.setData(cityWeatherInfoList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 27 signs a set of the FlightQueryBean's values inside writeTo and stores part of
		// the signature in the bean before writeFlightQuery serialises it. The reply is read into
		// a FlightQueryResult by parseFlightQuery.
		case 27:
			final FlightQueryBean flightQueryBean = (FlightQueryBean) param;
			ContentProducer cp_27 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);

					// The signed values, in this order, are: the adult count as text, the
					// departure date, the origin airport, the arrival time range, a fixed literal
					// and a random number. InputValidator.sign receives them together with the
					// context.
					ArrayList<String> arrayList = new ArrayList<String>();
					arrayList.add(flightQueryBean.getAdultCount() + "");
					arrayList.add(flightQueryBean.getDepartDate());
					arrayList.add(flightQueryBean.getOriginAirport());
					arrayList.add(flightQueryBean.getArriveTimeRange());
					arrayList.add("demoair");
					// Math.random() returns a value below 1, so this yields an integer from 0 to
					// 999999; for instance, 0.4321987 gives 432198. A new value is drawn each time
					// writeTo runs.
					arrayList.add(((int)(Math.random() * 1000000)) + "");

					try {
						// The first two elements of the returned array become the bean's agent
						// code and version before serialisation, so they travel in this request.
						// The caller's bean is modified as well.
						String[] results = InputValidator.sign(arrayList, context);
						if(results != null){
							flightQueryBean.setAgentCode(results[0]);
							flightQueryBean.setVersion(results[1]);
						}
					} catch (Exception e) {
						// A signing failure is printed and ignored, and a null result skips the
						// update. In both cases the bean is still sent with whatever agent code
						// and version it already held.
						e.printStackTrace();
					}

					responseParser.writeFlightQuery(dos, flightQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_27 = new EntityTemplate(cp_27);
			httpPost.setEntity(entity_27);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_27 = new DataInputStream(inputStream);
			FlightQueryResult flightQueryResult = new FlightQueryResult();
			result = responseParser.parseFlightQuery(dis_27, flightQueryResult);
			result.setData(flightQueryResult);
			// Status 2 is accepted alongside 0 for this type, so the callback receives the
			// FlightQueryResult in both cases and cannot tell them apart from the status.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 28 writes an AddressInfo with writeLoginRequest and reads the reply into an
		// OrderDetail with parseOrderSummary. Only status 0 succeeds.
		case 28:
			final AddressInfo request_28 = (AddressInfo) param;
			ContentProducer cp_28 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeLoginRequest(dos, request_28);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_28 = new EntityTemplate(cp_28);
			httpPost.setEntity(entity_28);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_28 = new DataInputStream(inputStream);
			OrderDetail orderDetail = new OrderDetail();
			result = responseParser.parseOrderSummary(dis_28, orderDetail);
			result.setData(orderDetail);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 30 writes a FriendBookBean with writeFriendBook and reads the reply into a
		// MemberInfo with readPhoneBookResult. Status 0 alone is success.
		case 30:
			final FriendBookBean friendBook = (FriendBookBean)param;
			ContentProducer cp_30 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFriendBook(dos, friendBook);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_30 = new EntityTemplate(cp_30);
			httpPost.setEntity(entity_30);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_30 = new DataInputStream(inputStream);
			MemberInfo memberInfo_30 = new MemberInfo();
			result = responseParser.readPhoneBookResult(dis_30, memberInfo_30);
			result.setData(memberInfo_30);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 31 takes a FriendBookBean like type 30 but uses writeFriendBookRequest and
		// readMemberPhoneBookResult. It also fills a new MemberInfo.
		case 31:
			final FriendBookBean friendBook_31 = (FriendBookBean)param;
			ContentProducer cp_31 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFriendBookRequest(dos, friendBook_31);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_31 = new EntityTemplate(cp_31);
			httpPost.setEntity(entity_31);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_31 = new DataInputStream(inputStream);
			MemberInfo memberInfo_31 = new MemberInfo();
			result = responseParser.readMemberPhoneBookResult(dis_31, memberInfo_31);
			result.setData(memberInfo_31);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 32 writes a BannerItem with writeMemberQueryRequest, and readFlightCategories
		// appends to a list of FlightCateGoryResult. Type 107 returns the same element type.
		case 32:
			final BannerItem bannerItem_32 = (BannerItem) param;
			ContentProducer cp_32 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMemberQueryRequest(dos, bannerItem_32);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_32 = new EntityTemplate(cp_32);
			httpPost.setEntity(entity_32);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_32 = new DataInputStream(inputStream);
			ArrayList<FlightCateGoryResult> flightCateGoryResultList = new ArrayList<FlightCateGoryResult>();
			result = responseParser.readFlightCategories(dis_32, flightCateGoryResultList);
			result.setData(flightCateGoryResultList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 34 writes a ValueRecord with writeFlightStatusRequest and reads the reply into a
		// MemberInfo with readMemberName. Only status 0 succeeds.
		case 34:
			final ValueRecord valueRecord_34 = (ValueRecord)param;
			ContentProducer cp_34 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightStatusRequest(dos, valueRecord_34);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_34 = new EntityTemplate(cp_34);
			httpPost.setEntity(entity_34);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_34 = new DataInputStream(inputStream);
			MemberInfo memberInfo_34 = new MemberInfo();
			result = responseParser.readMemberName(dis_34, memberInfo_34);
			result.setData(memberInfo_34);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 35 writes a FlightDynamicQueryBean with writeFlightDynamicQuery, and
		// readFlightDynamics appends to a list of FlightDynamicInfo. Statuses 0 and 2 both count
		// as success.
		case 35:
			final FlightDynamicQueryBean flightDynamicQueryBean = (FlightDynamicQueryBean)param;
			ContentProducer cp_35 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightDynamicQuery(dos, flightDynamicQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_35 = new EntityTemplate(cp_35);
			httpPost.setEntity(entity_35);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_35 = new DataInputStream(inputStream);
			ArrayList<FlightDynamicInfo> flightDynamicInfos = new ArrayList<FlightDynamicInfo>();
			result = responseParser.readFlightDynamics(dis_35, flightDynamicInfos);
			result.setData(flightDynamicInfos);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2 )
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 36 writes a FlightTicketQueryBean with writeTicketQueryRequest and parses the reply
		// back into that same bean. The caller's object is therefore both request and result.
		case 36:
			final FlightTicketQueryBean flightTicketQueryBean = (FlightTicketQueryBean)param;
			ContentProducer cp_36 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTicketQueryRequest(dos, flightTicketQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_36 = new EntityTemplate(cp_36);
			httpPost.setEntity(entity_36);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_36 = new DataInputStream(inputStream);
			// parseTicketQuery writes into the bean that was just sent, so reply fields overwrite
			// the caller's request fields. Statuses 0 and 2 both hand that bean to the callback.
			result = responseParser.parseTicketQuery(dis_36, flightTicketQueryBean);
			result.setData(flightTicketQueryBean);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2 )
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 40 writes an FfpInfo with writeFfpInfo, and readOtherHistory appends to a list of
		// FfpOtherHistory. Only status 0 succeeds.
		case 40:
			final FfpInfo ffpInfo_40 = (FfpInfo)param;
			ContentProducer cp_40 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					// Unlike most branches, a writer failure here is printed and swallowed. The
					// stream is still closed, whatever was written is sent, and the outcome then
					// depends only on how the server answers.
					try {
						responseParser.writeFfpInfo(dos, ffpInfo_40);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_40 = new EntityTemplate(cp_40);
			httpPost.setEntity(entity_40);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_40 = new DataInputStream(inputStream);
			ArrayList<FfpOtherHistory> ffpOtherHistories = new ArrayList<FfpOtherHistory>();
			result = responseParser.readOtherHistory(dis_40, ffpOtherHistories);
			result.setData(ffpOtherHistories);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 41 writes a SysSmsBean with writeSysSms and reads only a status with receiveResult.
		case 41:
			final SysSmsBean sysSmsBean_41 = (SysSmsBean)param;
			ContentProducer cp_41 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSysSms(dos, sysSmsBean_41);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_41 = new EntityTemplate(cp_41);
			httpPost.setEntity(entity_41);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_41 = new DataInputStream(inputStream);

			result = responseParser.receiveResult(dis_41);
			// Success therefore hands the callback an empty String rather than a holder object.
			result.setData("");
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 42 writes an OrderDeliveryBean with writeOrderDelivery and reads a status with
		// receiveTicketDelivery. Like type 41, it sets the data to an empty String.
		case 42:
			final OrderDeliveryBean orderDeliveryBean = (OrderDeliveryBean)param;
			ContentProducer cp_42 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderDelivery(dos, orderDeliveryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_42 = new EntityTemplate(cp_42);
			httpPost.setEntity(entity_42);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_42 = new DataInputStream(inputStream);
			result = responseParser.receiveTicketDelivery(dis_42);
			result.setData("");
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 43 writes a FlightTicketChangeBean with writeFlightTicketChange and reads the reply
		// into a FlightTicketChangeInfo with parseTicketChange. Only status 0 succeeds.
		case 43:
			final FlightTicketChangeBean flightTicketChangeBean_43 = (FlightTicketChangeBean)param;
			ContentProducer cp_43 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightTicketChange(dos, flightTicketChangeBean_43);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_43 = new EntityTemplate(cp_43);
			httpPost.setEntity(entity_43);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_43 = new DataInputStream(inputStream);
			FlightTicketChangeInfo ticketChangeInfos = new FlightTicketChangeInfo();
			result = responseParser.parseTicketChange(dis_43, ticketChangeInfos);
			result.setData(ticketChangeInfos);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 44 writes a FlightOrderPayBean with writeOrderPayRequest and reads the reply into a
		// FlightOrderInfo with readFlightOrderResult. Type 106 performs exactly the same exchange.
		case 44:
			final FlightOrderPayBean flightOrderPayBean_44 = (FlightOrderPayBean)param;
			ContentProducer cp_44 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderPayRequest(dos, flightOrderPayBean_44);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_44 = new EntityTemplate(cp_44);
			httpPost.setEntity(entity_44);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_44 = new DataInputStream(inputStream);
			FlightOrderInfo flightOrderInfo = new FlightOrderInfo();
			result = responseParser.readFlightOrderResult(dis_44, flightOrderInfo);
			result.setData(flightOrderInfo);
			// Statuses 5 and 10 also count as success here, so the callback receives the
			// FlightOrderInfo for 0, 5 or 10. Any other status, such as 1, gives -300.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 5 || result.getStatusCode() == 10)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 45 writes a PassengerRecord with writeVersionSyncRequest and reads the reply into a
		// BookingInfo with parseBookingResult.
		case 45:
			final PassengerRecord passengerRecord_45 = (PassengerRecord)param;
			ContentProducer cp_45 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeVersionSyncRequest(dos, passengerRecord_45);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_45 = new EntityTemplate(cp_45);
			httpPost.setEntity(entity_45);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_45 = new DataInputStream(inputStream);
			BookingInfo bookingInfo_45 = new BookingInfo();
			result = responseParser.parseBookingResult(dis_45, bookingInfo_45);
			// The reply's status code is copied into the holder's page index before the check, so
			// the callback can see which of the accepted codes 0, 1 or 2 came back; for status 1
			// the page index is 1.
			bookingInfo_45.setPageIndex(result.getStatusCode());
			result.setData(bookingInfo_45);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2 )
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 46 takes a FlightOrderPayBean like types 44, 104 and 106, but pairs
		// writeFlightOrderPay with readTicketChangeResult into a FlightTicketChangeInfo. Only
		// status 0 succeeds.
		case 46:
			final FlightOrderPayBean flightOrderPayBean_46 = (FlightOrderPayBean)param;
			ContentProducer cp_46 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightOrderPay(dos, flightOrderPayBean_46);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_46 = new EntityTemplate(cp_46);
			httpPost.setEntity(entity_46);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_46 = new DataInputStream(inputStream);
			FlightTicketChangeInfo flightTicketChangeInfo = new FlightTicketChangeInfo();
			result = responseParser.readTicketChangeResult(dis_46, flightTicketChangeInfo);
			result.setData(flightTicketChangeInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 47 writes a MemberLoginBean with sendMemberLogin and reads the reply into a
		// MemberInfo with readMemberInfo2. Only status 0 succeeds.
		case 47:
			final MemberLoginBean memberLoginBean_47 = (MemberLoginBean)param;
			ContentProducer cp_47 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMemberLogin(dos, memberLoginBean_47);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_47 = new EntityTemplate(cp_47);
			httpPost.setEntity(entity_47);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_47 = new DataInputStream(inputStream);
			MemberInfo memberInfo_47 = new MemberInfo();
			result = responseParser.readMemberInfo2(dis_47, memberInfo_47);
			result.setData(memberInfo_47);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 48 writes a CateringQuery with writeCateringRequest, and receiveRouteList appends
		// to a list of RequestParam. Type 212 calls a writer of the same name with a
		// CateringFlight, and Java picks the overload from the argument's static type.
		case 48:
			final CateringQuery cateringRequest_48 = (CateringQuery)param;
			ContentProducer cp_48 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCateringRequest(dos, cateringRequest_48);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_48 = new EntityTemplate(cp_48);
			httpPost.setEntity(entity_48);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_48 = new DataInputStream(inputStream);
			ArrayList<RequestParam> airports = new ArrayList<RequestParam>();
			result = responseParser.receiveRouteList(dis_48, airports);
			result.setData(airports);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 49 writes a RequestParam with writeMileageRequest and reads only a status with
		// readEmptyResult. No data is attached.
		case 49:
			final RequestParam airportRecord_49 = (RequestParam)param;
			ContentProducer cp_49 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMileageRequest(dos, airportRecord_49);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_49 = new EntityTemplate(cp_49);
			httpPost.setEntity(entity_49);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_49 = new DataInputStream(inputStream);
			result = responseParser.readEmptyResult(dis_49);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 50 writes a FlightTicketQueryBean with writeFlightTicketQuery, swallowing writer
		// exceptions as type 40 does. The reply is read into a new FlightOrderInfo with
		// parseFlightOrder.
		case 50:
			final FlightTicketQueryBean flightTicketQueryBean_50 = (FlightTicketQueryBean)param;
			ContentProducer cp_50 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					try {
						responseParser.writeFlightTicketQuery(dos, flightTicketQueryBean_50);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_50 = new EntityTemplate(cp_50);
			httpPost.setEntity(entity_50);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_50 = new DataInputStream(inputStream);
			FlightOrderInfo orderInfo = new FlightOrderInfo();
			result = responseParser.parseFlightOrder(dis_50, orderInfo);
			result.setData(orderInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 51 writes a MemberLoginBean with sendMemberSession and reads only a status with
		// readAckResult. No data is attached.
		case 51:
			final MemberLoginBean memberLoginBean_51 = (MemberLoginBean)param;
			ContentProducer cp_51 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMemberSession(dos, memberLoginBean_51);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_51 = new EntityTemplate(cp_51);
			httpPost.setEntity(entity_51);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_51 = new DataInputStream(inputStream);
			result = responseParser.readAckResult(dis_51);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 55 sends a bare String with sendStringRequest and reads the reply into an
		// FfpOutline with parseFfpOutline.
		case 55:
			final String city = (String)param;
			ContentProducer cp_55 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendStringRequest(dos, city);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_55 = new EntityTemplate(cp_55);
			httpPost.setEntity(entity_55);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_55 = new DataInputStream(inputStream);
			FfpOutline ffpOutline = new FfpOutline();
			result = responseParser.parseFfpOutline(dis_55, ffpOutline);
			result.setData(ffpOutline);
			// Statuses 0, 1 and 2 all count as success. The status itself never reaches the
			// callback, which receives only the FfpOutline.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 56 writes an FfpInfo with writeFfpInfoRequest, and readFfpFlightAccruals appends to
		// a list of FfpFlightAccrualHistory. Statuses 0, 1 and 2 succeed.
		case 56:
			final FfpInfo ffpInfo_56 = (FfpInfo)param;
			ContentProducer cp_56 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFfpInfoRequest(dos, ffpInfo_56);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_56 = new EntityTemplate(cp_56);
			httpPost.setEntity(entity_56);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_56 = new DataInputStream(inputStream);
			ArrayList<FfpFlightAccrualHistory> ffpFlightAccrualHistories = new ArrayList<FfpFlightAccrualHistory>();
			result = responseParser.readFfpFlightAccruals(dis_56, ffpFlightAccrualHistories);
			result.setData(ffpFlightAccrualHistories);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 60 writes a FlightOrderQueryBean with writeFlightOrderQuery and reads the reply
		// into a FlightOrderQueryRetBean with parseOrderQuery. Types 223, 224 and 228 share this
		// payload type with other writers.
		case 60:
			final FlightOrderQueryBean flightOrderQueryBean = (FlightOrderQueryBean)param;
			ContentProducer cp_60 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightOrderQuery(dos, flightOrderQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_60 = new EntityTemplate(cp_60);
			httpPost.setEntity(entity_60);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_60 = new DataInputStream(inputStream);
			FlightOrderQueryRetBean orderQueryRetBean = new FlightOrderQueryRetBean();
			result = responseParser.parseOrderQuery(dis_60, orderQueryRetBean);
			result.setData(orderQueryRetBean);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 71 writes a MileAddBean with writeMileAdd and parses the reply back into that same
		// bean with parseMileAdd. Statuses 0, 1 and 2 hand the caller's own bean to the callback.
		case 71:
			final MileAddBean mileAddBean_71 = (MileAddBean)param;
			ContentProducer cp_71 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMileAdd(dos, mileAddBean_71);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_71 = new EntityTemplate(cp_71);
			httpPost.setEntity(entity_71);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_71 = new DataInputStream(inputStream);
			result = responseParser.parseMileAdd(dis_71, mileAddBean_71);
			result.setData(mileAddBean_71);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2 )
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 72 writes a FlightMileageQueryBean with writeMileageQueryRequest, and
		// readMileageAdds appends to a list of MileAddBean. Statuses 0, 1 and 2 succeed.
		case 72:
			final FlightMileageQueryBean flightMileageQueryBean_72 = (FlightMileageQueryBean)param;
			ContentProducer cp_72 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMileageQueryRequest(dos, flightMileageQueryBean_72);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_72 = new EntityTemplate(cp_72);
			httpPost.setEntity(entity_72);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_72 = new DataInputStream(inputStream);
			ArrayList<MileAddBean> mileAddBeans = new ArrayList<MileAddBean>();
			result = responseParser.readMileageAdds(dis_72, mileAddBeans);
			result.setData(mileAddBeans);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 73 writes a FlightMileageQueryBean with sendMileageQuery and parses the reply into
		// that same bean with parseFlightMileage. The caller's object is both request and result.
		case 73:
			final FlightMileageQueryBean flightMileageQueryBean_73 = (FlightMileageQueryBean)param;
			ContentProducer cp_73 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMileageQuery(dos, flightMileageQueryBean_73);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_73 = new EntityTemplate(cp_73);
			httpPost.setEntity(entity_73);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_73 = new DataInputStream(inputStream);
			result = responseParser.parseFlightMileage(dis_73, flightMileageQueryBean_73);
			result.setData(flightMileageQueryBean_73);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 74 is the third exchange on a FlightMileageQueryBean. It pairs
		// writeFlightMileageQuery with parseMileage into a new MilageInfoBean, and statuses 0, 1
		// and 2 succeed.
		case 74:
			final FlightMileageQueryBean flightMileageQueryBean_74 = (FlightMileageQueryBean)param;
			ContentProducer cp_74 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightMileageQuery(dos, flightMileageQueryBean_74);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_74 = new EntityTemplate(cp_74);
			httpPost.setEntity(entity_74);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_74 = new DataInputStream(inputStream);
			MilageInfoBean milageInfoBean = new MilageInfoBean();
			result = responseParser.parseMileage(dis_74, milageInfoBean);
			result.setData(milageInfoBean);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 75 writes an OptionItem2 with writeCouponRequest and reads the reply into a
		// FlightTicketResult with parseQueryResult. Only status 0 succeeds.
		case 75:
			final OptionItem2 couponRequest_75 = (OptionItem2)param;
			ContentProducer cp_75 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCouponRequest(dos, couponRequest_75);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_75 = new EntityTemplate(cp_75);
			httpPost.setEntity(entity_75);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_75 = new DataInputStream(inputStream);
			FlightTicketResult queryResultHolder = new FlightTicketResult();
			result = responseParser.parseQueryResult(dis_75, queryResultHolder);
			result.setData(queryResultHolder);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 76 writes a SeatTicketBean with sendSeatTicket and reads the reply into a
		// SelectionState with parsePassengerSearch. Only status 0 succeeds.
		case 76:
			final SeatTicketBean seatTicketBean_76 = (SeatTicketBean)param;
			ContentProducer cp_76 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendSeatTicket(dos, seatTicketBean_76);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_76 = new EntityTemplate(cp_76);
			httpPost.setEntity(entity_76);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_76 = new DataInputStream(inputStream);
			SelectionState selectionState = new SelectionState();
			result = responseParser.parsePassengerSearch(dis_76, selectionState);
			result.setData(selectionState);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 77 writes a FlightSeatBean with writeFlightSeat and reads the reply into a new
		// SeatTicketBean with parseSeatTicketResponse. Only status 0 succeeds.
		case 77:
			final FlightSeatBean flightSeatBean = (FlightSeatBean)param;
			ContentProducer cp_77 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightSeat(dos, flightSeatBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_77 = new EntityTemplate(cp_77);
			httpPost.setEntity(entity_77);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_77 = new DataInputStream(inputStream);
			SeatTicketBean seatTicketBean_77 = new SeatTicketBean();
			result = responseParser.parseSeatTicketResponse(dis_77, seatTicketBean_77);
			result.setData(seatTicketBean_77);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 78 writes a TourInfo with writeTour and reads the reply into a new SeatTicketBean
		// with parseSeatTicket. Only status 0 succeeds.
		case 78:
			final TourInfo tourInfo = (TourInfo)param;
			ContentProducer cp_78 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTour(dos, tourInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_78 = new EntityTemplate(cp_78);
			httpPost.setEntity(entity_78);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_78 = new DataInputStream(inputStream);
			SeatTicketBean seatTicketBean_78 = new SeatTicketBean();
			result = responseParser.parseSeatTicket(dis_78, seatTicketBean_78);
			result.setData(seatTicketBean_78);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 79 writes a SeatTicketBean with writeSeatTicket, and receiveResultInto fills a
		// second ApiResponse. That second object, separate from result, is the callback's data.
		case 79:
			final SeatTicketBean seatTicketBean_79 = (SeatTicketBean)param;
			ContentProducer cp_79 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSeatTicket(dos, seatTicketBean_79);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_79 = new EntityTemplate(cp_79);
			httpPost.setEntity(entity_79);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_79 = new DataInputStream(inputStream);
			ApiResponse apiResponse_79 = new ApiResponse();
			result = responseParser.receiveResultInto(dis_79, apiResponse_79);
			result.setData(apiResponse_79);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 96 writes a NamePair with writeSeatQueryRequest and reads only a status with
		// readResult2. No data is attached.
		case 96:
			final NamePair namePair = (NamePair)param;
			ContentProducer cp_96 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSeatQueryRequest(dos, namePair);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_96 = new EntityTemplate(cp_96);
			httpPost.setEntity(entity_96);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_96 = new DataInputStream(inputStream);
			result = responseParser.readResult2(dis_96);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 97 posts a FlightSearchRequest with sendCancelRequest to the nav endpoint, like
		// type 0. Its body, when opened, is closed unread in the finally block.
		case 97:
			final FlightSearchRequest request_97 = (FlightSearchRequest) param;
			ContentProducer cp_97 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendCancelRequest(dos, request_97);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_97 = new EntityTemplate(cp_97);
			httpPost.setEntity(entity_97);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			// the response body is not parsed; the request always counts as successful
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			// Only an exception from execute, such as a read timeout or a refused connection,
			// changes this type's outcome, through runTask as -200 or -100. Any HTTP status, even
			// an error page, ends here with status 0.
			result = new ApiResponse();
			result.setStatusCode(0);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 98 writes a CodeLabel with writeCityListRequest, and readRouteLocations appends to
		// a list of RouteLocation. Only status 0 succeeds.
		case 98:
			final CodeLabel cityPair = (CodeLabel)param;
			ContentProducer cp_98 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCityListRequest(dos, cityPair);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_98 = new EntityTemplate(cp_98);
			httpPost.setEntity(entity_98);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_98 = new DataInputStream(inputStream);
			ArrayList<RouteLocation> routeLocations = new ArrayList<RouteLocation>();
			result = responseParser.readRouteLocations(dis_98, routeLocations);
			result.setData(routeLocations);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 99 ignores param. writePingRequest takes only the stream, and readCategoryList
		// appends to a list of CatagoryEntity.
		case 99:
			ContentProducer cp_99 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writePingRequest(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_99 = new EntityTemplate(cp_99);
			httpPost.setEntity(entity_99);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_99 = new DataInputStream(inputStream);
			ArrayList<CatagoryEntity> catagoryEntitys = new ArrayList<CatagoryEntity>();
			result = responseParser.readCategoryList(dis_99, catagoryEntitys);
			result.setData(catagoryEntitys);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 100 writes a CatagoryEntity with writeCategory, and parseResult fills a second
		// ApiResponse, which becomes the callback's data.
		case 100:
			final CatagoryEntity catagoryEntity = (CatagoryEntity)param;
			ContentProducer cp_100 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCategory(dos, catagoryEntity);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_100 = new EntityTemplate(cp_100);
			httpPost.setEntity(entity_100);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_100 = new DataInputStream(inputStream);
			ApiResponse memberInfo_100 = new ApiResponse();
			result = responseParser.parseResult(dis_100, memberInfo_100);
			result.setData(memberInfo_100);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 101 writes a FlightChangeBean with writeAirportVersionRequest and reads the reply
		// into an ItemList with parseCouponDelivery. Type 242 calls a reader of the same name with
		// a CouponDeliveryDetailInfo, and the holder's static type selects the overload.
		case 101:
			final FlightChangeBean flightChangeBean = (FlightChangeBean)param;
			ContentProducer cp_101 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeAirportVersionRequest(dos, flightChangeBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_101 = new EntityTemplate(cp_101);
			httpPost.setEntity(entity_101);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_101 = new DataInputStream(inputStream);
			ItemList couponDeliveryInfos = new ItemList();
			result = responseParser.parseCouponDelivery(dis_101, couponDeliveryInfos);
			result.setData(couponDeliveryInfos);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 102 ignores param and sends sendLogout with no payload. readPrepaidCardRules
		// appends to a list of PrepaidCardRules.
		case 102:
			ContentProducer cp_102 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendLogout(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_102 = new EntityTemplate(cp_102);
			httpPost.setEntity(entity_102);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_102 = new DataInputStream(inputStream);
			ArrayList<PrepaidCardRules> prepaidCardRucleses = new ArrayList<PrepaidCardRules>();
			result = responseParser.readPrepaidCardRules(dis_102, prepaidCardRucleses);
			result.setData(prepaidCardRucleses);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 103 writes a FlightChangeBean with sendFlightChange, and readPrepaidTrades appends
		// to a list of PrepaidTradeDetail. Only status 0 succeeds.
		case 103:
			final FlightChangeBean flightChangeBean_103 = (FlightChangeBean)param;
			ContentProducer cp_103 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendFlightChange(dos, flightChangeBean_103);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_103 = new EntityTemplate(cp_103);
			httpPost.setEntity(entity_103);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_103 = new DataInputStream(inputStream);
			ArrayList<PrepaidTradeDetail> tradeDetails = new ArrayList<PrepaidTradeDetail>();
			result = responseParser.readPrepaidTrades(dis_103, tradeDetails);
			result.setData(tradeDetails);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 104 writes a FlightOrderPayBean with sendOrderPay and fills a second ApiResponse
		// with parseStatusResponse. Only status 0 succeeds.
		case 104:
			final FlightOrderPayBean flightOrderPayBean_104 = (FlightOrderPayBean)param;
			ContentProducer cp_104 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendOrderPay(dos, flightOrderPayBean_104);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_104 = new EntityTemplate(cp_104);
			httpPost.setEntity(entity_104);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_104 = new DataInputStream(inputStream);
			ApiResponse apiResponse_104 = new ApiResponse();
			result = responseParser.parseStatusResponse(dis_104, apiResponse_104);
			result.setData(apiResponse_104);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 106 matches type 44 in writer, reader, holder and accepted statuses 0, 5 and 10,
		// and both post to getServerUrl(). Only the request number differs.
		case 106:
			final FlightOrderPayBean flightOrderPayBean_106 = (FlightOrderPayBean)param;
			ContentProducer cp_106 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderPayRequest(dos, flightOrderPayBean_106);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_106 = new EntityTemplate(cp_106);
			httpPost.setEntity(entity_106);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_106 = new DataInputStream(inputStream);
			FlightOrderInfo flightOrderInfo_106 = new FlightOrderInfo();
			result = responseParser.readFlightOrderResult(dis_106, flightOrderInfo_106);
			result.setData(flightOrderInfo_106);
			// As in type 44, statuses 5 and 10 count as success along with 0.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 5 || result.getStatusCode() == 10)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 107 ignores param and sends sendVersionQuery with no payload. readCategories
		// appends to a list of FlightCateGoryResult, the same element type as type 32.
		case 107:
			ContentProducer cp_107 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendVersionQuery(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_107 = new EntityTemplate(cp_107);
			httpPost.setEntity(entity_107);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_107 = new DataInputStream(inputStream);
			ArrayList<FlightCateGoryResult> categoryResult = new ArrayList<FlightCateGoryResult>();
			result = responseParser.readCategories(dis_107, categoryResult);
			result.setData(categoryResult);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 108 writes a FlightDynamicInfo with writeFlightDynamicInfo and parses the reply
		// into that same object with parseFlightDynamic. Statuses 0, 1 and 2 succeed.
		case 108:
			final FlightDynamicInfo flightDynamicInfo = (FlightDynamicInfo)param;
			ContentProducer cp_108 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightDynamicInfo(dos, flightDynamicInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_108 = new EntityTemplate(cp_108);
			httpPost.setEntity(entity_108);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_108 = new DataInputStream(inputStream);
			result = responseParser.parseFlightDynamic(dis_108, flightDynamicInfo);
			result.setData(flightDynamicInfo);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 109 takes a String, writes it to the app log under the "sys_ime" tag before
		// sending, and sends it with writeSingleStringRequest. readRegistration reads only a
		// status.
		case 109:
			final String telString = (String)param;
			AppLog.logInfo("sys_ime", telString);
			ContentProducer cp_109 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSingleStringRequest(dos, telString);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_109 = new EntityTemplate(cp_109);
			httpPost.setEntity(entity_109);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_109 = new DataInputStream(inputStream);
			result = responseParser.readRegistration(dis_109);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 110 sends a String with sendKeyRequest and reads the reply into a RequestParams
		// holder with parseRequestParams. Only status 0 succeeds.
		case 110:
			final String userName = (String)param;
			ContentProducer cp_110 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendKeyRequest(dos, userName);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_110 = new EntityTemplate(cp_110);
			httpPost.setEntity(entity_110);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_110 = new DataInputStream(inputStream);
			RequestParams requestParam = new RequestParams();
			result = responseParser.parseRequestParams(dis_110, requestParam);
			result.setData(requestParam);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 111 writes a RebateInfo with writeRebate, and readAdvertisements appends to a list
		// of FlightOrder, which becomes the callback's data.
		case 111:
			final RebateInfo rebateInfo_111 = (RebateInfo)param;
			ContentProducer cp_111 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRebate(dos, rebateInfo_111);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_111 = new EntityTemplate(cp_111);
			httpPost.setEntity(entity_111);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_111 = new DataInputStream(inputStream);
			ArrayList<FlightOrder> misc = new ArrayList<FlightOrder>();
			result = responseParser.readAdvertisements(dis_111, misc);

			result.setData(misc);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 113 writes a RefundTicketInfo with writeRefundTicket and reads the reply into a
		// RefundTicketResultInfo with parseRefundTicketResult. Statuses 0, 1 and 2 succeed.
		case 113:
			final RefundTicketInfo refundTicketInfo = (RefundTicketInfo)param;
			ContentProducer cp_113 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRefundTicket(dos, refundTicketInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_113 = new EntityTemplate(cp_113);
			httpPost.setEntity(entity_113);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_113 = new DataInputStream(inputStream);
			RefundTicketResultInfo refundTicketResultInfo = new RefundTicketResultInfo();
			result = responseParser.parseRefundTicketResult(dis_113, refundTicketResultInfo);
			result.setData(refundTicketResultInfo);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 114 writes a RefundInfo with writeRefundRequest and reads the reply into a new
		// FlightOrder with parseProfile. Only status 0 succeeds.
		case 114:
			final RefundInfo refundInfo = (RefundInfo)param;
			ContentProducer cp_114 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRefundRequest(dos, refundInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_114 = new EntityTemplate(cp_114);
			httpPost.setEntity(entity_114);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_114 = new DataInputStream(inputStream);
			FlightOrder flightOrder = new FlightOrder();
			result = responseParser.parseProfile(dis_114, flightOrder);
			result.setData(flightOrder);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 115 writes a FlightOrderInfo with writeFlightOrderInfo and reads the reply into a
		// ResultDInfo with parseResultD. Only status 0 succeeds.
		case 115:
			final FlightOrderInfo flightOrderInfo_115Param = (FlightOrderInfo)param;
			ContentProducer cp_115 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightOrderInfo(dos, flightOrderInfo_115Param);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_115 = new EntityTemplate(cp_115);
			httpPost.setEntity(entity_115);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_115 = new DataInputStream(inputStream);
			ResultDInfo flightOrderInfo_115 = new ResultDInfo();
			result = responseParser.parseResultD(dis_115, flightOrderInfo_115);
			result.setData(flightOrderInfo_115);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 116 writes a VerifyInfo with writeVerifyRequest and reads the reply into a
		// ResultDInfo with readPayResult. Only status 0 succeeds.
		case 116:
			final VerifyInfo verifyInfo = (VerifyInfo)param;
			ContentProducer cp_116 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeVerifyRequest(dos, verifyInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_116 = new EntityTemplate(cp_116);
			httpPost.setEntity(entity_116);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_116 = new DataInputStream(inputStream);
			ResultDInfo resultDInfo_116 = new ResultDInfo();
			result = responseParser.readPayResult(dis_116, resultDInfo_116);
			result.setData(resultDInfo_116);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 117 takes a FlightSearchRequest like types 0 and 97 but posts to getServerUrl()
		// with sendRefundRequest. readSimpleStatus reads only a status, and no data is attached.
		case 117:
			final FlightSearchRequest flightSearchRequest_117 = (FlightSearchRequest) param;
			ContentProducer cp_117 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendRefundRequest(dos, flightSearchRequest_117);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_117 = new EntityTemplate(cp_117);
			httpPost.setEntity(entity_117);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_117 = new DataInputStream(inputStream);
			result = responseParser.readSimpleStatus(dis_117);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 200 writes an AirCityInfo with writeAirCityInfo, and readNotices appends to a list
		// of the entity package's UpdateRequest.
		case 200:
			ContentProducer cp_200 = new ContentProducer()
			{
				// The cast runs when the anonymous producer is constructed, before execute, so a
				// wrong payload type still fails before anything is sent.
				final AirCityInfo airCityInfo = (AirCityInfo)param;

				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeAirCityInfo(dos, airCityInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_200 = new EntityTemplate(cp_200);
			httpPost.setEntity(entity_200);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_200 = new DataInputStream(inputStream);
			ArrayList<com.telvirex.jx.entity.UpdateRequest> updateRequests = new ArrayList<com.telvirex.jx.entity.UpdateRequest>();
			result = responseParser.readNotices(dis_200, updateRequests);
			result.setData(updateRequests);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 201 writes an FfpInfo with sendFfpInfo, swallowing writer exceptions as types 40
		// and 50 do. readFfpAccrualChanges appends to a list of FfpAccrualChangeHistory.
		case 201:
			final FfpInfo ffpInfo = (FfpInfo) param;

			ContentProducer cp_201 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					try {
						responseParser.sendFfpInfo(dos, ffpInfo);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_201 = new EntityTemplate(cp_201);
			httpPost.setEntity(entity_201);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_201 = new DataInputStream(inputStream);
			ArrayList<FfpAccrualChangeHistory> ffpAccrualChangeHistoryList = new ArrayList<FfpAccrualChangeHistory>();
			result = responseParser.readFfpAccrualChanges(dis_201, ffpAccrualChangeHistoryList);
			result.setData(ffpAccrualChangeHistoryList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 202 writes an FfpInfo with sendFfpInfo2, and readFfpAccountFreezes appends to a
		// list of FfpAccountFreezeHistory. Statuses 0, 1 and 2 succeed.
		case 202:
			final FfpInfo ffpInfo_202 = (FfpInfo) param;
			ContentProducer cp_202 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendFfpInfo2(dos, ffpInfo_202);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_202 = new EntityTemplate(cp_202);
			httpPost.setEntity(entity_202);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_202 = new DataInputStream(inputStream);
			ArrayList<FfpAccountFreezeHistory> freezeHistoryList = new ArrayList<FfpAccountFreezeHistory>();
			result = responseParser.readFfpAccountFreezes(dis_202, freezeHistoryList);
			result.setData(freezeHistoryList);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 203 writes a MemberInfo with sendMemberQuery, and readFfpAssignees appends to a
		// list of FfpAssignee, with statuses 0, 1 and 2 succeeding. Type 249 calls a writer of the
		// same name with a MemberLoginBean.
		case 203:
			final MemberInfo memberInfo_203 = (MemberInfo) param;
			ContentProducer cp_203 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMemberQuery(dos, memberInfo_203);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_203 = new EntityTemplate(cp_203);
			httpPost.setEntity(entity_203);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_203 = new DataInputStream(inputStream);
			ArrayList<FfpAssignee> assigneeList = new ArrayList<FfpAssignee>();
			result = responseParser.readFfpAssignees(dis_203, assigneeList);
			result.setData(assigneeList);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 204 writes an FfpAssignee with writeFfpAssignee and reads only a status with
		// readAck. No data is attached.
		case 204:
			final FfpAssignee ffpAssignee_204 = (FfpAssignee) param;
			ContentProducer cp_204 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFfpAssignee(dos, ffpAssignee_204);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_204 = new EntityTemplate(cp_204);
			httpPost.setEntity(entity_204);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_204 = new DataInputStream(inputStream);
			result = responseParser.readAck(dis_204);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 205 writes an FfpAssignee with writeFfpAssigneeRequest and reads only a status with
		// readStatusResponse. No data is attached.
		case 205:
			final FfpAssignee ffpAssignee_205 = (FfpAssignee) param;
			ContentProducer cp_205 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFfpAssigneeRequest(dos, ffpAssignee_205);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_205 = new EntityTemplate(cp_205);
			httpPost.setEntity(entity_205);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_205 = new DataInputStream(inputStream);
			result = responseParser.readStatusResponse(dis_205);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 206 sends a String with sendStringRequest2, and parseFfpScoreResponse appends to a
		// list of FfpScore. Only status 0 succeeds.
		case 206:
			final String ffpNumber_206 = (String)param;

			ContentProducer cp_206 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendStringRequest2(dos, ffpNumber_206);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_206 = new EntityTemplate(cp_206);
			httpPost.setEntity(entity_206);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_206 = new DataInputStream(inputStream);
			ArrayList<FfpScore> ffpScoreList = new ArrayList<FfpScore>();
			result = responseParser.parseFfpScoreResponse(dis_206, ffpScoreList);
			result.setData(ffpScoreList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 207 writes an FfpScoreRetro with writeFfpScoreRetro and reads only a status with
		// readPlainResponse. No data is attached.
		case 207:
			final FfpScoreRetro ffpScoreRetro = (FfpScoreRetro) param;
			ContentProducer cp_207 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFfpScoreRetro(dos, ffpScoreRetro);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_207 = new EntityTemplate(cp_207);
			httpPost.setEntity(entity_207);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_207 = new DataInputStream(inputStream);
			result = responseParser.readPlainResponse(dis_207);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 208 writes an FfpInfo with sendFfpInfoUpdate, and receiveFfpScoreRetro appends to a
		// list of FfpScoreRetroResult. Only status 0 succeeds.
		case 208:
			final FfpInfo ffpInfo_208 = (FfpInfo) param;
			ContentProducer cp_208 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendFfpInfoUpdate(dos, ffpInfo_208);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_208 = new EntityTemplate(cp_208);
			httpPost.setEntity(entity_208);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_208 = new DataInputStream(inputStream);
			ArrayList<FfpScoreRetroResult> ffpScoreRetroResultList = new ArrayList<FfpScoreRetroResult>();
			result = responseParser.receiveFfpScoreRetro(dis_208, ffpScoreRetroResultList);
			result.setData(ffpScoreRetroResultList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 210 writes a CateringFlight with writeCateringFlight, and readMealRecords appends
		// to a list of MealRecord. Only status 0 succeeds.
		case 210:
			final CateringFlight cateringFlight_210 = (CateringFlight) param;
			ContentProducer cp_210 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCateringFlight(dos, cateringFlight_210);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_210 = new EntityTemplate(cp_210);
			httpPost.setEntity(entity_210);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_210 = new DataInputStream(inputStream);
			ArrayList<MealRecord> mealRecordList = new ArrayList<MealRecord>();
			result = responseParser.readMealRecords(dis_210, mealRecordList);
			result.setData(mealRecordList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 211 sends a String with sendTextRequest, and readCateringFlights appends to a list
		// of CateringFlight. Only status 0 succeeds.
		case 211:
			final String emailString = (String)param;

			ContentProducer cp_211 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendTextRequest(dos, emailString);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_211 = new EntityTemplate(cp_211);
			httpPost.setEntity(entity_211);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_211 = new DataInputStream(inputStream);
			ArrayList<CateringFlight> cateringFlightList = new ArrayList<CateringFlight>();
			result = responseParser.readCateringFlights(dis_211, cateringFlightList);
			result.setData(cateringFlightList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 212 passes a CateringFlight to the writeCateringRequest overload and reads the
		// reply into a FlightCateringInfo with parseFlightCatering. Only status 0 succeeds.
		case 212:
			final CateringFlight cateringFlight_212 = (CateringFlight) param;
			ContentProducer cp_212 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCateringRequest(dos, cateringFlight_212);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_212 = new EntityTemplate(cp_212);
			httpPost.setEntity(entity_212);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_212 = new DataInputStream(inputStream);
			FlightCateringInfo info = new FlightCateringInfo();
			result = responseParser.parseFlightCatering(dis_212, info);
			result.setData(info);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 213 writes a MealSelectBean with writeMealSelect and reads only a status with
		// readResult3. No data is attached.
		case 213:
			final MealSelectBean mealSelectBean_213 = (MealSelectBean) param;
			ContentProducer cp_213 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMealSelect(dos, mealSelectBean_213);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_213 = new EntityTemplate(cp_213);
			httpPost.setEntity(entity_213);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_213 = new DataInputStream(inputStream);
			result = responseParser.readResult3(dis_213);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 214 sends the same payload type as type 213 with sendMealSelect and uses the same
		// readResult3, so both reply formats must match that one reader.
		case 214:
			final MealSelectBean mealSelectBean = (MealSelectBean) param;
			ContentProducer cp_214 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMealSelect(dos, mealSelectBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_214 = new EntityTemplate(cp_214);
			httpPost.setEntity(entity_214);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_214 = new DataInputStream(inputStream);
			result = responseParser.readResult3(dis_214);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 215 sends a String with writeTextRequest, and readVipCoupons appends to a list of
		// VipCouponInfo. Statuses 0 and 2 succeed.
		case 215:
			final String inputString = (String)param;
			ContentProducer cp_215 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTextRequest(dos, inputString);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_215 = new EntityTemplate(cp_215);
			httpPost.setEntity(entity_215);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_215 = new DataInputStream(inputStream);
			ArrayList<VipCouponInfo> couponInfoList = new ArrayList<VipCouponInfo>();
			result = responseParser.readVipCoupons(dis_215, couponInfoList);
			result.setData(couponInfoList);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 216 writes a BookVipCouponBean with writeBookVipCoupon and reads the reply into a
		// PaymentRequest with parseOrderDetail.
		case 216:
			final BookVipCouponBean bookVipCouponBean = (BookVipCouponBean) param;
			ContentProducer cp_216 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeBookVipCoupon(dos, bookVipCouponBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_216 = new EntityTemplate(cp_216);
			httpPost.setEntity(entity_216);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_216 = new DataInputStream(inputStream);
			PaymentRequest paymentRequest = new PaymentRequest();
			result = responseParser.parseOrderDetail(dis_216, paymentRequest);
			result.setData(paymentRequest);
			// Status 2 is accepted with 0, so the PaymentRequest reaches the callback in both
			// cases.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 217 writes a PayVipCouponBean with writePayVipCoupon and reads the reply into a
		// PaymentRequest with parseFlightDetailResponse.
		case 217:
			final PayVipCouponBean payVipCouponBean = (PayVipCouponBean) param;

			ContentProducer cp_217 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writePayVipCoupon(dos, payVipCouponBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_217 = new EntityTemplate(cp_217);
			httpPost.setEntity(entity_217);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_217 = new DataInputStream(inputStream);
			PaymentRequest paymentRequest_217 = new PaymentRequest();
			result = responseParser.parseFlightDetailResponse(dis_217, paymentRequest_217);
			result.setData(paymentRequest_217);
			// Statuses 0, 2 and 5 all count as success for this type.
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2 || result.getStatusCode() == 5)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 219 writes a SearchFlightInfo with writeSearchFlight and reads the reply into a
		// FreeFlightQueryResult with parseFreeFlightQuery. Only status 0 succeeds.
		case 219:
			final SearchFlightInfo searchFlightInfo = (SearchFlightInfo) param;
			ContentProducer cp_219 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeSearchFlight(dos, searchFlightInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_219 = new EntityTemplate(cp_219);
			httpPost.setEntity(entity_219);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_219 = new DataInputStream(inputStream);
			FreeFlightQueryResult freeFlightQueryResult = new FreeFlightQueryResult();
			result = responseParser.parseFreeFlightQuery(dis_219, freeFlightQueryResult);
			result.setData(freeFlightQueryResult);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 220 writes an OrderCalcAccountInfo with writeOrderCalcAccount and reads the reply
		// into an OrderCalcAccountWebInfo with parseOrderCalcAccount. Type 234 sends the same
		// payload type with another writer.
		case 220:
			final OrderCalcAccountInfo orderCalcAccountInfo = (OrderCalcAccountInfo) param;
			ContentProducer cp_220 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderCalcAccount(dos, orderCalcAccountInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_220 = new EntityTemplate(cp_220);
			httpPost.setEntity(entity_220);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_220 = new DataInputStream(inputStream);
			OrderCalcAccountWebInfo orderCalcAccountWebInfo = new OrderCalcAccountWebInfo();
			result = responseParser.parseOrderCalcAccount(dis_220, orderCalcAccountWebInfo);
			result.setData(orderCalcAccountWebInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 221 writes a FlightInfo with writeFlightInfo and reads the reply into an
		// OrderRuseltInfo with parseOrderResult. Only status 0 succeeds.
		case 221:
			final FlightInfo flightInfo = (FlightInfo) param;
			ContentProducer cp_221 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightInfo(dos, flightInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_221 = new EntityTemplate(cp_221);
			httpPost.setEntity(entity_221);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_221 = new DataInputStream(inputStream);
			OrderRuseltInfo orderRuseltInfo = new OrderRuseltInfo();
			result = responseParser.parseOrderResult(dis_221, orderRuseltInfo);
			result.setData(orderRuseltInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 222 writes a FlightInfo with writeFlightInfoRequest and reads the reply into an
		// IntegratorTotalInfo with parseIntegratorTotal. Only status 0 succeeds.
		case 222:
			final FlightInfo flightInfo_222 = (FlightInfo) param;
			ContentProducer cp_222 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightInfoRequest(dos, flightInfo_222);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_222 = new EntityTemplate(cp_222);
			httpPost.setEntity(entity_222);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_222 = new DataInputStream(inputStream);
			IntegratorTotalInfo integratorTotalInfo = new IntegratorTotalInfo();
			result = responseParser.parseIntegratorTotal(dis_222, integratorTotalInfo);
			result.setData(integratorTotalInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 223 writes a FlightOrderQueryBean with writeOrderQueryRequest, and
		// readTicketExchanges appends to a list of TicketExchangeInfo. Only status 0 succeeds.
		case 223:
			final FlightOrderQueryBean queryBean = (FlightOrderQueryBean) param;
			ContentProducer cp_223 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeOrderQueryRequest(dos, queryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_223 = new EntityTemplate(cp_223);
			httpPost.setEntity(entity_223);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_223 = new DataInputStream(inputStream);
			ArrayList<TicketExchangeInfo> exchangeInfos = new ArrayList<TicketExchangeInfo>();
			result = responseParser.readTicketExchanges(dis_223, exchangeInfos);
			result.setData(exchangeInfos);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 224 writes a FlightOrderQueryBean with sendOrderQuery, and readFlightOrders appends
		// to a list of FlightOrderBean. Only status 0 succeeds.
		case 224:
			final FlightOrderQueryBean queryBean_224 = (FlightOrderQueryBean) param;
			ContentProducer cp_224 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendOrderQuery(dos, queryBean_224);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_224 = new EntityTemplate(cp_224);
			httpPost.setEntity(entity_224);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_224 = new DataInputStream(inputStream);
			ArrayList<FlightOrderBean> orderBeans = new ArrayList<FlightOrderBean>();
			result = responseParser.readFlightOrders(dis_224, orderBeans);
			result.setData(orderBeans);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 225 writes a GetValidCodeBean with writeValidCodeRequest and reads only a status
		// with readCodeMessage. No data is attached.
		case 225:
			final GetValidCodeBean getValidCodeBean = (GetValidCodeBean) param;
			ContentProducer cp_225 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeValidCodeRequest(dos, getValidCodeBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_225 = new EntityTemplate(cp_225);
			httpPost.setEntity(entity_225);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_225 = new DataInputStream(inputStream);
			result = responseParser.readCodeMessage(dis_225);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 226 ignores param and sends sendPing with no payload. readAirCities fills a list of
		// AirCityInfo, without the stored-location merge that type 1 performs.
		case 226:
			ContentProducer cp_226 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendPing(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_226 = new EntityTemplate(cp_226);
			httpPost.setEntity(entity_226);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_226 = new DataInputStream(inputStream);
			ArrayList<AirCityInfo> airCityInfoList = new ArrayList<AirCityInfo>();
			result = responseParser.readAirCities(dis_226, airCityInfoList);
			result.setData(airCityInfoList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 227 sends a String with writeTextRequestAck, and readServiceAgencies appends to a
		// list of ServiceAgencyBean. Only status 0 succeeds.
		case 227:
			final String emailString_227 = (String) param;

			ContentProducer cp_227 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTextRequestAck(dos, emailString_227);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_227 = new EntityTemplate(cp_227);
			httpPost.setEntity(entity_227);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_227 = new DataInputStream(inputStream);
			ArrayList<ServiceAgencyBean> serviceAgencyBeanList = new ArrayList<ServiceAgencyBean>();
			result = responseParser.readServiceAgencies(dis_227, serviceAgencyBeanList);
			result.setData(serviceAgencyBeanList);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 228 writes a FlightOrderQueryBean with sendFlightOrderQuery and reads the reply
		// into a ResponseDetail with parseOrderDetailList. Only status 0 succeeds.
		case 228:
			final FlightOrderQueryBean queryBean_228 = (FlightOrderQueryBean) param;
			ContentProducer cp_228 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendFlightOrderQuery(dos, queryBean_228);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_228 = new EntityTemplate(cp_228);
			httpPost.setEntity(entity_228);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_228 = new DataInputStream(inputStream);
			ResponseDetail responseDetail = new ResponseDetail();
			result = responseParser.parseOrderDetailList(dis_228, responseDetail);
			result.setData(responseDetail);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 229 ignores param and sends writePingRequest2 with no payload. readStringList
		// appends plain strings to a list that becomes the callback's data.
		case 229:
			ContentProducer cp_229 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writePingRequest2(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_229 = new EntityTemplate(cp_229);
			httpPost.setEntity(entity_229);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_229 = new DataInputStream(inputStream);
			ArrayList<String> strings = new ArrayList<String>();
			result = responseParser.readStringList(dis_229, strings);
			result.setData(strings);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 230 ignores param, sends writeLogout with no payload to the static serverUrl, and
		// reads the reply into a BookingInfo with parseFlightQueryResponse.
		case 230:
			ContentProducer cp_230 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeLogout(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_230 = new EntityTemplate(cp_230);
			httpPost.setEntity(entity_230);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_230 = new DataInputStream(inputStream);
			BookingInfo bookingInfo = new BookingInfo();
			result = responseParser.parseFlightQueryResponse(dis_230, bookingInfo);

			// As in type 45, the status code is copied into the page index. Here only status 0
			// succeeds, so whenever the callback gets this BookingInfo its page index is 0.
			bookingInfo.setPageIndex(result.getStatusCode());
			result.setData(bookingInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 231 ignores param and sends writePing with no payload. readSimpleResult fills a
		// second ApiResponse, which becomes the callback's data.
		case 231:
			ContentProducer cp_231 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writePing(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_231 = new EntityTemplate(cp_231);
			httpPost.setEntity(entity_231);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_231 = new DataInputStream(inputStream);
			ApiResponse apiResponse_231 = new ApiResponse();
			result = responseParser.readSimpleResult(dis_231, apiResponse_231);
			result.setData(apiResponse_231);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 232 writes a CityPair with writeBankListRequest and reads the reply into a
		// CheckCardBinResult with parseCheckCardBin. Only status 0 succeeds.
		case 232:
			final CityPair cityPair_232 = (CityPair)param;
			ContentProducer cp_232 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeBankListRequest(dos, cityPair_232);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_232 = new EntityTemplate(cp_232);
			httpPost.setEntity(entity_232);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_232 = new DataInputStream(inputStream);
			CheckCardBinResult checkCardBinResult = new CheckCardBinResult();
			result = responseParser.parseCheckCardBin(dis_232, checkCardBinResult);
			result.setData(checkCardBinResult);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 233 writes a FlightNewsQueryBean with writeFlightNewsQuery, reads a list of
		// FlightDynamicInfo with readFlightDynamicsExtended, then stamps each entry with a news
		// source. Statuses 0 and 2 succeed.
		case 233:
			final FlightNewsQueryBean queryBean_233 = (FlightNewsQueryBean)param;
			ContentProducer cp_233 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeFlightNewsQuery(dos, queryBean_233);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_233 = new EntityTemplate(cp_233);
			httpPost.setEntity(entity_233);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_233 = new DataInputStream(inputStream);
			ArrayList<FlightDynamicInfo> flightDynamics = new ArrayList<FlightDynamicInfo>();
			result = responseParser.readFlightDynamicsExtended(dis_233, flightDynamics);
			// Every parsed entry gets the title of the first element of the query bean's news
			// list; with three entries, the same title is set three times. If nothing was parsed,
			// the loop runs zero times and the news list is never read. Otherwise an empty news
			// list throws IndexOutOfBoundsException, which runTask reports as -100.
			int size = flightDynamics.size();
			for(int x=0; x<size; x++)
				flightDynamics.get(x).setNewsSource(queryBean_233.getNewsList().get(0).getTitle());
			result.setData(flightDynamics);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 234 writes an OrderCalcAccountInfo with sendOrderCalc and reads only a status with
		// readCodeMessageLogged. No data is attached, unlike type 220 with the same payload type.
		case 234:
			final OrderCalcAccountInfo orderCalcAccountInfo_234 = (OrderCalcAccountInfo) param;
			ContentProducer cp_234 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendOrderCalc(dos, orderCalcAccountInfo_234);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_234 = new EntityTemplate(cp_234);
			httpPost.setEntity(entity_234);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_234 = new DataInputStream(inputStream);

			result = responseParser.readCodeMessageLogged(dis_234);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 235 ignores param and sends writeLogoutRequest with no payload. readStatus fills a
		// second ApiResponse, and statuses 0 and 2 succeed.
		case 235:
			ContentProducer cp_235 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeLogoutRequest(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_235 = new EntityTemplate(cp_235);
			httpPost.setEntity(entity_235);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_235 = new DataInputStream(inputStream);
			ApiResponse apiResponse_235 = new ApiResponse();
			result = responseParser.readStatus(dis_235, apiResponse_235);
			result.setData(apiResponse_235);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 236 ignores param and sends writeRefreshRequest with no payload. readMagazines
		// appends to a list of MagazineInfoBean.
		case 236:
			ContentProducer cp_236 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRefreshRequest(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_236 = new EntityTemplate(cp_236);
			httpPost.setEntity(entity_236);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_236 = new DataInputStream(inputStream);
			ArrayList<MagazineInfoBean> magazineInfoBeans = new ArrayList<MagazineInfoBean>();
			result = responseParser.readMagazines(dis_236, magazineInfoBeans);
			result.setData(magazineInfoBeans);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 237 ignores param and sends writeHandshake with no payload. readStringArrayResult
		// fills a second ApiResponse, and statuses 0 and 1 succeed.
		case 237:
			ContentProducer cp_237 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeHandshake(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_237 = new EntityTemplate(cp_237);
			httpPost.setEntity(entity_237);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_237 = new DataInputStream(inputStream);
			ApiResponse apiResponse_237 = new ApiResponse();
			result = responseParser.readStringArrayResult(dis_237, apiResponse_237);
			result.setData(apiResponse_237);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 238 sends a String with writeRequestCode24 and reads the reply into a MemberInfo
		// with readMemberDetails. Statuses 0, 1 and 2 succeed.
		case 238:
			final String requestCode_238 = (String) param;
			ContentProducer cp_238 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRequestCode24(dos, requestCode_238);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_238 = new EntityTemplate(cp_238);
			httpPost.setEntity(entity_238);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_238 = new DataInputStream(inputStream);
			MemberInfo memberInfo_238 = new MemberInfo();
			result = responseParser.readMemberDetails(dis_238, memberInfo_238);
			result.setData(memberInfo_238);
			if(result.getStatusCode() == 0 || result.getStatusCode() == 1 || result.getStatusCode() == 2)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 239 writes a MemBindBean with writeMemBind and reads only a status with
		// readCodeMessageNoFive. No data is attached.
		case 239:
			final MemBindBean memBindBean = (MemBindBean)param;
			ContentProducer cp_239 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMemBind(dos, memBindBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_239 = new EntityTemplate(cp_239);
			httpPost.setEntity(entity_239);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_239 = new DataInputStream(inputStream);
			result = responseParser.readCodeMessageNoFive(dis_239);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 240 casts param to a String array, writes it with writeStringArrayRequest, and
		// readDeliveryCoupons appends to a list of DeliveryCouponBean.
		case 240:
			final String stringArray_240[] = (String[])param;
			ContentProducer cp_240 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeStringArrayRequest(dos, stringArray_240);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_240 = new EntityTemplate(cp_240);
			httpPost.setEntity(entity_240);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_240 = new DataInputStream(inputStream);
			ArrayList<DeliveryCouponBean> deliveryCouponBeans = new ArrayList<DeliveryCouponBean>();
			result = responseParser.readDeliveryCoupons(dis_240, deliveryCouponBeans);
			result.setData(deliveryCouponBeans);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 241 writes a CouponDeliverReqBean with writeCouponDeliverRequest and reads only a
		// status with readCodeMessageShort. No data is attached.
		case 241:
			final CouponDeliverReqBean couponDeliverReqBean = (CouponDeliverReqBean)param;
			ContentProducer cp_241 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeCouponDeliverRequest(dos, couponDeliverReqBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_241 = new EntityTemplate(cp_241);
			httpPost.setEntity(entity_241);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_241 = new DataInputStream(inputStream);
			result = responseParser.readCodeMessageShort(dis_241);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 242 sends a String array with sendArrayRequest and reads the reply into a
		// CouponDeliveryDetailInfo through the parseCouponDelivery overload that takes that
		// holder.
		case 242:
			final String stringArray_242[] = (String[])param;
			ContentProducer cp_242 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendArrayRequest(dos, stringArray_242);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_242 = new EntityTemplate(cp_242);
			httpPost.setEntity(entity_242);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_242 = new DataInputStream(inputStream);
			CouponDeliveryDetailInfo couponDeliveryDetailInfo = new CouponDeliveryDetailInfo();
			result = responseParser.parseCouponDelivery(dis_242, couponDeliveryDetailInfo);
			result.setData(couponDeliveryDetailInfo);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 243 writes a TicketCouponQueryBean with writeTicketCouponQuery, and
		// readTicketCoupons appends to a list of TicketCouponInfo. Only status 0 succeeds.
		case 243:
			final TicketCouponQueryBean couponQueryBean = (TicketCouponQueryBean)param;
			ContentProducer cp_243 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTicketCouponQuery(dos, couponQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_243 = new EntityTemplate(cp_243);
			httpPost.setEntity(entity_243);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_243 = new DataInputStream(inputStream);
			ArrayList<TicketCouponInfo> couponInfos = new ArrayList<TicketCouponInfo>();
			result = responseParser.readTicketCoupons(dis_243, couponInfos);
			result.setData(couponInfos);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 244 writes a RefundPriceQueryBean with writeRefundPriceQuery, and parseRefundPrices
		// appends to a list of RefundPriceInfoBean. Only status 0 succeeds.
		case 244:
			final RefundPriceQueryBean refundPriceQueryBean = (RefundPriceQueryBean)param;
			ContentProducer cp_244 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRefundPriceQuery(dos, refundPriceQueryBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_244 = new EntityTemplate(cp_244);
			httpPost.setEntity(entity_244);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_244 = new DataInputStream(inputStream);
			ArrayList<RefundPriceInfoBean> priceInfoBeans = new ArrayList<RefundPriceInfoBean>();
			result = responseParser.parseRefundPrices(dis_244, priceInfoBeans);
			result.setData(priceInfoBeans);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 245 writes a MyTripParamBean with writeMyTripParam, and parseMyTrips appends to a
		// list of MyTripInfoBean. Only status 0 succeeds.
		case 245:
			final MyTripParamBean myTripParamBean = (MyTripParamBean)param;
			ContentProducer cp_245 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeMyTripParam(dos, myTripParamBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_245 = new EntityTemplate(cp_245);
			httpPost.setEntity(entity_245);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_245 = new DataInputStream(inputStream);
			ArrayList<MyTripInfoBean> myTripInfoBeans = new ArrayList<MyTripInfoBean>();
			result = responseParser.parseMyTrips(dis_245, myTripInfoBeans);
			result.setData(myTripInfoBeans);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 246 writes a TripMsgOptionBean with writeTripMsgOption and reads only a status with
		// readObjectOrMessage. No data is attached.
		case 246:
			final TripMsgOptionBean tripMsgOptionBean = (TripMsgOptionBean)param;
			ContentProducer cp_246 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeTripMsgOption(dos, tripMsgOptionBean);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_246 = new EntityTemplate(cp_246);
			httpPost.setEntity(entity_246);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_246 = new DataInputStream(inputStream);

			result = responseParser.readObjectOrMessage(dis_246);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 247 sends the same payload type as type 246 with sendTripMsgOption, and
		// parseNotices appends to a list of NoticeInfo.
		case 247:
			final TripMsgOptionBean tripMsgOptionBean_247 = (TripMsgOptionBean)param;
			ContentProducer cp_247 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendTripMsgOption(dos, tripMsgOptionBean_247);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_247 = new EntityTemplate(cp_247);
			httpPost.setEntity(entity_247);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_247 = new DataInputStream(inputStream);
			ArrayList<NoticeInfo> infos = new ArrayList<NoticeInfo>();
			result = responseParser.parseNotices(dis_247, infos);
			result.setData(infos);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 248 writes a MemberLoginBean with sendMemberLogin2 and reads string fields into a
		// fixed array with readStringFields.
		case 248:
			final MemberLoginBean memberLoginBean_248 = (MemberLoginBean)param;
			ContentProducer cp_248 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMemberLogin2(dos, memberLoginBean_248);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_248 = new EntityTemplate(cp_248);
			httpPost.setEntity(entity_248);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_248 = new DataInputStream(inputStream);
			// The array has exactly three slots, and any slot the reader does not fill stays null
			// when the array reaches the callback.
			String[] strings_248 = new String[3];
			result = responseParser.readStringFields(dis_248, strings_248);
			result.setData(strings_248);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 249 passes a MemberLoginBean to the sendMemberQuery overload, and parseStrings
		// appends to a list of String. Only status 0 succeeds.
		case 249:
			final MemberLoginBean memberLoginBean_249 = (MemberLoginBean)param;
			ContentProducer cp_249 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.sendMemberQuery(dos, memberLoginBean_249);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_249 = new EntityTemplate(cp_249);
			httpPost.setEntity(entity_249);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_249 = new DataInputStream(inputStream);
			ArrayList<String> strings_249 = new ArrayList<String>();
			result = responseParser.parseStrings(dis_249, strings_249);
			result.setData(strings_249);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 250 writes a MemberLoginBean with writeLogin and reads the reply into a MemberInfo
		// with readMemberRecord. Only status 0 succeeds.
		case 250:
			final MemberLoginBean memberLoginBean_250 = (MemberLoginBean)param;
			ContentProducer cp_250 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeLogin(dos, memberLoginBean_250);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_250 = new EntityTemplate(cp_250);
			httpPost.setEntity(entity_250);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_250 = new DataInputStream(inputStream);
			MemberInfo memberInfo_250 = new MemberInfo();
			result = responseParser.readMemberRecord(dis_250, memberInfo_250);
			result.setData(memberInfo_250);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 251 ignores param and sends writeRegistration with no payload. parseStringPair
		// appends to a list of String that becomes the callback's data.
		case 251:
			ContentProducer cp_251 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeRegistration(dos);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_251 = new EntityTemplate(cp_251);
			httpPost.setEntity(entity_251);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_251 = new DataInputStream(inputStream);
			ArrayList<String> strings_251 = new ArrayList<String>();
			result = responseParser.parseStringPair(dis_251, strings_251);
			result.setData(strings_251);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// Type 252 writes an UploadImgInfo with writeUploadImg and calls parseStringResult with an
		// empty String. The branch attaches no data, so only the returned status matters here.
		case 252:
			final UploadImgInfo uploadImgInfo = (UploadImgInfo)param;
			ContentProducer cp_252 = new ContentProducer()
			{
				public void writeTo(OutputStream outstream) throws IOException
				{
					DataOutputStream dos = new DataOutputStream(outstream);
					responseParser.writeUploadImg(dos, uploadImgInfo);
					if(dos != null)
						dos.close();
				}
			};

			HttpEntity entity_252 = new EntityTemplate(cp_252);
			httpPost.setEntity(entity_252);
			httpClient = new DefaultHttpClient(params);
			response = httpClient.execute(httpPost);

			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
				inputStream = response.getEntity().getContent();

			DataInputStream dis_252 = new DataInputStream(inputStream);
			String string_252 = "";
			result = responseParser.parseStringResult(dis_252, string_252);
			if(result.getStatusCode() == 0)
				resultCode = 0;
			else
				resultCode = -300;

			break;

		// A request type with no branch sends nothing, builds no client and leaves result
		// unassigned.
		default:
			break;
		}
		} finally {
			// The stream is closed for every branch that received a 200, including type 97, whose
			// body is never read. A close failure is only printed, so it cannot replace the
			// branch's outcome or an exception already in flight.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Shutting down the connection manager releases the connection of this request's
			// client. Clients are never reused, so nothing carries over to later requests.
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
	}
}
