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
import com.telvirex.jx.utils.LogUtil;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			// The status and every field below are passed to LogUtil as they are parsed.
			LogUtil.logValue("iRtn", rtn + " ");
			switch (rtn) {
			case 0:
				couponDeliveryDetail.setId(input.readUTF());
				LogUtil.logValue("getId"," " + couponDeliveryDetail.getId());
				couponDeliveryDetail.setCreateDate(input.readUTF());
				LogUtil.logValue("getCreateDate"," " + couponDeliveryDetail.getCreateDate());
				couponDeliveryDetail.setName(input.readUTF());
				LogUtil.logValue("getName"," " + couponDeliveryDetail.getName());
				couponDeliveryDetail.setAircode(input.readUTF());
				LogUtil.logValue("getAircode"," " + couponDeliveryDetail.getAircode());
				couponDeliveryDetail.setfNumber(input.readUTF());
				LogUtil.logValue("getfNumber"," " + couponDeliveryDetail.getfNumber());
				couponDeliveryDetail.setaFrom(input.readUTF());
				LogUtil.logValue("getaFrom"," " + couponDeliveryDetail.getaFrom());
				couponDeliveryDetail.setaTo(input.readUTF());
				LogUtil.logValue("getaTo"," " + couponDeliveryDetail.getaTo());
				couponDeliveryDetail.setSeatCode(input.readUTF());
				LogUtil.logValue("getSeatCode"," " + couponDeliveryDetail.getSeatCode());
				couponDeliveryDetail.setPrice(input.readUTF());
				LogUtil.logValue("getPrice"," " + couponDeliveryDetail.getPrice());
				couponDeliveryDetail.setEndDate(input.readUTF());
				LogUtil.logValue("getEndDate"," " + couponDeliveryDetail.getEndDate());
				couponDeliveryDetail.setType(input.readUTF());
				LogUtil.logValue("getType"," " + couponDeliveryDetail.getType());
				couponDeliveryDetail.setDats(input.readUTF());
				LogUtil.logValue("getDats"," " + couponDeliveryDetail.getDats());
				couponDeliveryDetail.setLimitPrice(input.readUTF());
				LogUtil.logValue("limitPrice"," " + couponDeliveryDetail.getLimitPrice());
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
			throw rethrow(e);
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
			throw rethrow(e);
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
				LogUtil.logMessage("acmeair", "modeType = " + info.getModeType());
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
									LogUtil.logMessage("acmeair", k + ": thirdPId =  " + mealMenuThird.getMenuCode());
									mealMenuThird.setMenuPrice(input.readUTF());
									LogUtil.logMessage("acmeair", k + ": prodName =  " + mealMenuThird.getMenuName());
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
			throw rethrow(e);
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
					flightDynamicInfo.setFlightStatus(input.readUTF());
					flightDynamicInfo.setUpdateTime(input.readUTF());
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
			throw rethrow(e);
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
				throw rethrow(e);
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
				flightOrder.setTicketInfoList(ticketInfoList);
				flightOrder.setSalePromotionList(salePromotionList);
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
			throw rethrow(e);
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
}
