package com.telvirex.jx.protocol;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketChangeInfo;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.ResultDInfo;
import com.telvirex.jx.entity.VerifyInfo;
import com.telvirex.jx.entity.FlightChangeBean;
import com.telvirex.jx.entity.CodeLabel;
import com.telvirex.jx.entity.FlightQueryRequest;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.NamePair;
import com.telvirex.jx.entity.PassengerRecord;
import com.telvirex.jx.entity.CityPair;
import com.telvirex.jx.entity.FlightOrderForm;
import com.telvirex.jx.entity.StringListHolder;
import com.telvirex.jx.entity.ItemDetail;
import com.telvirex.jx.entity.RefundInfo;
import com.telvirex.jx.entity.BannerItem;
import com.telvirex.jx.entity.FlightSearchRequest;
import com.telvirex.jx.entity.OptionItem2;
import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.ValueRecord;
import com.telvirex.jx.entity.ProductItem;
import com.telvirex.jx.entity.RequestParam;
import com.telvirex.jx.entity.CateringQuery;
import com.telvirex.jx.entity.ListQuery;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes requests to and reads responses from the server's binary protocol.
 * Every request starts with a fixed header, followed by a one-byte command code.
 */
public class ResponseParser {
    /**
     * Only writeLoginRequest reads this, and it must be set before that call, or the getToken()
     * call throws NullPointerException.
     */
    public ApplicationData appData;
    /**
     * writeUTF throws NullPointerException on null, so this must be set before any request that
     * carries the standard header. writeLoginRequest does not use it and writePaymentRequest
     * writes no header.
     */
    public String agentCode;
    /**
     * This is the second header field of every request that writes a header, so it must not be
     * null. writeUTF also rejects strings whose modified UTF-8 form exceeds 65535 bytes.
     */
    public String userName;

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
            throw rethrow(th);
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
            throw rethrow(th);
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
            throw rethrow(th);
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
            throw rethrow(th);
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
            throw rethrow(th);
        }
    }
}
