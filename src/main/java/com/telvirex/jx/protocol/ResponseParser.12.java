package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.FfpOtherHistory;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.FlightOrder;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.UpdateRequest;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Decodes server replies from a DataInputStream and writes requests to a DataOutputStream. Every
 * field is read in the exact order and type the server writes it, so moving, dropping or retyping
 * one read shifts every field after it.
 */
public class ResponseParser {
	// Status codes sent as the first int of a reply.
	public static final int ACK_STATUS = 0x05;
	public static final int COMMAND_ERROR = 0x09;
	public static final int ERROR_STATUS = 0x04;

	public static final String PROTOCOL_VERSION = "SA1 V3.20.00";
	public ApplicationData appData;
	public String userName;
	public String agentCode;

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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
		}
		return response;
	}

	/**
	 * Reads exactly length raw bytes, or fails. A negative length is rejected before any
	 * allocation. Zero returns an empty array without touching the stream.
	 */
	private static byte[] readBytes(DataInputStream in, int length) throws IOException {
		if (length < 0) {
			throw new IOException("Invalid attachment length: " + length);
		}
		// Caps the first allocation at 8192 bytes, so a large declared length does not reserve
		// memory up front; the buffer grows only as bytes actually arrive.
		int chunkSize = Math.min(length, 8192);
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			// read may return fewer bytes than asked, so the loop keeps going until remaining
			// reaches zero. For length 20000 the reads ask for at most 8192, 8192 and then 3616
			// bytes.
			int n = in.read(chunk, 0, Math.min(remaining, chunk.length));
			// A negative count means the stream ended before the declared length was delivered.
			if (n < 0) {
				throw new EOFException();
			}
			buffer.write(chunk, 0, n);
			remaining -= n;
		}
		return buffer.toByteArray();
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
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
			throw rethrowUnchecked(thrown);
		}
		return response;
	}

}
