package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.GetValidCodeBean;
import com.telvirex.jx.entity.MealSelectBean;
import com.telvirex.jx.entity.MemBindBean;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.MileAddBean;
import com.telvirex.jx.entity.MyTripParamBean;
import com.telvirex.jx.entity.OrderCalcAccountInfo;
import com.telvirex.jx.entity.OrderDeliveryBean;
import com.telvirex.jx.entity.PayVipCouponBean;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.RebateInfo;
import com.telvirex.jx.entity.RefundPriceQueryBean;
import com.telvirex.jx.entity.RefundTicketInfo;
import com.telvirex.jx.entity.SearchFlightInfo;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.SysSmsBean;
import com.telvirex.jx.entity.SysSmsGroup;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketCouponQueryBean;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.TripMsgOptionBean;
import com.telvirex.jx.entity.UploadImgInfo;
import com.telvirex.jx.utils.ApplicationData;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Every write method emits the same layout: five header strings, two per-request strings, one
 * opcode byte, then the body fields. writeUTF adds only a two-byte length, so fields carry no name
 * and the reader takes them purely by position. Adding, dropping or reordering any write shifts
 * every later field. A string whose modified UTF-8 form exceeds 65535 bytes throws
 * UTFDataFormatException.
 */
public class ResponseParser {

	public ApplicationData appData;
	/**
	 * agentCode and userName go into every header through writeUTF, which throws
	 * NullPointerException on null, so both must be set before any write method runs.
	 */
	public String agentCode;
	public String userName;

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
			pb = (PhoneBook) bean.getPhoneBooks().get(i);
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
		// credentialsType selects which fields follow the type and number. "2" adds a mobile, "3"
		// an email, "4" a card number and level, "5" ten identity-card fields, and "6" a
		// third-party id and token. Any other value adds nothing after the number.
		String credentialsType = bean.getCredentialsType();
		dos.writeUTF(bean.getCredentialsType());
		dos.writeUTF(bean.getCredentialsNo());
		// Credentials
		if ("2".equals(credentialsType)) {
			dos.writeUTF(bean.getMobile());
		} else if ("3".equals(credentialsType)) {
			dos.writeUTF(bean.getEmail());
		} else if ("4".equals(credentialsType)) {
			dos.writeUTF(bean.getCardNo());
			// Concatenating with "" sends the level as text, so a level of 3 goes out as "3".
			dos.writeUTF(bean.getCardLevel() + "");
		} else if ("5".equals(credentialsType)) {
			dos.writeUTF(bean.getIdCardInfo().getName());
			dos.writeUTF(bean.getIdCardInfo().getCredentialsType());
			dos.writeUTF(bean.getIdCardInfo().getCredentialsCode());
			dos.writeUTF(bean.getIdCardInfo().getGender());
			dos.writeUTF(bean.getIdCardInfo().getEthnicity());
			dos.writeUTF(bean.getIdCardInfo().getBirthday());
			dos.writeUTF(bean.getIdCardInfo().getAddress());
			dos.writeUTF(bean.getIdCardInfo().getValidUntilDate());
			dos.writeUTF(bean.getIdCardInfo().getDepartment());
			dos.writeUTF(bean.getIdCardInfo().getRegistrationArea());

		} else if ("6".equals(credentialsType)) {
			dos.writeUTF(bean.getThirdPartyId());
			dos.writeUTF(bean.getThirdPartyToken());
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
			dos.writeUTF((String) bean.getTicketIds().get(i));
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

}
