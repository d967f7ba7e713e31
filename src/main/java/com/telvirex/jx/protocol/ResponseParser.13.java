package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.DeliveryCouponBean;
import com.telvirex.jx.entity.FfpAccountFreezeHistory;
import com.telvirex.jx.entity.FfpAccrualChangeHistory;
import com.telvirex.jx.entity.FfpFlightAccrualHistory;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightOrderBean;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MagazineInfoBean;
import com.telvirex.jx.entity.ServiceAgencyBean;
import com.telvirex.jx.entity.TicketCouponInfo;
import com.telvirex.jx.entity.TicketExchangeInfo;
import com.telvirex.jx.entity.VipCouponInfo;
import com.telvirex.jx.utils.ApplicationData;
import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Decodes server replies read from a DataInputStream. Each reply starts with a big-endian int
 * status code, and the fields after it depend on that code. There is no framing or field tags, so
 * every read must match the server's order and types exactly. One read too many or too few shifts
 * every later field.
 */
public class ResponseParser {
	public ApplicationData appData;
	public String userName;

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
