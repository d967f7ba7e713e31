package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderQueryRetBean;
import com.telvirex.jx.entity.FlightQueryResult;
import com.telvirex.jx.entity.FlightTicketChangeInfo;
import com.telvirex.jx.entity.FlightTicketChangeReturn;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.FreeFlightQueryResult;
import com.telvirex.jx.entity.ResponseResult;
import com.telvirex.jx.entity.SalePromotion;
import com.telvirex.jx.entity.SeatInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's binary replies. Each begins with a 4-byte status code followed by fields in a
 * fixed order, with strings in DataInputStream's length-prefixed modified UTF-8 form. Nothing in a
 * record is tagged, so every read must match the server's order and type exactly; one extra or
 * missing read shifts every later field. Each parser fills the bean passed in and returns the
 * status, plus the request id and message on error statuses.
 */
public class ResponseParser {

	// APPLICATION DATA
	public ApplicationData appData;

	public String userName;

	/**
	 * Fills the bean with paging counts and, for status 0, orders with their optional promotions
	 * and their tickets.
	 */
	public ResponseResult parseOrderQuery(DataInputStream inStream,
                              FlightOrderQueryRetBean response) {
		ResponseResult result = new ResponseResult();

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
	public ResponseResult parseFlightQuery(DataInputStream inStream, FlightQueryResult result) {
		ResponseResult response = new ResponseResult();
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
	public ResponseResult parseTicketChange(DataInputStream inStream,
                                FlightTicketChangeInfo response) {
		ResponseResult result = new ResponseResult();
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
	public ResponseResult parseTicketQuery(DataInputStream inStream,
                               FlightTicketQueryBean response) {
		ResponseResult result = new ResponseResult();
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
	public ResponseResult parseFreeFlightQuery(DataInputStream inStream,
                                   FreeFlightQueryResult result) {
		ResponseResult response = new ResponseResult();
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

}
