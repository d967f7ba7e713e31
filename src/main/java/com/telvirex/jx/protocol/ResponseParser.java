package com.telvirex.jx.protocol;

import android.util.Log;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.BankDataInfo;
import com.telvirex.jx.entity.CheckCardBinResult;
import com.telvirex.jx.entity.CouponDeliveryDetailInfo;
import com.telvirex.jx.entity.FfpOutline;
import com.telvirex.jx.entity.FlightCateringInfo;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightMileageQueryBean;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MealMenuOneInfo;
import com.telvirex.jx.entity.MealMenuSecondInfo;
import com.telvirex.jx.entity.MealMenuThirdInfo;
import com.telvirex.jx.entity.MyTripInfoBean;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.entity.RefundPriceInfoBean;
import com.telvirex.jx.entity.SalePromotion;
import com.telvirex.jx.entity.YearPoints;
import com.telvirex.jx.utils.ApplicationData;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.AttachmentFile;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.entity.BookVipCouponBean;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.CatagoryEntity;
import com.telvirex.jx.entity.CateringFlight;
import com.telvirex.jx.entity.CateringQuery;
import com.telvirex.jx.entity.CityPair;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.CodeLabel;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.CouponDeliverReqBean;
import com.telvirex.jx.entity.DateBean;
import com.telvirex.jx.entity.DeliveryCouponBean;
import com.telvirex.jx.entity.FfpAccountFreezeHistory;
import com.telvirex.jx.entity.FfpAccrualChangeHistory;
import com.telvirex.jx.entity.FfpAssignee;
import com.telvirex.jx.entity.FfpFlightAccrualHistory;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FfpOtherHistory;
import com.telvirex.jx.entity.FfpScore;
import com.telvirex.jx.entity.FfpScoreRetro;
import com.telvirex.jx.entity.FfpScoreRetroResult;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.FlightChangeBean;
import com.telvirex.jx.entity.FlightDynamicQueryBean;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightNewsQueryBean;
import com.telvirex.jx.entity.FlightOrder;
import com.telvirex.jx.entity.FlightOrderBean;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightQueryRequest;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.FlightSeatBean;
import com.telvirex.jx.entity.FlightTicketChangeBean;
import com.telvirex.jx.entity.FlightTicketChangeInfo;
import com.telvirex.jx.entity.FlightTicketChangeReturn;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.FlightTicketResult;
import com.telvirex.jx.entity.FreeFlightQueryResult;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.GetValidCodeBean;
import com.telvirex.jx.entity.InsuranceInfo;
import com.telvirex.jx.entity.IntegratorFreeInfo;
import com.telvirex.jx.entity.IntegratorInfo;
import com.telvirex.jx.entity.IntegratorTotalInfo;
import com.telvirex.jx.entity.ItemDetail;
import com.telvirex.jx.entity.ItemList;
import com.telvirex.jx.entity.KeyedValue;
import com.telvirex.jx.entity.ListItem;
import com.telvirex.jx.entity.ListQuery;
import com.telvirex.jx.entity.LoginRequest;
import com.telvirex.jx.entity.MagazineInfoBean;
import com.telvirex.jx.entity.MealRecord;
import com.telvirex.jx.entity.MealSelectBean;
import com.telvirex.jx.entity.MealSelectedMenus;
import com.telvirex.jx.entity.MemBindBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.MilageInfoBean;
import com.telvirex.jx.entity.MileAddBean;
import com.telvirex.jx.entity.MyTripParamBean;
import com.telvirex.jx.entity.NamePair;
import com.telvirex.jx.entity.OptionInfo;
import com.telvirex.jx.entity.OptionItem2;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.OrderCalcAccountInfo;
import com.telvirex.jx.entity.OrderCalcAccountWebInfo;
import com.telvirex.jx.entity.OrderDeliveryBean;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.OrderRuseltInfo;
import com.telvirex.jx.entity.PassengerRecord;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.PayVipCouponBean;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PaymentRequest;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.PrepaidCardRules;
import com.telvirex.jx.entity.PrepaidTradeDetail;
import com.telvirex.jx.entity.ProductItem;
import com.telvirex.jx.entity.QueryFlightTicketBean;
import com.telvirex.jx.entity.RebateInfo;
import com.telvirex.jx.entity.RefundInfo;
import com.telvirex.jx.entity.RefundPriceQueryBean;
import com.telvirex.jx.entity.RefundTicketInfo;
import com.telvirex.jx.entity.RefundTicketResultInfo;
import com.telvirex.jx.entity.RequestParam;
import com.telvirex.jx.entity.RequestParams;
import com.telvirex.jx.entity.ResponseDetail;
import com.telvirex.jx.entity.ResultDInfo;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.RouteLocation;
import com.telvirex.jx.entity.SearchFlightInfo;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.SelectionState;
import com.telvirex.jx.entity.ServiceAgencyBean;
import com.telvirex.jx.entity.SingleValue;
import com.telvirex.jx.entity.StringListHolder;
import com.telvirex.jx.entity.SysSmsBean;
import com.telvirex.jx.entity.SysSmsGroup;
import com.telvirex.jx.entity.TableInfo;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.entity.TicketExchangeInfo;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.TripMsgOptionBean;
import com.telvirex.jx.entity.UpdateRequest;
import com.telvirex.jx.entity.UploadImgInfo;
import com.telvirex.jx.entity.ValueRecord;
import com.telvirex.jx.entity.VerifyInfo;
import com.telvirex.jx.entity.VipCouponInfo;
import com.telvirex.jx.entity.WeatherInfo;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.DesUtil;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the server's binary replies read through a DataInputStream. Every parser reads an int
 * status first, then a layout fixed by that status. Fields carry no tags, so read order alone
 * defines the format. Parsers fill objects or lists passed in by the caller and return an
 * ApiResponse that is never null, because it is created before any read.
 */
public class ResponseParser {
	public String agentCode;
	public String userName;
	public ApplicationData appData;
	/**
	 * Token and app type are read from appData once here. A later token change in appData is not
	 * seen by agentCode.
	 */
	public ResponseParser(ApplicationData appData){
		this.appData = appData;
		this.agentCode = appData.getToken();
		this.userName = appData.getAppType();
	}
	/**
	 * Status 0 sends a count, then order number and refund price per entry. Entries are appended
	 * to refundPriceList, which is not cleared first.
	 */
	public ApiResponse parseRefundPrices(DataInputStream input,ArrayList<RefundPriceInfoBean> refundPriceList){
		
		ApiResponse data = null;
		RefundPriceInfoBean refundPriceInfo;
		try {
			data = new ApiResponse();
			// Status 0 carries the payload; 4, 5 and 9 carry a request id and then an error
			// message. Any other code reads nothing more, so the response holds only the status.
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				// A count of zero or below skips the loop and appends nothing.
				int num = input.readInt();
				for(int i=0; i<num; i++){
					refundPriceInfo = new RefundPriceInfoBean();
					// Each readUTF consumes a two-byte length and then that many bytes. Swapping
					// two reads shifts every later field and corrupts the rest of the reply.
					refundPriceInfo.setOrderNo(input.readUTF());
					refundPriceInfo.setRefundPrice(input.readUTF());
					refundPriceList.add(refundPriceInfo);
				}
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			// The exception propagates, and entries appended before the failure stay in the
			// caller's list.
			throw sneakyThrow(e);
		}
		return data;
	}
	/**
	 * Status 0 sends a count, then eight strings and one short per trip, appended to infos.
	 */
	public ApiResponse parseMyTrips(DataInputStream input,ArrayList<MyTripInfoBean> infos){
		ApiResponse data = null;
		MyTripInfoBean info = null;
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				int num = input.readInt();
				for(int i=0;i<num;i++){
					info = new MyTripInfoBean();
					info.setFlightNo(input.readUTF());
					info.setFlightDate(input.readUTF());
					info.setTripId(input.readUTF());
					info.setDepartureCity(input.readUTF());
					info.setArrivalCity(input.readUTF());
					info.setDepartureTime(input.readUTF());
					info.setArrivalTime(input.readUTF());
					info.setStatus(input.readUTF());
					// tripType arrives as a two-byte short, not as a string like the fields before
					// it.
					info.setTripType(input.readShort());
					infos.add(info);
				}
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}

	/**
	 * Status 0 sends a count, then content and publisher per notice, appended to infos.
	 */
	public ApiResponse parseNotices(DataInputStream input,ArrayList<NoticeInfo> infos){
		ApiResponse data = null;
		NoticeInfo info = null;
		
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				int num = input.readInt();
				for(int i=0;i<num;i++){
					info = new NoticeInfo();
					info.setContent(input.readUTF());
					info.setPublisher(input.readUTF());
					infos.add(info);
				}
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	/**
	 * Status 0 sends a count, then that many bare strings, appended to infos.
	 */
	public ApiResponse parseStrings(DataInputStream input,ArrayList<String> infos){
		ApiResponse data = null;
			
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				int num = input.readInt();
				for(int i=0;i<num;i++){
					infos.add(input.readUTF());
				}
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	
	/**
	 * Status 0 sends exactly two strings with no count. The response data is the same list object
	 * passed in, so any entries it held beforehand appear in the data too.
	 */
	public ApiResponse parseStringPair(DataInputStream input,ArrayList<String> infos){
		ApiResponse data = null;
			
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				infos.add(input.readUTF());
				infos.add(input.readUTF());
				data.setData(infos);
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	
	/**
	 * Status 0 sends five card fields, then a count of bank entries with six strings each. A fresh
	 * bank list replaces the previous one on every successful parse.
	 */
	public ApiResponse parseCheckCardBin(DataInputStream input,CheckCardBinResult checkCardBinResult){
		ApiResponse data = null;
		try {
			BankDataInfo bankData;
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				checkCardBinResult.setBankName(input.readUTF());
				checkCardBinResult.setCardType(input.readUTF());
				checkCardBinResult.setCardLength(input.readUTF());
				checkCardBinResult.setBankCode(input.readUTF());
				checkCardBinResult.setCardNumber(input.readUTF());
				int num = input.readInt();
				ArrayList<BankDataInfo> bankDataList = new ArrayList<BankDataInfo>();
				for (int i = 0; i < num; i++) {
					bankData = new BankDataInfo();
					bankData.setBankId(input.readUTF());
					bankData.setBankName(input.readUTF());
					bankData.setCardType(input.readUTF());
					bankData.setPayChannel(input.readUTF());
					bankData.setLogoUrl(input.readUTF());
					bankData.setRemark(input.readUTF());
					bankDataList.add(bankData);
				}
				checkCardBinResult.setBankDataList(bankDataList);
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}

	/**
	 * This parser has no case for status 5, so that status reads nothing after the code.
	 */
	public ApiResponse parseCouponDelivery(DataInputStream input,CouponDeliveryDetailInfo couponDeliveryDetail){
		ApiResponse data = null;
		
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			// The status and every field below are passed to AppLog as they are parsed.
			AppLog.logDebug("iRtn", rtn + " ");
			switch (rtn) {
			case 0:
				couponDeliveryDetail.setId(input.readUTF());
				AppLog.logDebug("getId"," " + couponDeliveryDetail.getId());
				couponDeliveryDetail.setCreateDate(input.readUTF());
				AppLog.logDebug("getCreateDate"," " + couponDeliveryDetail.getCreateDate());
				couponDeliveryDetail.setName(input.readUTF());
				AppLog.logDebug("getName"," " + couponDeliveryDetail.getName());
				couponDeliveryDetail.setAircode(input.readUTF());
				AppLog.logDebug("getAircode"," " + couponDeliveryDetail.getAircode());
				couponDeliveryDetail.setfNumber(input.readUTF());
				AppLog.logDebug("getfNumber"," " + couponDeliveryDetail.getfNumber());
				couponDeliveryDetail.setaFrom(input.readUTF());
				AppLog.logDebug("getaFrom"," " + couponDeliveryDetail.getaFrom());
				couponDeliveryDetail.setaTo(input.readUTF());
				AppLog.logDebug("getaTo"," " + couponDeliveryDetail.getaTo());
				couponDeliveryDetail.setSeatCode(input.readUTF());
				AppLog.logDebug("getSeatCode"," " + couponDeliveryDetail.getSeatCode());
				couponDeliveryDetail.setPrice(input.readUTF());
				AppLog.logDebug("getPrice"," " + couponDeliveryDetail.getPrice());
				couponDeliveryDetail.setEndDate(input.readUTF());
				AppLog.logDebug("getEndDate"," " + couponDeliveryDetail.getEndDate());
				couponDeliveryDetail.setType(input.readUTF());
				AppLog.logDebug("getType"," " + couponDeliveryDetail.getType());
				couponDeliveryDetail.setDats(input.readUTF());
				AppLog.logDebug("getDats"," " + couponDeliveryDetail.getDats());
				couponDeliveryDetail.setLimitPrice(input.readUTF());
				AppLog.logDebug("limitPrice"," " + couponDeliveryDetail.getLimitPrice());
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	
	/**
	 * Status 0 sends nine member fields, then a count of yearly entries with year, points and
	 * expiry date each.
	 */
	public ApiResponse parseFfpOutline(DataInputStream input, FfpOutline ffpInfo) {
		ApiResponse data = null;
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				ffpInfo.setCardNo(input.readUTF());
				ffpInfo.setMemberName(input.readUTF());
				ffpInfo.setCardLevel(input.readUTF());
				ffpInfo.setTotalPoints(input.readUTF());
				ffpInfo.setAvailablePoints(input.readUTF());
				ffpInfo.setExpiringPoints(input.readUTF());
				ffpInfo.setExpireDate(input.readUTF());
				ffpInfo.setMemberId(input.readUTF());
				ffpInfo.setLevelPoints(input.readUTF());
				int num = input.readInt();
				ArrayList<YearPoints> yearPointList = new ArrayList<YearPoints>();
				for (int i = 0; i < num; i++) {
					YearPoints yearPoint = new YearPoints();
					yearPoint.setYear(input.readUTF());
					yearPoint.setPoints(input.readUTF());
					yearPoint.setExpireDate(input.readUTF());
					yearPointList.add(yearPoint);
				}
				ffpInfo.setYearPointsList(yearPointList);
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	
	/**
	 * Status 0 sends seven flight fields, then up to three menu levels, each level prefixed by its
	 * own count.
	 */
	public ApiResponse parseFlightCatering(DataInputStream input,FlightCateringInfo info){
		ApiResponse data = null;
		ArrayList<MealMenuOneInfo> mealMenuOneList ;
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				info.setFlightNo(input.readUTF());
				info.setFlightDate(input.readUTF());
				info.setDepartureAirport(input.readUTF());
				info.setArrivalAirport(input.readUTF());
				info.setCabinClass(input.readUTF());
				info.setSeatNo(input.readUTF());
				// modeType decides whether every second-level entry below carries a third-level
				// list, so it has to be read before the menu loop.
				info.setModeType(input.readUTF());
				AppLog.logInfo("acmeair", "modeType = " + info.getModeType());
				int num = input.readInt();
				mealMenuOneList = new ArrayList<MealMenuOneInfo>();
				for (int i = 0; i < num; i++) {
					MealMenuOneInfo mealMenuOne = new MealMenuOneInfo();
					// First-level entries send name before code; second- and third-level entries
					// send code first.
					mealMenuOne.setMenuName(input.readUTF());
					mealMenuOne.setMenuCode(input.readUTF());
					mealMenuOne.setMenuPrice(input.readUTF());
					mealMenuOne.setMenuType(input.readUTF());
					
					int secondNum = input.readInt();
					ArrayList<MealMenuSecondInfo> mealMenuSecondList = new ArrayList<MealMenuSecondInfo>();
					for (int j = 0; j < secondNum; j++) {
						MealMenuSecondInfo mealMenuSecond = new MealMenuSecondInfo();
						mealMenuSecond.setMenuCode(input.readUTF());
						mealMenuSecond.setMenuName(input.readUTF());
						mealMenuSecond.setMenuPrice(input.readUTF());
						mealMenuSecond.setMenuType(input.readUTF());
						mealMenuSecond.setMenuId(input.readUTF());
						mealMenuSecond.setMenuImage(input.readUTF());
						// third-level menus are only sent for mode "P"
						if(info.getModeType().equals("P")){
							int thirdNum = input.readInt();
							// A zero count leaves setThirdMenus uncalled, so the second-level
							// entry keeps whatever third-menu value it had by default.
							if (thirdNum != 0) {
								ArrayList<MealMenuThirdInfo> mealMenuThirdList = new ArrayList<MealMenuThirdInfo>();
								for (int k = 0; k < thirdNum; k++) {
									MealMenuThirdInfo mealMenuThird = new MealMenuThirdInfo();
									mealMenuThird.setMenuCode(input.readUTF());
									mealMenuThird.setMenuName(input.readUTF());
									AppLog.logInfo("acmeair", k + ": thirdPId =  " + mealMenuThird.getMenuCode());
									mealMenuThird.setMenuPrice(input.readUTF());
									AppLog.logInfo("acmeair", k + ": prodName =  " + mealMenuThird.getMenuName());
									mealMenuThird.setMenuType(input.readUTF());
									mealMenuThird.setMenuId(input.readUTF());
									mealMenuThird.setMenuImage(input.readUTF());
									mealMenuThirdList.add(mealMenuThird);
								}
								mealMenuSecond.setThirdMenus(mealMenuThirdList);
							}
						}
						mealMenuSecondList.add(mealMenuSecond);
					}
					mealMenuOne.setSecondMenus(mealMenuSecondList);
					mealMenuOneList.add(mealMenuOne);
				}
				info.setMealMenus(mealMenuOneList);
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 5:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
			// Reached for every status, but only when no IOException was thrown.
			closeInputStream(input);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}

	/**
	 * The caller's queryType, not the stream, decides whether status 0 carries a payload. It must
	 * be set before the call. Status 5 has no case here and reads nothing further.
	 */
	public ApiResponse parseFlightDynamic(DataInputStream input,FlightDynamicInfo flightDynamicInfo){
		ApiResponse data = null;
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				if(flightDynamicInfo.getQueryType().equals("0")) {
					flightDynamicInfo.setResultCode(input.readUTF());
					flightDynamicInfo.setResultMessage(input.readUTF());
				}
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			default:
				break;
			}
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	
	/**
	 * Only statuses 4 and 9 carry more fields here; status 0 and all others end after the code.
	 */
	public ApiResponse parseFlightMileage(DataInputStream input,FlightMileageQueryBean flightMileageQueryBean){
		ApiResponse data = null;
		 
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
				case 4:
					data.setRequestId(input.readUTF());
					data.setErrorMessage(input.readUTF());
					break;
				case 9:
					data.setRequestId(input.readUTF());
					data.setErrorMessage(input.readUTF());
					break;
				default:
					break;
			}
			} catch (IOException e) {
				throw sneakyThrow(e);
			}
		return data;
	}
	
	/**
	 * Status 0 sends order fields, then tickets and then promotions. Statuses 5 and 6 send counted
	 * error lists instead of a single message.
	 */
	public ApiResponse parseFlightOrder(DataInputStream input,FlightOrderInfo flightOrder){
		ApiResponse data = null;
		try {
			data = new ApiResponse();
			int rtn = input.readInt();
			data.setStatusCode(rtn);
			switch (rtn) {
			case 0:
				// These leading string and int are read and discarded, but they must still be
				// consumed to reach the passenger name.
				input.readUTF();
				input.readInt();
				flightOrder.setPassengerName(input.readUTF());
				flightOrder.setPassengerId(input.readUTF());
				flightOrder.setContactPhone(input.readUTF());
				flightOrder.setFlightNo(input.readUTF());
				flightOrder.setDepartureAirport(input.readUTF());
				flightOrder.setArrivalAirport(input.readUTF());
				flightOrder.setDepartureTime(input.readUTF());
				flightOrder.setArrivalTime(input.readUTF());
				flightOrder.setOrderStatus(input.readUTF());
				flightOrder.setPayAmount(input.readUTF());
				flightOrder.setCurrency(input.readUTF());
				flightOrder.setSeatClass(input.readUTF());
				flightOrder.setCabinCode(input.readUTF());
				flightOrder.setInsurance(input.readUTF());
				flightOrder.setRefundRule(input.readUTF());
				flightOrder.setBaggage(input.readUTF());
				flightOrder.setRemark(input.readUTF());
				flightOrder.setTripType(input.readUTF());
				flightOrder.setContactEmail(input.readUTF());
				flightOrder.setOrderNo(input.readUTF());
				flightOrder.setPnr(input.readUTF());
				flightOrder.setTicketPrice(input.readUTF());
				flightOrder.setRefundFee(input.readUTF());
				flightOrder.setPayStatus(input.readUTF());
				// The ticket count is followed by an int that is read and discarded.
				int ticketNumber = input.readInt();
				input.readInt();
				FlightTicketInfo flightTicket;
				SalePromotion orderPay;
				ArrayList<FlightTicketInfo> ticketInfoList = new ArrayList<FlightTicketInfo>();
				for(int i = 0; i < ticketNumber; i++){
					flightTicket = new FlightTicketInfo();
					// Each ticket is 49 strings in this exact order.
					flightTicket.setTicketNo(input.readUTF());
					flightTicket.setNetPrice(input.readUTF());
					flightTicket.setTicketType(input.readUTF());
					flightTicket.setAlias(input.readUTF());
					flightTicket.setETicketCode(input.readUTF());
					flightTicket.setAirlineCode(input.readUTF());
					flightTicket.setPassengerSeq(input.readUTF());
					flightTicket.setFlightNo(input.readUTF());
					flightTicket.setDepartureAirport(input.readUTF());
					flightTicket.setArrivalAirport(input.readUTF());
					flightTicket.setDepartureDate(input.readUTF());
					flightTicket.setDepartureTime(input.readUTF());
					flightTicket.setArrivalDate(input.readUTF());
					flightTicket.setArrivalTime(input.readUTF());
					flightTicket.setCabinClass(input.readUTF());
					flightTicket.setCabinLevel(input.readUTF());
					flightTicket.setOriginalCabinClass(input.readUTF());
					flightTicket.setPointsUsed(input.readUTF());
					flightTicket.setCurrencyCode(input.readUTF());
					flightTicket.setPayAmount(input.readUTF());
					flightTicket.setPayFee(input.readUTF());
					flightTicket.setTicketAmount(input.readUTF());
					flightTicket.setAirportTax(input.readUTF());
					flightTicket.setFuelTax(input.readUTF());
					flightTicket.setDiscount(input.readUTF());
					flightTicket.setBasePrice(input.readUTF());
					flightTicket.setRefundFee(input.readUTF());
					flightTicket.setChangeFee(input.readUTF());
					flightTicket.setFreeBaggage(input.readUTF());
					flightTicket.setPnr(input.readUTF());
					flightTicket.setBaggageAllowance(input.readUTF());
					flightTicket.setCommissionRate(input.readUTF());
					flightTicket.setEndorsementFlag(input.readUTF());
					flightTicket.setVpnRefundTip(input.readUTF());
					flightTicket.setTimeTip(input.readUTF());
					flightTicket.setRefundRule(input.readUTF());
					flightTicket.setEndorseRule(input.readUTF());
					flightTicket.setTicketStatus(input.readUTF());
					flightTicket.setPsAirportTax(input.readUTF());
					flightTicket.setPsFuelTax(input.readUTF());
					flightTicket.setPsTicketAmount(input.readUTF());
					flightTicket.setPsBasePrice(input.readUTF());
					flightTicket.setPsDiscount(input.readUTF());
					flightTicket.setPsEndorseFee(input.readUTF());
					flightTicket.setPayPoints(input.readUTF());
					flightTicket.setFacePrice(input.readUTF());
					flightTicket.setAgencyFee(input.readUTF());
					flightTicket.setCreateDate(input.readUTF());
					flightTicket.setPassengerName(input.readUTF());
					ticketInfoList.add(flightTicket);
				}
				// Same pattern as tickets: a count, a discarded int, then nine strings per
				// promotion.
				int orderPayNumber = input.readInt();
				input.readInt();
				ArrayList<SalePromotion> salePromotionList = new ArrayList<SalePromotion>();
				for(int i = 0; i < orderPayNumber; i++){
					orderPay = new SalePromotion();
					orderPay.setPromotionId(input.readUTF());
					orderPay.setPromotionName(input.readUTF());
					orderPay.setPromotionType(input.readUTF());
					orderPay.setAmount(input.readUTF());
					orderPay.setDiscount(input.readUTF());
					orderPay.setStartDate(input.readUTF());
					orderPay.setEndDate(input.readUTF());
					orderPay.setDescription(input.readUTF());
					orderPay.setStatus(input.readUTF());
					salePromotionList.add(orderPay);
				}
				// Both lists are attached only after both loops finish. If a read fails mid-order,
				// the scalar fields already set remain but no lists are attached.
				flightOrder.setTicketList(ticketInfoList);
				flightOrder.setPromotionList(salePromotionList);
				break;
			case 4:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				break;
			// Status 5 here has no request id. The kept fields are joined with no separator, so
			// "A" and "B" give "AB".
			case 5:
				// only the last field of each entry goes into the message
				int ticketInfoNumber = input.readInt();
				String errors = "";
				for(int i = 0; i< ticketInfoNumber; i++){
					input.readUTF(); 
					input.readUTF(); 
					input.readUTF(); 
					errors += input.readUTF(); 
				}
				data.setErrorMessage(errors);
				break;
			// Status 6 is handled only in this parser: a count, then three strings per entry with
			// the third appended. No request id is sent.
			case 6:
				int errorNumber = input.readInt();
				String error = "";
				for(int i = 0; i< errorNumber; i++){
					input.readUTF(); 
					input.readUTF(); 
					error += input.readUTF(); 
				}
				data.setErrorMessage(error);
				break;
			case 9:
				data.setRequestId(input.readUTF());
				data.setErrorMessage(input.readUTF());
				// Request id and message also go to standard output.
				System.out.println(data.getRequestId());
				System.out.println(data.getErrorMessage());
				break;
			default:
				break;
			}
			// Reached for every status, but only when no IOException was thrown.
			closeInputStream(input);
		} catch (IOException e) {
			throw sneakyThrow(e);
		}
		return data;
	}
	/**
	 * Logs the string at error level under "devlog" before writing it, so the log line appears
	 * even if the write throws.
	 */
	private void writeLoggedUTF(DataOutputStream outputStream, String string) throws IOException {
		Log.e("devlog", "--" + string);
		outputStream.writeUTF(string);
	}

	/**
	 * Reads the server's binary replies. Each begins with a 4-byte status code followed by fields in a
	 * fixed order, with strings in DataInputStream's length-prefixed modified UTF-8 form. Nothing in a
	 * record is tagged, so every read must match the server's order and type exactly; one extra or
	 * missing read shifts every later field. Each parser fills the bean passed in and returns the
	 * status, plus the request id and message on error statuses.
	 */


	/**
	 * Fills the bean with paging counts and, for status 0, orders with their optional promotions
	 * and their tickets.
	 */
	public ApiResponse parseOrderQuery(DataInputStream inStream,
                              FlightOrderQueryRetBean response) {
		ApiResponse result = new ApiResponse();

		ArrayList<FlightOrderInfo> flightOrderInfoList = new ArrayList<FlightOrderInfo>();
		try {

			int iRtn = inStream.readInt();
			result.setStatusCode(iRtn);
			// Status 0 carries the page header and orders. Every other status carries a request id
			// and a message, read by the default branch.
			switch (iRtn) {
			case 0:
				// The four header ints arrive as total pages, local order count, server order
				// count, then page number.
				response.setTotalPageCount(inStream.readInt());
				response.setLocalOrderCount(inStream.readInt());
				int totalOrderCount_server = inStream.readInt();
				response.setServerOrderCount(totalOrderCount_server);
				response.setPageNumber(inStream.readInt());


				int countOrder = inStream.readInt();
				if(countOrder > 0 ){
					// A second int follows the order count whenever the count is positive and is
					// consumed here without use. When the count is zero or negative, neither it
					// nor any order record is read.
					int iFlightNum = inStream.readInt();
					for( int i = 0;i < countOrder;i++){
						FlightOrderInfo flightOrderInfo = new FlightOrderInfo();
						flightOrderInfo.setPassengerName(inStream.readUTF());
						flightOrderInfo.setPassengerId(inStream.readUTF());
						flightOrderInfo.setContactPhone(inStream.readUTF());
						flightOrderInfo.setFlightNo(inStream.readUTF());
						flightOrderInfo.setDepartureAirport(inStream.readUTF());
						flightOrderInfo.setArrivalAirport(inStream.readUTF());
						flightOrderInfo.setDepartureTime(inStream.readUTF());
						flightOrderInfo.setArrivalTime(inStream.readUTF());
						flightOrderInfo.setOrderStatus(inStream.readUTF());
						flightOrderInfo.setPayAmount(inStream.readUTF());
						flightOrderInfo.setCurrency(inStream.readUTF());
						flightOrderInfo.setSeatClass(inStream.readUTF());
						flightOrderInfo.setCabinCode(inStream.readUTF());
						flightOrderInfo.setInsurance(inStream.readUTF());
						flightOrderInfo.setRefundRule(inStream.readUTF());
						flightOrderInfo.setBaggage(inStream.readUTF());
						flightOrderInfo.setRemark(inStream.readUTF());
						flightOrderInfo.setTripType(inStream.readUTF());
						flightOrderInfo.setContactEmail(inStream.readUTF());
						flightOrderInfo.setOrderNo(inStream.readUTF());
						flightOrderInfo.setPnr(inStream.readUTF());
						flightOrderInfo.setTicketPrice(inStream.readUTF());
						flightOrderInfo.setPayStatus(inStream.readUTF());
						flightOrderInfo.setRefundFee(inStream.readUTF());
						flightOrderInfo.setServiceFee(inStream.readUTF());

						// The promotion and extra-service block is on the wire only when the value
						// read into the flight number is "0" or "3". For any other value the next
						// int is already the ticket count, so this test must stay on the same
						// field the server keys on.
						if(flightOrderInfo.getFlightNo().equals("0") || flightOrderInfo.getFlightNo().equals("3")){
							int promotionCount = inStream.readInt();
							// This int is read only to keep the stream aligned; its value is not
							// stored.
							inStream.readInt();
							ArrayList<SalePromotion> promotionList = new ArrayList<SalePromotion>();
							for (int j = 0; j < promotionCount; j++) {
								SalePromotion promotion = new SalePromotion();
								promotion.setPromotionId(inStream.readUTF());
								promotion.setPromotionNo(inStream.readUTF());
								promotion.setAmount(inStream.readUTF());
								promotion.setTypeId(inStream.readUTF());
								promotion.setTypeName(inStream.readUTF());
								promotion.setOperatorName(inStream.readUTF());
								promotion.setOperatorId(inStream.readUTF());
								promotion.setDescription(inStream.readUTF());
								promotion.setAgentId(inStream.readUTF());
								promotionList.add(promotion);
							}
							flightOrderInfo.setPromotionList(promotionList);

							int extraProCount = inStream.readInt();
							List<String> servicesNameList = new ArrayList<String>();
							for(int k =0 ; k < extraProCount; k++){
								servicesNameList.add(inStream.readUTF());
							}
							flightOrderInfo.setExtraServices(servicesNameList);

						}

						int countTicket = inStream.readInt();
						// The int after the ticket count is consumed for alignment only; the loop
						// runs on countTicket.
						int iTicketNum = inStream.readInt();

						ArrayList<FlightTicketInfo> ticketList = new ArrayList<FlightTicketInfo>();
						for(int j = 0;j < countTicket;j++){
							FlightTicketInfo item = new FlightTicketInfo();
							item.setTicketNo(inStream.readUTF());
							item.setPassengerName(inStream.readUTF());
							item.setPassengerId(inStream.readUTF());
							item.setPassengerPhone(inStream.readUTF());
							item.setPassengerType(inStream.readUTF());
							item.setSeatClass(inStream.readUTF());

							item.setDepartAirport(inStream.readUTF());
							item.setDepartTerminal(inStream.readUTF());
							item.setDepartDate(inStream.readUTF());
							item.setDepartTime(inStream.readUTF());
							item.setArriveAirport(inStream.readUTF());
							item.setArriveTerminal(inStream.readUTF());
							item.setArriveDate(inStream.readUTF());
							item.setArriveTime(inStream.readUTF());

							item.setArriveCityCode(inStream.readUTF());
							item.setDepartCityCode(inStream.readUTF());
							item.setCheckInDuration(inStream.readUTF());
							item.setCheckInCounter(inStream.readUTF());
							item.setBoardingGate(inStream.readUTF());
							item.setDepartCityName(inStream.readUTF());
							item.setArriveCityName(inStream.readUTF());
							item.setBuildingCode(inStream.readUTF());
							item.setFlightTime(inStream.readUTF());
							item.setCheckInTerminal(inStream.readUTF());
							item.setCheckInLocation(inStream.readUTF());
							item.setFlightNo(inStream.readUTF());
							item.setAirlineCode(inStream.readUTF());
							item.setRemark(inStream.readUTF());
							item.setBuildingName(inStream.readUTF());
							item.setFlightLogo(inStream.readUTF());
							item.setCabin(inStream.readUTF());
							item.setCabinName(inStream.readUTF());
							item.setBaggageDesc(inStream.readUTF());
							item.setAircraftType(inStream.readUTF());
							item.setBoardingLocation(inStream.readUTF());
							item.setFuelTax(inStream.readUTF());
							item.setAirFare(inStream.readUTF());
							item.setTicketOffice(inStream.readUTF());
							item.setCompensateOffice(inStream.readUTF());
							item.setTicketStatus(inStream.readUTF());
							item.setAirportTax(inStream.readUTF());
							item.setInsurance(inStream.readUTF());
							item.setInsurancePrice(inStream.readUTF());
							item.setTotalPrice(inStream.readUTF());
							item.setDiscount(inStream.readUTF());
							item.setDrawTicketCode(inStream.readUTF());
							item.setRefundStatus(inStream.readUTF());
							item.setFee(inStream.readUTF());
							item.setCurrency(inStream.readUTF());
							// On the wire the CPS link comes before the PB link; both are read
							// before either is stored.
							String CPS  = inStream.readUTF();
							String PB  = inStream.readUTF();
							item.setCpsLink(CPS);
							item.setPbLink(PB);
							item.setProcessInfo(inStream.readUTF());
							item.setProcessRemark(inStream.readUTF());
							item.setTicketMedium(inStream.readUTF());
							item.setInsuranceRefundable(inStream.readUTF());
							item.setInnerTicketId(inStream.readUTF());
							item.setChangeRule(inStream.readUTF());
							item.setRefundRule(inStream.readUTF());
							item.setCreateTime(inStream.readUTF());
							item.setUpdateTime(inStream.readUTF());
							item.setPayMode(inStream.readUTF());
							item.setPayModeStatus(inStream.readUTF());

							ticketList.add(item);
						}
						flightOrderInfo.setTicketList(ticketList);
						flightOrderInfoList.add(flightOrderInfo);

					}
				}

				response.setOrderList(flightOrderInfoList);
				break;
			default:

				String sRequestId  = inStream.readUTF();
				String sErrorMessage = inStream.readUTF();
				result.setRequestId(sRequestId);
				result.setErrorMessage(sErrorMessage);
				break;
			}
		} catch (Throwable e) {

			// Any failure, including a stream that ends early, leaves the method by throwing.
			// Fields already set on the passed-in bean stay set, so the caller may see a partly
			// filled object.
			throw sneakyThrow(e);
		}
		return result;
	}


	/**
	 * For status 0, outbound and return flights each carry nested seat lists.
	 */
	public ApiResponse parseFlightQuery(DataInputStream inStream, FlightQueryResult result) {
		ApiResponse response = new ApiResponse();
		try {
			int iRtn = inStream.readInt();
			response.setStatusCode(iRtn);
			// Statuses other than 0, 2, 4 and 9 read nothing after the code, so the caller gets
			// only the status and the result bean is left as it was.
			switch (iRtn) {
				case 0:
					result.setQueryId(inStream.readUTF());
					result.setTripType(inStream.readUTF());
					result.setSearchTime(inStream.readUTF());
					result.setDepartCity(inStream.readUTF());
					result.setArriveCity(inStream.readUTF());
					result.setDepartDate(inStream.readUTF());
					result.setReturnDate(inStream.readUTF());
					result.setErrorMsg(inStream.readUTF());

					int totalNum = inStream.readInt();
					result.setTotalCount(totalNum);

					int go_count = 0;
					int backCount = 0;
					// A failure reading the two leg counts is swallowed, and whichever count was
					// not read stays 0. If both fail, parsing goes on with empty lists. If only
					// the second fails, the outbound loop still runs and its first failed read is
					// rethrown.
					try {
						go_count = inStream.readInt();
						backCount = inStream.readInt();
					}catch (Exception e){
						e.printStackTrace();
					}

					// 解析出发航班
					ArrayList<FlightInfo> goList = new ArrayList<FlightInfo>();
					for (int i = 0; i < go_count; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setAirline(inStream.readUTF());
						flight.setFlightNo(inStream.readUTF());
						flight.setDepartCity(inStream.readUTF());
						flight.setArriveCity(inStream.readUTF());
						flight.setDepartDate(inStream.readUTF());
						flight.setArriveDate(inStream.readUTF());
						flight.setDepartTime(inStream.readUTF());
						flight.setArriveTime(inStream.readUTF());
						flight.setDepartAirport(inStream.readUTF());
						flight.setArriveAirport(inStream.readUTF());
						flight.setDepartTerminal(inStream.readUTF());
						flight.setArriveTerminal(inStream.readUTF());
						flight.setStatus(inStream.readUTF());
						flight.setAircraftType(inStream.readUTF());
						flight.setMealType(inStream.readUTF());
						flight.setStopInfo(inStream.readUTF());
						flight.setPunctuality(inStream.readUTF());
						flight.setCheckinInfo(inStream.readUTF());
						flight.setBaggage(inStream.readUTF());
						flight.setDuration(inStream.readUTF());
						flight.setPriceText(inStream.readUTF());
						flight.setCabinName(inStream.readUTF());

						ArrayList<SeatInfo> seat_List = new ArrayList<SeatInfo>();
						int seat_count = inStream.readInt();

						for (int j = 0; j < seat_count; j++) {
							SeatInfo seat = new SeatInfo();
							seat.setFlightNo(inStream.readUTF());
							seat.setSeatNo(inStream.readUTF());
							seat.setSeatClass(inStream.readUTF());
							seat.setSeatType(inStream.readUTF());
							seat.setCabin(inStream.readUTF());
							seat.setPrice(inStream.readUTF());
							seat.setTax(inStream.readUTF());
							seat.setFare(inStream.readUTF());
							seat.setDiscount(inStream.readUTF());
							seat.setCurrency(inStream.readUTF());
							seat.setStatus(inStream.readUTF());
							seat.setRemark(inStream.readUTF());
							seat.setCarrier(inStream.readUTF());
							seat.setDeparture(inStream.readUTF());
							seat.setArrival(inStream.readUTF());
							seat.setArrivalTime(inStream.readUTF());
							// Arrival time precedes departure time in this record.
							seat.setDepartureTime(inStream.readUTF());
							seat.setPassengerName(inStream.readUTF());
							seat.setBoardingGate(inStream.readUTF());
							seat.setTerminal(inStream.readUTF());
							seat.setTicketNo(inStream.readUTF());
							seat.setRefundRule(inStream.readUTF());
							seat.setChangeRule(inStream.readUTF());
							seat.setSeatMap(inStream.readUTF());
							seat.setSeatMapUrl(inStream.readUTF());
							// Outbound seat records end with this 26th string; the return-leg loop
							// below stops one field earlier.
							seat.setFlightDate(inStream.readUTF());
							seat_List.add(seat);

						}
						flight.setSeatList(seat_List);
						goList.add(flight);
					}
					result.setOutboundFlights(goList);

					// 解析返程航班
					ArrayList<FlightInfo> backList = new ArrayList<FlightInfo>();
					for (int i = 0; i < backCount; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setAirline(inStream.readUTF());
						flight.setFlightNo(inStream.readUTF());
						flight.setDepartCity(inStream.readUTF());
						flight.setArriveCity(inStream.readUTF());
						flight.setDepartDate(inStream.readUTF());
						flight.setArriveDate(inStream.readUTF());
						flight.setDepartTime(inStream.readUTF());
						flight.setArriveTime(inStream.readUTF());
						flight.setDepartAirport(inStream.readUTF());
						flight.setArriveAirport(inStream.readUTF());
						flight.setDepartTerminal(inStream.readUTF());
						flight.setArriveTerminal(inStream.readUTF());
						flight.setStatus(inStream.readUTF());
						flight.setAircraftType(inStream.readUTF());
						flight.setMealType(inStream.readUTF());
						flight.setStopInfo(inStream.readUTF());
						flight.setPunctuality(inStream.readUTF());
						flight.setCheckinInfo(inStream.readUTF());
						flight.setBaggage(inStream.readUTF());
						flight.setDuration(inStream.readUTF());
						flight.setPriceText(inStream.readUTF());
						flight.setCabinName(inStream.readUTF());

						ArrayList<SeatInfo> seat_List = new ArrayList<SeatInfo>();
						int seat_count = inStream.readInt();

						// Return-leg seat records carry 25 strings, with no flight date after the
						// seat map URL, so this loop and the outbound one cannot share a reader
						// unchanged.
						for (int j = 0; j < seat_count; j++) {
							SeatInfo seat = new SeatInfo();
							seat.setFlightNo(inStream.readUTF());
							seat.setSeatNo(inStream.readUTF());
							seat.setSeatClass(inStream.readUTF());
							seat.setSeatType(inStream.readUTF());
							seat.setCabin(inStream.readUTF());
							seat.setPrice(inStream.readUTF());
							seat.setTax(inStream.readUTF());
							seat.setFare(inStream.readUTF());
							seat.setDiscount(inStream.readUTF());
							seat.setCurrency(inStream.readUTF());
							seat.setStatus(inStream.readUTF());
							seat.setRemark(inStream.readUTF());
							seat.setCarrier(inStream.readUTF());
							seat.setDeparture(inStream.readUTF());
							seat.setArrival(inStream.readUTF());
							seat.setArrivalTime(inStream.readUTF());
							seat.setDepartureTime(inStream.readUTF());
							seat.setPassengerName(inStream.readUTF());
							seat.setBoardingGate(inStream.readUTF());
							seat.setTerminal(inStream.readUTF());
							seat.setTicketNo(inStream.readUTF());
							seat.setRefundRule(inStream.readUTF());
							seat.setChangeRule(inStream.readUTF());
							seat.setSeatMap(inStream.readUTF());
							seat.setSeatMapUrl(inStream.readUTF());
							seat_List.add(seat);

						}
						flight.setSeatList(seat_List);
						backList.add(flight);
					}
					result.setReturnFlights(backList);

					break;
				case 4:
				case 9:
					String requestId = inStream.readUTF();
					String errorMessage = inStream.readUTF();
					response.setRequestId(requestId);
					response.setErrorMessage(errorMessage);

					System.out.println(response.getRequestId());
					System.out.println(response.getErrorMessage());
					break;
				// Status 2 carries three count-prefixed lists of code-share and note pairs. They
				// go into the outbound, return and transit lists, and each FlightInfo here has
				// only those two fields set.
				case 2:
					int cCount = inStream.readInt();
					ArrayList<FlightInfo> cirSecList = new ArrayList<FlightInfo>();
					for (int i = 0; i < cCount; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setCodeShare(inStream.readUTF());
						flight.setNote(inStream.readUTF());
						cirSecList.add(flight);
					}
					result.setOutboundFlights(cirSecList);

					int dCount = inStream.readInt();
					ArrayList<FlightInfo> tempList = new ArrayList<FlightInfo>();
					for (int i = 0; i < dCount; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setCodeShare(inStream.readUTF());
						flight.setNote(inStream.readUTF());
						tempList.add(flight);
					}
					result.setReturnFlights(tempList);

					int tCount = inStream.readInt();
					ArrayList<FlightInfo> dayList = new ArrayList<FlightInfo>();
					for (int i = 0; i < tCount; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setCodeShare(inStream.readUTF());
						flight.setNote(inStream.readUTF());
						dayList.add(flight);
					}
					result.setTransitFlights(dayList);
					break;
			}
			// Only this parser closes the stream, and only after a normal finish; a read that
			// throws skips the close.
			closeInputStream(inStream);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}

		return response;
	}




	// 变更航班查询
	public ApiResponse parseTicketChange(DataInputStream inStream,
                                FlightTicketChangeInfo response) {
		ApiResponse result = new ApiResponse();
		try {
			int iRtn = inStream.readInt();
			result.setStatusCode(iRtn);
			switch (iRtn) {
				case 0:
					ArrayList<FlightTicketChangeReturn> returnsList = new ArrayList<FlightTicketChangeReturn>();
					int returnNum = inStream.readInt();
					for (int i = 0; i < returnNum; i++) {
						FlightTicketChangeReturn item = new FlightTicketChangeReturn();
						item.setDepartCity(inStream.readUTF());
						item.setArriveCity(inStream.readUTF());
						item.setRefundFeeRate(inStream.readUTF());
						returnsList.add(item);
					}
					// The result code is set to the number of entries read, not to the status; 0
					// means the list is empty.
					response.setResultCode(returnNum);
					response.setReturnList(returnsList);
					break;
				case 4:
				case 9:
					String sRequestId = inStream.readUTF();
					String sErrorMessage = inStream.readUTF();
					result.setRequestId(sRequestId);
					result.setErrorMessage(sErrorMessage);

					System.out.println(result.getRequestId());

					System.out.println(result.getErrorMessage());

					break;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return result;
	}


	/**
	 * Reads one outbound leg and, depending on trip type, one return leg into objects already held
	 * by the bean.
	 */
	public ApiResponse parseTicketQuery(DataInputStream inStream,
                               FlightTicketQueryBean response) {
		ApiResponse result = new ApiResponse();
		try {
			int iRtn = inStream.readInt();
			AppLog.logInfo("iRtn", iRtn + "");
			result.setStatusCode(iRtn);
			switch (iRtn) {
				case 0:
					// Trip type is a 4-byte int on the wire, unlike the strings around it. The
					// query bean, flight and seat objects returned by these getters must already
					// exist; a null one fails here and the failure is rethrown.
					response.getQueryBean().setTripType(inStream.readInt());
					response.getDepartFlight().setDepartTerminal(	inStream.readUTF());
					response.getDepartFlight().setArriveAirport(inStream.readUTF());
					response.getDepartFlight().setMealType(inStream.readUTF());
					response.getSeatInfo().setTax(inStream.readUTF());
					response.getSeatInfo().setFare(inStream.readUTF());
					response.getDepartFlight().setRemark(	inStream.readUTF());

					// the return leg follows only when the trip type is not 0
					if (response.getQueryBean().getTripType() != 0) {
						response.getReturnFlight().setDepartTerminal(inStream.readUTF());
						response.getReturnFlight().setArriveAirport(inStream.readUTF());
						response.getReturnFlight().setMealType(inStream.readUTF());
						response.getReturnSeatInfo().setTax(inStream.readUTF());
						response.getReturnSeatInfo().setFare(inStream.readUTF());
						response.getReturnFlight().setRemark(inStream.readUTF());
					}
					break;
				case 4:
				case 9:
					String sRequestId = inStream.readUTF();
					String sErrorMessage = inStream.readUTF();
					result.setRequestId(sRequestId);
					result.setErrorMessage(sErrorMessage);

					System.out.println(result.getRequestId());

					System.out.println(result.getErrorMessage());
					break;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return result;
	}


	/**
	 * For status 0, reads a count of flights, each followed by its own count-prefixed seat list.
	 */
	public ApiResponse parseFreeFlightQuery(DataInputStream inStream,
                                   FreeFlightQueryResult result) {
		ApiResponse response = new ApiResponse();
		try {
			int iRtn = inStream.readInt();
			response.setStatusCode(iRtn);
			switch (iRtn) {
				case 0:

					int dataSize = inStream.readInt();
					ArrayList<FlightInfo> goList = new ArrayList<FlightInfo>();
					for (int i = 0; i < dataSize; i++) {
						FlightInfo flight = new FlightInfo();
						flight.setFlightNo(inStream.readUTF());
						System.out.println(flight.getFlightNo());
						flight.setCabinClass(inStream.readUTF());
						System.out.println(flight.getCabinClass());
						flight.setCabinCode(inStream.readUTF());
						System.out.println(flight.getCabinCode());
						flight.setDepartDate(inStream.readUTF());
						System.out.println(flight.getDepartDate());
						flight.setStopInfo(inStream.readUTF());
						System.out.println(flight.getStopInfo());
						flight.setCheckinInfo(inStream.readUTF());
						System.out.println(flight.getCheckinInfo());
						flight.setPunctuality(inStream.readUTF());
						System.out.println(flight.getPunctuality());
						flight.setBaggage(inStream.readUTF());
						System.out.println(flight.getBaggage());
						flight.setPriceDescription(inStream.readUTF());
						System.out.println(flight.getPriceDescription());
						flight.setDepartCity(inStream.readUTF());
						System.out.println(flight.getDepartCity());
						flight.setArriveDate(inStream.readUTF());
						System.out.println(flight.getArriveDate());
						// The next six fields are 4-byte ints, not strings; reading one as UTF
						// would misalign every later record.
						flight.setSeatCount(inStream.readInt());
						System.out.println(flight.getSeatCount());
						flight.setAdultPrice(inStream.readInt());
						System.out.println(flight.getAdultPrice());
						flight.setChildPrice(inStream.readInt());
						System.out.println(flight.getChildPrice());
						flight.setInfantPrice(inStream.readInt());
						System.out.println(flight.getInfantPrice());
						flight.setTax(inStream.readInt());
						System.out.println(flight.getTax());
						flight.setFuelCharge(inStream.readInt());
						System.out.println(flight.getFuelCharge());

						// The flight is added before its seats are read. The seat list is attached
						// to the same object afterwards, so it still ends up in goList.
						goList.add(flight);

						int seatSize = inStream.readInt();
						ArrayList<SeatInfo> seat_List = new ArrayList<SeatInfo>();
						for (int j = 0; j < seatSize; j++) {
							SeatInfo seat = new SeatInfo();
							seat.setPassengerType(inStream.readUTF());
							System.out.println(seat.getPassengerType());
							seat.setIdNumber(inStream.readUTF());
							System.out.println(seat.getIdNumber());
							seat.setMobile(inStream.readUTF());
							System.out.println(seat.getMobile());
							seat.setSeatCount(inStream.readInt());
							System.out.println(seat.getSeatCount());
							seat.setSequence(inStream.readInt());
							System.out.println(seat.getSequence());
							seat.setSeatType(inStream.readUTF());
							System.out.println(seat.getSeatType());
							seat.setOrderNo(inStream.readUTF());
							System.out.println(seat.getOrderNo());
							seat.setExtraInfo(inStream.readUTF());
							System.out.println(seat.getExtraInfo());

							seat_List.add(seat);

						}
						flight.setSeatList(seat_List);
						// This sets the same list again on every pass. When dataSize is zero or
						// negative it never runs, and the result's flights keep whatever they held
						// before.
						result.setFlights(goList);
					}

					break;
				case 4:
				// Status 5 falls through with 4 into the error read under 9.
				case 5:

				case 9:
					String requestId = inStream.readUTF();
					String errorMessage = inStream.readUTF();
					response.setRequestId(requestId);
					response.setErrorMessage(errorMessage);

					System.out.println(response.getRequestId());
					System.out.println(response.getErrorMessage());

					break;
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		return response;
	}



  public  ApiResponse parseIntegratorTotal(DataInputStream dataInputStream,IntegratorTotalInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iCount1=dataInputStream.readInt();
          ArrayList<IntegratorInfo> itmList1=new ArrayList<IntegratorInfo>();
          IntegratorInfo detail1;
          for(int i=0;i<iCount1;i++){
            detail1=new IntegratorInfo();
            detail1.setTime(dataInputStream.readUTF());
            detail1.setType(dataInputStream.readUTF());
            detail1.setAmount(dataInputStream.readUTF());
            detail1.setSource(dataInputStream.readUTF());
            detail1.setRemark(dataInputStream.readUTF());
            itmList1.add(detail1);
          }
          bean.setIntegratorList(itmList1);
          
          int iCount2=dataInputStream.readInt();
          ArrayList<IntegratorFreeInfo> itmList2=new ArrayList<IntegratorFreeInfo>();
          IntegratorFreeInfo detail2;
          for(int i=0;i<iCount2;i++){
            detail2=new IntegratorFreeInfo();
            detail2.setName(dataInputStream.readUTF());
            detail2.setValue(dataInputStream.readUTF());
            itmList2.add(detail2);
          }
          bean.setFreeList(itmList2);
          break;
          
        case 9:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 5:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 4:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        default:
          break;
      }
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }



  public  ApiResponse parseMember(DataInputStream dataInputStream,MemberInfo Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          Bean.setMemberId(dataInputStream.readUTF());
          
          
          break;
        case 9:
        case 5:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }
      closeInputStream(dataInputStream);
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }



  public  ApiResponse parseMileage(DataInputStream dataInputStream,MilageInfoBean Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          Bean.setCardNo(dataInputStream.readUTF());
          Bean.setMemberName(dataInputStream.readUTF());
          Bean.setCardLevel(dataInputStream.readUTF());
          Bean.setTotalMileage(dataInputStream.readUTF());
          Bean.setAvailableMileage(dataInputStream.readUTF());
          
          Bean.setUsedMileage(dataInputStream.readUTF());
          Bean.setExpiringMileage(dataInputStream.readUTF());
          Bean.setExpireDate(dataInputStream.readUTF());
          Bean.setQualifyingMileage(dataInputStream.readUTF());
          Bean.setQualifyingSegments(dataInputStream.readUTF());
          Bean.setUpgradeMileage(dataInputStream.readUTF());
          Bean.setUpgradeSegments(dataInputStream.readUTF());
          Bean.setLevelExpireDate(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }



  public  ApiResponse parseMileAdd(DataInputStream dataInputStream,MileAddBean Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }


  public ApiResponse parseOrderCalcAccount(DataInputStream dataInputStream,OrderCalcAccountWebInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setTotalAmount(dataInputStream.readInt());
          bean.setTicketAmount(dataInputStream.readInt());
          bean.setAirportTax(dataInputStream.readInt());
          bean.setFuelTax(dataInputStream.readInt());

          break;
          
          
        case 9:
        case 5:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
      System.out.println(result.getRequestId());
      System.out.println(result.getErrorMessage());
          break;
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }

  public ApiResponse parseOrderResult(DataInputStream dataInputStream,OrderRuseltInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setOrderNo(dataInputStream.readUTF());
          bean.setOrderStatus(dataInputStream.readUTF());
          bean.setTotalPrice(dataInputStream.readUTF());
          bean.setMessage(dataInputStream.readUTF());
          
          int iCount1=dataInputStream.readInt();
          ArrayList<FfpAssignee> itmList1=new ArrayList<FfpAssignee>();
          FfpAssignee detail1;
          for(int i=0;i<iCount1;i++){
            detail1=new FfpAssignee();
            detail1.setAssigneeId(dataInputStream.readUTF());
            detail1.setName(dataInputStream.readUTF());
            detail1.setIdType(dataInputStream.readUTF());
            detail1.setIdNumber(dataInputStream.readUTF());
            itmList1.add(detail1);
          }
          bean.setAssignees(itmList1);
          
          break;
          
          
          
          
        case 9:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 5:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 4:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;  
  }



  public  ApiResponse parseRefundTicketResult(DataInputStream dataInputStream,RefundTicketResultInfo resultBean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          

          resultBean.setCode(dataInputStream.readUTF());
          resultBean.setMessage(dataInputStream.readUTF());
          resultBean.setOrderNo(dataInputStream.readUTF());
          resultBean.setRefundAmount(dataInputStream.readUTF());
          resultBean.setFee(dataInputStream.readUTF());
          resultBean.setRefundTime(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }



  public  ApiResponse parseResultD(DataInputStream dataInputStream,ResultDInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("iRtn", ""+iRtn);
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setCode(dataInputStream.readUTF());
          bean.setMessage(dataInputStream.readUTF());
          
          break;
        case 5:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
          
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }


  public  ApiResponse parseSeatTicket(DataInputStream dataInputStream,SeatTicketBean bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          String code= dataInputStream.readUTF();
          bean.setContact(code);
          AppLog.logInfo("code", code);
          bean.setChannel(dataInputStream.readUTF());
          
          // the ticket details follow only when the code is "0"
          if (!code.equals("0")) break;
          bean.setOrderId( dataInputStream.readUTF());
          bean.setFlightNo( dataInputStream.readUTF());
          bean.setFlightDate( dataInputStream.readUTF());
          bean.setDepartCity( dataInputStream.readUTF());
          bean.setArriveCity( dataInputStream.readUTF());
          bean.setDepartTime( dataInputStream.readUTF());
          bean.setArriveTime( dataInputStream.readUTF());
          bean.setPassengerName( dataInputStream.readUTF());
          bean.setPassengerType(dataInputStream.readUTF());
          bean.setIdType( dataInputStream.readUTF());
          bean.setIdNumber( dataInputStream.readUTF());
          bean.setMobile( dataInputStream.readUTF());
          bean.setSeatNo(dataInputStream.readUTF());
          bean.setSeatClass(dataInputStream.readUTF());
          bean.setTicketStatus(dataInputStream.readUTF());
          bean.setTicketPrice( dataInputStream.readUTF());
          bean.setTax(dataInputStream.readUTF());
          result.setData(bean);
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }


  public  ApiResponse parseCouponDelivery(DataInputStream datain, ItemList resultBean){
    ApiResponse result;
    try {
      int iRtn=datain.readInt();
      result=new ApiResponse();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iCount= datain.readInt();
          resultBean.setTotalCount(iCount);
          // the items are read only when exactly one is announced
          if(iCount!=1){
            break;
          }
          ArrayList<ListItem> lstBean=new ArrayList<ListItem>();
          ListItem item;
          for (int i = 0; i < iCount; i++) {
            item=new ListItem();
            item.setTitle(datain.readUTF());
            item.setValue(datain.readUTF());
            item.setRemark(datain.readUTF());
            lstBean.add(item);
          }
          resultBean.setItems(lstBean);
          
          break;
        case 9:
          result.setRequestId(datain.readUTF());
          result.setErrorMessage(datain.readUTF());
          break;
        case 4:
          result.setRequestId(datain.readUTF());
          result.setErrorMessage(datain.readUTF());
          break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }


  public  ApiResponse parseTicketStatus(DataInputStream dataInputStream,LoginRequest bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("iRtn", ""+iRtn);
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setUsername(dataInputStream.readUTF());
          bean.setPassword(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
      System.out.println(result.getRequestId());
      System.out.println(result.getErrorMessage());
          break;
          
        default:
      break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }

  
  public  ApiResponse parseResult(DataInputStream dataInputStream,ApiResponse result){
    try {
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 4:
        	result.setRequestId( dataInputStream.readUTF());
        	result.setErrorMessage(dataInputStream.readUTF());
        	break;
        case 9:
        	result.setRequestId( dataInputStream.readUTF());
            result.setErrorMessage(dataInputStream.readUTF());
            break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }

  
  public  ApiResponse parsePassengerSearch(DataInputStream dataInputStream,SelectionState result){
    ApiResponse result1;
    try {
      result1=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("psr_iRtn", ""+iRtn);
      result1.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          int psrCount=dataInputStream.readInt();
          String itemName;
          String itemValue = "";
          int itemNumber = 0;
          int maxItemNumber = 0;
          Map<Integer, ArrayList<String>> mapTable= new HashMap<Integer, ArrayList<String>>();
          ArrayList<String> availableItems= new ArrayList<String>();
          for(int k=0;k<psrCount;k++){
            itemNumber=dataInputStream.readInt();
            itemName = "";
            ArrayList<String> listField = new ArrayList<String>();
            ArrayList<String> showItems = new ArrayList<String>();
            for(int i=0;i<itemNumber;i++){
              itemName=dataInputStream.readUTF();
              itemValue=dataInputStream.readUTF();
              listField.add(dataInputStream.readUTF()+":"+dataInputStream.readUTF());
              showItems.add(itemValue);
            }
            mapTable.put(k, listField);
            availableItems.add(itemName);
            // keep the values of the group with the most entries
            if(maxItemNumber<itemNumber){
                result.setAvailableItems(showItems);
            }else{
                itemNumber = maxItemNumber;
            }
            maxItemNumber = itemNumber;
          }
          result.setGroupedItems(mapTable);
          result.setSelectedItems(availableItems);
          break;
        case 4:
        	result1.setRequestId( dataInputStream.readUTF());
        	result1.setErrorMessage(dataInputStream.readUTF());
          System.out.println(result1.getRequestId());
          System.out.println(result1.getErrorMessage());
          break;
        case 9:
        	result1.setRequestId( dataInputStream.readUTF());
        	result1.setErrorMessage(dataInputStream.readUTF());
          System.out.println(result1.getRequestId());
          System.out.println(result1.getErrorMessage());
          break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result1;
  }

  
  
  public  ApiResponse parseByteContent(DataInputStream dataInputStream,SingleValue bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iLengthCount = dataInputStream.readInt();
          byte[] encryptBytes=readBytes(dataInputStream, iLengthCount);
          bean.setValue(DesUtil.decryptDes(encryptBytes));
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    } 
    return result;
  }



  private static byte[] readBytes(DataInputStream in, int length) throws IOException {
    if (length < 0) {
      throw new IOException("Invalid length: " + length);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] buffer = new byte[8192];
    int remaining = length;
    while (remaining > 0) {
      int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
      if (n < 0) {
        throw new EOFException();
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }


  public  ApiResponse parseOrderSummary(DataInputStream dataInputStream,OrderDetail bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          

          bean.setSessionId(dataInputStream.readUTF());
          bean.setAuthToken(dataInputStream.readUTF());
          bean.setFlightNo(dataInputStream.readUTF());
          
          int iCount= dataInputStream.readInt();
          // this value is read but not used
          dataInputStream.readInt();
          ArrayList<OptionInfo> lstBean=new ArrayList<OptionInfo>();
          OptionInfo itm;
          for (int i = 0; i < iCount; i++) {
            itm=new OptionInfo();
            itm.setHint(dataInputStream.readUTF());
            itm.setLabel(dataInputStream.readUTF());
            itm.setValue(dataInputStream.readUTF());
            lstBean.add(itm);
          }
          bean.setExtraList(lstBean);
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw sneakyThrow(ex);
    }
    return result;
  }

	// Reads server replies from a stream into entity objects.


	public ApplicationData applicationData;

	public String text;


	public ApiResponse parseBookingResult(DataInputStream dis,
			BookingInfo bi) {
		try {
			String rt = dis.readUTF();
			bi.setBookingNo(rt);// 订单号
			rt = dis.readUTF();
			bi.setRequestId(rt);// 请求编码
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			AppLog.logInfo("MFLog", "------------>iRtn = " + iRtn);
			ret.setStatusCode(iRtn);// 成功失败标志
			bi.setPageIndex(iRtn);
			if (iRtn == 0) {
				String tp = null;

				int num = dis.readInt();
				AppLog.logInfo("MFLog", "------------>num = " + num);
				int _n = dis.readInt();// 固定区域是否出错
				bi.setResultCode(_n);
				AppLog.logInfo("MFLog", "------------>setMemberError = "
						+ bi.getResultCode());
				for (int i = 0; i < num; i++) {
					tp = dis.readUTF();// 域名key
					AppLog.logInfo("MFLog", "------------>type = " + tp);
					if (tp.equals("1")) {
						String str = dis.readUTF();
						bi.setDepartTime(str);
						int _m = dis.readInt();

						_n = dis.readInt();
						ArrayList<OptionInfo> extraList = new ArrayList<OptionInfo>();
						for (int j = 0; j < _m; j++) {
							OptionInfo oi = new OptionInfo();
							str = dis.readUTF();
							oi.setHint(str);
							str = dis.readUTF();
							oi.setLabel(str);
							str = dis.readUTF();
							oi.setValue(str);
							extraList.add(oi);
						}
						bi.setExtraList(extraList);
					} else if (tp.equals("2")) {
						// 读取后丢弃
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
						}

					} else if (tp.equals("3")) {
						String str = dis.readUTF();
						bi.setFlightDate(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<AirCityInfo> cityList = new ArrayList<AirCityInfo>();
						for (int j = 0; j < _m; j++) {
							AirCityInfo aci = new AirCityInfo();

							str = dis.readUTF();
							aci.setCityName(str);
							str = dis.readUTF();
							aci.setCityCode(str);
							str = dis.readUTF();
							aci.setPinyin(str);
							str = dis.readUTF();
							aci.setShortName(str);
							str = dis.readUTF();
							aci.setProvince(str);
							str = dis.readUTF();
							aci.setCountry(str);
							str = dis.readUTF();
							aci.setAirportCode(str);
							str = dis.readUTF();
							aci.setRemark(str);
							cityList.add(aci);
						}
						bi.setCityList(cityList);
					} else if (tp.equals("4")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("5")) {
						String str = dis.readUTF();
						bi.setReturnDate(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<RouteInfo> routeList = new ArrayList<RouteInfo>();
						for (int j = 0; j < _m; j++) {
							RouteInfo ri = new RouteInfo();
							str = dis.readUTF();
							ri.setFromCity(str);
							str = dis.readUTF();
							ri.setLineNum(str);
							routeList.add(ri);
						}
						bi.setRouteList(routeList);
					} else if (tp.equals("6")) {
						String str = dis.readUTF();
						bi.setFromCity(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
						for (int j = 0; j < _m; j++) {
							BankInfo bi1 = new BankInfo();
							str = dis.readUTF();
							bi1.setBankCode(str);
							str = dis.readUTF();
							bi1.setBankName(str);
							str = dis.readUTF();
							bi1.setBankType(str);
							str = dis.readUTF();
							bi1.setRemark(str);
							bankList.add(bi1);
						}
						bi.setBankList(bankList);
					} else if (tp.equals("7")) {
						String str = dis.readUTF();
						bi.setToCity(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<PayProduct> productList = new ArrayList<PayProduct>();
						for (int j = 0; j < _m; j++) {
							PayProduct pi = new PayProduct();
							str = dis.readUTF();
							pi.setProductCode(str);
							str = dis.readUTF();
							pi.setProductName(str);
							str = dis.readUTF();
							pi.setProductDesc(str);
							productList.add(pi);
						}
						bi.setProductList(productList);
					} else if (tp.equals("8")) {
						String str = dis.readUTF();
						bi.setAirline(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<TableInfo> peopleList = new ArrayList<TableInfo>();
						for (int j = 0; j < _m; j++) {
							TableInfo ti = new TableInfo();
							str = dis.readUTF();
							ti.setTableName(str);
							int _f = dis.readInt();
							_n = dis.readInt();
							ArrayList<FieldInfo> infoList = new ArrayList<FieldInfo>();
							for (int k = 0; k < _f; k++) {
								FieldInfo fi = new FieldInfo();
								str = dis.readUTF();
								fi.setFieldName(str);
								str = dis.readUTF();
								fi.setFieldLabel(str);
								str = dis.readUTF();
								fi.setFieldType(str);
								str = dis.readUTF();
								fi.setDefaultValue(str);
								str = dis.readUTF();
								fi.setRequired(str);
								str = dis.readUTF();
								fi.setRemark(str);
								infoList.add(fi);
							}
							ti.setFieldList(infoList);
							peopleList.add(ti);
						}
						bi.setPassengerList(peopleList);
					} else if (tp.equals("10")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("11")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("RSA")) {
						String str = dis.readUTF();
						bi.setCabinClass(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<OptionItem> itemList = new ArrayList<OptionItem>();
						for (int j = 0; j < _m; j++) {
							OptionItem oi = new OptionItem();
							str = dis.readUTF();
							oi.setCode(str);
							str = dis.readUTF();
							oi.setName(str);
							str = dis.readUTF();
							oi.setValue(str);
							itemList.add(oi);
						}
					} else if (tp.equals("COMMON")) {
						String str = dis.readUTF();
						bi.setTripType(str);
						_n = dis.readInt();
						str = dis.readUTF();
						bi.setSubtitle(str);
						str = dis.readUTF();
						bi.setUserName(str);
						InsuranceInfo ii = new InsuranceInfo();
						str = dis.readUTF();
						ii.setCode(str);
						str = dis.readUTF();
						ii.setName(str);
						str = dis.readUTF();
						ii.setPrice(str);
						str = dis.readUTF();
						ii.setAmount(str);
						str = dis.readUTF();
						ii.setCompany(str);
						str = dis.readUTF();
						ii.setDescription(str);
						str = dis.readUTF();
						ii.setRemark(str);
						str = dis.readUTF();
						bi.setToCityCode(str);
						str = dis.readUTF();
						bi.setTicketPrice(str);
						bi.setInsurance(ii);
					} else if (tp.equals("PAY_CODE")) {
						String str = dis.readUTF();
						bi.setPassengerName(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<KeyedValue> valueList = new ArrayList<KeyedValue>();
						for (int j = 0; j < _m; j++) {
							KeyedValue kv = new KeyedValue();
							str = dis.readUTF();
							kv.setKey(str);
							str = dis.readUTF();
							kv.setValue(str);
							valueList.add(kv);
						}
						bi.setKeyValueList(valueList);
					} else if (tp.equals("PAY_CODE_METHOD_BANK_REL")) {
						String str = dis.readUTF();
						bi.setPassengerPhone(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<ContactInfo> contactList = new ArrayList<ContactInfo>();
						for (int j = 0; j < _m; j++) {
							ContactInfo ci = new ContactInfo();
							str = dis.readUTF();
							ci.setPayCode(str);
							str = dis.readUTF();
							ci.setPayMethod(str);
							str = dis.readUTF();
							ci.setBankCode(str);
							contactList.add(ci);
						}
						bi.setContactList(contactList);
					} else if (tp.equals("AIRPORT_TRANSPORTATION")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							int _f = dis.readInt();
							_n = dis.readInt();
							for (int k = 0; k < _f; k++) {
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();

							}
						}
					} else if (tp.equals("AIRCRAFT_TYPE")) {
						String str = dis.readUTF();
						bi.setIdNumber(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<AirCraft> craftList = new ArrayList<AirCraft>();
						for (int j = 0; j < _m; j++) {
							AirCraft ac = new AirCraft();
							str = dis.readUTF();
							ac.setCode(str);
							str = dis.readUTF();
							ac.setName(str);
							str = dis.readUTF();
							ac.setManufacturer(str);
							str = dis.readUTF();
							ac.setDescription(str);
							str = dis.readUTF();
							ac.setBodyType(str);
							str = dis.readUTF();
							ac.setSeatCount(str);
							str = dis.readUTF();
							ac.setMinSeats(str);
							str = dis.readUTF();
							ac.setMaxSeats(str);
							str = dis.readUTF();
							ac.setId(str);
							craftList.add(ac);
						}
						bi.setAircraftList(craftList);
					}
				}

			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
	}


	public ApiResponse parseRequestParams(DataInputStream dis,
			RequestParams pObj) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志

			AppLog.logInfo("send_msg_iRtn", iRtn + "");

			if (iRtn == 0) { // 成功
				String s = dis.readUTF();
				if (s.equals("0")) {
					String rt = dis.readUTF();
					pObj.setPayData(dis.readUTF());
					pObj.setPartner(dis.readUTF());
					pObj.setSellerId(dis.readUTF());
					pObj.setSignType(dis.readUTF());
					pObj.setSign(dis.readUTF());
					pObj.setNotifyUrl(dis.readUTF());
					pObj.setReturnUrl(dis.readUTF());
				} else {
					pObj.setMessage(dis.readUTF());
				}

			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
	}


	public ApiResponse parseOrderDetail(DataInputStream dis,
			PaymentRequest po) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				String s = dis.readUTF();
				po.setName(s);
				po.setIdType(dis.readUTF());

				po.setIdCard(dis.readUTF());
				po.setPhone(dis.readUTF());
				po.setEmail(dis.readUTF());
				po.setAddress(dis.readUTF());
				po.setPostcode(dis.readUTF());
				po.setCompany(dis.readUTF());
				po.setBankName(dis.readUTF());
				po.setBankAccount(dis.readUTF());
				po.setCardNo(dis.readUTF());

				po.setExpireDate(dis.readUTF());

				po.setCvv(dis.readUTF());

				po.setCount(dis.readInt());

				po.setStatus(dis.readUTF());

				po.setRemark(dis.readUTF());

				po.setPayMethod(dis.readUTF());

				po.setChannel(dis.readUTF());

				po.setTraceNo(dis.readUTF());

				po.setReturnUrl(dis.readUTF());

				int iDataCount = dis.readInt();
				ArrayList<AttachmentFile> as = new ArrayList<AttachmentFile>();
				for (int j = 0; j < iDataCount; j++) {
					AttachmentFile sri = new AttachmentFile();
					sri.setName(dis.readUTF());
					sri.setCode(dis.readUTF());
					sri.setTitle(dis.readUTF());
					as.add(sri);
				}
				po.setItemList(as);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
	}


	public ApiResponse parseOrderDetailList(DataInputStream dis,
			ResponseDetail pObj) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				int _m = dis.readInt();
				pObj.setTotalCount(_m);
				int _n = dis.readInt();
				ArrayList<PaymentRequest> polist = new ArrayList<PaymentRequest>();
				for (int i = 0; i < _m; i++) {
					PaymentRequest po = new PaymentRequest();
					String s = dis.readUTF();
					po.setName(s);
					po.setIdType(dis.readUTF());
					po.setIdCard(dis.readUTF());
					po.setPhone(dis.readUTF());
					po.setEmail(dis.readUTF());
					po.setAddress(dis.readUTF());
					po.setBankName(dis.readUTF());
					po.setPostcode(dis.readUTF());
					po.setCompany(dis.readUTF());
					po.setPayerName(dis.readUTF());
					po.setBankAccount(dis.readUTF());
					po.setCardNo(dis.readUTF());

					po.setExpireDate(dis.readUTF());

					po.setCvv(dis.readUTF());

					po.setCount(dis.readInt());

					po.setStatus(dis.readUTF());

					po.setRemark(dis.readUTF());

					po.setPayMethod(dis.readUTF());

					po.setChannel(dis.readUTF());

					po.setTraceNo(dis.readUTF());

					po.setReturnUrl(dis.readUTF());

					ArrayList<AttachmentFile> aflist = new ArrayList<AttachmentFile>();
					int iDataCount = dis.readInt();
					_n = dis.readInt();
					for (int j = 0; j < iDataCount; j++) {
						AttachmentFile sri = new AttachmentFile();
						sri.setName(dis.readUTF());
						sri.setCode(dis.readUTF());
						sri.setTitle(dis.readUTF());
						sri.setSize(dis.readInt()); // 后续字节数
						sri.setData(readAttachmentData(dis, sri.getSize()));
						aflist.add(sri);
					}
					po.setItemList(aflist);
					polist.add(po);
				}
				pObj.setItems(polist);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 5) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
	}


	public ApiResponse parseProfile(DataInputStream dis,
			FlightOrder iodi) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				iodi.setOrderNo(dis.readUTF());
				iodi.setOrderDate(dis.readUTF());
				iodi.setFlightNo(dis.readUTF());
				iodi.setFromCity(dis.readUTF());
				iodi.setToCity(dis.readUTF());
				iodi.setDepartTime(dis.readUTF());
				iodi.setArriveTime(dis.readUTF());
				iodi.setAirline(dis.readUTF());
				iodi.setCabin(dis.readUTF());
				iodi.setPrice(dis.readUTF());
				iodi.setTax(dis.readUTF());
				iodi.setPassengerName(dis.readUTF());
				iodi.setIdType(dis.readUTF());
				iodi.setIdNo(dis.readUTF());
				iodi.setPhone(dis.readUTF());
				iodi.setStatus(dis.readUTF());
				iodi.setSeatNo(dis.readUTF());
				iodi.setTicketNo(dis.readUTF());
				iodi.setPayType(dis.readUTF());
				iodi.setPayNo(dis.readUTF());
				iodi.setRemark(dis.readUTF());
				iodi.setAgentCode(dis.readUTF());
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 5) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
		return ret;
	}


	public ApiResponse parseQueryResult(DataInputStream dis,
			FlightTicketResult obi) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			AppLog.logInfo("canshu", iRtn + "");
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) {
				String s = dis.readUTF();
				obi.setResultFlag(s);
				obi.setMessage(dis.readUTF());

				if (s.equals("0")) {
					int _m = dis.readInt();
					ArrayList<QueryFlightTicketBean> liz = new ArrayList<QueryFlightTicketBean>();
					for (int i = 0; i < _m; i++) {
						QueryFlightTicketBean ii = new QueryFlightTicketBean();
						ii.setTitle(dis.readUTF());
						ii.setFlightDate(dis.readUTF());
						ii.setRemark(dis.readUTF());
						int _f = dis.readInt();
						ii.setTourCount(_f);

						ArrayList<TourInfo> liz2 = new ArrayList<TourInfo>();
						for (int j = 0; j < _f; j++) {
							TourInfo tif = new TourInfo();
							tif.setFlightNo(dis.readUTF());
							tif.setAirline(dis.readUTF());
							tif.setDepartCity(dis.readUTF());
							tif.setArriveCity(dis.readUTF());
							tif.setDepartTime(dis.readUTF());
							tif.setArriveTime(dis.readUTF());
							tif.setCabin(dis.readUTF());
							tif.setPrice(dis.readUTF());
							tif.setDiscount(dis.readUTF());
							tif.setAircraftType(dis.readUTF());
							tif.setSeatCount(dis.readUTF());
							tif.setRemark(dis.readUTF());
							tif.setFlightDate(ii.getFlightDate());
							liz2.add(tif);
						}
						ii.setTourList(liz2);
						liz.add(ii);
					}
					obi.setTicketList(liz);
				}
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
		return ret;
	}


	private static byte[] readAttachmentData(DataInputStream dis, int size)
			throws IOException {
		if (size < 0) {
			throw new IOException("Invalid attachment size: " + size);
		}
		ByteArrayOutputStream bios = new ByteArrayOutputStream(Math.min(size, 8192));
		byte[] buf = new byte[8192];
		int remaining = size;
		while (remaining > 0) {
			int n = dis.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			bios.write(buf, 0, n);
			remaining -= n;
		}
		bios.close();
		return bios.toByteArray();
	}


	/**
	 * 处理字符串返回的协议
	 */
	public ApiResponse parseStringResult(DataInputStream dis,
			String logFile) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) {
				String s = dis.readUTF();
				ret.setData(s);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw sneakyThrow(err);
		}
		return ret;
	}

	// Writes requests to and reads responses from the server's binary protocol.


    /**
     * Reads a category list response, where the status int decides what follows. 0 carries a count
     * and that many four-string records, appended to the caller's list. 4 and 9 carry a request id
     * and an error message. Any other status reads nothing more and returns with only the status
     * set.
     */
    public ApiResponse readFlightCategories(DataInputStream in, ArrayList<FlightCateGoryResult> FlightCateGoryResultList)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    int count1 = in.readInt();
                    // A negative count makes this allocation throw NegativeArraySizeException,
                    // which leaves through rethrow; a count of 0 adds nothing to the list.
                    String[][] responses1 = new String[count1][4];
                    for (int i = 0; i < count1; i++)
                    {
                        responses1[i][0] = in.readUTF();

                        responses1[i][1] = in.readUTF();
                        responses1[i][2] = in.readUTF();
                        responses1[i][3] = in.readUTF();

                        FlightCateGoryResult favorite = new FlightCateGoryResult();

                        favorite.setCode(responses1[i][0]);
                        favorite.setName(responses1[i][1]);
                        favorite.setDescription(responses1[i][2]);
                        favorite.setIconUrl(responses1[i][3]);

                        FlightCateGoryResultList.add(favorite);
                    }
                    break;
                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    System.out.println(pr.getRequestId());
                    System.out.println(pr.getErrorMessage());
                    break;
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    System.out.println(pr.getRequestId());
                    System.out.println(pr.getErrorMessage());
                    break;
            }
            // The input stream is closed only on this normal path; when a read fails, the
            // Throwable goes to rethrow and the stream stays open.
            closeInputStream(in);
            return pr;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Same status layout as readFlightCategories, but each record is nine strings read in this
     * fixed order, and a negative count simply skips the loop.
     */
    public ApiResponse readFfpAssignees(DataInputStream in, List<FfpAssignee> FfpAssigneeList)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    int count1 = in.readInt();
                    for (int i = 0; i < count1; i++)
                    {
                        FfpAssignee favorite = new FfpAssignee();

                        favorite.setAssigneeId(in.readUTF());
                        favorite.setCardNo(in.readUTF());
                        favorite.setName(in.readUTF());
                        favorite.setIdType(in.readUTF());
                        favorite.setIdNumber(in.readUTF());
                        favorite.setPassengerType(in.readUTF());
                        favorite.setPhone(in.readUTF());
                        favorite.setBirthday(in.readUTF());
                        favorite.setStatus(in.readUTF());

                        FfpAssigneeList.add(favorite);
                    }
                    break;

                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
            }
            closeInputStream(in);
            return pr;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * On status 0 this reads three strings into change[0..2], so change needs at least three
     * elements or an ArrayIndexOutOfBoundsException ends the read. Status 5 is read like 4 and 9,
     * and this reader leaves the stream open.
     */
    public ApiResponse readStringFields(DataInputStream in, String[] change)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    change[0] = in.readUTF();
                    change[1] = in.readUTF();
                    change[2] = in.readUTF();

                    break;

                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
                case 5:
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
            }
            return pr;
        }
        catch (Throwable throwable)
        {
            throw sneakyThrow(throwable);
        }
    }



    public void closeInputStream(DataInputStream in) throws IOException
    {
        if (in != null)
            in.close();
    }


    public void closeOutputStream(DataOutputStream out) throws IOException
    {
        if (out != null)
            out.close();
    }


    public void writeAirCityInfo(DataOutputStream out, AirCityInfo AirCityInfo) throws IOException
    {
        // Every request starts with the same seven length-prefixed strings in this order. Here the
        // last two are blank, while some other writers put member and session values there. Each
        // string costs two length bytes plus its modified UTF-8 bytes, so "jxair" takes 7 bytes.
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        // One byte after the header selects the operation. The fields after it must match that
        // code's layout exactly, because the stream has no field names or delimiters.
        out.writeByte(123);
        out.writeUTF(AirCityInfo.getCityName());
        out.flush();
        closeOutputStream(out);
    }


    public void writeBookVipCoupon(DataOutputStream out, BookVipCouponBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());

        out.writeByte(41);
        out.writeUTF(queryBean.getCouponType());
        out.writeUTF(queryBean.getFlightNo());
        // The count goes out as a four-byte big-endian int, not a string, between the flight
        // number and contact name.
        out.writeInt(queryBean.getCount());
        out.writeUTF(queryBean.getContactName());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getContactPhone());
        out.writeUTF(queryBean.getAddress());
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getCabin());
        out.writeUTF(queryBean.getRemark());

        // Flushes without closing out, unlike the writers that call closeOutputStream.
        out.flush();
    }



    public void writeCategory(DataOutputStream out, CatagoryEntity catagoryEntity) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(76);
        out.writeUTF(catagoryEntity.getImageUrl());
        out.flush();
        closeOutputStream(out);
    }



    public void writeCateringFlight(DataOutputStream out, CateringFlight queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(94);
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getDepartAirport());
        out.writeUTF(queryBean.getArriveAirport());
        out.writeUTF(queryBean.getCabinCode());
        out.flush();
        closeOutputStream(out);
    }


    public void writeCouponDeliverRequest(DataOutputStream out, CouponDeliverReqBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.writeByte(29);
        out.writeUTF(queryBean.getCouponNo());
        out.writeInt(queryBean.getQuantity());
        out.writeUTF(queryBean.getDeliverAddress());
        out.flush();
    }


    public void writeFfpAssignee(DataOutputStream out, FfpAssignee FfpAssignee) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(84);
        // The body order here differs from the order readFfpAssignees reads the same fields; each
        // direction has its own layout.
        out.writeUTF(FfpAssignee.getOwnerMemberNo());
        out.writeUTF(FfpAssignee.getAssigneeId());
        out.writeUTF(FfpAssignee.getCardNo());
        out.writeUTF(FfpAssignee.getStatus());
        out.writeUTF(FfpAssignee.getBirthday());
        out.writeUTF(FfpAssignee.getPassengerType());
        out.writeUTF(FfpAssignee.getPhone());
        out.writeUTF(FfpAssignee.getIdNumber());
        out.writeUTF(FfpAssignee.getIdType());
        out.flush();
        closeOutputStream(out);
    }


    public void writeFfpInfo(DataOutputStream out, FfpInfo FfpInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(82);
        out.writeUTF(FfpInfo.getMemberNo());
        out.writeUTF(FfpInfo.getCertType());
        out.writeUTF(FfpInfo.getCertNo());
        out.flush();
        closeOutputStream(out);
    }


    public void writeFfpScoreRetro(DataOutputStream out, FfpScoreRetro FfpScoreRetro) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(86);
        out.writeUTF(FfpScoreRetro.getMemberNo());
        out.writeUTF(FfpScoreRetro.getFlightNo());
        out.writeUTF(FfpScoreRetro.getFlightDate());
        out.writeUTF(FfpScoreRetro.getTicketNo());
        out.writeUTF(FfpScoreRetro.getCabin());
        out.writeUTF(FfpScoreRetro.getDepartCity());
        out.writeUTF(FfpScoreRetro.getSeatNo());
        out.writeUTF(FfpScoreRetro.getArriveCity());
        out.flush();
        closeOutputStream(out);
    }



    public void writeFlightDynamicInfo(DataOutputStream out, FlightDynamicInfo FlightDynamicInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        // writeByte keeps only the low 8 bits of the request type, so a value of 300 goes out as
        // 44.
        out.writeByte(FlightDynamicInfo.getRequestType());
        out.writeUTF("0");
        out.writeUTF(FlightDynamicInfo.getFlightNo());
        out.writeUTF("");
        out.writeUTF(FlightDynamicInfo.getFlightDate());
        out.writeUTF(FlightDynamicInfo.getDepartCity());
        out.writeUTF(FlightDynamicInfo.getArriveCity());
        out.writeUTF(FlightDynamicInfo.getQueryMode());
        out.writeUTF(FlightDynamicInfo.getMemberId());
        out.flush();
    }


    public void writeFlightDynamicQuery(DataOutputStream out, FlightDynamicQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        // This writer puts the query date in the last header slot and again at the start of the
        // body; both copies are part of the layout.
        out.writeUTF(queryBean.getQueryDate());

        out.writeByte(30);
        out.writeUTF(queryBean.getQueryDate());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getQueryType());
        out.flush();
    }


    public void writeFlightInfo(DataOutputStream out, FlightInfo FlightInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(77);
        out.writeUTF(FlightInfo.getRefundRule());
        out.writeUTF(FlightInfo.getChangeRule());
        out.writeUTF(FlightInfo.getInsuranceInfo());
        out.writeUTF(FlightInfo.getCarrierLogo());
        // The count goes out before the records so the receiver knows how many assignee records
        // follow. The list is fetched again on every access, so it must not change while this
        // runs.
        int assigneeCount = FlightInfo.getFfpAssigneeList().size();
        out.writeInt(assigneeCount);      // FfpAssignee count
        // With the ID branch below, each assignee record is four strings without an ID type and
        // six with one: name, phone, ID type, ID number, passenger type, "B".
        for (int i = 0; i < assigneeCount; i++)
        {
            out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getName());
            // writeUTF throws NullPointerException on null, so a missing phone is sent as an empty
            // string to keep the record's field count.
            if (FlightInfo.getFfpAssigneeList().get(i).getPhone() != null)
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getPhone());
            }
            else
            {
                out.writeUTF("");
            }
            // ID fields are only sent when an ID type is set
            if (!FlightInfo.getFfpAssigneeList().get(i).getIdType().equals(""))
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getIdType());
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getIdNumber());
            }
            // A missing passenger type is sent as "0" rather than skipped, for the same reason.
            if (FlightInfo.getFfpAssigneeList().get(i).getPassengerType() != null)
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getPassengerType());
            }
            else
            {
                out.writeUTF("0");
            }
            out.writeUTF("B");
        }

        out.writeUTF(FlightInfo.getStopInfo());
        out.writeUTF(FlightInfo.getPunctuality());
        out.writeUTF(FlightInfo.getCabinClass());
        out.writeUTF(FlightInfo.getFlightNo());
        // getSelectedSeat() is called for four fields, so it must return a non-null seat.
        out.writeUTF(FlightInfo.getSelectedSeat().getCabinCode());
        out.writeUTF(FlightInfo.getSelectedSeat().getFareBasis());
        out.writeInt(FlightInfo.getSelectedSeat().getTicketPrice());
        out.writeInt(FlightInfo.getSelectedSeat().getAirportTax());
        out.writeInt(FlightInfo.getChildPrice());
        out.writeInt(FlightInfo.getFuelCharge());
        out.writeInt(FlightInfo.getRemainingSeats());
        out.writeInt(FlightInfo.getElapsedMinutes());
        out.writeInt(FlightInfo.getTransferCount());
        out.writeInt(FlightInfo.getSeatCount());
        out.writeInt(FlightInfo.getAdultPrice());
        // The record ends with a literal "B" after the adult price, the same literal that closes
        // each assignee record.
        out.writeUTF("B");
        out.flush();
        closeOutputStream(out);
    }


    public void writeFlightMileageQuery(DataOutputStream out, FlightMileageQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(89);
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getCabinClass());
        out.flush();
    }


    public void writeFlightNewsQuery(DataOutputStream out, FlightNewsQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(91);
        out.writeUTF(queryBean.getCategory());
        out.writeUTF(queryBean.getSource());
        // The count is taken from the same list the loop writes, so the prefix matches the
        // records that follow.
        int count1 = queryBean.getNewsList().size();
        out.writeInt(count1);
        for (int i = 0; i < queryBean.getNewsList().size(); i++)
        {
            out.writeUTF(queryBean.getNewsList().get(i).getNewsId());
            out.writeUTF(queryBean.getNewsList().get(i).getHeadline());
            out.writeUTF(queryBean.getNewsList().get(i).getPublishDate());
            out.writeUTF(queryBean.getNewsList().get(i).getReadFlag());
            out.writeUTF(queryBean.getTitle());
        }

        out.flush();
    }


    public void writeFlightOrderInfo(DataOutputStream out, FlightOrderInfo FlightOrderInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(122);
        out.writeUTF(FlightOrderInfo.getPassengerName());
        out.flush();
    }


    public void writeFlightOrderPay(DataOutputStream out, FlightOrderPayBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getOrderNo());
        out.writeUTF(queryBean.getPayMethod());
        // The header's last two slots carry the order number and pay method here, and the
        // operation byte is followed by a single currency string.
        out.writeByte(66);
        out.writeUTF(queryBean.getPayCurrency());
        out.flush();
        closeOutputStream(out);
    }



    public void writeFlightOrderQuery(DataOutputStream out, FlightOrderQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        // Member and session values appear in the header and again at the start of the body.
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());

        out.writeByte(31);
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.writeUTF(queryBean.getOrderNo());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getIdNumber());
        out.writeUTF(queryBean.getStartDate());
        out.writeUTF(queryBean.getEndDate());
        out.writeUTF(queryBean.getOrderStatus());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getContactPhone());

        // Paging and sort values are four-byte ints while everything before them is a string;
        // writing any of them with writeUTF would shift every following field.
        out.writeInt(queryBean.getPageNo());
        out.writeInt(queryBean.getPageSize());
        out.writeInt(queryBean.getOrderType());
        out.writeInt(queryBean.getSortType());

        out.flush();
        AppLog.logInfo("Dev_Trace", " queryOrderOutStream success");
    }


    public void writeFlightQuery(DataOutputStream out, FlightQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        // The destination and origin cities fill the two header slots that other writers use for
        // member and session values. The body also repeats the header's first and fifth literals
        // after the time range.
        out.writeUTF(queryBean.getToCity());
        out.writeUTF(queryBean.getFromCity());

        out.writeByte(20);
        out.writeInt(queryBean.getAdultCount());
        out.writeUTF(queryBean.getReturnDate());
        out.writeUTF(queryBean.getOriginAirport());
        out.writeUTF(queryBean.getArriveTimeRange());
        out.writeUTF("jxair");
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getDepartDate());
        out.writeUTF(queryBean.getCabinClass());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getDestAirport());
        out.writeUTF(queryBean.getDepartTimeRange());
        out.writeUTF(queryBean.getPriceMin());
        out.writeUTF(queryBean.getPriceMax());
        out.writeUTF(queryBean.getSortType());
        out.writeUTF(queryBean.getPageNo());
        out.writeUTF(queryBean.getKeyword());
        out.writeUTF(queryBean.getRemark());
        out.writeUTF(queryBean.getSalesChannel());
        out.writeUTF(queryBean.getCurrencyCode());

        out.flush();
        closeOutputStream(out);
    }


    public void writeFlightSeat(DataOutputStream out, FlightSeatBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(7);
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getDepartAirport());
        out.writeUTF(queryBean.getArriveAirport());
        out.writeUTF(queryBean.getDepartTime());
        out.writeUTF(queryBean.getArriveTime());
        out.writeUTF(queryBean.getCabinCode());
        out.writeUTF(queryBean.getCabinClass());
        out.writeUTF(queryBean.getFareBasis());
        out.writeUTF(queryBean.getPlaneType());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getIdType());
        out.writeUTF(queryBean.getIdNumber());
        out.writeUTF(queryBean.getSeatNo());
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.flush();
        closeOutputStream(out);
    }


    public void writeFlightTicketChange(DataOutputStream out, FlightTicketChangeBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getPassengerName());

        // The count is taken once, before writing, so the int prefix and the number of option
        // strings that follow agree.
        int count1 = queryBean.getChangeOptions().size();

        out.writeByte(37);
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getChangeFrom());
        out.writeUTF(queryBean.getChangeTo());
        out.writeUTF(queryBean.getChangeReason());
        out.writeInt(count1);

        for (int i = 0; i < count1; i++)
        {
            out.writeUTF(queryBean.getChangeOptions().get(i));
        }
        // close flushes the stream before closing it, so this writer needs no separate flush.
        closeOutputStream(out);
    }

	/**
	 * Every write method emits the same layout: five header strings, two per-request strings, one
	 * opcode byte, then the body fields. writeUTF adds only a two-byte length, so fields carry no name
	 * and the reader takes them purely by position. Adding, dropping or reordering any write shifts
	 * every later field. A string whose modified UTF-8 form exceeds 65535 bytes throws
	 * UTFDataFormatException.
	 */


	public void writeFlightTicketQuery(DataOutputStream dos,
			FlightTicketQueryBean bean) throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");

		// In this request the header's two per-request slots carry the depart and arrive cities.
		// The same values are written again in the body after the opcode.
		dos.writeUTF(bean.getDepartCity());

		dos.writeUTF(bean.getArriveCity());

		dos.writeByte(0x15);
		writeLoggedUTF(dos, bean.getPassengerName());
		writeLoggedUTF(dos, bean.getIdNumber());
		writeLoggedUTF(dos, bean.getDepartCity());
		writeLoggedUTF(dos, bean.getArriveCity());
		writeLoggedUTF(dos, bean.getDepartDate());
		writeLoggedUTF(dos, bean.getFlightNo());
		writeLoggedUTF(dos, bean.getRemark());

		dos.writeInt(bean.getAdultCount());
		dos.writeInt(bean.getChildCount());
		// fi, getSeatInfo() and getQueryBean() are used with no null check, so all three must be
		// set before this method is called.
		FlightInfo fi = bean.getDepartFlight();
		writeLoggedUTF(dos, fi.getAirline());
		writeLoggedUTF(dos, fi.getFlightNo());
		writeLoggedUTF(dos, fi.getDepartCity());
		writeLoggedUTF(dos, bean.getSeatInfo().getCabin());
		writeLoggedUTF(dos, fi.getDepartDate());
		writeLoggedUTF(dos, fi.getArriveDate());
		writeLoggedUTF(dos, fi.getDepartTime());
		writeLoggedUTF(dos, fi.getArriveTime());
		SeatInfo seatInfo = bean.getSeatInfo();
		FlightQueryBean fqb = bean.getQueryBean();
		writeLoggedUTF(dos, seatInfo.getSeatType());
		writeLoggedUTF(dos, fi.getArriveAirport());
		writeLoggedUTF(dos, fi.getDepartTerminal());
		writeLoggedUTF(dos, fi.getArriveTerminal());
		writeLoggedUTF(dos, fi.getStatus());
		writeLoggedUTF(dos, seatInfo.getSeatClass());
		writeLoggedUTF(dos, seatInfo.getFlightNo());
		// These empty strings, and the one written before the seat number, hold positions the
		// reader still expects.
		writeLoggedUTF(dos, "");
		writeLoggedUTF(dos, "");
		writeLoggedUTF(dos, "");
		writeLoggedUTF(dos, seatInfo.getPrice());
		writeLoggedUTF(dos, seatInfo.getTax());
		writeLoggedUTF(dos, seatInfo.getFare());
		writeLoggedUTF(dos, "");
		writeLoggedUTF(dos, seatInfo.getSeatNo());
		writeLoggedUTF(dos, seatInfo.getStatus());
		writeLoggedUTF(dos, seatInfo.getRemark());
		writeLoggedUTF(dos, seatInfo.getCarrier());
		writeLoggedUTF(dos, seatInfo.getDeparture());
		writeLoggedUTF(dos, seatInfo.getArrival());
		writeLoggedUTF(dos, fi.getMealType());
		writeLoggedUTF(dos, fi.getAircraftType());
		writeLoggedUTF(dos, fqb.getArriveTimeRange());
		writeLoggedUTF(dos, fi.getStopInfo());
		writeLoggedUTF(dos, fi.getPunctuality());
		writeLoggedUTF(dos, seatInfo.getArrivalTime());
		writeLoggedUTF(dos, seatInfo.getDepartureTime());
		writeLoggedUTF(dos, fi.getCheckinInfo());
		writeLoggedUTF(dos, fi.getBaggage());
		writeLoggedUTF(dos, fi.getDuration());
		writeLoggedUTF(dos, fi.getRemark());
		writeLoggedUTF(dos, fi.getPriceText());
		writeLoggedUTF(dos, bean.getReturnDate());
		writeLoggedUTF(dos, bean.getCabinCode());
		writeLoggedUTF(dos, seatInfo.getPassengerName());
		writeLoggedUTF(dos, seatInfo.getBoardingGate());
		writeLoggedUTF(dos, seatInfo.getTicketNo());
		writeLoggedUTF(dos, seatInfo.getBookingClass());
		writeLoggedUTF(dos, seatInfo.getSeatMap());

		// The return segment is written only when getAdultCount() is nonzero, and
		// getReturnFlight() and getReturnSeatInfo() must then be non-null. When the count is zero
		// the whole segment is absent, so the reader must apply the same test to stay aligned.
		if (bean.getAdultCount() != 0) {
			FlightInfo fi2 = bean.getReturnFlight();
			writeLoggedUTF(dos, fi2.getAirline());
			writeLoggedUTF(dos, fi2.getFlightNo());
			writeLoggedUTF(dos, fi2.getDepartCity());
			SeatInfo seatInfo2 = bean.getReturnSeatInfo();
			writeLoggedUTF(dos, seatInfo2.getCabin());
			writeLoggedUTF(dos, fi2.getDepartDate());
			writeLoggedUTF(dos, fi2.getArriveDate());
			writeLoggedUTF(dos, fi2.getDepartTime());
			writeLoggedUTF(dos, fi2.getArriveTime());
			writeLoggedUTF(dos, seatInfo2.getSeatType());
			writeLoggedUTF(dos, fi2.getArriveAirport());
			writeLoggedUTF(dos, fi2.getDepartTerminal());
			writeLoggedUTF(dos, fi2.getArriveTerminal());
			writeLoggedUTF(dos, fi2.getStatus());
			writeLoggedUTF(dos, seatInfo2.getSeatClass());
			writeLoggedUTF(dos, seatInfo2.getFlightNo());
			writeLoggedUTF(dos, "");
			writeLoggedUTF(dos, "");
			writeLoggedUTF(dos, "");
			writeLoggedUTF(dos, seatInfo2.getPrice());
			writeLoggedUTF(dos, seatInfo2.getTax());
			writeLoggedUTF(dos, seatInfo2.getFare());
			writeLoggedUTF(dos, "");
			writeLoggedUTF(dos, seatInfo2.getSeatNo());
			writeLoggedUTF(dos, seatInfo2.getStatus());
			writeLoggedUTF(dos, seatInfo2.getRemark());
			writeLoggedUTF(dos, seatInfo2.getCarrier());
			writeLoggedUTF(dos, seatInfo2.getDeparture());
			writeLoggedUTF(dos, seatInfo2.getArrival());
			writeLoggedUTF(dos, fi2.getMealType());
			writeLoggedUTF(dos, fi2.getAircraftType());
			writeLoggedUTF(dos, fqb.getKeyword());
			writeLoggedUTF(dos, fi2.getStopInfo());
			writeLoggedUTF(dos, fi2.getPunctuality());
			writeLoggedUTF(dos, seatInfo2.getArrivalTime());
			writeLoggedUTF(dos, seatInfo2.getDepartureTime());
			writeLoggedUTF(dos, fi2.getCheckinInfo());
			writeLoggedUTF(dos, fi2.getBaggage());
			writeLoggedUTF(dos, fi2.getDuration());
			writeLoggedUTF(dos, fi2.getRemark());
			writeLoggedUTF(dos, fi2.getPriceText());
			writeLoggedUTF(dos, bean.getReturnDate());
			writeLoggedUTF(dos, bean.getCabinCode());
			writeLoggedUTF(dos, seatInfo2.getPassengerName());
			writeLoggedUTF(dos, seatInfo2.getBoardingGate());
			writeLoggedUTF(dos, seatInfo2.getTicketNo());
			writeLoggedUTF(dos, seatInfo2.getBookingClass());
			writeLoggedUTF(dos, seatInfo2.getSeatMap());
		}
		writeLoggedUTF(dos, fqb.getDepartDate());
		writeLoggedUTF(dos, fqb.getReturnDate());
		writeLoggedUTF(dos, fqb.getCabinClass());
		writeLoggedUTF(dos, fqb.getAirlineCode());
		writeLoggedUTF(dos, fqb.getOriginAirport());
		writeLoggedUTF(dos, fqb.getDestAirport());
		writeLoggedUTF(dos, fqb.getDepartTimeRange());
		writeLoggedUTF(dos, fqb.getArriveTimeRange());
		writeLoggedUTF(dos, fqb.getPriceMin());
		writeLoggedUTF(dos, fqb.getPriceMax());
		writeLoggedUTF(dos, fqb.getSortType());
		writeLoggedUTF(dos, fqb.getPageNo());
		writeLoggedUTF(dos, fqb.getKeyword());
		writeLoggedUTF(dos, fqb.getRemark());

		PaymentAddress addr = bean.getPaymentAddress();
		writeLoggedUTF(dos, addr.getReceiverName());
		writeLoggedUTF(dos, addr.getMobile());
		writeLoggedUTF(dos, addr.getPostCode());
		writeLoggedUTF(dos, addr.getAddress());

		// The entry count goes out before the entries so the reader knows how many four-string
		// records follow. An empty list writes 0 and nothing else.
		int size = bean.getPhoneBooks().size();
		dos.writeInt(size);
		PhoneBook pb = null;
		for (int i = 0; i < size; i++) {
			pb = bean.getPhoneBooks().get(i);
			writeLoggedUTF(dos, pb.getMobile());
			writeLoggedUTF(dos, pb.getTelephone());
			writeLoggedUTF(dos, pb.getEmail());
			writeLoggedUTF(dos, pb.getAddress());
		}
		writeLoggedUTF(dos, bean.getLinkInfo().getLinkName());
		writeLoggedUTF(dos, bean.getLinkInfo().getLinkPhone());
		// The fixed "0" and the int 0 fill two constant positions so that the coupon flag lands
		// where the reader looks for it.
		writeLoggedUTF(dos, "0");
		dos.writeInt(0);
		// A ticket number of zero writes flag 0 and nothing more. Any other value writes flag 1
		// followed by the coupon number and code, so getCouponInfo() must be non-null in that
		// case.
		if (bean.getTicketNumber() == 0) {
			dos.writeInt(0);
		} else {
			dos.writeInt(1);
			TicketCouponInfo tci = bean.getCouponInfo();
			writeLoggedUTF(dos, tci.getCouponNo());
			writeLoggedUTF(dos, tci.getCouponCode());
		}
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeFriendBook(DataOutputStream dos, FriendBookBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x16);
		// Account and member id are sent in the header and again in the body, and both copies are
		// read as separate fields.
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getFriendId());
		// end
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeValidCodeRequest(DataOutputStream dos, GetValidCodeBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x12);
		// Mark and type are written as four-byte ints. The three strings after them must be
		// non-null for writeUTF.
		dos.writeInt(bean.getMark());
		dos.writeInt(bean.getType());
		dos.writeUTF(bean.getUuid());
		dos.writeUTF(bean.getVerificationCode());
		dos.writeUTF(bean.getRecommendCode());
		// end
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeMealSelect(DataOutputStream dos, MealSelectBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x61);
		// data
		dos.writeUTF(bean.getOrderNo());
		dos.writeUTF(bean.getPassengerName());
		dos.writeUTF(bean.getIdNumber());
		dos.writeUTF(bean.getTicketNo());
		dos.writeUTF(bean.getFlightNo());
		dos.writeUTF(bean.getFlightDate());
		dos.writeUTF(bean.getCabin());
		// The member id is written here and again three fields later. Both positions are part of
		// the layout.
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getMealCode());
		dos.writeUTF(bean.getMealName());
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getMobile());
		dos.writeUTF(bean.getRemark());
		// end
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeMemBind(DataOutputStream dos, MemBindBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x0D);
		// The bind type is written as a four-byte int ahead of five strings, all of which must be
		// non-null.
		dos.writeInt(bean.getBindType());
		dos.writeUTF(bean.getCardNo());
		dos.writeUTF(bean.getName());
		dos.writeUTF(bean.getPassword());
		dos.writeUTF(bean.getIdType());
		dos.writeUTF(bean.getIdNumber());
		// end
		dos.flush();
	}


	public void writeMemberInfo(DataOutputStream dos, MemberInfo bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x03);
		// credentialsType is the kind of change the profile screens set. "2" adds the e-mail, "3"
		// the nickname, "4" the name and the title's sex (as text), "5" (the address screens' kind)
		// the ten fields of their address: action, address id, name, phone, province, city,
		// district, detailed address, postcode and default flag (see AddressInfoBean), and "6" the
		// id type and number. Any other value adds nothing after the number.
		String credentialsType = bean.getCredentialsType();
		dos.writeUTF(bean.getCredentialsType());
		dos.writeUTF(bean.getCredentialsNo());
		// Credentials
		if ("2".equals(credentialsType)) {
			dos.writeUTF(bean.getEmail());
		} else if ("3".equals(credentialsType)) {
			dos.writeUTF(bean.getNickname());
		} else if ("4".equals(credentialsType)) {
			dos.writeUTF(bean.getName());
			dos.writeUTF(bean.getSex() + "");
		} else if ("5".equals(credentialsType)) {
			AddressInfoBean address = bean.getAddressInfo();
			dos.writeUTF(address.getIdNumber());
			dos.writeUTF(address.getCity());
			dos.writeUTF(address.getDistrict());
			dos.writeUTF(address.getStreet());
			dos.writeUTF(address.getContact());
			dos.writeUTF(address.getPhone());
			dos.writeUTF(address.getMobile());
			dos.writeUTF(address.getEmail());
			dos.writeUTF(address.getPostcode());
			dos.writeUTF(address.getRemark());

		} else if ("6".equals(credentialsType)) {
			dos.writeUTF(bean.getIdType());
			dos.writeUTF(bean.getIdNumber());
		}
		dos.flush();

	}


	public void writeMemberLogin(DataOutputStream dos, MemberLoginBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		dos.writeByte(0x00);
		dos.writeUTF(bean.getLoginType());
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getPassword());
		dos.writeUTF(bean.getDeviceId());
		dos.writeUTF(bean.getPlatform());
		dos.writeUTF(bean.getOsVersion());
		dos.writeUTF(bean.getAppVersion());
		dos.writeUTF(bean.getChannel());
		dos.writeUTF(bean.getPushToken());
		// end
		dos.flush();
	}


	public void writeMileAdd(DataOutputStream dos, MileAddBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x56);
		// data
		dos.writeUTF(bean.getFlightNo());
		dos.writeUTF(bean.getFlightDate());
		dos.writeUTF(bean.getDepartCity());
		dos.writeUTF(bean.getArriveCity());
		dos.writeUTF(bean.getCabin());
		dos.writeUTF(bean.getTicketNo());
		dos.writeUTF(bean.getPassengerName());
		dos.writeUTF(bean.getIdNumber());
		dos.writeUTF(bean.getSeatNo());
		dos.writeUTF(bean.getCouponNo());
		dos.writeUTF(bean.getMemberId());
		// end
		dos.flush();
	}


	public void writeMyTripParam(DataOutputStream dos, MyTripParamBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x36);
		// data
		dos.writeUTF(bean.getStartDate());
		dos.writeUTF(bean.getEndDate());
		dos.writeUTF(bean.getQueryType());
		// end
		dos.flush();

	}


	public void writeOrderCalcAccount(DataOutputStream dos,
			OrderCalcAccountInfo bean) throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x4C);
		// data
		dos.writeUTF(bean.getOrderNo());
		// Price and taxes go out as four-byte big-endian ints rather than as text, so the reader
		// must use readInt at these three positions.
		dos.writeInt(bean.getTicketPrice());
		dos.writeInt(bean.getAirportTax());
		dos.writeInt(bean.getFuelTax());
		// end
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeOrderDelivery(DataOutputStream dos, OrderDeliveryBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x24);
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getOrderNo());
		dos.writeUTF(bean.getDeliveryType());
		dos.writeUTF(bean.getReceiverName());
		dos.writeUTF(bean.getReceiverPhone());
		dos.writeUTF(bean.getAddress());
		dos.writeUTF(bean.getPostCode());
		dos.writeUTF(bean.getRemark());
		dos.flush();
		closeOutputStream(dos);
	}


	public void writePayVipCoupon(DataOutputStream dos, PayVipCouponBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x2A);
		// data
		dos.writeUTF(bean.getOrderNo());
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getCouponType());
		dos.writeUTF(bean.getCouponAmount());
		dos.writeUTF(bean.getPayType());
		dos.writeUTF(bean.getCardNo());
		dos.writeUTF(bean.getCardPassword());
		dos.writeUTF(bean.getMobile());
		dos.writeUTF(bean.getValidCode());
		dos.writeUTF(bean.getPayAmount());
		dos.writeUTF(bean.getRemark());
		// A missing promotion code is sent as an empty string, because writeUTF cannot take null.
		dos.writeUTF(bean.getPromotionCode() == null ? "" : bean.getPromotionCode());
		// end
		dos.flush();
	}


	/**
	 * This request has no body: the opcode byte is the last thing written before the flush.
	 */
	public void writeRebate(DataOutputStream dos, RebateInfo bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x72);
		// end
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeRefundPriceQuery(DataOutputStream dos,
			RefundPriceQueryBean bean) throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x44);
		// data
		dos.writeInt(bean.getTicketCount());
		// The count comes from getTicketCount(), but the loop writes getTicketIds().size()
		// strings. A reader that trusts the count stays aligned only while the two are equal.
		for (int i = 0; i < bean.getTicketIds().size(); i++) {
			dos.writeUTF(bean.getTicketIds().get(i));
		}
		// end
		dos.flush();
	}


	public void writeRefundTicket(DataOutputStream dos, RefundTicketInfo bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x76);
		// data
		dos.writeUTF(bean.getTicketNo());
		dos.writeUTF(bean.getPassengerName());
		// end
		dos.flush();
	}


	public void writeSearchFlight(DataOutputStream dos, SearchFlightInfo bean)
			throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code data
		dos.writeByte(0x4B);
		dos.writeUTF(bean.getDepartCity());
		dos.writeUTF(bean.getArriveCity());
		dos.writeUTF(bean.getDepartDate());
		dos.writeUTF(bean.getFlightNo());
		dos.flush();
		closeOutputStream(dos);

	}


	public void writeSeatTicket(DataOutputStream dos, SeatTicketBean bean)
			throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code data
		dos.writeByte(0x09);
		// insurance
		dos.writeUTF(bean.getInsurance());
		// fuel
		dos.writeUTF(bean.getFuel());
		// pnr
		dos.writeUTF(bean.getPnr());
		// fixed value "2"
		dos.writeUTF("2");
		// fareBasis
		dos.writeUTF(bean.getFareBasis());
		// refundFlag
		dos.writeUTF(bean.getRefundFlag());
		// extra
		dos.writeUTF(bean.getExtra());
		// end request
		dos.flush();
	}


	public void writeSysSms(DataOutputStream dos, SysSmsBean bean)
			throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code data
		dos.writeByte(0x3B);
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		dos.writeUTF(bean.getMobile());
		dos.writeUTF(bean.getSmsType());
		dos.writeInt(bean.getGroupCount());
		// The loop runs getGroupCount() times and indexes getGroups() directly, so the list needs
		// at least that many entries or get(i) throws IndexOutOfBoundsException.
		for (int i = 0; i < bean.getGroupCount(); i++) {
			// 短信组名
			dos.writeUTF(((SysSmsGroup) bean.getGroups().get(i)).getGroupName());
			// 短信组代码
			dos.writeUTF(((SysSmsGroup) bean.getGroups().get(i)).getGroupCode());
		}
		dos.flush();
		closeOutputStream(dos);
	}


	public void writeTicketCouponQuery(DataOutputStream dos,
			TicketCouponQueryBean bean) throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0x1B);
		// data
		dos.writeUTF(bean.getCouponNo());
		dos.writeUTF(bean.getStartDate());
		dos.writeUTF(bean.getStatus());
		dos.writeUTF(bean.getEndDate());
		dos.writeUTF(bean.getPageNo());
		dos.writeUTF(bean.getPageSize());
		dos.flush();
	}


	public void writeTour(DataOutputStream dos, TourInfo bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF("");
		dos.writeUTF("");
		// code
		dos.writeByte(0x0A);
		// data
		dos.writeUTF(bean.getMemberId());
		// Date and time are joined with no separator into one field. If either is null,
		// concatenation inserts the text "null".
		dos.writeUTF(bean.getDepartDate() + bean.getDepartTime());
		dos.writeUTF(bean.getFlightNo());
		dos.writeUTF(bean.getSeatNo());
		dos.writeUTF(bean.getRemark());
		dos.flush();
	}


	/**
	 * writeByte keeps only the low eight bits, so opcode 0xFF goes out as a single byte that a
	 * signed readByte returns as -1.
	 */
	public void writeTripMsgOption(DataOutputStream dos, TripMsgOptionBean bean)
			throws IOException {
		// head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getAccount());
		dos.writeUTF(bean.getMemberId());
		// code
		dos.writeByte(0xFF);
		// data
		dos.writeUTF(bean.getOptionType());
		dos.writeUTF("0");
		dos.writeUTF(bean.getMobile());
		dos.writeUTF(bean.getEmail());
		dos.flush();
	}


	/**
	 * Opcode 0xFB is written as one byte, which a signed readByte returns as -5.
	 */
	public void writeUploadImg(DataOutputStream dos, UploadImgInfo bean)
			throws IOException {
		// request head
		dos.writeUTF("demoair");
		dos.writeUTF(userName);
		dos.writeUTF("DEMOSRV");
		dos.writeUTF(agentCode);
		dos.writeUTF("SA1 V3.20.00");
		dos.writeUTF(bean.getImagePath());
		dos.writeUTF(bean.getImageName());
		// code data
		dos.writeByte(0xFB);
		dos.writeInt(bean.getImageType());
		// The image bytes go out raw with no length in front of them. Nothing written here marks
		// where they end, so they must stay the last field written. A null array throws
		// NullPointerException.
		dos.write(bean.getImageData());
		// end request
		dos.flush();
		closeOutputStream(dos);
	}

	/**
	 * Writes requests to and reads responses from the server's binary protocol.
	 * Every request starts with a fixed header, followed by a one-byte command code.
	 */


    /**
     * Writes header slots six and seven as empty strings, then command 'x' and two body fields.
     * Each empty string still takes its two-byte length prefix, so the command byte stays at a
     * fixed position after the header.
     */
    public void writeVerifyRequest(final DataOutputStream outputStream, final VerifyInfo info) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        // writeByte keeps only the low 8 bits, so a char command like 'x' is sent as its single
        // ASCII byte.
        outputStream.writeByte('x');
        outputStream.writeUTF(info.getVerifyCode());
        outputStream.writeUTF(info.getVerifyMessage());
        outputStream.flush();
    }


    /**
     * The account and user id appear twice, once in header slots six and seven and again as the
     * body after command 'm'.
     */
    public void writeAirportVersionRequest(final DataOutputStream outputStream, final FlightChangeBean bean) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(bean.getAccount());
        outputStream.writeUTF(bean.getUserId());
        outputStream.writeByte('m');
        outputStream.writeUTF(bean.getAccount());
        outputStream.writeUTF(bean.getUserId());
        outputStream.flush();
        // The flush must come before closeOutputStream so the buffered bytes are pushed out before
        // the stream is handed on.
        closeOutputStream(outputStream);
    }


    public void writeCityListRequest(final DataOutputStream outputStream, final CodeLabel info) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte('0');
        outputStream.writeUTF(info.getCode());
        outputStream.writeUTF(info.getLabel());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * The command byte comes from the query, not a constant. Only the low 8 bits of getTripType()
     * are sent, and the date appears both in the header and as the only body field.
     */
    public void writeFlightQueryRequest(final DataOutputStream outputStream, final FlightQueryRequest query) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(query.getDepartCity());
        outputStream.writeUTF(query.getDate());
        outputStream.writeByte(query.getTripType());
        outputStream.writeUTF(query.getDate());
        outputStream.flush();
    }


    /**
     * The version string from the header is repeated as the first body field after command 'g'.
     */
    public void writeSeatQueryRequest(final DataOutputStream outputStream, final NamePair pair) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte('g');
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(pair.getName());
        outputStream.writeUTF(pair.getCode());
        outputStream.flush();
    }


    /**
     * The same getAge() value fills header slot seven and appears again near the end of the body.
     * Twenty string fields follow the '=' command, and the server reads them in this order, so
     * none may be reordered or dropped.
     */
    public void writeVersionSyncRequest(final DataOutputStream outputStream, final PassengerRecord request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getRemark());
        outputStream.writeUTF(request.getAge());
        outputStream.writeByte('=');
        outputStream.writeUTF(request.getTicketNo());
        outputStream.writeUTF(request.getPassengerName());
        outputStream.writeUTF(request.getIdType());
        outputStream.writeUTF(request.getIdNumber());
        outputStream.writeUTF(request.getPhone());
        outputStream.writeUTF(request.getEmail());
        outputStream.writeUTF(request.getAddress());
        outputStream.writeUTF(request.getZipCode());
        outputStream.writeUTF(request.getCountry());
        outputStream.writeUTF(request.getNationality());
        outputStream.writeUTF(request.getBirthday());
        outputStream.writeUTF(request.getGender());
        outputStream.writeUTF(request.getAge());
        outputStream.writeUTF(request.getStatus());
        outputStream.writeUTF(request.getSource());
        outputStream.writeUTF(request.getChannel());
        outputStream.writeUTF(request.getFlag());
        // The log lines run after all fields are written but before the flush. A failure inside
        // AppLog would leave the request written but not flushed.
        AppLog.logInfo("MFLog", "getAirwaysVersion" + request.getTicketNo());
        AppLog.logInfo("MFLog", "getProvinceVersion" + request.getPassengerName());
        AppLog.logInfo("MFLog", "getAirCityVersion" + request.getIdType());
        AppLog.logInfo("MFLog", "getHotelCityVersion" + request.getIdNumber());
        AppLog.logInfo("MFLog", "getAirlineVersion" + request.getPhone());
        AppLog.logInfo("MFLog", "getBankListVersion" + request.getEmail());
        AppLog.logInfo("MFLog", "getPayTypeVersion" + request.getAddress());
        AppLog.logInfo("MFLog", "getPayFormVersion" + request.getZipCode());
        AppLog.logInfo("MFLog", "getCountryVersion" + request.getCountry());
        AppLog.logInfo("MFLog", "getCityVersion" + request.getNationality());
        AppLog.logInfo("MFLog", "getRsaVersion" + request.getBirthday());
        AppLog.logInfo("MFLog", "getCommonVersion" + request.getGender());
        AppLog.logInfo("MFLog", "getUserId" + request.getAge());
        // The password itself is never written to the log.
        AppLog.logInfo("MFLog", "getPassword" + "******");
        AppLog.logInfo("MFLog", "getPayChannelVersion" + request.getSource());
        AppLog.logInfo("MFLog", "getPayChannelLinkVersion" + request.getChannel());
        AppLog.logInfo("MFLog", "getAirCraftVersion" + request.getFlag());
        // Flushing last means the whole request goes out together, after the log lines.
        outputStream.flush();
    }


    public void writeBankListRequest(final DataOutputStream outputStream, final CityPair info) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte('v');
        outputStream.writeUTF(info.getFromCity());
        outputStream.writeUTF(info.getToCity());
        outputStream.flush();
    }


    /**
     * Command 18 carries two 4-byte big-endian ints (adult and child counts) ahead of its strings.
     * Changing them to writeUTF would shift every later field.
     */
    public void writeFlightTicketRequest(final DataOutputStream outputStream, final FlightOrderForm orderForm) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(orderForm.getContactName());
        outputStream.writeUTF(orderForm.getContactPhone());
        outputStream.writeByte(18);
        outputStream.writeInt(orderForm.getAdultCount());
        outputStream.writeInt(orderForm.getChildCount());
        outputStream.writeUTF(orderForm.getTravelDate());
        outputStream.writeUTF(orderForm.getRemark());
        outputStream.writeUTF(orderForm.getReturnDate());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * joinItems() builds the first body field. If the joined text is longer than 65535 encoded
     * bytes, writeUTF throws UTFDataFormatException after the header is already written.
     */
    public void writePayFormRequest(final DataOutputStream outputStream, final StringListHolder request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte(56);
        outputStream.writeUTF(request.joinItems());
        outputStream.writeUTF(request.getText());
        outputStream.flush();
    }


    /**
     * The command byte is getIndex() truncated to 8 bits, so an index of 256 is sent as 0. Name
     * and code appear in both the header slots and the body.
     */
    public void writeOrderSubmitRequest(final DataOutputStream outputStream, final ItemDetail request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getName());
        outputStream.writeUTF(request.getCode());
        outputStream.writeByte(request.getIndex());
        outputStream.writeUTF(request.getName());
        outputStream.writeUTF(request.getCode());
        outputStream.writeUTF(request.getType());
        outputStream.writeUTF(request.getValue());
        outputStream.writeUTF(request.getUnit());
        outputStream.writeUTF(request.getRemark());
        outputStream.writeUTF(request.getMemo());
        outputStream.flush();
    }


    /**
     * The order number fills header slot seven and is repeated as the second body field after
     * command 'q'.
     */
    public void writeRefundRequest(final DataOutputStream outputStream, final RefundInfo refund) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF(refund.getOrderNo());
        outputStream.writeByte('q');
        outputStream.writeUTF(refund.getTicketNo());
        outputStream.writeUTF(refund.getOrderNo());
        outputStream.writeUTF(refund.getRefundFee());
        outputStream.writeUTF(refund.getRemark());
        outputStream.flush();
    }


    public void writeMemberQueryRequest(final DataOutputStream outputStream, final BannerItem request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getTitle());
        outputStream.writeUTF(request.getSubtitle());
        outputStream.writeByte('9');
        outputStream.writeUTF(request.getImageUrl());
        outputStream.writeUTF(request.getUrl());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * This writes no header. The first byte is getCount() truncated to 8 bits, so a count of 300
     * arrives as 44, followed by seven strings.
     */
    public void writePaymentRequest(final DataOutputStream outputStream, final FlightSearchRequest request) throws IOException {
        outputStream.writeByte(request.getCount());
        outputStream.writeUTF(request.getFrom());
        outputStream.writeUTF(request.getTo());
        outputStream.writeUTF(request.getDate());
        outputStream.writeUTF(request.getTime());
        outputStream.writeUTF(request.getSeat());
        outputStream.writeUTF(request.getGate());
        outputStream.writeUTF(request.getLevel());
        outputStream.flush();
    }


    public void writeCouponRequest(final DataOutputStream outputStream, final OptionItem2 request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte(8);
        outputStream.writeUTF(request.getName());
        outputStream.writeUTF(request.getCode());
        outputStream.writeUTF(request.getValue());
        outputStream.flush();
    }


    /**
     * The token from appData takes the fourth header slot that other requests fill with agentCode.
     */
    public void writeLoginRequest(final DataOutputStream outputStream, final AddressInfo address) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(appData.getToken());
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(address.getProvince());
        outputStream.writeUTF(address.getName());
        outputStream.writeByte(':');
        outputStream.writeUTF(address.getCity());
        outputStream.writeUTF(address.getDistrict());
        outputStream.flush();
    }


    public void writeFlightStatusRequest(final DataOutputStream outputStream, final ValueRecord request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getCode());
        outputStream.writeUTF(request.getName());
        outputStream.writeByte(4);
        outputStream.writeUTF(request.getValue());
        outputStream.writeUTF(request.getRemark());
        outputStream.flush();
    }


    /**
     * Command 1 ends with a 4-byte int count after nine strings. The int must stay last to keep
     * the layout the server reads.
     */
    public void writeOrderDetailRequest(final DataOutputStream outputStream, final ProductItem request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte(1);
        outputStream.writeUTF(request.getTitle());
        outputStream.writeUTF(request.getName());
        outputStream.writeUTF(request.getCode());
        outputStream.writeUTF(request.getSize());
        outputStream.writeUTF(request.getBrand());
        outputStream.writeUTF(request.getModel());
        outputStream.writeUTF(request.getColor());
        outputStream.writeUTF(request.getWeight());
        outputStream.writeUTF(request.getRegion());
        outputStream.writeInt(request.getCount());
        outputStream.flush();
    }


    /**
     * getName() is written twice, once in header slot seven and again as the last body field after
     * command 73.
     */
    public void writeMileageRequest(final DataOutputStream outputStream, final RequestParam request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getCode());
        outputStream.writeUTF(request.getName());
        outputStream.writeByte(73);
        outputStream.writeUTF(request.getExtra());
        outputStream.writeUTF(request.getValue());
        outputStream.writeUTF(request.getRemark());
        outputStream.writeUTF(request.getName());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * Command 'J' has a single body field. Flight number and date go in the header slots.
     */
    public void writeCateringRequest(final DataOutputStream outputStream, final CateringQuery request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getFlightNo());
        outputStream.writeUTF(request.getTravelDate());
        outputStream.writeByte('J');
        outputStream.writeUTF(request.getRemark());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * The count after command 25 is a 4-byte int, unlike the byte-sized counts some other requests
     * send.
     */
    public void writeSeatMapRequest(final DataOutputStream outputStream, final ListQuery request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request.getName());
        outputStream.writeUTF(request.getCode());
        outputStream.writeByte(25);
        outputStream.writeInt(request.getCount());
        outputStream.writeUTF(request.getType());
        outputStream.writeUTF(request.getStatus());
        outputStream.writeUTF(request.getRemark());
        outputStream.flush();
        closeOutputStream(outputStream);
    }


    /**
     * A null request throws NullPointerException only after the header and command byte are
     * already buffered.
     */
    public void writeSingleStringRequest(final DataOutputStream outputStream, final String request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF("");
        outputStream.writeUTF("");
        outputStream.writeByte(99);
        outputStream.writeUTF(request);
        outputStream.flush();
    }


    /**
     * The array needs at least two elements or this throws ArrayIndexOutOfBoundsException. Both
     * elements go into the header slots, and command 26 has no body.
     */
    public void writeStringArrayRequest(final DataOutputStream outputStream, final String[] request) throws IOException {
        outputStream.writeUTF("carrierapp");
        outputStream.writeUTF(userName);
        outputStream.writeUTF("VENDORCO");
        outputStream.writeUTF(agentCode);
        outputStream.writeUTF("SA1 V3.20.00");
        outputStream.writeUTF(request[0]);
        outputStream.writeUTF(request[1]);
        outputStream.writeByte(26);
        outputStream.flush();
    }


    /**
     * Reads a 4-byte status code. Only codes 4 and 9 are followed by a request id and an error
     * message. Any other code returns with just the status set, and the stream is left where it
     * is.
     */
    public ApiResponse readResult(final DataInputStream inputStream) {
        try {
            ApiResponse response = new ApiResponse();
            int irtn = inputStream.readInt();
            AppLog.logInfo("iRtn", "" + irtn);
            response.setStatusCode(irtn);
            switch (irtn) {
                case 4:
                case 9:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    System.out.println(response.getRequestId());
                    System.out.println(response.getErrorMessage());
                    break;
            }
            return response;
        } catch (Throwable th) {
            // rethrow's result is thrown so the compiler treats this path as never returning. Any
            // failure, including EOFException from a short stream, reaches the caller through
            // rethrow.
            throw sneakyThrow(th);
        }
    }


    /**
     * Fills the caller's info in place. If the stream ends partway through, info keeps whatever
     * fields were already set when the exception propagates.
     */
    public ApiResponse readFlightOrderResult(final DataInputStream inputStream, final FlightOrderInfo info) {
        try {
            ApiResponse response = new ApiResponse();
            int irtn = inputStream.readInt();
            AppLog.logVerbose("ordertrace", "iRtn = " + irtn);
            response.setStatusCode(irtn);
            switch (irtn) {
                case 0:
                case 5:
                case 10:
                    // Codes 0, 5 and 10 share one layout: a message, an int that is discarded, 23
                    // order strings, a ticket count, another discarded int, and then the tickets.
                    response.setErrorMessage(inputStream.readUTF());
                    // This int is read only to advance past it. Dropping the read would shift
                    // every later field by four bytes.
                    inputStream.readInt();
                    info.setPassengerName(inputStream.readUTF());
                    info.setPassengerId(inputStream.readUTF());
                    info.setContactPhone(inputStream.readUTF());
                    info.setFlightNo(inputStream.readUTF());
                    info.setDepartureAirport(inputStream.readUTF());
                    info.setArrivalAirport(inputStream.readUTF());
                    info.setDepartureTime(inputStream.readUTF());
                    info.setArrivalTime(inputStream.readUTF());
                    info.setOrderStatus(inputStream.readUTF());
                    info.setPayAmount(inputStream.readUTF());
                    info.setCurrency(inputStream.readUTF());
                    info.setSeatClass(inputStream.readUTF());
                    info.setCabinCode(inputStream.readUTF());
                    info.setInsurance(inputStream.readUTF());
                    info.setRefundRule(inputStream.readUTF());
                    info.setBaggage(inputStream.readUTF());
                    info.setRemark(inputStream.readUTF());
                    info.setTripType(inputStream.readUTF());
                    info.setContactEmail(inputStream.readUTF());
                    info.setOrderNo(inputStream.readUTF());
                    info.setPnr(inputStream.readUTF());
                    info.setTicketPrice(inputStream.readUTF());
                    info.setPayStatus(inputStream.readUTF());
                    // A zero or negative count skips the loop and yields an empty list. A very
                    // large count reads until the stream runs out and then fails with
                    // EOFException.
                    int nCount2 = inputStream.readInt();
                    // The second int after the count is skipped and must still be consumed before
                    // the first ticket.
                    inputStream.readInt();
                    ArrayList<FlightTicketInfo> ticketList = new ArrayList<>();
                    for (int i = 0; i < nCount2; i++) {
                        // Each ticket is exactly 50 strings in this order. Adding, removing or
                        // reordering a read misaligns every ticket after it.
                        FlightTicketInfo ticketInfo = new FlightTicketInfo();
                        ticketInfo.setTicketNo(inputStream.readUTF());
                        ticketInfo.setPassengerName(inputStream.readUTF());
                        ticketInfo.setIdType(inputStream.readUTF());
                        ticketInfo.setIdNo(inputStream.readUTF());
                        ticketInfo.setSeatNo(inputStream.readUTF());
                        ticketInfo.setTicketStatus(inputStream.readUTF());
                        ticketInfo.setFlightNo(inputStream.readUTF());
                        ticketInfo.setFlightDate(inputStream.readUTF());
                        ticketInfo.setDepartAirport(inputStream.readUTF());
                        ticketInfo.setArrivalAirport(inputStream.readUTF());
                        ticketInfo.setDepartTime(inputStream.readUTF());
                        ticketInfo.setArrivalTime(inputStream.readUTF());
                        ticketInfo.setCabinClass(inputStream.readUTF());
                        ticketInfo.setCabinCode(inputStream.readUTF());
                        ticketInfo.setTicketPrice(inputStream.readUTF());
                        ticketInfo.setTax(inputStream.readUTF());
                        ticketInfo.setFuelSurcharge(inputStream.readUTF());
                        ticketInfo.setAirportTax(inputStream.readUTF());
                        ticketInfo.setInsuranceFee(inputStream.readUTF());
                        ticketInfo.setSeatClass(inputStream.readUTF());
                        ticketInfo.setTicketType(inputStream.readUTF());
                        ticketInfo.setPnr(inputStream.readUTF());
                        ticketInfo.setOrderNo(inputStream.readUTF());
                        ticketInfo.setPassengerType(inputStream.readUTF());
                        ticketInfo.setBirthday(inputStream.readUTF());
                        ticketInfo.setNationality(inputStream.readUTF());
                        ticketInfo.setContactPhone(inputStream.readUTF());
                        ticketInfo.setRemark(inputStream.readUTF());
                        ticketInfo.setRefundStatus(inputStream.readUTF());
                        ticketInfo.setRefundFee(inputStream.readUTF());
                        ticketInfo.setChangeFee(inputStream.readUTF());
                        ticketInfo.setEndorsement(inputStream.readUTF());
                        ticketInfo.setBaggage(inputStream.readUTF());
                        ticketInfo.setAgentCode(inputStream.readUTF());
                        ticketInfo.setTicketCounter(inputStream.readUTF());
                        ticketInfo.setIssueDate(inputStream.readUTF());
                        ticketInfo.setIssueOffice(inputStream.readUTF());
                        ticketInfo.setValidFrom(inputStream.readUTF());
                        ticketInfo.setValidTo(inputStream.readUTF());
                        ticketInfo.setCoupon(inputStream.readUTF());
                        ticketInfo.setPromotion(inputStream.readUTF());
                        ticketInfo.setFareBasis(inputStream.readUTF());
                        ticketInfo.setTicketRemark(inputStream.readUTF());
                        ticketInfo.setPrintDate(inputStream.readUTF());
                        ticketInfo.setOperator(inputStream.readUTF());
                        ticketInfo.setVersion(inputStream.readUTF());
                        ticketInfo.setStatusNote(inputStream.readUTF());
                        ticketInfo.setLastUpdate(inputStream.readUTF());
                        ticketInfo.setSerial(inputStream.readUTF());
                        ticketInfo.setSource(inputStream.readUTF());
                        ticketList.add(ticketInfo);
                    }
                    // The list is attached only after every ticket has been read, so a failure
                    // inside the loop leaves the earlier ticket list on info unchanged.
                    info.setTicketList(ticketList);
                    break;
                case 4:
                case 9:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    System.out.println(response.getRequestId());
                    System.out.println(response.getErrorMessage());
                    break;
            }
            return response;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * info is never written here. Codes 4 and 9 read the same two strings in separate branches.
     */
    public ApiResponse readTicketChangeResult(final DataInputStream inputStream, final FlightTicketChangeInfo info) {
        try {
            ApiResponse response = new ApiResponse();
            int irtn = inputStream.readInt();
            response.setStatusCode(irtn);
            switch (irtn) {
                case 4:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    break;
                case 9:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    break;
            }
            return response;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Code 5 carries the same request id and message as 4 and 9. info is not filled from the
     * stream.
     */
    public ApiResponse readMemberResult(final DataInputStream inputStream, final MemberInfo info) {
        try {
            ApiResponse response = new ApiResponse();
            int irtn = inputStream.readInt();
            response.setStatusCode(irtn);
            switch (irtn) {
                case 4:
                case 5:
                case 9:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    break;
            }
            // closeInputStream runs only on the normal return. When a read throws, the stream is
            // not passed to it here.
            closeInputStream(inputStream);
            return response;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }


    /**
     * Only code 0 fills info, with a code and a message. Codes 4, 5 and 9 fill the response
     * instead.
     */
    public ApiResponse readPayResult(final DataInputStream inputStream, final ResultDInfo info) {
        try {
            ApiResponse response = new ApiResponse();
            int irtn = inputStream.readInt();
            response.setStatusCode(irtn);
            switch (irtn) {
                case 0:
                    info.setCode(inputStream.readUTF());
                    info.setMessage(inputStream.readUTF());
                    break;
                case 4:
                case 9:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    break;
                case 5:
                    response.setRequestId(inputStream.readUTF());
                    response.setErrorMessage(inputStream.readUTF());
                    break;
            }
            return response;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

	/**
	 * Reads server responses from and writes requests to the protocol streams.
	 */

	
	/**
	 * Home page's tickets query.
	 */
	public ApiResponse parseSeatTicketResponse(DataInputStream inputStream,
			SeatTicketBean seat) {

		try {
			
			ApiResponse response = new ApiResponse();

			int len;
			int type = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			case 0:
				// result code and message come first
				String code = inputStream.readUTF();
				String m = inputStream.readUTF();
				response.setRequestId(code);
				response.setErrorMessage(m);
				// return data
				if (code.equals("0")) {
					seat.setFuel(inputStream.readUTF());
					seat.setInsurance(inputStream.readUTF());
					seat.setOrderId(inputStream.readUTF());// order No.
					seat.setMobile(inputStream.readUTF());// Mobile phone
					seat.setSellerName(inputStream.readUTF());// salesmen
					seat.setPassengerType(inputStream.readUTF());// Type of passengers
					seat.setRemark(inputStream.readUTF()); // remarks
					// barcode image bytes
					len = inputStream.readInt();
					seat.setQuantity(len);
					byte[] barcode = readBytes(inputStream, len);
					seat.setBarcode(barcode);
					seat.setContact(code);// using the code to set contact
				}
				
				
				break;
			case 4:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;

			default: // unknow
				break;
			}
			
			return response;
			
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
		
	}


	/**
	 * Reads a status-only response into the given response object.
	 */
	public ApiResponse parseStatusResponse(DataInputStream inputStream,
			ApiResponse response) {

		try {
			
			int type = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			
			case 1:
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 2:
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 3:
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 5:
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 0:
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 4:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
				
			default: // unknow
				break;
			}

			return response;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
	}


	/**
	 * Reads the session values and the airport city list.
	 */
	public ApiResponse parseAirCityResponse(DataInputStream inputStream,
			OrderDetail order) {

		try {
			ApiResponse wrapper = new ApiResponse();
			int type = inputStream.readInt();
			wrapper.setStatusCode(type);

			switch (type) {
			
			case 0:

				order.setSessionId(inputStream.readUTF());
				order.setAuthToken(inputStream.readUTF());
				order.setSessionKey(inputStream.readUTF());
				// Read the airport
				int cityCount = inputStream.readInt();// City-number
				inputStream.readInt();// magic number
				ArrayList<AirCityInfo> cityList = new ArrayList<AirCityInfo>();
				for (int i = 0; i < cityCount; i++) {
					// The city list
					AirCityInfo kv = new AirCityInfo();
					// City name, city three-character code
					kv.setCityName(inputStream.readUTF());
					kv.setCityCode(inputStream.readUTF());
					kv.setPinyin(inputStream.readUTF()); // city Spell
					kv.setShortName(inputStream.readUTF()); // city initials
					kv.setProvince(inputStream.readUTF()); // city's Province
					kv.setCountry(inputStream.readUTF());// city country
					kv.setAirportCode(inputStream.readUTF()); // airport code
					kv.setRemark(inputStream.readUTF());
					cityList.add(kv);
				}
				order.setCityList(cityList);

				break;
			case 4:
				wrapper.setRequestId(inputStream.readUTF());
				wrapper.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				wrapper.setRequestId(inputStream.readUTF());
				wrapper.setErrorMessage(inputStream.readUTF());
				break;
				
			default: // unknow
				break;
			}

			
			return wrapper;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
	}


	/**
	 * Flight query summary.
	 */
	public ApiResponse parseFlightQueryResponse(DataInputStream inputStream,
			BookingInfo bookingInfo) {

		try {
			ApiResponse response = new ApiResponse();

			int type = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			case 0:
				bookingInfo.setPageSize(Integer.parseInt(inputStream
						.readUTF()));// update flag, 1: a new version is out
				bookingInfo.setOrderId(inputStream.readUTF());// force update flag, "1": forced
				bookingInfo.setTitle(inputStream.readUTF());// update URL
				bookingInfo.setMessage(inputStream.readUTF()); // update description
				
				break;
			case 4:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;

			default: 
				break;
			}

			
			return response;
			
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
	}


	/**
	 * Reads the payment request details and its attachments.
	 */
	public ApiResponse parseFlightDetailResponse(DataInputStream inputStream,
			PaymentRequest request) {

		try {
			ApiResponse response = new ApiResponse();

			int type = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			case 0:
			case 1:
			case 5:
			case 10:
				inputStream.readUTF();// unused
				request.setName(inputStream.readUTF());
				request.setIdCard(inputStream.readUTF());
				request.setPhone(inputStream.readUTF());
				request.setEmail(inputStream.readUTF());
				request.setAddress(inputStream.readUTF());
				request.setPostcode(inputStream.readUTF());
				request.setCompany(inputStream.readUTF());
				request.setBankName(inputStream.readUTF());
				request.setBankAccount(inputStream.readUTF());
				request.setCardNo(inputStream.readUTF());
				request.setExpireDate(inputStream.readUTF());
				request.setCvv(inputStream.readUTF());
				request.setHolder(inputStream.readUTF());
				request.setCount(inputStream.readInt());
				request.setStatus(inputStream.readUTF());
				request.setRemark(inputStream.readUTF());
				request.setPayMethod(inputStream.readUTF());
				request.setChannel(inputStream.readUTF());
				request.setTraceNo(inputStream.readUTF());
				request.setReturnUrl(inputStream.readUTF());
				request.setDigest(inputStream.readUTF());
				
				// get attachment
				int iCount = inputStream.readInt();
				ArrayList<AttachmentFile> attaches = new ArrayList<AttachmentFile>();
				for (int j = 0; j < iCount; j++) {
					AttachmentFile attach = new AttachmentFile();
					attach.setName(inputStream.readUTF());
					attach.setCode(inputStream.readUTF());
					attach.setTitle(inputStream.readUTF());
					attach.setSize(inputStream.readInt());

					byte[] data = readBytes(inputStream, attach.getSize());
					ByteArrayOutputStream bout = new ByteArrayOutputStream();
					bout.write(data, 0, attach.getSize());
					
					attach.setData(bout.toByteArray());
					bout.close();

					attaches.add(attach);
				}
				request.setItemList(attaches);
				
				break;
			case 4:
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			default: // unknow
				break;
			}

			return response;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
	}


	/**
	 * City weather list.
	 */
	public ApiResponse parseCityWeatherResponse(DataInputStream inputStream,
			ArrayList<CityWhetherResult> cityList) {

		try {
			ApiResponse response = new ApiResponse();

			int type = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			case 0:

				int cCount = inputStream.readInt();
				for (int i = 0; i < cCount; i++) {
					inputStream.readInt();
					CityWhetherResult result = new CityWhetherResult();
					result.setCityName(inputStream.readUTF());
					result.setDate(inputStream.readUTF());
					result.setWeek(inputStream.readUTF());
					result.setTemperature(inputStream.readUTF());
					result.setCityCode(inputStream.readUTF());
					result.setWeather(inputStream.readUTF());
					result.setWind(inputStream.readUTF());
					result.setHumidity(inputStream.readUTF());
					result.setUvIndex(inputStream.readUTF());
					result.setDressIndex(inputStream.readUTF());
					result.setTravelIndex(inputStream.readUTF());
					result.setExerciseIndex(inputStream.readUTF());
					result.setCarWashIndex(inputStream.readUTF());
					result.setSunrise(inputStream.readUTF());
					result.setSunset(inputStream.readUTF());
					result.setAirQuality(inputStream.readUTF());
					result.setComfortIndex(inputStream.readUTF());
					result.setColdIndex(inputStream.readUTF());
					result.setUpdateTime(inputStream.readUTF());

					// weather forecast days of the city
					ArrayList<WeatherInfo> weeks = new ArrayList<WeatherInfo>();
					int wCount = inputStream.readInt();
					inputStream.readInt();
					for (int j = 0; j < wCount; j++) {
						WeatherInfo week = new WeatherInfo();
						week.setDate(inputStream.readUTF());
						week.setWeekday(inputStream.readUTF());
						week.setWeather(inputStream.readUTF());
						week.setTemperature(inputStream.readUTF());
						week.setWind(inputStream.readUTF());
						week.setWindLevel(inputStream.readUTF());
						week.setIcon(inputStream.readUTF());

						weeks.add(week);
					}

					result.setForecastList(weeks);

					cityList.add(result);
				}
				break;
			case 4:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
				
			default: // unknow
				break;
			}

			
			return response;
			
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
	}


	/**
	 * Request points
	 */
	public ApiResponse parseFfpScoreResponse(DataInputStream inputStream,
			List<FfpScore> points) {
		try {
			ApiResponse response = new ApiResponse();

			int type = inputStream.readInt();
			int magic = inputStream.readInt();
			response.setStatusCode(type);

			switch (type) {
			case 0:
				for (int i = 0; i < magic; i++) {
					FfpScore point = new FfpScore();
					point.setCategory(inputStream.readUTF());
					point.setPoints(inputStream.readUTF());
					point.setDate(inputStream.readUTF());
					points.add(point);
				}
				break;
			case 4:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 9:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			case 5:
				response.setRequestId(inputStream.readUTF());
				response.setErrorMessage(inputStream.readUTF());
				break;
			default: // unknow
				break;
			}

			closeInputStream(inputStream);
			return response;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
		
		
	}


	/**
	 * Network check request.
	 */
	public void writePingRequest(DataOutputStream output) throws IOException {
		output.writeUTF("sampleclient");// client name
		output.writeUTF(userName);// user name
		output.writeUTF("SAMPLEVENDOR");// device code
		output.writeUTF(agentCode);// agent code
		output.writeUTF("SA1 V3.20.00");// Client version
		output.writeUTF("");
		output.writeUTF("");
		output.writeByte(75);// Service code
		output.flush();
		closeOutputStream(output);
	}


	/**
	 * Catering request for a flight.
	 */
	public void writeCateringRequest(DataOutputStream output,
			CateringFlight catering) throws IOException {
		output.writeUTF("sampleclient");// client name
		output.writeUTF(userName);// user name
		output.writeUTF("SAMPLEVENDOR");// device code
		output.writeUTF(agentCode);// agent code
		output.writeUTF("SA1 V3.20.00");// Client version
		output.writeUTF("");
		output.writeUTF("");
		output.writeByte(96);// Service code
		output.writeUTF(catering.getFlightNo());// Flight No.
		output.writeUTF(catering.getServiceName());// Service Name
		output.writeUTF(catering.getContactName());// Contact name
		output.writeUTF(catering.getContactPhone());// Contact phone
		output.writeUTF(catering.getRemark());// remark
		output.flush();
		closeOutputStream(output);
	}


	/**
	 * FFP assignee request.
	 */
	public void writeFfpAssigneeRequest(DataOutputStream outputStream,
			FfpAssignee assignee) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeByte(85);// Service Code
		outputStream.writeUTF(assignee.getMemberId());
		outputStream.writeUTF(assignee.getToken());
		outputStream.writeUTF(assignee.getGiftType());
		outputStream.writeUTF(assignee.getRecipientName());
		outputStream.writeUTF(assignee.getMobile());
		outputStream.writeUTF(assignee.getAddress());
		outputStream.writeUTF(assignee.getPostcode());
		outputStream.writeUTF(assignee.getCertificateNo());
		outputStream.writeUTF(assignee.getRemark());
		outputStream.flush();
		closeOutputStream(outputStream);
	}


	/**
	 * FFP info request.
	 */
	public void writeFfpInfoRequest(DataOutputStream outputStream,
			FfpInfo info) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeByte(81);// Service code
		outputStream.writeUTF(info.getMemberId());
		outputStream.writeUTF(info.getCardNo());// FFP card number
		outputStream.writeUTF(info.getName());
		outputStream.flush();
	}


	/**
	 * Flight info request.
	 */
	public void writeFlightInfoRequest(DataOutputStream outputStream,
			FlightInfo info) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeByte(80);// Service code
		outputStream.writeUTF(info.getStopInfo());
		outputStream.writeUTF(info.getPunctuality());
		outputStream.writeUTF(info.getPickupPlace());
		outputStream.flush();
		closeOutputStream(outputStream);
	}


	/**
	 * Mileage query request.
	 */
	public void writeMileageQueryRequest(DataOutputStream outputStream,
			FlightMileageQueryBean info) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("sdal");
		outputStream.writeUTF("SC");
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeByte(88);// Service code
		outputStream.writeUTF(info.getFlightNo());// Flight No.
		outputStream.writeUTF(info.getFlightDate());// Flight time
		outputStream.writeUTF(info.getTicketNo());// ticket number
		outputStream.flush();
	}


	/**
	 *  payment
	 */
	public void writeOrderPayRequest(DataOutputStream outputStream,
			FlightOrderPayBean info) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		
		outputStream.writeUTF(userName);// user name
		
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		
		outputStream.writeUTF(agentCode);// agent code
		
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		
		outputStream.writeUTF(info.getOrderNo());
		
		outputStream.writeUTF(info.getPayMethod());
		
		outputStream.writeByte(39);// Service code
		
		outputStream.writeUTF(info.getPayAccount());// Pay for accounts
		
		outputStream.writeUTF(info.getOrderNo());// by order number
		
		outputStream.writeUTF(info.getPayMethod());// Payment Method
		
		outputStream.writeUTF(info.getCardNo());// The credit card number
		
		outputStream.writeUTF(info.getCardHolder());// cardholder
		
		outputStream.writeUTF(info.getBankName());// bank of deposit
		
		outputStream.writeUTF(info.getPayerName());// Payer Name
		
		outputStream.writeUTF(info.getPayDate());// The payment date
		
		outputStream.writeUTF(info.getPayerPhone());// Payer Phone
		
		outputStream.writeUTF(info.getPayStatus());// The payment status
		
		outputStream.writeUTF(info.getPayCurrency());// Pay currency
		
		outputStream.writeUTF(info.getPayToken());
		
		outputStream.writeUTF("1");
		
		outputStream.writeUTF(info.getCardHolder());
		
		outputStream.writeUTF("");
		
		outputStream.writeUTF(info.getFlightInfo() == null ? "" : info.getFlightInfo());
		
		outputStream.flush();
	}


	/**
	 * Order information inquiry
	 */
	public void writeOrderQueryRequest(DataOutputStream outputStream,
			FlightOrderQueryBean info) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeByte(125);// Service code
		outputStream.writeUTF(info.getOrderNo());// Order number, ticket number
		outputStream.writeUTF(info.getContactPhone());// Contact phone number
		outputStream.writeUTF(info.getIdNumber());// ID Number
		outputStream.flush();
		closeOutputStream(outputStream);
	}


	/**
	 * Ticket booking request.
	 */
	public void writeTicketQueryRequest(DataOutputStream outputStream,
			FlightTicketQueryBean item) throws IOException {
		outputStream.writeUTF("sampleclient");// client name
		outputStream.writeUTF(userName);// user name
		outputStream.writeUTF("SAMPLEVENDOR");// device code
		outputStream.writeUTF(agentCode);// agent code
		outputStream.writeUTF("SA1 V3.20.00");// Client version
		outputStream.writeUTF(item.getDepartCity());
		outputStream.writeUTF(item.getArriveCity());
		outputStream.writeByte(32);
		outputStream.writeUTF(item.getPassengerName());
		outputStream.writeUTF(item.getIdNumber());
		outputStream.writeUTF(item.getDepartCity());// Flight departure city
		outputStream.writeUTF(item.getArriveCity());// Arrival city
		outputStream.writeUTF(item.getDepartDate());
		outputStream.writeUTF(item.getFlightNo());// Flight No.
		outputStream.writeInt(item.getPassenger().getCabinType());// the cabin
		outputStream.writeInt(item.getChildCount());// Child tickets
		outputStream.writeUTF(item.getDepartFlight().getAirline());
		outputStream.writeUTF(item.getDepartFlight().getFlightNo());
		outputStream.writeUTF(item.getDepartFlight().getDepartCity());
		outputStream.writeUTF(item.getDepartSegment().getDepartAirportName());// departure airport name
		outputStream.writeUTF(item.getDepartFlight().getDepartDate());
		outputStream.writeUTF(item.getDepartFlight().getArriveDate());
		outputStream.writeUTF(item.getDepartFlight().getDepartTime());
		outputStream.writeUTF(item.getDepartFlight().getArriveTime());
		outputStream.writeUTF(item.getDepartSegment().getArriveAirportName());// arrival airport name
		outputStream.writeUTF(item.getDepartFlight().getArriveAirport());
		outputStream.writeUTF(item.getDepartFlight().getDepartTerminal());
		outputStream.writeUTF(item.getDepartFlight().getArriveTerminal());
		outputStream.writeUTF(item.getDepartFlight().getStatus());
		outputStream.writeUTF(item.getDepartSegment().getPlaneModel());// Airplane model
		outputStream.writeUTF(item.getDepartSegment().getRemark());
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeUTF("");
		outputStream.writeUTF(item.getDepartSegment().getCabinCode());
		outputStream.writeUTF(item.getDepartSegment().getCabinName());
		outputStream.writeUTF(item.getDepartSegment().getDiscount());
		outputStream.writeUTF("");
		outputStream.writeUTF(item.getDepartSegment().getPrice());
		outputStream.writeUTF(item.getDepartSegment().getFuelTax());
		outputStream.writeUTF(item.getDepartSegment().getAirportTax());
		outputStream.writeUTF(item.getDepartSegment().getTicketPrice());
		outputStream.writeUTF(item.getDepartSegment().getRefundRule());
		outputStream.writeUTF(item.getDepartSegment().getChangeRule());
		outputStream.writeUTF(item.getDepartFlight().getMealType());
		outputStream.writeUTF(item.getDepartFlight().getAircraftType());
		outputStream.writeUTF(item.getPassenger().getDepartFuel());// Departure flight fuel
		outputStream.writeUTF(item.getDepartFlight().getStopInfo());
		outputStream.writeUTF(item.getDepartFlight().getPunctuality());
		outputStream.writeUTF(item.getDepartSegment().getEndorsement());
		outputStream.writeUTF(item.getDepartSegment().getSeatCount());
		outputStream.writeUTF(item.getDepartFlight().getCheckinInfo());
		outputStream.writeUTF(item.getDepartFlight().getBaggage());
		outputStream.writeUTF(item.getDepartFlight().getDuration());
		outputStream.writeUTF(item.getDepartFlight().getPriceText());
		if (item.getAdultCount() != 0) {
			// Return flight
			outputStream.writeUTF(item.getReturnFlight().getAirline());
			outputStream.writeUTF(item.getReturnFlight().getFlightNo());
			outputStream.writeUTF(item.getReturnFlight().getDepartCity());
			outputStream.writeUTF(item.getReturnSegment().getDepartAirportName());
			outputStream.writeUTF(item.getReturnFlight().getDepartDate());
			outputStream.writeUTF(item.getReturnFlight().getArriveDate());
			outputStream.writeUTF(item.getReturnFlight().getDepartTime());
			outputStream.writeUTF(item.getReturnFlight().getArriveTime());
			outputStream.writeUTF(item.getReturnSegment().getArriveAirportName());
			outputStream.writeUTF(item.getReturnFlight().getArriveAirport());
			outputStream.writeUTF(item.getReturnFlight().getDepartTerminal());
			outputStream.writeUTF(item.getReturnFlight().getArriveTerminal());
			outputStream.writeUTF(item.getReturnFlight().getStatus());
			outputStream.writeUTF(item.getReturnSegment().getPlaneModel());
			outputStream.writeUTF(item.getReturnSegment().getRemark());
			outputStream.writeUTF("");
			outputStream.writeUTF("");
			outputStream.writeUTF("");
			outputStream.writeUTF(item.getReturnSegment().getCabinCode());
			outputStream.writeUTF(item.getReturnSegment().getCabinName());
			outputStream.writeUTF(item.getReturnSegment().getDiscount());
			outputStream.writeUTF("");
			outputStream.writeUTF(item.getReturnSegment().getPrice());
			outputStream.writeUTF(item.getReturnSegment().getFuelTax());
			outputStream.writeUTF(item.getReturnSegment().getAirportTax());
			outputStream.writeUTF(item.getReturnSegment().getTicketPrice());
			outputStream.writeUTF(item.getReturnSegment().getRefundRule());
			outputStream.writeUTF(item.getReturnSegment().getChangeRule());

			outputStream.writeUTF(item.getReturnFlight().getMealType());
			outputStream.writeUTF(item.getReturnFlight().getAircraftType());
			outputStream.writeUTF(item.getPassenger().getReturnFuel());
			outputStream.writeUTF(item.getReturnFlight().getStopInfo());
			outputStream.writeUTF(item.getReturnFlight().getPunctuality());
			outputStream.writeUTF(item.getReturnSegment().getEndorsement());
			outputStream.writeUTF(item.getReturnSegment().getSeatCount());
			outputStream.writeUTF(item.getReturnFlight().getCheckinInfo());
			outputStream.writeUTF(item.getReturnFlight().getBaggage());
			outputStream.writeUTF(item.getReturnFlight().getDuration());
			outputStream.writeUTF(item.getReturnFlight().getPriceText());
		}
		// passenger information
		outputStream.writeUTF(item.getPassenger().getName());
		outputStream.writeUTF(item.getPassenger().getIdType());
		outputStream.writeUTF(item.getPassenger().getIdNumber());
		outputStream.writeUTF(item.getPassenger().getMobile());
		outputStream.writeUTF(item.getPassenger().getEmail());
		outputStream.writeUTF(item.getPassenger().getCardNo());
		outputStream.writeUTF(item.getPassenger().getBirthday());
		outputStream.writeUTF(item.getPassenger().getDepartFuel());
		outputStream.writeUTF(item.getPassenger().getInsurance());
		outputStream.writeUTF(item.getPassenger().getContactName());
		outputStream.writeUTF(item.getPassenger().getContactPhone());
		outputStream.writeUTF(item.getPassenger().getAddress());
		outputStream.writeUTF(item.getPassenger().getReturnFuel());
		outputStream.writeUTF(item.getPassenger().getRemark());

		outputStream.writeInt(1);
		outputStream.flush();
		closeOutputStream(outputStream);
	}


	/**
	 * Friend-to-friend booking
	 */
	public void writeFriendBookRequest(DataOutputStream output,
			FriendBookBean fb) throws IOException {
		output.writeUTF("sampleclient");// client name
		output.writeUTF(userName);// user name
		output.writeUTF("SAMPLEVENDOR");// device code
		output.writeUTF(agentCode);// agent code
		output.writeUTF("SA1 V3.20.00");// Client version
		output.writeUTF(fb.getUserId());// user id
		output.writeUTF(fb.getUserName());// user name
		output.writeByte(23);
		output.writeUTF(fb.getUserId());// user id
		output.writeUTF(fb.getUserName());// user name
		output.writeUTF(fb.getPassengerName());// passenger name
		output.writeUTF(fb.getMobile());// Mobile phone
		output.writeUTF(fb.getEmail());// E-mail
		output.writeUTF(fb.getIp());// IP
		output.writeUTF(fb.getRemark());// remarks
		output.flush();
		closeOutputStream(output);
	}

	// Builds protocol requests on a data stream and reads the matching replies back.



	/**
	 * Every sender writes the same seven-string header, then one byte, then its own body. Each
	 * writeUTF puts a two-byte length before modified UTF-8 bytes. A null value throws
	 * NullPointerException, and more than 65535 encoded bytes throws UTFDataFormatException.
	 * Fields must stay in exactly this order, because inserting or dropping one shifts everything
	 * after it.
	 */
	public void sendMealSelect(DataOutputStream dataOutputStream,MealSelectBean bean) throws IOException {
		dataOutputStream.writeUTF("jxair");	
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		
		dataOutputStream.writeByte(98);
		dataOutputStream.writeUTF(bean.getTicketNo());
		dataOutputStream.writeUTF(bean.getFlightNo());
		dataOutputStream.writeUTF(bean.getFlightDate());
		dataOutputStream.writeUTF(bean.getDepartureCode());
		dataOutputStream.writeUTF(bean.getArrivalCode());
		dataOutputStream.writeUTF(bean.getCabin());
		dataOutputStream.writeUTF(bean.getPassengerName());
		dataOutputStream.writeUTF(bean.getCertType());
		dataOutputStream.writeUTF(bean.getMealType());
		dataOutputStream.writeUTF(bean.getMealName());
		dataOutputStream.writeUTF(bean.getMealTime());
		
		
		// getCertType() fills two separate slots, here and after getPassengerName(). Removing
		// either one moves the certificate number and member id into the wrong positions.
		dataOutputStream.writeUTF(bean.getCertType());
		dataOutputStream.writeUTF(bean.getCertNo());
		dataOutputStream.writeUTF(bean.getMemberId());
		
		
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	public void sendMemberQuery(DataOutputStream dataOutputStream, MemberInfo memberInfo) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(83);
		dataOutputStream.writeUTF(memberInfo.getMemberId());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	public void sendMemberLogin(DataOutputStream dataOutputStream,MemberLoginBean bean) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(bean.getUserId());
		dataOutputStream.writeUTF(bean.getSessionId());
		dataOutputStream.writeByte(71);
		dataOutputStream.writeUTF(bean.getMemberNo());
		dataOutputStream.writeUTF(bean.getPassword());
		dataOutputStream.writeUTF(bean.getLoginType());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	public void sendOrderCalc(DataOutputStream dataOutputStream,OrderCalcAccountInfo orderCalcAccountInfo) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(76);
		dataOutputStream.writeUTF(orderCalcAccountInfo.getOrderNo());
		// These are three four-byte big-endian ints, so an amount of 100 is written as 00 00 00
		// 64.
		dataOutputStream.writeInt(orderCalcAccountInfo.getAccountType());
		dataOutputStream.writeInt(orderCalcAccountInfo.getAmount());
		dataOutputStream.writeInt(orderCalcAccountInfo.getPoints());
		
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	

	public void sendSeatTicket(DataOutputStream dataOutputStream,SeatTicketBean seatTicketBean) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(6);
		dataOutputStream.writeUTF(seatTicketBean.getTicketNo());
		dataOutputStream.writeUTF(seatTicketBean.getFlightNo());
		dataOutputStream.writeUTF(seatTicketBean.getFlightDate());
		dataOutputStream.writeUTF(seatTicketBean.getDepartureCode());
		dataOutputStream.writeUTF(seatTicketBean.getPassengerName());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	
	
	/**
	 * Unlike most senders, this one flushes but does not close the stream. The caller must close
	 * it.
	 */
	public void sendTripMsgOption(DataOutputStream dataOutputStream,TripMsgOptionBean tripMsg) throws IOException{
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(tripMsg.getUserId());
		dataOutputStream.writeUTF(tripMsg.getSessionId());
		// The body begins with the literal "0" and an empty string before the phone and option.
		dataOutputStream.writeByte(33);
		dataOutputStream.writeUTF("0");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF(tripMsg.getPhone());
		dataOutputStream.writeUTF(tripMsg.getOption());
		dataOutputStream.flush();
	}

	
	
	public void sendFlightChange(DataOutputStream dataOutputStream,FlightChangeBean flightChange) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(flightChange.getUserId());
		dataOutputStream.writeUTF(flightChange.getSessionId());
		dataOutputStream.writeByte(108);
		// The user id and session id appear twice, once in the header slots and again at the start
		// of the body.
		dataOutputStream.writeUTF(flightChange.getUserId());
		dataOutputStream.writeUTF(flightChange.getSessionId());
		dataOutputStream.writeUTF(flightChange.getOrderNo());
		dataOutputStream.writeUTF(flightChange.getTicketNo());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
		
	}

	
	
	

	/**
	 * Writes the search request fields only, without the common header.
	 * The stream is left open.
	 */
	public void sendCancelRequest(DataOutputStream dataOutputStream,
			FlightSearchRequest searchReq) throws IOException {

		// writeByte keeps only the low eight bits, so a trip type of 257 is sent as 1.
		dataOutputStream.writeByte(searchReq.getTripType());

		dataOutputStream.writeUTF(searchReq.getDepartureCity());

		dataOutputStream.writeUTF(searchReq.getDepartureDate());

		dataOutputStream.writeUTF(searchReq.getArrivalCity());

		dataOutputStream.writeUTF(searchReq.getReturnDate());

		dataOutputStream.writeUTF(searchReq.getPolicyNo());

		dataOutputStream.writeUTF(searchReq.getFreeTicket());

		dataOutputStream.writeUTF(searchReq.getMemberName());

		dataOutputStream.writeUTF(searchReq.getTicketSource());

		dataOutputStream.flush();
	}


	/**
	 * This sender leaves the stream open after flushing, so the caller must close it.
	 */
	public void sendPasswordChange(DataOutputStream dataOutputStream,
			AddressInfo addressInfo) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(addressInfo.getUserId());
		dataOutputStream.writeUTF(addressInfo.getSessionId());
		dataOutputStream.writeByte(58);

		dataOutputStream.writeUTF(addressInfo.getOldPassword());
		dataOutputStream.writeUTF(addressInfo.getNewPassword());
		dataOutputStream.flush();
	}


	public void sendBookingRequest(DataOutputStream dataOutputStream,ListQuery queryList) throws IOException {
		dataOutputStream.writeUTF("jxair");		
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(queryList.getUserId());
		dataOutputStream.writeUTF(queryList.getSessionId()); 
		dataOutputStream.writeByte(62);
		dataOutputStream.writeInt(queryList.getQueryType());
		// The session id is sent again after the int query type, as well as in the header.
		dataOutputStream.writeUTF(queryList.getSessionId()); 
		dataOutputStream.writeUTF(queryList.getStartDate());
		dataOutputStream.writeUTF(queryList.getEndDate());
		dataOutputStream.writeUTF(queryList.getKeyword()); 

		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}


	/**
	 * The stream is flushed but left open for the caller.
	 */
	public void sendKeyRequest(DataOutputStream dataOutputStream,
			String requestString) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(104);
		dataOutputStream.writeUTF(requestString);
		dataOutputStream.flush();
	}


	/**
	 * @description: send array of Strings to server
	 * @param dataOutputStream
	 * @param array
	 * @throws IOException
	 */
	public void sendArrayRequest(DataOutputStream dataOutputStream,
			String[] array) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		// The array needs at least three elements. The first two fill the user-id and session-id
		// header slots and the third is the body. Fewer elements throw
		// ArrayIndexOutOfBoundsException partway through the header, and extra elements are
		// ignored.
		dataOutputStream.writeUTF(array[0]);
		dataOutputStream.writeUTF(array[1]);
		dataOutputStream.writeByte(100);
		dataOutputStream.writeUTF(array[2]);
		dataOutputStream.flush();
	}


	/**
	 * Parse response from server.
	 * 
	 * @param dataInputStream
	 * @return
	 */
	public ApiResponse receiveResult(DataInputStream dataInputStream) {

		ApiResponse result = new ApiResponse();

		try {
			// Only status codes 4 and 9 carry a request id and an error message. Any other code
			// reads nothing further and leaves the fields unset.
			int iRtn=dataInputStream.readInt();
			result.setStatusCode(iRtn);
			switch (iRtn) {
			case 9:
			case 4:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				System.out.println(result.getRequestId());
				System.out.println(result.getErrorMessage());
				break;
			}

		} catch (Throwable th) {
			// The rethrow result is thrown so the compiler treats the catch as ending the method.
			// Any IOException from a short or malformed reply surfaces through this path.
			throw sneakyThrow(th);
		}
		return result;

	}


	/**
	 * Parse member info from server.
	 * 
	 * @param dataInputStream
	 * @return
	 */
	public ApiResponse receiveMemberInfo(DataInputStream dataInputStream,MemberInfo memberInfo) {

		ApiResponse result = new ApiResponse();

		try {
			int iRtn = dataInputStream.readInt();
			AppLog.logVerbose("Net_Trace","++++++++ activatedInputStream  ret = " + iRtn);
			result.setStatusCode(iRtn);
			
			
			switch (iRtn) {
				case 4:
					result.setRequestId(dataInputStream.readUTF());
					result.setErrorMessage(dataInputStream.readUTF());
					System.out.println(result.getRequestId());
					System.out.println(result.getErrorMessage());
					break;
				case 9:
					result.setRequestId(dataInputStream.readUTF());
					result.setErrorMessage(dataInputStream.readUTF());
					System.out.println(result.getRequestId());
					System.out.println(result.getErrorMessage());
					break;
				// Status 0 fills the caller's MemberInfo in place. The read order here must match
				// the reply byte for byte, including the ints between strings.
				case 0:
					memberInfo.setName(dataInputStream.readUTF());
					memberInfo.setEmail(dataInputStream.readUTF());
					memberInfo.setCertNo(dataInputStream.readUTF());
					memberInfo.setBirthday(dataInputStream.readUTF());
					memberInfo.setBirthplace(dataInputStream.readUTF());
					memberInfo.setNation(dataInputStream.readUTF());
					memberInfo.setDoc(dataInputStream.readUTF());
					memberInfo.setPhone(dataInputStream.readUTF());
					memberInfo.setSex(dataInputStream.readUTF());
					memberInfo.setCurrentCity(dataInputStream.readUTF());
					memberInfo.setDateReach(dataInputStream.readUTF());
					memberInfo.setPriceReach(dataInputStream.readUTF());
					memberInfo.setShowFlag(dataInputStream.readUTF());
					memberInfo.setMileage(dataInputStream.readInt());
					memberInfo.setMileStandard(dataInputStream.readInt());
					memberInfo.setDate(dataInputStream.readUTF());
					memberInfo.setDue(dataInputStream.readUTF());
					memberInfo.setPeriod(dataInputStream.readUTF());
					memberInfo.setPrice(dataInputStream.readUTF());
					memberInfo.setCardInfo(dataInputStream.readUTF());
					memberInfo.setMemberPhoto(dataInputStream.readUTF());
					memberInfo.setGradeMileage(dataInputStream.readInt());
					memberInfo.setGradeSegments(dataInputStream.readInt());
					memberInfo.setUpgradeMileage(dataInputStream.readInt());
					
					memberInfo.setCardNo(dataInputStream.readUTF());
					memberInfo.setCardLevel(dataInputStream.readUTF());
					memberInfo.setMemberId(dataInputStream.readUTF());
					memberInfo.setLevelName(dataInputStream.readUTF());
					
					
					memberInfo.setAddress(dataInputStream.readUTF());
					memberInfo.setPostcode(dataInputStream.readUTF());	
					memberInfo.setEnglishName(dataInputStream.readUTF());	
					
					memberInfo.setCompany(dataInputStream.readUTF());
					memberInfo.setTitle(dataInputStream.readUTF());
					memberInfo.setAddressCount(dataInputStream.readInt());
					memberInfo.setDocName(dataInputStream.readUTF());
					
					// This count, not the address count read just before, controls the loop. A
					// count of zero or a negative count yields an empty list, and the QR code path
					// is still read afterwards.
					int length = dataInputStream.readInt();
					ArrayList<AddressInfoBean> addressList = new ArrayList<AddressInfoBean>();
					AddressInfoBean addressInfoBean = null;
					for (int i = 0; i < length; i++) {
						addressInfoBean = new AddressInfoBean();
						addressInfoBean.setName(dataInputStream.readUTF());
						addressInfoBean.setPhone(dataInputStream.readUTF());
						addressInfoBean.setProvince(dataInputStream.readUTF());
						addressInfoBean.setCity(dataInputStream.readUTF());
						addressInfoBean.setDistrict(dataInputStream.readUTF());
						addressInfoBean.setAddress(dataInputStream.readUTF());
						addressInfoBean.setPostcode(dataInputStream.readUTF());
						addressInfoBean.setMobile(dataInputStream.readUTF());
						addressInfoBean.setDefaultFlag(dataInputStream.readUTF());
						addressList.add(addressInfoBean);
					}
					
					memberInfo.setAddressList(addressList);
				
					memberInfo.setQrCodePath(dataInputStream.readUTF());
			
				
					break;
			}
	
			// The input is closed only when parsing completes. If a read throws, control goes to
			// the catch and this call is skipped.
			closeInputStream(dataInputStream);
			} catch (Throwable th) {
				throw sneakyThrow(th);
			}
	
			return result;
	
		}

	

	/**
	 * Parse response from server.
	 * 
	 * @param dataInputStream
	 * @return
	 */
	public ApiResponse receiveResultInto(DataInputStream dataInputStream,
			ApiResponse result) {

		String strTmp;

		try {
			// The caller's ApiResponse is filled in and returned, so earlier values survive unless
			// overwritten.
			int iRtn = dataInputStream.readInt();
			result.setStatusCode(iRtn);
			switch (iRtn) {
			case 4:
			case 9:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;
			case 0:
			    // The first string always becomes the request id. Only when it equals "0" does a
			    // long follow, which is read and dropped, and then the error message.
			    strTmp = dataInputStream.readUTF();

				if (strTmp.equals("0")) {
					// skipped long value
					dataInputStream.readLong();
					result.setErrorMessage(dataInputStream.readUTF());
				}

				result.setRequestId(strTmp);
				break;
			}

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
		return result;

	}


	public ApiResponse receivePassengerList(DataInputStream dataInputStream,
			OrderDetail orderDetail) {

		// Status 0 writes into the caller's OrderDetail. The returned ApiResponse holds only the
		// status, request id and message.
		ApiResponse result = new ApiResponse();

		try {
			int iRtn = dataInputStream.readInt();
			result.setStatusCode(iRtn);
			switch (iRtn) {
			case 9:
			case 4:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;

			case 0:
				orderDetail.setSessionId(dataInputStream.readUTF());
				orderDetail.setAuthToken(dataInputStream.readUTF());
				orderDetail.setArriveTime(dataInputStream.readUTF());

				// The route count comes first and the int after it is read and dropped. Both reads
				// are needed to reach the first route string.
				int iNum = dataInputStream.readInt();
				// skipped int value
				dataInputStream.readInt();

				ArrayList<RouteInfo> list = new ArrayList<RouteInfo>();
				RouteInfo routeInfo;
				for (int i = 0; i < iNum; i++) {
					routeInfo = new RouteInfo();
					// Each route is numbered by its zero-based position, so the third route gets
					// line number "2".
					routeInfo.setLineNum(Integer.toString(i));
					routeInfo.setFromCity(dataInputStream.readUTF());
					routeInfo.setToCity(dataInputStream.readUTF());
					list.add(routeInfo);
				}
				orderDetail.setRouteList(list);

				break;
			}

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
		return result;

	}


	public ApiResponse receiveRouteList(DataInputStream dataInputStream,
			ArrayList<RequestParam> itemDetails) {

		ApiResponse result = new ApiResponse();

		try {
			int iRtn = dataInputStream.readInt();
			result.setStatusCode(iRtn);
			switch (iRtn) {
			case 4:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;
			case 9:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;
			case 0:

				// Each of the num records is exactly five strings.
				int num = dataInputStream.readInt();
				AppLog.logVerbose("Route_Trace" , "num =" + num);
				
				
				RequestParam requestParam = null;
				for (int i = 0; i < num; i++) {
					requestParam = new RequestParam();
					
					requestParam.setExtra(dataInputStream.readUTF());
					requestParam.setType(dataInputStream.readUTF());
					// The third string of each record is consumed only to keep the stream aligned
					// with the following fields.
					dataInputStream.readUTF();  // skipped field
					requestParam.setRemark(dataInputStream.readUTF());
					requestParam.setValue(dataInputStream.readUTF());
					
					// Records are appended to the caller's list, which is not cleared first.
					itemDetails.add(requestParam);
				}
				break;
			}

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
		return result;

	}

	
	

	public ApiResponse receiveFfpScoreRetro(DataInputStream dataInputStream,
			List<FfpScoreRetroResult> lists) {

		ApiResponse result = new ApiResponse();
		try {
			int iRtn = dataInputStream.readInt();
			// The second int is read before the status switch, so it is consumed whatever the
			// status is. For codes other than 0 the count is ignored, but moving this read below
			// the switch would shift every later field.
			int invalidCount = dataInputStream.readInt();
			result.setStatusCode(iRtn);
			FfpScoreRetroResult tmpResult;
			switch (iRtn) {

			case 4:
			// Here status 5 also carries a request id and message, which the other readers do not
			// accept.
			case 5:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;
			case 9:
				result.setRequestId(dataInputStream.readUTF());
				result.setErrorMessage(dataInputStream.readUTF());
				break;
			case 0:

				for (int i = 0; i < invalidCount; i++) {
					tmpResult = new FfpScoreRetroResult();
					tmpResult.setFlightNo(dataInputStream.readUTF());
					tmpResult.setFlightDate(dataInputStream.readUTF());
					tmpResult.setDepartureCity(dataInputStream.readUTF());
					tmpResult.setArrivalCity(dataInputStream.readUTF());
					tmpResult.setCabin(dataInputStream.readUTF());
					tmpResult.setTicketNo(dataInputStream.readUTF());
					tmpResult.setStatus(dataInputStream.readUTF());
					tmpResult.setApplyDate(dataInputStream.readUTF());
					tmpResult.setMileage(dataInputStream.readUTF());
					tmpResult.setRemark(dataInputStream.readUTF());
					// Results are appended to the caller's list, which is not cleared first.
					lists.add(tmpResult);
				}

				break;
			}

			closeInputStream(dataInputStream);

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}

		return result;
	}

	
	
	
	/**
	 * There is no body, only the header and the single byte.
	 */
	public void sendLogout(DataOutputStream dataOutputStream)
	throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(107);
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}


	
	public void sendFfpInfo(DataOutputStream dataOutputStream,FfpInfo ffpInfo)
			throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(88);
		dataOutputStream.writeUTF(ffpInfo.getFfpCardNo());
		dataOutputStream.writeUTF(ffpInfo.getName());
		dataOutputStream.writeUTF(ffpInfo.getCertNo());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}


	public void sendMileageQuery(DataOutputStream dataOutputStream,FlightMileageQueryBean flightMileageQueryBean) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(87);
		dataOutputStream.writeUTF(flightMileageQueryBean.getDepartureCity());
		dataOutputStream.writeUTF(flightMileageQueryBean.getArrivalCity());
		dataOutputStream.writeUTF(flightMileageQueryBean.getCabin());
		// Only the first DateBean is sent, and later entries are ignored. An empty list throws
		// IndexOutOfBoundsException after the header has already been written.
		dataOutputStream.writeUTF(((DateBean) flightMileageQueryBean.getDateList().get(0)).getStartDate());
		dataOutputStream.writeUTF(((DateBean) flightMileageQueryBean.getDateList().get(0)).getEndDate());
		dataOutputStream.flush();
	}

	
	
	public void sendOrderPay(DataOutputStream dataOutputStream,FlightOrderPayBean flightOrderPayBean) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(flightOrderPayBean.getUserId());
		dataOutputStream.writeUTF(flightOrderPayBean.getSessionId());
		dataOutputStream.writeByte(106);
		dataOutputStream.writeUTF(flightOrderPayBean.getOrderNo());
		// The user id and session id are repeated in the body after the order number. The amount
		// travels as a string, not an int.
		dataOutputStream.writeUTF(flightOrderPayBean.getUserId());
		dataOutputStream.writeUTF(flightOrderPayBean.getSessionId());
		dataOutputStream.writeUTF(flightOrderPayBean.getPayType());
		dataOutputStream.writeUTF(flightOrderPayBean.getBankCode());
		dataOutputStream.writeUTF(flightOrderPayBean.getAmount());
		dataOutputStream.writeUTF(flightOrderPayBean.getCardNo());
		dataOutputStream.writeUTF(flightOrderPayBean.getCardHolder());
		dataOutputStream.writeUTF(flightOrderPayBean.getValidDate());

		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	public void sendOrderQuery(DataOutputStream dataOutputStream,FlightOrderQueryBean flightOrderQueryBean) throws IOException{
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(124);
		dataOutputStream.writeUTF(flightOrderQueryBean.getOrderNo());
		// The page index goes out as four bytes, so page 3 is 00 00 00 03.
		dataOutputStream.writeInt(flightOrderQueryBean.getPageIndex());
		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	
	public void sendMemberSession(DataOutputStream dataOutputStream,MemberLoginBean memberLoginBean)
			throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(memberLoginBean.getUserId());
		dataOutputStream.writeUTF(memberLoginBean.getSessionId());
		dataOutputStream.writeByte(72);
		dataOutputStream.writeUTF(memberLoginBean.getMemberNo());
		dataOutputStream.writeUTF(memberLoginBean.getPassword());
		dataOutputStream.writeUTF(memberLoginBean.getLoginType());
		// The session id appears a third time, at the end of the body.
		dataOutputStream.writeUTF(memberLoginBean.getSessionId());

		dataOutputStream.flush();
		closeOutputStream(dataOutputStream);
	}

	
	
	public void sendRefundRequest(DataOutputStream dataOutputStream,FlightSearchRequest searchReq) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(99);
		// Only the return date is sent, and the stream is left open.
		dataOutputStream.writeUTF(searchReq.getReturnDate());
		dataOutputStream.flush();
	}


	
	/**
	 * The layout matches the password change exactly, including the byte and the old and new
	 * password order. The stream is left open.
	 */
	public void sendPasswordReset(DataOutputStream dataOutputStream,
			AddressInfo addressInfo) throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF(addressInfo.getUserId());
		dataOutputStream.writeUTF(addressInfo.getSessionId());
		dataOutputStream.writeByte(58);
		dataOutputStream.writeUTF(addressInfo.getOldPassword());
		dataOutputStream.writeUTF(addressInfo.getNewPassword());

		dataOutputStream.flush();
	}

	
	
	

	/**
	 * The caller's string is the entire body, and the stream is left open.
	 */
	public void sendStringRequest(DataOutputStream dataOutputStream, String string)
			throws IOException {
		dataOutputStream.writeUTF("jxair");
		dataOutputStream.writeUTF(userName);
		dataOutputStream.writeUTF("TELVIREX");
		dataOutputStream.writeUTF(agentCode);
		dataOutputStream.writeUTF("SA1 V3.20.00");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeUTF("");
		dataOutputStream.writeByte(17);
		dataOutputStream.writeUTF(string);
		dataOutputStream.flush();
	}

	
	
	public ApiResponse receiveTicketDelivery(DataInputStream dataInputStream) {
		
		ApiResponse result = new ApiResponse();

		try {
			// Only status 4 or 9 reads more, namely two strings. On any other code the rest of the
			// reply stays in the stream.
			int iRtn = dataInputStream.readInt();
			AppLog.logVerbose("Net_Trace"," ticketDeliveryInStream ++++++++ iRtn = "+iRtn+"++++++++");
			result.setStatusCode(iRtn);

				switch (iRtn) {
				case 9:
				case 4:
					result.setRequestId(dataInputStream.readUTF());
					result.setErrorMessage(dataInputStream.readUTF());
					System.out.println( result.getRequestId());
					System.out.println( result.getErrorMessage());
					break;
				}

			

		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
		return result;
		
	}

	/**
	 * Writes request frames to a DataOutputStream and parses replies from a DataInputStream. userName
	 * and agentCode go into every request header, so they must be set before any send.
	 */


	/**
	 * Every request starts with the same five strings, two slot strings and one byte. That byte is
	 * the only difference between sendTextRequest and sendStringRequest2, so it selects the
	 * request.
	 */
	public void sendPing(DataOutputStream out) throws IOException {
		// writeUTF throws NullPointerException on a null string. A string longer than 65535
		// encoded bytes raises UTFDataFormatException.
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte(126);
		out.flush();
		closeOutputStream(out);
	}


	public void sendTextRequest(DataOutputStream out, String queryText)
			throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte(95);
		out.writeUTF(queryText);
		out.flush();
		closeOutputStream(out);
	}


	public void sendStringRequest2(DataOutputStream out, String queryText)
			throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte(89);
		out.writeUTF(queryText);
		out.flush();
		closeOutputStream(out);
	}


	public void sendCredentialQuery(DataOutputStream out,
			AddressInfo addressInfo) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF(addressInfo.getProvince());
		out.writeUTF(addressInfo.getName());
		out.writeByte(58);
		out.writeUTF(addressInfo.getCity());
		out.writeUTF(addressInfo.getDistrict());
		// Unlike the ping and query senders, this one does not pass the stream to
		// closeOutputStream, so the caller decides what happens to it after flush.
		out.flush();
	}


	public void sendCredentialUpdate(DataOutputStream out,
			AddressInfo addressInfo) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF(addressInfo.getProvince());
		out.writeUTF(addressInfo.getName());
		out.writeByte(58);
		out.writeUTF(addressInfo.getCity());
		out.writeUTF(addressInfo.getDistrict());
		out.flush();
	}


	public void sendMemberLogin2(DataOutputStream out, MemberLoginBean loginout)
			throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF(loginout.getSessionId());
		out.writeUTF(loginout.getUserId());
		out.writeByte(5);
		out.writeUTF(loginout.getLoginName());
		out.writeUTF(loginout.getLoginPassword());
		out.flush();
	}


	public void sendMemberQuery(DataOutputStream out, MemberLoginBean loginout)
			throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF(loginout.getSessionId());
		out.writeUTF(loginout.getUserId());
		// writeByte keeps only the low eight bits, so 254 goes out as 0xFE. A reader using
		// readByte sees -2, while readUnsignedByte gives 254.
		out.writeByte(254);
		out.writeUTF(loginout.getLoginPassword());
		out.flush();
	}


	public void sendVersionQuery(DataOutputStream out) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte(55);
		out.writeUTF("3");
		out.writeUTF("");
		out.flush();
		closeOutputStream(out);
	}


	public void sendFlightOrderQuery(DataOutputStream out,
			FlightOrderQueryBean order) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		// Here the header slots hold user id then session id, and both are repeated after the
		// request byte.
		out.writeUTF(order.getUserId());
		out.writeUTF(order.getSessionId());
		out.writeByte(43);
		out.writeUTF(order.getUserId());
		out.writeUTF(order.getSessionId());
		out.writeUTF(order.getStartDate());
		out.writeUTF(order.getEndDate());
		out.writeUTF(order.getOrderNo());
		out.flush();
		closeOutputStream(out);
	}


	public void sendFfpInfoUpdate(DataOutputStream out, FfpInfo ffpinfo) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");		
		out.writeUTF("");
		out.writeByte(87);

		out.writeUTF(ffpinfo.getAirlineCode());
		out.writeUTF(ffpinfo.getCardNumber());
		out.writeUTF(ffpinfo.getPassword());
		out.flush();
		closeOutputStream(out);
	}


	public void sendFfpInfo2(DataOutputStream out, FfpInfo ffpinfo) throws IOException {
		out.writeUTF("demoair");
		out.writeUTF(userName);
		out.writeUTF("DEMOVENDOR");		
		out.writeUTF(agentCode);
		out.writeUTF("SA1 V3.20.00");
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte(69);
		out.writeUTF(ffpinfo.getAirlineCode());
		out.writeUTF(ffpinfo.getCardNumber());
		out.writeUTF(ffpinfo.getPassword());
		out.flush();
		closeOutputStream(out);
	}


	public ApiResponse readAckResult(DataInputStream in) {
		try {
			ApiResponse rs = new ApiResponse();
			// Codes other than 4 and 9, including 0, read nothing more and return only the status.
			int returncode = in.readInt();
			rs.setStatusCode(returncode);
			switch (returncode) {
			case 4:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			case 9:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * On status 0 the two strings read go into the caller's rs as a two-element array, and that rs
	 * also gets the status. The object returned is a different instance that holds only the status
	 * code, plus the request id and message on 4 or 9, so callers must look at both objects.
	 */
	public ApiResponse readStringArrayResult(DataInputStream in, ApiResponse rs) {
		try {
			ApiResponse rs1 = new ApiResponse();
			int returncode = in.readInt();
			rs1.setStatusCode(returncode);
			switch (returncode) {
			case 0:
				String uuid = in.readUTF();
				String status = in.readUTF();
				rs.setStatusCode(returncode);
				rs.setData(new String[] { uuid, status });
				break;
			case 9:
				rs1.setRequestId(in.readUTF());
				rs1.setErrorMessage(in.readUTF());
				break;
			case 4:
				rs1.setRequestId(in.readUTF());
				rs1.setErrorMessage(in.readUTF());
				break;
			}
			return rs1;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * Fields are read by position with no tags, so the order must match the server byte for byte.
	 * Adding, dropping or swapping one read misaligns every later field. Each readUTF takes a
	 * two-byte length and then that many bytes, e.g. "ab" is 00 02 61 62, and each readInt takes
	 * four big-endian bytes.
	 */
	public ApiResponse readMemberInfoResult(DataInputStream in,
			MemberInfo memberInfo) {
		try {
			ApiResponse rs = new ApiResponse();
			int returncode = in.readInt();
			rs.setStatusCode(returncode);
			switch (returncode) {
			case 0:
				memberInfo.setMemberId(in.readUTF());
				memberInfo.setCardNo(in.readUTF());
				memberInfo.setPassword(in.readUTF());
				memberInfo.setChineseName(in.readUTF());
				memberInfo.setSurname(in.readUTF());
				memberInfo.setGivenName(in.readUTF());
				memberInfo.setIdType(in.readUTF());
				memberInfo.setIdNumber(in.readUTF());
				memberInfo.setBirthday(in.readUTF());
				memberInfo.setMobile(in.readUTF());
				memberInfo.setEmail(in.readUTF());
				memberInfo.setNationality(in.readUTF());
				memberInfo.setContactAddress(in.readUTF());
				memberInfo.setGender(in.readInt());
				memberInfo.setAge(in.readInt());
				memberInfo.setPostCode(in.readUTF());
				memberInfo.setCompany(in.readUTF());
				memberInfo.setJobTitle(in.readUTF());
				memberInfo.setOfficePhone(in.readUTF());
				memberInfo.setHomePhone(in.readUTF());
				memberInfo.setFax(in.readUTF());
				memberInfo.setTotalPoints(in.readInt());
				memberInfo.setAvailablePoints(in.readInt());
				memberInfo.setMemberLevel(in.readInt());
				memberInfo.setLevelName(in.readUTF());
				memberInfo.setRegisterDate(in.readUTF());
				memberInfo.setExpireDate(in.readUTF());
				memberInfo.setUpgradeInfo(in.readUTF());
				memberInfo.setProvince(in.readUTF());
				memberInfo.setCity(in.readUTF());
				memberInfo.setUserName(in.readUTF());
				memberInfo.setSeatPreference(in.readUTF());
				memberInfo.setMealPreference(in.readUTF());
				memberInfo.setSegmentCount(in.readInt());
				memberInfo.setRemark(in.readUTF());

				// A count of zero or less gives an empty list, which still replaces any address
				// list the member already held.
				int atn = in.readInt();
				ArrayList<AddressInfoBean> AddressBeans = new ArrayList<AddressInfoBean>();
				for (int k = 0; k < atn; k++) {
					AddressInfoBean bean = new AddressInfoBean();
					bean.setAddressId(in.readUTF());
					bean.setReceiverName(in.readUTF());
					bean.setProvince(in.readUTF());
					bean.setPostcode(in.readUTF());
					bean.setCity(in.readUTF());
					bean.setDistrict(in.readUTF());
					bean.setStreet(in.readUTF());
					bean.setPhone(in.readUTF());
					bean.setDefaultFlag(in.readUTF());
					AddressBeans.add(bean);
				}
				memberInfo.setAddressList(AddressBeans);
				// This is read after the last address entry, so it lines up only if atn matched
				// the entries sent.
				memberInfo.setLastLoginTime(in.readUTF());
				
				break;
				
			case 5:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			case 9:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			case 4:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public ApiResponse readCategoryList(DataInputStream input,
			ArrayList<CatagoryEntity> list) {

		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			int num;
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				// Entries are appended to the caller's list, and nothing already in it is removed.
				num = input.readInt();
				AppLog.logVerbose("devtrace", "num =" + num);
				for (int i = 0; i < num; i++) {
					CatagoryEntity categoryInfoBean = new CatagoryEntity();
					categoryInfoBean.setCode(input.readUTF());
					categoryInfoBean.setName(input.readUTF());
					categoryInfoBean.setImageUrl(input.readUTF());
					categoryInfoBean.setDescription(input.readUTF());
					list.add(categoryInfoBean);
				}
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());
				break;
			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());
				break;
			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * On status 0 the one string read is stored as the error message of the caller's rs. The
	 * object returned is a different instance that carries the status and, on 4 or 9, the request
	 * id and message.
	 */
	public ApiResponse readSimpleResult(DataInputStream in, ApiResponse rs) {
		try {
			ApiResponse rs1 = new ApiResponse();
			int statusCode = in.readInt();
			rs1.setStatusCode(statusCode);

			switch (statusCode) {
			case 0:
				rs.setErrorMessage(in.readUTF()); // 保存状态信息
				break;
			case 9:
				rs1.setRequestId(in.readUTF());
				rs1.setErrorMessage(in.readUTF());
				break;
			case 4:
				rs1.setRequestId(in.readUTF());
				rs1.setErrorMessage(in.readUTF());
				break;
			}
			return rs1;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取餐食信息
	 */

	public ApiResponse readMealRecords(DataInputStream input, List<MealRecord> list) {
		int returnNum;
		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			// The count is read before the status is checked, so every reply to this request must
			// carry an int here, error replies included, ahead of any request id and message.
			returnNum = input.readInt();
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				for (int i = 0; i < returnNum; i++) {
					MealRecord record = new MealRecord();
					record.setOrderNo(input.readUTF());
					record.setFlightNo(input.readUTF());
					record.setFlightDate(input.readUTF());
					record.setDepartureCode(input.readUTF());
					record.setArrivalCode(input.readUTF());
					record.setPassengerName(input.readUTF());
					record.setTicketNo(input.readUTF());
					record.setSeatClass(input.readUTF());
					record.setStatus(input.readUTF());
					record.setCreateTime(input.readUTF());
					// Each record carries its own menu count, and this loop must consume every
					// menu before the next record begins.
					int ms = input.readInt();
					ArrayList<MealSelectedMenus> meals = new ArrayList<MealSelectedMenus>();
					for (int k = 0; k < ms; k++) {
						MealSelectedMenus m = new MealSelectedMenus();
						m.setMenuId(input.readUTF());
						m.setMenuName(input.readUTF());
						m.setMealType(input.readUTF());
						m.setPrice(input.readUTF());
						m.setCount(input.readUTF());
						m.setDescription(input.readUTF());
						meals.add(m);
					}
					record.setMenus(meals);
					list.add(record);
				}
				break;
			case 5:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

				break;

			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

			}
			closeInputStream(input);
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取餐食航班
	 */

	public ApiResponse readCateringFlights(DataInputStream input,
			List<CateringFlight> list) {
		int returnNum;
		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			// As in readMealRecords, the count precedes the status check and must be present in
			// error replies too.
			returnNum = input.readInt();
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				for (int i = 0; i < returnNum; i++) {
					CateringFlight cf = new CateringFlight();
					cf.setFlightNo(input.readUTF());
					cf.setFlightDate(input.readUTF());
					cf.setDepartureCode(input.readUTF());
					cf.setArrivalCode(input.readUTF());
					cf.setDepartureTime(input.readUTF());
					cf.setArrivalTime(input.readUTF());
					cf.setTicketNo(input.readUTF());
					list.add(cf);
				}
				break;
			case 5:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

				break;

			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

			}
			closeInputStream(input);
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取航线地点
	 */

	public ApiResponse readRouteLocations(DataInputStream input,
			ArrayList<RouteLocation> list) {
		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			int localNum;
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				localNum = input.readInt();
				AppLog.logVerbose("devtrace", "num =" + localNum);
				for (int i = 0; i < localNum; i++) {
					RouteLocation catagoryEntity = new RouteLocation();
					catagoryEntity.setCode(input.readUTF());
					catagoryEntity.setName(input.readUTF());
					list.add(catagoryEntity);
				}
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

				break;

			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取银行信息
	 */

	public ApiResponse readBankInfoResult(DataInputStream input,
			OrderDetail orderDetail) {
		int returnNum;
		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				orderDetail.setSessionId(input.readUTF());
				orderDetail.setAuthToken(input.readUTF());
				orderDetail.setFromCityCode(input.readUTF());
				returnNum = input.readInt();
				// This second int is read and dropped. Removing the read would shift every bank
				// field that follows by four bytes.
				input.readInt();
				ArrayList<BankInfo> list = new ArrayList<BankInfo>();
				for (int i = 0; i < returnNum; i++) {
					BankInfo product = new BankInfo();
					product.setBankCode(input.readUTF());
					product.setBankName(input.readUTF());
					product.setCardType(input.readUTF());
					product.setIconUrl(input.readUTF());

					list.add(product);
				}
				orderDetail.setBankList(list);
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

				break;

			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取产品信息
	 */

	public ApiResponse readPayProductResult(DataInputStream input,
			OrderDetail orderDetail1) {
		int returnNum;
		try {
			ApiResponse rs = new ApiResponse();
			int returnValue = input.readInt();
			rs.setStatusCode(returnValue);
			switch (returnValue) {
			case 0:
				orderDetail1.setSessionId(input.readUTF());
				orderDetail1.setAuthToken(input.readUTF());
				orderDetail1.setToCityCode(input.readUTF());
				returnNum = input.readInt();
				// This int is read and dropped so the product entries stay aligned.
				input.readInt();
				ArrayList<PayProduct> list = new ArrayList<PayProduct>();
				for (int i = 0; i < returnNum; i++) {
					PayProduct product = new PayProduct();
					product.setProductCode(input.readUTF());
					product.setProductName(input.readUTF());
					product.setDescription(input.readUTF());
					list.add(product);
				}
				orderDetail1.setProductList(list);
				break;
			case 9:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

				break;

			case 4:
				rs.setRequestId(input.readUTF());
				rs.setErrorMessage(input.readUTF());

			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取常用联系人
	 */

	public ApiResponse readPhoneBookResult(DataInputStream in,
			MemberInfo memberInfo) {
		try {
			ApiResponse rs = new ApiResponse();
			int returncode = in.readInt();
			AppLog.logVerbose("PhoneBook_Trace","++++++++ memberQueryBookInputStream  ret = " + returncode	);			
			rs.setStatusCode(returncode);
			switch (returncode) {
			case 0:
				// The phone book is replaced by a new list even when the count is zero.
				int atn = in.readInt();
				ArrayList<PhoneBook> AddressBeans = new ArrayList<PhoneBook>();
				for (int k = 0; k < atn; k++) {
					PhoneBook bean = new PhoneBook();
					bean.setContactName(in.readUTF());
					bean.setIdType(in.readUTF());
					bean.setIdNumber(in.readUTF());
					bean.setPhone(in.readUTF());
					bean.setPassengerType(in.readUTF());
					AddressBeans.add(bean);
				}
				memberInfo.setPhoneBook(AddressBeans);
				break;
			case 9:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				System.out.println(rs.getRequestId());
				System.out.println(rs.getErrorMessage());
				break;
			case 4:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				System.out.println(rs.getRequestId());
				System.out.println(rs.getErrorMessage());
				break;
			}
			closeInputStream(in);
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/**
	 * 读取常用联系人
	 */

	public ApiResponse readMemberPhoneBookResult(DataInputStream in,
			MemberInfo memberInfo) {
		try {
			ApiResponse rs = new ApiResponse();
			int returncode = in.readInt();
			rs.setStatusCode(returncode);
			switch (returncode) {
			case 0:
				int atn = in.readInt();
				ArrayList<PhoneBook> AddressBeans = new ArrayList<PhoneBook>();
				for (int k = 0; k < atn; k++) {
					PhoneBook bean = new PhoneBook();
					bean.setContactName(in.readUTF());
					bean.setIdType(in.readUTF());
					bean.setIdNumber(in.readUTF());
					bean.setPhone(in.readUTF());
					bean.setPassengerType(in.readUTF());
					AddressBeans.add(bean);
				}
				memberInfo.setPhoneBook(AddressBeans);
				break;
			case 9:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				System.out.println(rs.getRequestId());
				System.out.println(rs.getErrorMessage());
				break;
			case 4:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				System.out.println(rs.getRequestId());
				System.out.println(rs.getErrorMessage());
				break;
			}
			closeInputStream(in);
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	public ApiResponse readEmptyResult(DataInputStream in) {
		try {
			ApiResponse rs = new ApiResponse();
			int returncode = in.readInt();
			rs.setStatusCode(returncode);
			switch (returncode) {
			case 4:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			case 9:
				rs.setRequestId(in.readUTF());
				rs.setErrorMessage(in.readUTF());
				break;
			}
			return rs;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Builds request frames and parses response frames exchanged with the server.

    /**
     * The first three header strings of every request frame come from these constants, in the
     * order API_CODE, userName, USER_NAME.
     */
    public final String API_CODE = "carrier";


    public final String USER_NAME = "EXAMPLESOFT";


    public final String APP_VERSION = "SA1 V3.20.00";


    /**
     * Request frame layout: seven UTF strings (API code, userName, USER_NAME, agentCode,
     * APP_VERSION, then two context slots), one command byte, then the command's payload. Every
     * writer here follows it, so a field added to one header must be added to all of them.
     */
    public void writeLogin(DataOutputStream out, MemberLoginBean memberBean) throws IOException {
        out.writeUTF(API_CODE);
        // writeUTF throws NullPointerException on null, so userName and agentCode must be set
        // before any request is written.
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        // writeByte keeps only the low 8 bits, so -4 goes on the wire as 0xFC (252). Changing this
        // to a positive literal sends a different command.
        out.writeByte(-4);
        // Account and password must be non-null. Each UTF string is limited to 65535 encoded
        // bytes, or writeUTF throws UTFDataFormatException.
        out.writeUTF(memberBean.getAccount());
        out.writeUTF(memberBean.getPassword());
        out.flush();
    }


    /**
     * Response layout: one int status, then a payload chosen by that status. Status 0 carries the
     * member record. Statuses 4, 5 and 9 carry a request id followed by an error message. Any
     * other status reads nothing more, and whatever the server sent after it stays unread in the
     * stream.
     */
    public ApiResponse readMemberInfo(DataInputStream in, MemberInfo memberInfo) {
        // The catch below hands any Throwable to rethrow and throws the result, so this method
        // either returns a fully parsed status or does not return at all. memberInfo may still
        // hold the fields read before the failure.
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    // Fields must be read in exactly the server's order and type. The order is 13
                    // strings, 2 ints, 6 strings, 3 ints, 9 strings, 1 int, 1 string. One missing
                    // or swapped read shifts every later field. readMemberDetail parses the same
                    // layout, so the two must change together.
                    memberInfo.setMemberNo(in.readUTF());
                    memberInfo.setMemberName(in.readUTF());
                    memberInfo.setSurname(in.readUTF());
                    memberInfo.setGivenName(in.readUTF());
                    memberInfo.setGender(in.readUTF());
                    memberInfo.setBirthday(in.readUTF());
                    memberInfo.setIdType(in.readUTF());
                    memberInfo.setIdNumber(in.readUTF());
                    memberInfo.setMobile(in.readUTF());
                    memberInfo.setEmail(in.readUTF());
                    memberInfo.setAddress(in.readUTF());
                    memberInfo.setPostcode(in.readUTF());
                    memberInfo.setMemberLevel(in.readUTF());
                    memberInfo.setTotalMileage(in.readInt());
                    memberInfo.setAvailableMileage(in.readInt());
                    memberInfo.setNationality(in.readUTF());
                    memberInfo.setCompany(in.readUTF());
                    memberInfo.setJobTitle(in.readUTF());
                    memberInfo.setTelephone(in.readUTF());
                    memberInfo.setFax(in.readUTF());
                    memberInfo.setExpireDate(in.readUTF());
                    memberInfo.setLevelMileage(in.readInt());
                    memberInfo.setLevelSegments(in.readInt());
                    memberInfo.setExpiringMileage(in.readInt());
                    memberInfo.setRegisterDate(in.readUTF());
                    memberInfo.setCity(in.readUTF());
                    memberInfo.setProvince(in.readUTF());
                    memberInfo.setCountry(in.readUTF());
                    memberInfo.setLanguage(in.readUTF());
                    memberInfo.setSeatPreference(in.readUTF());
                    memberInfo.setMealPreference(in.readUTF());
                    memberInfo.setSecurityQuestion(in.readUTF());
                    memberInfo.setMemberStatus(in.readUTF());
                    memberInfo.setPoints(in.readInt());
                    memberInfo.setRemark(in.readUTF());
                    // A count of 0 or below skips the loop, and the member gets an empty list. The
                    // address list is always replaced, never merged with an older one.
                    int templistSize = in.readInt();
                    ArrayList<AddressInfoBean> templist = new ArrayList<AddressInfoBean>();
                    // Each address is 9 strings. With 2 addresses, 18 strings are read before the
                    // login token.
                    for (int i = 0; i < templistSize; i++) {
                        AddressInfoBean addressTemp = new AddressInfoBean();
                        addressTemp.setAddressId(in.readUTF());
                        addressTemp.setReceiverName(in.readUTF());
                        addressTemp.setReceiverPhone(in.readUTF());
                        addressTemp.setContact(in.readUTF());
                        addressTemp.setPhone(in.readUTF());
                        addressTemp.setMobile(in.readUTF());
                        addressTemp.setEmail(in.readUTF());
                        addressTemp.setPostcode(in.readUTF());
                        addressTemp.setDefaultFlag(in.readUTF());
                        templist.add(addressTemp);
                    }
                    memberInfo.setAddressList(templist);
                    // The login token is the last field, after the whole address list. It is only
                    // read correctly if every address was consumed.
                    memberInfo.setLoginToken(in.readUTF());
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 5:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Statuses 101, 102 and 103 carry no payload. Their number is copied as text into both request
     * id and error message, so callers see a non-null message for them too. Status 0 reads nothing
     * beyond the int.
     */
    public ApiResponse readResult2(DataInputStream in) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            AppLog.logInfo("irtn", b + "");
            switch (b) {
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 101:
                    irtn.setRequestId("101");
                    irtn.setErrorMessage("101");
                    break;
                case 102:
                    irtn.setRequestId("102");
                    irtn.setErrorMessage("102");
                    break;
                case 103:
                    irtn.setRequestId("103");
                    irtn.setErrorMessage("103");
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Status 0 payload: three strings, an option count, a second int, then count × 3 strings
     * (code, name, value). With count 4 that is 12 strings after the two ints.
     */
    public ApiResponse readTravelSegments(DataInputStream in, OrderDetail order) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    order.setSessionId(in.readUTF());
                    order.setAuthToken(in.readUTF());
                    order.setTicketPrice(in.readUTF());
                    int n = in.readInt();
                    // second count is sent but not used
                    in.readInt();
                    ArrayList<OptionItem> olist = new ArrayList<OptionItem>();
                    for (int i = 0; i < n; i++) {
                        OptionItem option = new OptionItem();
                        option.setCode(in.readUTF());
                        option.setName(in.readUTF());
                        option.setValue(in.readUTF());
                        olist.add(option);
                    }
                    order.setOptionList(olist);
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Entries are appended to the caller's list, which is never cleared, so passing a reused list
     * keeps the old entries. Entries are added as they are parsed, so a failure mid-list leaves
     * the earlier ones in place.
     */
    public ApiResponse readMileageAdds(DataInputStream in, ArrayList<MileAddBean> rules) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    // A count of 0 or below adds nothing. Each entry is 7 strings, and mileage is
                    // read as text, not as an int.
                    int s = in.readInt();
                    for (int i = 0; i < s; i++) {
                        MileAddBean mileAddBean = new MileAddBean();
                        mileAddBean.setFlightDate(in.readUTF());
                        mileAddBean.setFlightNo(in.readUTF());
                        mileAddBean.setDeparture(in.readUTF());
                        mileAddBean.setArrival(in.readUTF());
                        mileAddBean.setMileage(in.readUTF());
                        mileAddBean.setStatus(in.readUTF());
                        mileAddBean.setApplyNo(in.readUTF());
                        rules.add(mileAddBean);
                    }
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Same shape as readTravelSegments, but each list entry is 2 strings (key, value), and the
     * third leading string is the pay type.
     */
    public ApiResponse readServiceItems(DataInputStream in, OrderDetail order) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    order.setSessionId(in.readUTF());
                    order.setAuthToken(in.readUTF());
                    order.setPayType(in.readUTF());
                    int n = in.readInt();
                    // second count is sent but not used
                    in.readInt();
                    ArrayList<KeyedValue> klist = new ArrayList<KeyedValue>();
                    for (int i = 0; i < n; i++) {
                        KeyedValue kvalue = new KeyedValue();
                        kvalue.setKey(in.readUTF());
                        kvalue.setValue(in.readUTF());
                        klist.add(kvalue);
                    }
                    order.setKeyValueList(klist);
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * The insurance object is only attached after all its fields and the trailing order fields are
     * read. If a read fails partway, the order keeps its updated session and fee fields but not
     * the new insurance.
     */
    public ApiResponse readInsuranceDetail(DataInputStream in, OrderDetail order) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    order.setSessionId(in.readUTF());
                    order.setAuthToken(in.readUTF());
                    order.setServiceFee(in.readUTF());
                    // this value is sent but not used
                    in.readInt();
                    order.setIdNumber(in.readUTF());
                    order.setPassengerPhone(in.readUTF());
                    InsuranceInfo insurance = new InsuranceInfo();
                    insurance.setCode(in.readUTF());
                    insurance.setName(in.readUTF());
                    insurance.setPrice(in.readUTF());
                    insurance.setAmount(in.readUTF());
                    insurance.setCompany(in.readUTF());
                    insurance.setStartDate(in.readUTF());
                    insurance.setEndDate(in.readUTF());
                    order.setOrderDate(in.readUTF());
                    order.setOrderStatus(in.readUTF());
                    order.setRemark(in.readUTF());
                    // The order number is always reset to empty here; the response carries none.
                    order.setOrderNo("");
                    order.setInsurance(insurance);
                    AppLog.logInfo("########", order.getRemark());
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Nested layout: table count, an ignored int, then per table a name, a field count, another
     * ignored int, and field count × 6 strings. Example: 2 tables with 3 and 1 fields read 2
     * names, 4 counts and 24 field strings.
     */
    public ApiResponse readOrderDetail(DataInputStream in, OrderDetail order) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    order.setSessionId(in.readUTF());
                    order.setAuthToken(in.readUTF());
                    order.setSeatClass(in.readUTF());
                    int n = in.readInt();
                    // second count is sent but not used
                    in.readInt();
                    ArrayList<TableInfo> tlist = new ArrayList<TableInfo>();
                    for (int i = 0; i < n; i++) {
                        TableInfo table = new TableInfo();
                        table.setName(in.readUTF());
                        int s = in.readInt();
                        // second count is sent but not used
                        in.readInt();
                        ArrayList<FieldInfo> flist = new ArrayList<FieldInfo>();
                        for (int j = 0; j < s; j++) {
                            FieldInfo field = new FieldInfo();
                            field.setName(in.readUTF());
                            field.setLabel(in.readUTF());
                            field.setType(in.readUTF());
                            field.setValue(in.readUTF());
                            field.setLength(in.readUTF());
                            field.setRequired(in.readUTF());
                            flist.add(field);
                        }
                        table.setFields(flist);
                        tlist.add(table);
                    }
                    // The parsed tables replace the order's passenger list as a whole.
                    order.setPassengerList(tlist);
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    public void writePing(DataOutputStream out) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        // Command byte only. This request has no payload after the header.
        out.writeByte(105);
        out.flush();
    }


    public void writeLogout(DataOutputStream out) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        // Command 121 is followed by APP_VERSION a second time as its payload.
        out.writeByte(121);
        out.writeUTF(APP_VERSION);
        out.flush();
    }


    public void writeRegistration(DataOutputStream out) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        out.writeByte(119);
        out.flush();
    }


    /**
     * Statuses 4 and 9 share one path: request id, then error message. Every other status,
     * including 0, reads nothing further.
     */
    public ApiResponse readRegistration(DataInputStream in) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            AppLog.logInfo("registImeInStream+++++", b + "");
            irtn.setStatusCode(b);
            switch (b) {
                case 4:
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * In the query frames the two context slots carry province and name instead of empty strings.
     * City and district follow the command byte 58. The literals here equal API_CODE and
     * USER_NAME, so this frame matches writeQuery byte for byte.
     */
    public void writeQueryWithAck(DataOutputStream out, AddressInfo addressInfo) throws IOException {
        out.writeUTF("carrier");
        out.writeUTF(userName);
        out.writeUTF("EXAMPLESOFT");
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        // All four address fields must be non-null, or writeUTF throws NullPointerException
        // partway through the frame.
        out.writeUTF(addressInfo.getProvince());
        out.writeUTF(addressInfo.getName());
        out.writeByte(58);
        out.writeUTF(addressInfo.getCity());
        out.writeUTF(addressInfo.getDistrict());
        out.flush();
    }


    /**
     * Builds the same frame as writeQuery.
     */
    public void writeQueryAlt(DataOutputStream out, AddressInfo addressInfo) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF(addressInfo.getProvince());
        out.writeUTF(addressInfo.getName());
        out.writeByte(58);
        out.writeUTF(addressInfo.getCity());
        out.writeUTF(addressInfo.getDistrict());
        out.flush();
    }


    public void writeQuery(DataOutputStream out, AddressInfo addressInfo) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF(addressInfo.getProvince());
        out.writeUTF(addressInfo.getName());
        out.writeByte(58);
        out.writeUTF(addressInfo.getCity());
        out.writeUTF(addressInfo.getDistrict());
        out.flush();
    }


    public void writeTextRequest(DataOutputStream out, String text) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        out.writeByte(40);
        out.writeUTF(text);
        out.flush();
    }


    /**
     * The frame is flushed before closeOutputStream runs, so the whole request has been handed to
     * the stream by then.
     */
    public void writeTextRequestAck(DataOutputStream out, String text) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        out.writeByte(123);
        out.writeUTF(text);
        out.flush();
        closeOutputStream(out);
    }


    /**
     * Command 24, followed by the code as the only payload string.
     */
    public void writeRequestCode24(DataOutputStream out, String code) throws IOException {
        out.writeUTF(API_CODE);
        out.writeUTF(userName);
        out.writeUTF(USER_NAME);
        out.writeUTF(agentCode);
        out.writeUTF(APP_VERSION);
        out.writeUTF("");
        out.writeUTF("");
        out.writeByte(24);
        out.writeUTF(code);
        out.flush();
    }


    /**
     * Status 0 carries no payload here. Only 4 and 9 read the request id and message.
     */
    public ApiResponse readSimpleStatus(DataInputStream in) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    irtn.setStatusCode(b);
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Status 0's single string is stored in the caller's irtn. The status and any error go into
     * the new object that is returned. Callers must check the returned object's status and read
     * the data from their own.
     */
    public ApiResponse readStatus(DataInputStream in, ApiResponse irtn) {
        ApiResponse result = new ApiResponse();
        try {
            int b = in.readInt();
            result.setStatusCode(b);
            switch (b) {
                case 0:
                    // the payload goes to the caller's object, the status to the returned one
                    irtn.setData(in.readUTF());
                    break;
                case 4:
                    result.setRequestId(in.readUTF());
                    result.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    result.setRequestId(in.readUTF());
                    result.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return result;
    }


    /**
     * Same wire layout as readMemberInfo. Keep both field sequences identical, or one of them will
     * misread the stream.
     */
    public ApiResponse readMemberDetail(DataInputStream in, MemberInfo memberInfo) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    memberInfo.setMemberNo(in.readUTF());
                    memberInfo.setMemberName(in.readUTF());
                    memberInfo.setSurname(in.readUTF());
                    memberInfo.setGivenName(in.readUTF());
                    memberInfo.setGender(in.readUTF());
                    memberInfo.setBirthday(in.readUTF());
                    memberInfo.setIdType(in.readUTF());
                    memberInfo.setIdNumber(in.readUTF());
                    memberInfo.setMobile(in.readUTF());
                    memberInfo.setEmail(in.readUTF());
                    memberInfo.setAddress(in.readUTF());
                    memberInfo.setPostcode(in.readUTF());
                    memberInfo.setMemberLevel(in.readUTF());
                    memberInfo.setTotalMileage(in.readInt());
                    memberInfo.setAvailableMileage(in.readInt());
                    memberInfo.setNationality(in.readUTF());
                    memberInfo.setCompany(in.readUTF());
                    memberInfo.setJobTitle(in.readUTF());
                    memberInfo.setTelephone(in.readUTF());
                    memberInfo.setFax(in.readUTF());
                    memberInfo.setExpireDate(in.readUTF());
                    memberInfo.setLevelMileage(in.readInt());
                    memberInfo.setLevelSegments(in.readInt());
                    memberInfo.setExpiringMileage(in.readInt());
                    memberInfo.setRegisterDate(in.readUTF());
                    memberInfo.setCity(in.readUTF());
                    memberInfo.setProvince(in.readUTF());
                    memberInfo.setCountry(in.readUTF());
                    memberInfo.setLanguage(in.readUTF());
                    memberInfo.setSeatPreference(in.readUTF());
                    memberInfo.setMealPreference(in.readUTF());
                    memberInfo.setSecurityQuestion(in.readUTF());
                    memberInfo.setMemberStatus(in.readUTF());
                    memberInfo.setPoints(in.readInt());
                    memberInfo.setRemark(in.readUTF());
                    int templistSize = in.readInt();
                    ArrayList<AddressInfoBean> templist = new ArrayList<AddressInfoBean>();
                    for (int i = 0; i < templistSize; i++) {
                        AddressInfoBean addressTemp = new AddressInfoBean();
                        addressTemp.setAddressId(in.readUTF());
                        addressTemp.setReceiverName(in.readUTF());
                        addressTemp.setReceiverPhone(in.readUTF());
                        addressTemp.setContact(in.readUTF());
                        addressTemp.setPhone(in.readUTF());
                        addressTemp.setMobile(in.readUTF());
                        addressTemp.setEmail(in.readUTF());
                        addressTemp.setPostcode(in.readUTF());
                        addressTemp.setDefaultFlag(in.readUTF());
                        templist.add(addressTemp);
                    }
                    memberInfo.setAddressList(templist);
                    memberInfo.setLoginToken(in.readUTF());
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 5:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Status 0 carries only one string, stored as the member number. The rest of memberInfo is
     * left as it was.
     */
    public ApiResponse readMemberName(DataInputStream in, MemberInfo memberInfo) {
        ApiResponse irtn = new ApiResponse();
        try {
            int b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    memberInfo.setMemberNo(in.readUTF());
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 5:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Appends to the caller's list without clearing it. Each rule is 3 strings, and a count of 0
     * or below adds none.
     */
    public ApiResponse readPrepaidCardRules(DataInputStream in, ArrayList<PrepaidCardRules> rules) {
        int b = 0;
        ApiResponse irtn = new ApiResponse();
        try {
            b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    int s = in.readInt();
                    for (int i = 0; i < s; i++) {
                        PrepaidCardRules rule = new PrepaidCardRules();
                        rule.setRuleId(in.readUTF());
                        rule.setTitle(in.readUTF());
                        rule.setContent(in.readUTF());
                        rules.add(rule);
                    }
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }


    /**
     * Appends to the caller's list without clearing it. Each trade is 7 strings, with amount and
     * balance read as text. Trades parsed before a failure stay in the list.
     */
    public ApiResponse readPrepaidTrades(DataInputStream in, ArrayList<PrepaidTradeDetail> trades) {
        int b = 0;
        ApiResponse irtn = new ApiResponse();
        try {
            b = in.readInt();
            irtn.setStatusCode(b);
            switch (b) {
                case 0:
                    int s = in.readInt();
                    for (int i = 0; i < s; i++) {
                        PrepaidTradeDetail trade = new PrepaidTradeDetail();
                        trade.setTradeNo(in.readUTF());
                        trade.setTradeTime(in.readUTF());
                        trade.setTradeType(in.readUTF());
                        trade.setAmount(in.readUTF());
                        trade.setBalance(in.readUTF());
                        trade.setMerchant(in.readUTF());
                        trade.setStatus(in.readUTF());
                        trades.add(trade);
                    }
                    break;
                case 4:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    irtn.setRequestId(in.readUTF());
                    irtn.setErrorMessage(in.readUTF());
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        return irtn;
    }

	/**
	 * Decodes server replies from a DataInputStream and writes requests to a DataOutputStream. Every
	 * field is read in the exact order and type the server writes it, so moving, dropping or retyping
	 * one read shifts every field after it.
	 */

	// Status codes sent as the first int of a reply.
	public static final int ACK_STATUS = 0x05;

	public static final int COMMAND_ERROR = 0x09;

	public static final int ERROR_STATUS = 0x04;


	public static final String PROTOCOL_VERSION = "SA1 V3.20.00";


	/**
	 * The caller's list is appended to, never cleared. If reading fails partway, entries added
	 * before the failure stay in it.
	 */
	public ApiResponse readCategories(DataInputStream in, ArrayList<FlightCateGoryResult> list) {
		ApiResponse apiResponse = new ApiResponse();
		try {
			int statusCode = in.readInt();

			apiResponse.setStatusCode(statusCode);
			// Status 0 carries the payload. The two error statuses carry a request id and a
			// message. Any other status reads nothing more and returns only the code.
			switch (statusCode) {
			case COMMAND_ERROR:
				apiResponse.setRequestId(in.readUTF());
				apiResponse.setErrorMessage(in.readUTF());
				System.out.println(apiResponse.getRequestId());
				System.out.println(apiResponse.getErrorMessage());
				break;
			case ERROR_STATUS:
				apiResponse.setRequestId(in.readUTF());
				apiResponse.setErrorMessage(in.readUTF());
				System.out.println(apiResponse.getRequestId());
				System.out.println(apiResponse.getErrorMessage());
				break;
			case 0x00:
				int count = in.readInt();
				AppLog.logInfo("shuzhu", "" + count);

				// A count of zero or below adds nothing.
				for (int i = 0; i < count; i++) {
					FlightCateGoryResult result = new FlightCateGoryResult();
					result.setCode(in.readUTF());
					result.setName(in.readUTF());
					result.setDescription(in.readUTF());
					list.add(result);
				}
				break;
			}
			// Runs only when every read succeeded; a thrown exception skips it.
			this.closeInputStream(in);

		} catch (Throwable thrown) {
			// The throw keyword ends this path for the compiler, so no return is needed after the
			// catch.
			throw sneakyThrow(thrown);
		}
		return apiResponse;
	}


	/**
	 * userName and agentCode must be set before calling, because DataOutputStream.writeUTF throws
	 * NullPointerException on null. Each string must also encode to at most 65535 bytes.
	 */
	public void writeHandshake(DataOutputStream out) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		// The two empty strings hold the places that writeSessionRequest fills with province and
		// name, so the command byte lands at the same position.
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte('C');
		// Flushes so the whole request leaves the buffer before the caller waits for a reply.
		out.flush();
	}


	/**
	 * Writes the same five-string header as writeHandshake. Province and name come next, then a
	 * ':' byte, then city and district. None of the info fields may be null.
	 */
	public void writeSessionRequest(DataOutputStream out, AddressInfo info) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF(info.getProvince());
		out.writeUTF(info.getName());
		out.writeByte(':');
		out.writeUTF(info.getCity());
		out.writeUTF(info.getDistrict());
		out.flush();
	}


	/**
	 * ACK_STATUS also carries a request id and a message, unlike the member readers, where status
	 * 0 is the only payload case.
	 */
	public ApiResponse readAck(DataInputStream in) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ACK_STATUS:
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
			closeInputStream(in);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Fills the caller's MemberInfo in place. If reading fails midway, the fields set before the
	 * failure keep their new values. Unlike readMemberDetails, ACK_STATUS here reads no further
	 * fields, and the stream is not closed.
	 */
	public ApiResponse readMemberInfo2(DataInputStream in, MemberInfo info) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				info.setMemberId(in.readUTF());
				info.setCardNumber(in.readUTF());
				info.setChineseName(in.readUTF());
				info.setLastName(in.readUTF());
				info.setFirstName(in.readUTF());
				info.setGender(in.readUTF());
				info.setBirthday(in.readUTF());
				info.setIdType(in.readUTF());
				info.setIdNumber(in.readUTF());
				info.setNationality(in.readUTF());
				info.setMobile(in.readUTF());
				info.setEmail(in.readUTF());
				info.setTelephone(in.readUTF());
				// The mileage, segment and point fields are 4-byte ints on the wire, while the
				// rest are UTF strings, so their positions in the sequence matter.
				info.setTotalMileage(in.readInt());
				info.setAvailableMileage(in.readInt());
				info.setMemberLevel(in.readUTF());
				info.setLevelName(in.readUTF());
				info.setJoinDate(in.readUTF());
				info.setExpiryDate(in.readUTF());
				info.setCompany(in.readUTF());
				info.setJobTitle(in.readUTF());
				info.setSegmentCount(in.readInt());
				info.setUpgradeMileage(in.readInt());
				info.setUpgradeSegments(in.readInt());
				info.setLanguage(in.readUTF());
				info.setSeatPreference(in.readUTF());
				info.setMealPreference(in.readUTF());
				info.setRemark(in.readUTF());
				info.setProvince(in.readUTF());
				info.setCity(in.readUTF());
				info.setAddress(in.readUTF());
				info.setPostcode(in.readUTF());
				info.setContactName(in.readUTF());
				info.setPointBalance(in.readInt());
				info.setContactPhone(in.readUTF());

				// The address count comes after the contact phone, and the member status string
				// comes after the address records.
				int addrCount = in.readInt();
				ArrayList<AddressInfoBean> addrList = new ArrayList<AddressInfoBean>();
				for (int i = 0; i < addrCount; i++) {
					AddressInfoBean bean = new AddressInfoBean();
					bean.setCity(in.readUTF());
					bean.setDistrict(in.readUTF());
					bean.setStreet(in.readUTF());
					bean.setPostcode(in.readUTF());
					bean.setContact(in.readUTF());
					bean.setPhone(in.readUTF());
					bean.setMobile(in.readUTF());
					bean.setEmail(in.readUTF());
					bean.setRemark(in.readUTF());
					addrList.add(bean);
				}
				info.setAddressList(addrList);
				info.setStatus(in.readUTF());

				break;
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Session id, auth token and refund note come before the contact count.
	 */
	public ApiResponse readContacts(DataInputStream in, OrderDetail orderDetail) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				orderDetail.setSessionId(in.readUTF());
				orderDetail.setAuthToken(in.readUTF());
				orderDetail.setRefundNote(in.readUTF());
				int contactCount = in.readInt();
				// This int is read and discarded. It must still be consumed so the contact records
				// that follow line up.
				in.readInt();
				ArrayList<ContactInfo> contactList = new ArrayList<ContactInfo>();
				for (int i = 0; i < contactCount; i++) {
					ContactInfo contactInfo = new ContactInfo();
					contactInfo.setName(in.readUTF());
					contactInfo.setPhone(in.readUTF());
					contactInfo.setEmail(in.readUTF());
					contactList.add(contactInfo);
				}
				orderDetail.setContactList(contactList);
				break;
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Fills orderList with FlightOrder records; each has 22 UTF strings followed by a byte block.
	 */
	public ApiResponse readAdvertisements(DataInputStream in, ArrayList<FlightOrder> orderList) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ERROR_STATUS:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());
				break;
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());
				break;
			case 0x00:
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					FlightOrder order = new FlightOrder();
					order.setOrderNo(in.readUTF());
					order.setOrderDate(in.readUTF());
					order.setFlightNo(in.readUTF());
					order.setFromCity(in.readUTF());
					order.setToCity(in.readUTF());
					order.setDepartTime(in.readUTF());
					order.setArriveTime(in.readUTF());
					order.setAirline(in.readUTF());
					order.setCabin(in.readUTF());
					order.setPrice(in.readUTF());
					order.setTax(in.readUTF());
					order.setPassengerName(in.readUTF());
					order.setIdType(in.readUTF());
					order.setIdNo(in.readUTF());
					order.setPhone(in.readUTF());
					order.setStatus(in.readUTF());
					order.setSeatNo(in.readUTF());
					order.setTicketNo(in.readUTF());
					order.setPayType(in.readUTF());
					order.setPayNo(in.readUTF());
					order.setRemark(in.readUTF());
					order.setAgentCode(in.readUTF());
					// Each order ends with a length-prefixed byte block. The int read here is
					// passed to readBytes, which rejects negative values.
					int attAmount = in.readInt();
					byte[] attachment = readBytes(in, attAmount);
					order.setAttachment(attachment);
					orderList.add(order);
				}
				break;
			}

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	public void writeLogoutRequest(DataOutputStream out) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF("");
		out.writeUTF("");
		// This request differs from the handshake only in its command byte.
		out.writeByte(0x7F);
		out.flush();
	}


	public void writeSessionRequest2(DataOutputStream out, AddressInfo info) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF(info.getProvince());
		out.writeUTF(info.getName());
		out.writeByte(':');
		out.writeUTF(info.getCity());
		out.writeUTF(info.getDistrict());
		out.flush();
	}


	public ApiResponse readStatusResponse(DataInputStream in) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ACK_STATUS:
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
			this.closeInputStream(in);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Same layout as readMemberInfo2, except that ACK_STATUS is also read as an id and message
	 * pair.
	 */
	public ApiResponse readMemberDetails(DataInputStream in, MemberInfo info) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				info.setMemberId(in.readUTF());
				info.setCardNumber(in.readUTF());
				info.setChineseName(in.readUTF());
				info.setLastName(in.readUTF());
				info.setFirstName(in.readUTF());
				info.setGender(in.readUTF());
				info.setBirthday(in.readUTF());
				info.setIdType(in.readUTF());
				info.setIdNumber(in.readUTF());
				info.setNationality(in.readUTF());
				info.setMobile(in.readUTF());
				info.setEmail(in.readUTF());
				info.setTelephone(in.readUTF());
				info.setTotalMileage(in.readInt());
				info.setAvailableMileage(in.readInt());
				info.setMemberLevel(in.readUTF());
				info.setLevelName(in.readUTF());
				info.setJoinDate(in.readUTF());
				info.setExpiryDate(in.readUTF());
				info.setCompany(in.readUTF());
				info.setJobTitle(in.readUTF());
				info.setSegmentCount(in.readInt());
				info.setUpgradeMileage(in.readInt());
				info.setUpgradeSegments(in.readInt());
				info.setLanguage(in.readUTF());
				info.setSeatPreference(in.readUTF());
				info.setMealPreference(in.readUTF());
				info.setRemark(in.readUTF());
				info.setProvince(in.readUTF());
				info.setCity(in.readUTF());
				info.setAddress(in.readUTF());
				info.setPostcode(in.readUTF());
				info.setContactName(in.readUTF());
				info.setPointBalance(in.readInt());
				info.setContactPhone(in.readUTF());
				int addrCount = in.readInt();
				ArrayList<AddressInfoBean> list = new ArrayList<AddressInfoBean>();
				for (int i = 0; i < addrCount; i++) {
					AddressInfoBean bean = new AddressInfoBean();
					bean.setCity(in.readUTF());
					bean.setDistrict(in.readUTF());
					bean.setStreet(in.readUTF());
					bean.setPostcode(in.readUTF());
					bean.setContact(in.readUTF());
					bean.setPhone(in.readUTF());
					bean.setMobile(in.readUTF());
					bean.setEmail(in.readUTF());
					bean.setRemark(in.readUTF());
					list.add(bean);
				}
				info.setAddressList(list);
				info.setStatus(in.readUTF());

				break;
			case ERROR_STATUS:
			case ACK_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Same prefix as readContacts, with a cancel reason in place of the refund note. After it come
	 * two ints, of which only the first is used as the record count.
	 */
	public ApiResponse readAircraftList(DataInputStream in, OrderDetail orderDetail) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				orderDetail.setSessionId(in.readUTF());
				orderDetail.setAuthToken(in.readUTF());
				orderDetail.setCancelReason(in.readUTF());
				int count = in.readInt();
				// This int is read and discarded. It must still be consumed so the aircraft
				// records that follow line up.
				in.readInt();
				ArrayList<AirCraft> airList = new ArrayList<AirCraft>();
				for (int i = 0; i < count; i++) {
					AirCraft aircraftInfo = new AirCraft();
					aircraftInfo.setCode(in.readUTF());
					aircraftInfo.setName(in.readUTF());
					aircraftInfo.setModel(in.readUTF());
					aircraftInfo.setManufacturer(in.readUTF());
					aircraftInfo.setSeatCount(in.readUTF());
					aircraftInfo.setCabinLayout(in.readUTF());
					aircraftInfo.setRange(in.readUTF());
					aircraftInfo.setDescription(in.readUTF());
					aircraftInfo.setImageUrl(in.readUTF());
					airList.add(aircraftInfo);
				}
				orderDetail.setAircraftList(airList);
				break;
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}

		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Each entry is seven UTF strings. The list is appended to, not cleared.
	 */
	public ApiResponse readNotices(DataInputStream in, ArrayList<UpdateRequest> list) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ERROR_STATUS:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());
				break;
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());
				break;
			case 0x00:
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					UpdateRequest request = new UpdateRequest();
					request.setId(in.readUTF());
					request.setTitle(in.readUTF());
					request.setContent(in.readUTF());
					request.setPublishDate(in.readUTF());
					request.setVersion(in.readUTF());
					request.setDownloadUrl(in.readUTF());
					request.setType(in.readUTF());

					list.add(request);
				}
				break;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	public void writeRefreshRequest(DataOutputStream out) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte('u');
		out.flush();
	}


	public void writeSessionRequest3(DataOutputStream out, AddressInfo info) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF(info.getProvince());
		out.writeUTF(info.getName());
		out.writeByte(':');
		out.writeUTF(info.getCity());
		out.writeUTF(info.getDistrict());
		out.flush();
	}


	public ApiResponse readPlainResponse(DataInputStream in) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ACK_STATUS:
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
			closeInputStream(in);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Same member layout as readMemberDetails. Status 0 and ACK_STATUS are handled differently, so
	 * a new status needs its own case.
	 */
	public ApiResponse readMemberRecord(DataInputStream in, MemberInfo memberInfo) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				memberInfo.setMemberId(in.readUTF());
				memberInfo.setCardNumber(in.readUTF());
				memberInfo.setChineseName(in.readUTF());
				memberInfo.setLastName(in.readUTF());
				memberInfo.setFirstName(in.readUTF());
				memberInfo.setGender(in.readUTF());
				memberInfo.setBirthday(in.readUTF());
				memberInfo.setIdType(in.readUTF());
				memberInfo.setIdNumber(in.readUTF());
				memberInfo.setNationality(in.readUTF());
				memberInfo.setMobile(in.readUTF());
				memberInfo.setEmail(in.readUTF());
				memberInfo.setTelephone(in.readUTF());
				memberInfo.setTotalMileage(in.readInt());
				memberInfo.setAvailableMileage(in.readInt());
				memberInfo.setMemberLevel(in.readUTF());
				memberInfo.setLevelName(in.readUTF());
				memberInfo.setJoinDate(in.readUTF());
				memberInfo.setExpiryDate(in.readUTF());
				memberInfo.setCompany(in.readUTF());
				memberInfo.setJobTitle(in.readUTF());
				memberInfo.setSegmentCount(in.readInt());
				memberInfo.setUpgradeMileage(in.readInt());
				memberInfo.setUpgradeSegments(in.readInt());
				memberInfo.setLanguage(in.readUTF());
				memberInfo.setSeatPreference(in.readUTF());
				memberInfo.setMealPreference(in.readUTF());
				memberInfo.setRemark(in.readUTF());
				memberInfo.setProvince(in.readUTF());
				memberInfo.setCity(in.readUTF());
				memberInfo.setAddress(in.readUTF());
				memberInfo.setPostcode(in.readUTF());
				memberInfo.setContactName(in.readUTF());
				memberInfo.setPointBalance(in.readInt());
				memberInfo.setContactPhone(in.readUTF());
				int addrCount = in.readInt();
				ArrayList<AddressInfoBean> addrList = new ArrayList<AddressInfoBean>();
				for (int i = 0; i < addrCount; i++) {
					AddressInfoBean addrInfo = new AddressInfoBean();
					addrInfo.setCity(in.readUTF());
					addrInfo.setDistrict(in.readUTF());
					addrInfo.setStreet(in.readUTF());
					addrInfo.setPostcode(in.readUTF());
					addrInfo.setContact(in.readUTF());
					addrInfo.setPhone(in.readUTF());
					addrInfo.setMobile(in.readUTF());
					addrInfo.setEmail(in.readUTF());
					addrInfo.setRemark(in.readUTF());
					addrList.add(addrInfo);
				}
				memberInfo.setAddressList(addrList);
				memberInfo.setStatus(in.readUTF());

				break;
			case ERROR_STATUS:
			case ACK_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	/**
	 * Mileage arrives as a UTF string here, not an int.
	 */
	public ApiResponse readOtherHistory(DataInputStream in, ArrayList<FfpOtherHistory> list) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case 0x00:
				int count = in.readInt();
				for (int i = 0; i < count; i++) {
					FfpOtherHistory obj = new FfpOtherHistory();
					obj.setDate(in.readUTF());
					obj.setType(in.readUTF());
					obj.setMileage(in.readUTF());
					obj.setDescription(in.readUTF());
					list.add(obj);
				}
				break;
			case ERROR_STATUS:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
			this.closeInputStream(in);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}


	public void writePingRequest2(DataOutputStream out) throws IOException {
		out.writeUTF("sampleclient");
		out.writeUTF(userName);
		out.writeUTF("VENDOR");
		out.writeUTF(agentCode);
		out.writeUTF(PROTOCOL_VERSION);
		out.writeUTF("");
		out.writeUTF("");
		out.writeByte('f');
		out.flush();
	}


	public ApiResponse readResult3(DataInputStream in) {
		ApiResponse response = new ApiResponse();
		try {
			int status = in.readInt();
			response.setStatusCode(status);
			switch (status) {
			case ACK_STATUS:
			case ERROR_STATUS:
			case COMMAND_ERROR:
				response.setRequestId(in.readUTF());
				response.setErrorMessage(in.readUTF());
				break;
			}
			closeInputStream(in);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		return response;
	}

	/**
	 * Decodes server replies read from a DataInputStream. Each reply starts with a big-endian int
	 * status code, and the fields after it depend on that code. There is no framing or field tags, so
	 * every read must match the server's order and types exactly. One read too many or too few shifts
	 * every later field.
	 */


	/**
	 * Status 0 carries a count followed by that many nine-string records. Status 4 or 9 carries a
	 * request id and an error message.
	 */
	public ApiResponse readFfpFlightAccruals(DataInputStream dis, ArrayList<FfpFlightAccrualHistory> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			// Any other status reads nothing more and returns with only the status code set. A
			// trailing payload for such a code is left unread in the stream.
			switch (code) {
			case 0:
				int size = dis.readInt();
				// A zero or negative count skips the loop and leaves the list unchanged.
				for (int i = 0; i < size; i++) {
					FfpFlightAccrualHistory accrual = new FfpFlightAccrualHistory();

					// readUTF expects a two-byte length prefix followed by modified UTF-8, so one
					// string is at most 65535 encoded bytes.
					accrual.setFlightDate(dis.readUTF());
					accrual.setFlightNumber(dis.readUTF());
					accrual.setDepartureAirport(dis.readUTF());
					accrual.setArrivalAirport(dis.readUTF());
					accrual.setCabin(dis.readUTF());
					accrual.setTicketNumber(dis.readUTF());
					accrual.setBaseMileage(dis.readUTF());
					accrual.setBonusMileage(dis.readUTF());
					accrual.setAccrualDate(dis.readUTF());

					// Records are appended to the caller's list, which is never cleared here. If a
					// later read fails, the records added before it stay in the list.
					list.add(accrual);
				}
				break;
			// Status 5 is not handled in this method, so it returns without a request id or error
			// message.
			case 4:
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			// EOF and other I/O errors reach the caller unchecked, and no response is returned.
			// The stream is not closed on this path.
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Reads a status-only reply with error text for status 4, 5 and 9. It closes the stream after
	 * a successful parse.
	 */
	public ApiResponse readSimpleResult(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
			// This close is only reached when every read succeeded.
			closeInputStream(dis);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	public ApiResponse readFfpAccrualChanges(DataInputStream dis, ArrayList<FfpAccrualChangeHistory> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {
					FfpAccrualChangeHistory change = new FfpAccrualChangeHistory();

					change.setChangeDate(dis.readUTF());
					change.setChangeType(dis.readUTF());
					change.setMileage(dis.readUTF());
					change.setRemark(dis.readUTF());

					list.add(change);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
			closeInputStream(dis);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Same wire format as readSimpleResult, but the stream is left open for the caller.
	 */
	public ApiResponse readCodeMessage(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries six strings per freeze record.
	 */
	public ApiResponse readFfpAccountFreezes(DataInputStream dis, ArrayList<FfpAccountFreezeHistory> freezes) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			// The record count is read before the status is checked. Every reply to this call must
			// therefore carry this int, even an error reply.
			int totalRecord = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				FfpAccountFreezeHistory freeze = null;
				for (int i = 0; i < totalRecord; i++) {
					freeze = new FfpAccountFreezeHistory();

					freeze.setFreezeDate(dis.readUTF());
					freeze.setFreezeType(dis.readUTF());
					freeze.setFreezeMileage(dis.readUTF());
					freeze.setUnfreezeDate(dis.readUTF());
					freeze.setStatus(dis.readUTF());
					freeze.setRemark(dis.readUTF());
					freezes.add(freeze);
				}
				break;
			case 4:
			case 5:
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
			closeInputStream(dis);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Same format as readCodeMessage, but error replies are also echoed to standard output.
	 */
	public ApiResponse readCodeMessageLogged(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				break;
			case 4:
			case 5:
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries a count, one more int, then twelve strings per flight.
	 */
	public ApiResponse readFlightDynamics(DataInputStream dis, ArrayList<FlightDynamicInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				// This int is read only to move past it. Dropping the read would shift every
				// record that follows.
				dis.readInt();
				FlightDynamicInfo dynamic = null;
				for (int i = 0; i < total; i++) {
					dynamic = new FlightDynamicInfo();

					dynamic.setFlightNumber(dis.readUTF());
					dynamic.setDepartureAirport(dis.readUTF());
					dynamic.setArrivalAirport(dis.readUTF());
					dynamic.setScheduledDeparture(dis.readUTF());
					dynamic.setScheduledArrival(dis.readUTF());
					dynamic.setEstimatedDeparture(dis.readUTF());
					dynamic.setEstimatedArrival(dis.readUTF());
					dynamic.setActualDeparture(dis.readUTF());
					dynamic.setActualArrival(dis.readUTF());
					dynamic.setFlightStatus(dis.readUTF());
					dynamic.setFlightDate(dis.readUTF());
					dynamic.setAircraftType(dis.readUTF());

					list.add(dynamic);
				}
				break;
			case 4:
			case 5:
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Handles status 0, 4 and 9 only. A status 5 reply gets no request id or message.
	 */
	public ApiResponse readCodeMessageShort(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries a count, one skipped int, then nine strings per coupon.
	 */
	public ApiResponse readVipCoupons(DataInputStream dis, ArrayList<VipCouponInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				// Consumed to keep the stream aligned; the value is not used.
				dis.readInt();
				VipCouponInfo vipCoupon = null;
				for (int i = 0; i < total; i++) {
					vipCoupon = new VipCouponInfo();

					vipCoupon.setCouponNumber(dis.readUTF());
					vipCoupon.setCouponName(dis.readUTF());
					vipCoupon.setCouponType(dis.readUTF());
					vipCoupon.setAmount(dis.readUTF());
					vipCoupon.setStartDate(dis.readUTF());
					vipCoupon.setEndDate(dis.readUTF());
					vipCoupon.setStatus(dis.readUTF());
					vipCoupon.setUseRule(dis.readUTF());
					vipCoupon.setRemark(dis.readUTF());

					list.add(vipCoupon);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Same reads as readCodeMessageShort.
	 */
	public ApiResponse readCodeMessageNoFive(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Each record mixes ints and strings: one string, two ints, eight strings, then two ints.
	 * Swapping readInt and readUTF here corrupts every later record.
	 */
	public ApiResponse readTicketExchanges(DataInputStream dis, ArrayList<TicketExchangeInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				TicketExchangeInfo ticket = null;
				for (int i = 0; i < total; i++) {
					ticket = new TicketExchangeInfo();

					ticket.setProductId(dis.readUTF());
					// The code arrives as a four-byte int and is stored as its decimal text, for
					// example 1024 becomes "1024".
					ticket.setProductCode(String.valueOf(dis.readInt()));
					ticket.setMileageCost(dis.readInt());
					ticket.setProductName(dis.readUTF());
					ticket.setDescription(dis.readUTF());
					ticket.setStartDate(dis.readUTF());
					ticket.setEndDate(dis.readUTF());
					ticket.setImageUrl(dis.readUTF());
					ticket.setDepartureCity(dis.readUTF());
					ticket.setArrivalCity(dis.readUTF());
					ticket.setCabin(dis.readUTF());
					// Stock and the per-user limit are the last two ints of a record.
					ticket.setStock(dis.readInt());
					ticket.setLimitPerUser(dis.readInt());
					list.add(ticket);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());

				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());

				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				System.out.println(response.getRequestId());
				System.out.println(response.getErrorMessage());

				break;

			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries exactly one string, which is stored as the response data.
	 */
	public ApiResponse readObjectOrMessage(DataInputStream dis) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				response.setData(dis.readUTF());
				break;
			case 4:
			case 5:
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Each order is followed by its own ticket count and that many ticket records. The nested loop
	 * must fully consume one order's tickets before the next order is read.
	 */
	public ApiResponse readFlightOrders(DataInputStream dis, ArrayList<FlightOrderBean> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				FlightOrderBean order = null;
				FlightTicketInfo ticket = null;
				for (int i = 0; i < total; i++) {
					order = new FlightOrderBean();

					// The order id is sent as an int and stored as decimal text.
					order.setOrderId(String.valueOf(dis.readInt()));
					order.setOrderNumber(dis.readUTF());
					order.setOrderDate(dis.readUTF());
					order.setOrderStatus(dis.readUTF());
					order.setTotalPrice(dis.readUTF());
					order.setContactName(dis.readUTF());
					order.setContactPhone(dis.readUTF());
					order.setPaymentStatus(dis.readUTF());
					order.setDepartureCity(dis.readUTF());
					order.setArrivalCity(dis.readUTF());
					order.setFlightDate(dis.readUTF());
					order.setTripType(dis.readUTF());

					// A fresh list is made for every order so tickets are not shared between
					// orders.
					ArrayList<FlightTicketInfo> tickets = new ArrayList<>();
					// A zero or negative ticket count gives the order an empty ticket list.
					int ticketTotal = dis.readInt();
					for (int k = 0; k < ticketTotal; k++) {
						ticket = new FlightTicketInfo();
						ticket.setPassengerName(dis.readUTF());
						// The passenger type is sent as an int and stored as its decimal text.
						ticket.setPassengerType(String.valueOf(dis.readInt()));
						ticket.setIdNumber(dis.readUTF());
						ticket.setTicketNumber(dis.readUTF());
						ticket.setTicketStatus(dis.readUTF());
						ticket.setTicketPrice(dis.readUTF());
						tickets.add(ticket);
					}
					order.setTickets(tickets);
					list.add(order);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries a count and then a code and a name string per city.
	 */
	public ApiResponse readAirCities(DataInputStream dis, ArrayList<AirCityInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				AirCityInfo city = null;
				for (int i = 0; i < total; i++) {
					city = new AirCityInfo();
					city.setCityCode(dis.readUTF());
					city.setCityName(dis.readUTF());
					list.add(city);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries seven strings per agency. Longitude and latitude arrive as text, not
	 * numbers.
	 */
	public ApiResponse readServiceAgencies(DataInputStream dis, ArrayList<ServiceAgencyBean> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				ServiceAgencyBean bean = null;
				for (int i = 0; i < total; i++) {
					bean = new ServiceAgencyBean();
					bean.setName(dis.readUTF());
					bean.setAddress(dis.readUTF());
					bean.setPhone(dis.readUTF());
					bean.setCity(dis.readUTF());
					bean.setBusinessHours(dis.readUTF());
					bean.setLongitude(dis.readUTF());
					bean.setLatitude(dis.readUTF());

					list.add(bean);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries a count followed by bare strings, each appended to the caller's list.
	 * Status 5 is not handled.
	 */
	public ApiResponse readStringList(DataInputStream dis, ArrayList<String> mPidList) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int size = dis.readInt();
				for (int i = 0; i < size; i++) {

					mPidList.add(dis.readUTF());

				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());

				break;

			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;

			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Same layout as readFlightDynamics plus a thirteenth string per record. Using the wrong one
	 * of the two methods for a reply misaligns every record after the first.
	 */
	public ApiResponse readFlightDynamicsExtended(DataInputStream dis, ArrayList<FlightDynamicInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				dis.readInt();
				FlightDynamicInfo dynamic = null;
				for (int i = 0; i < total; i++) {
					dynamic = new FlightDynamicInfo();

					dynamic.setFlightNumber(dis.readUTF());
					dynamic.setDepartureAirport(dis.readUTF());
					dynamic.setArrivalAirport(dis.readUTF());
					dynamic.setScheduledDeparture(dis.readUTF());
					dynamic.setScheduledArrival(dis.readUTF());
					dynamic.setEstimatedDeparture(dis.readUTF());
					dynamic.setEstimatedArrival(dis.readUTF());
					dynamic.setActualDeparture(dis.readUTF());
					dynamic.setActualArrival(dis.readUTF());
					dynamic.setFlightStatus(dis.readUTF());
					dynamic.setFlightDate(dis.readUTF());
					dynamic.setAircraftType(dis.readUTF());
					// This extra field is the only difference from readFlightDynamics.
					dynamic.setRemark(dis.readUTF());

					list.add(dynamic);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries a count, one skipped int, then eleven strings per magazine.
	 */
	public ApiResponse readMagazines(DataInputStream dis, ArrayList<MagazineInfoBean> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				// Consumed only to keep later reads aligned.
				dis.readInt();
				MagazineInfoBean magazine = null;
				for (int i = 0; i < total; i++) {
					magazine = new MagazineInfoBean();
					magazine.setMagazineId(dis.readUTF());
					magazine.setTitle(dis.readUTF());
					magazine.setIssue(dis.readUTF());
					magazine.setPublishDate(dis.readUTF());
					magazine.setCoverUrl(dis.readUTF());
					magazine.setDownloadUrl(dis.readUTF());
					magazine.setFileSize(dis.readUTF());
					magazine.setSummary(dis.readUTF());
					magazine.setVersion(dis.readUTF());
					magazine.setStatus(dis.readUTF());
					magazine.setUpdateTime(dis.readUTF());

					list.add(magazine);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 5:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Each coupon is two strings followed by an int amount. Status 5 is not handled.
	 */
	public ApiResponse readDeliveryCoupons(DataInputStream dis, ArrayList<DeliveryCouponBean> couponList) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				DeliveryCouponBean coupon = null;
				for (int i = 0; i < total; i++) {
					coupon = new DeliveryCouponBean();

					coupon.setCouponNumber(dis.readUTF());
					coupon.setCouponName(dis.readUTF());
					// The amount is a four-byte int here, unlike the string amounts in the other
					// coupon replies.
					coupon.setAmount(dis.readInt());

					couponList.add(coupon);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	/**
	 * Status 0 carries ten strings per coupon. Status 5 is not handled.
	 */
	public ApiResponse readTicketCoupons(DataInputStream dis, ArrayList<TicketCouponInfo> list) {
		ApiResponse response = new ApiResponse();
		int code = -1;
		try {
			code = dis.readInt();
			response.setStatusCode(code);
			switch (code) {
			case 0:
				int total = dis.readInt();
				TicketCouponInfo ticketCoupon = null;
				for (int i = 0; i < total; i++) {
					ticketCoupon = new TicketCouponInfo();

					ticketCoupon.setCouponNumber(dis.readUTF());
					ticketCoupon.setCouponName(dis.readUTF());
					ticketCoupon.setCouponType(dis.readUTF());
					ticketCoupon.setAmount(dis.readUTF());
					ticketCoupon.setStartDate(dis.readUTF());
					ticketCoupon.setEndDate(dis.readUTF());
					ticketCoupon.setStatus(dis.readUTF());
					ticketCoupon.setUseRule(dis.readUTF());
					ticketCoupon.setIssueDate(dis.readUTF());
					ticketCoupon.setRemark(dis.readUTF());

					list.add(ticketCoupon);
				}
				break;
			case 4:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			case 9:
				response.setRequestId(dis.readUTF());
				response.setErrorMessage(dis.readUTF());
				break;
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
		return response;
	}


	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generics are erased, so this cast is never checked at run time and the original
		// throwable passes through unchanged. The RuntimeException return type lets callers write
		// "throw sneakyThrow(t)" so the compiler sees the method end there.
		throw (T) thrown;
	}
}
