package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.AttachmentFile;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.CateringFlight;
import com.telvirex.jx.entity.CityWhetherResult;
import com.telvirex.jx.entity.FfpAssignee;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FfpScore;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightMileageQueryBean;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightTicketQueryBean;
import com.telvirex.jx.entity.FriendBookBean;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.PaymentRequest;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.WeatherInfo;
import com.telvirex.jx.utils.ApplicationData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads server responses from and writes requests to the protocol streams.
 */
public class ResponseParser {
	
	public ApplicationData appData;

	public String agentCode;

	public String userName;
	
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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
						.readUTF()));// number of routes
				bookingInfo.setOrderId(inputStream.readUTF());
				bookingInfo.setTitle(inputStream.readUTF());// route notice title
				bookingInfo.setMessage(inputStream.readUTF()); // system notice
				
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
			throw rethrow(e);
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
					inputStream.read(data, 0, attach.getSize());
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
			throw rethrow(e);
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
			throw rethrow(e);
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
			throw rethrow(e);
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

	/**
	 * Reads exactly len bytes, growing the buffer only as data arrives.
	 */
	private static byte[] readBytes(DataInputStream in, int len)
			throws IOException {
		if (len < 0) {
			throw new IOException("Invalid length: " + len);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
		byte[] buf = new byte[8192];
		int remaining = len;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}


}
