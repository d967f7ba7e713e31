package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.DateBean;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FfpScoreRetroResult;
import com.telvirex.jx.entity.FlightMileageQueryBean;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.MealSelectBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.OrderCalcAccountInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.TripMsgOptionBean;
import com.telvirex.jx.entity.FlightChangeBean;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.RequestParam;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.ListQuery;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Builds protocol requests on a data stream and reads the matching replies back.
public class ResponseParser {
	public ApplicationData appData;

	/**
	 * This is written as the fourth header string by every sender. It must be non-null before any
	 * send.
	 */
	public String agentCode;

	/**
	 * This is written as the second header string by every sender. It must be non-null before any
	 * send.
	 */
	public String userName;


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
			throw rethrow(th);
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
						addressInfoBean.setZipCode(dataInputStream.readUTF());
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
				throw rethrow(th);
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
			throw rethrow(th);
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
			throw rethrow(th);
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
			throw rethrow(th);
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
			throw rethrow(th);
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
		// A null or empty page index is sent as 0. Otherwise the text is parsed, so "3" becomes
		// the four bytes 00 00 00 03. Non-numeric text throws NumberFormatException after the
		// header and order number are already in the stream.
		if(flightOrderQueryBean.getPageIndex()!=null&&!flightOrderQueryBean.getPageIndex().equals("")){
			dataOutputStream.writeInt(Integer.parseInt(flightOrderQueryBean.getPageIndex()));
		}else
			dataOutputStream.writeInt(0);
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
			throw rethrow(th);
		}
		return result;
		
	}
	
}
