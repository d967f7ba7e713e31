package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AddressInfo;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.InsuranceInfo;
import com.telvirex.jx.entity.KeyedValue;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MemberLoginBean;
import com.telvirex.jx.entity.MileAddBean;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.PrepaidCardRules;
import com.telvirex.jx.entity.PrepaidTradeDetail;
import com.telvirex.jx.entity.TableInfo;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.ApplicationData;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

// Builds request frames and parses response frames exchanged with the server.
public class ResponseParser {
    /**
     * The first three header strings of every request frame come from these constants, in the
     * order API_CODE, userName, USER_NAME.
     */
    public final String API_CODE = "carrier";

    public final String USER_NAME = "EXAMPLESOFT";

    public final String APP_VERSION = "SA1 V3.20.00";

    public ApplicationData appData;

    public String userName;

    public String agentCode;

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
                        addressTemp.setProvince(in.readUTF());
                        addressTemp.setCity(in.readUTF());
                        addressTemp.setDistrict(in.readUTF());
                        addressTemp.setStreet(in.readUTF());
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
     * The frame is flushed before completeRequest runs, so the whole request has been handed to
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
        completeRequest(out);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
                        addressTemp.setProvince(in.readUTF());
                        addressTemp.setCity(in.readUTF());
                        addressTemp.setDistrict(in.readUTF());
                        addressTemp.setStreet(in.readUTF());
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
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
            throw rethrow(e);
        }
        return irtn;
    }
}
