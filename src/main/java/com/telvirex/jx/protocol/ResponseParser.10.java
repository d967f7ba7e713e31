package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.CatagoryEntity;
import com.telvirex.jx.entity.CateringFlight;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.MealRecord;
import com.telvirex.jx.entity.MealSelectedMenus;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.RouteLocation;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes request frames to a DataOutputStream and parses replies from a DataInputStream. userName
 * and agentCode go into every request header, so they must be set before any send.
 */
public class ResponseParser {
	public String userName;
	public String agentCode;
	public ApplicationData appData;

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
					bean.setPostCode(in.readUTF());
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
					categoryInfoBean.setCategoryId(input.readUTF());
					categoryInfoBean.setCategoryName(input.readUTF());
					categoryInfoBean.setIconUrl(input.readUTF());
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
					bean.setMobile(in.readUTF());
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
					bean.setMobile(in.readUTF());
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
}
