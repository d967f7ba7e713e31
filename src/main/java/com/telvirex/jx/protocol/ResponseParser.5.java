package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.BookVipCouponBean;
import com.telvirex.jx.entity.CatagoryEntity;
import com.telvirex.jx.entity.CateringFlight;
import com.telvirex.jx.entity.CouponDeliverReqBean;
import com.telvirex.jx.entity.FfpAssignee;
import com.telvirex.jx.entity.FfpInfo;
import com.telvirex.jx.entity.FfpScoreRetro;
import com.telvirex.jx.entity.FlightCateGoryResult;
import com.telvirex.jx.entity.FlightDynamicInfo;
import com.telvirex.jx.entity.FlightDynamicQueryBean;
import com.telvirex.jx.entity.FlightInfo;
import com.telvirex.jx.entity.FlightMileageQueryBean;
import com.telvirex.jx.entity.FlightNewsQueryBean;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightOrderPayBean;
import com.telvirex.jx.entity.FlightOrderQueryBean;
import com.telvirex.jx.entity.FlightQueryBean;
import com.telvirex.jx.entity.FlightSeatBean;
import com.telvirex.jx.entity.FlightTicketChangeBean;
import com.telvirex.jx.utils.AppLog;
import com.telvirex.jx.utils.ApplicationData;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Writes requests to and reads responses from the server's binary protocol.
public class ResponseParser
{

    /**
     * userName and agentCode fill the second and fourth header strings of every request. writeUTF
     * throws NullPointerException on null, so both must be set before any write method runs.
     */
    public String userName;
    public String agentCode;
    public ApplicationData appData;

    /**
     * Reads a category list response, where the status int decides what follows. 0 carries a count
     * and that many four-string records, appended to the caller's list. 4 and 9 carry a request id
     * and an error message. Any other status reads nothing more and returns with only the status
     * set.
     */
    public ApiResponse readFlightCategories(DataInputStream in, ArrayList<FlightCateGoryResult> FlightCateGoryResultList)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    int count1 = in.readInt();
                    // A negative count makes this allocation throw NegativeArraySizeException,
                    // which leaves through rethrow; a count of 0 adds nothing to the list.
                    String[][] responses1 = new String[count1][4];
                    for (int i = 0; i < count1; i++)
                    {
                        responses1[i][0] = in.readUTF();

                        responses1[i][1] = in.readUTF();
                        responses1[i][2] = in.readUTF();
                        responses1[i][3] = in.readUTF();

                        FlightCateGoryResult favorite = new FlightCateGoryResult();

                        favorite.setCode(responses1[i][0]);
                        favorite.setName(responses1[i][1]);
                        favorite.setDescription(responses1[i][2]);
                        favorite.setIconUrl(responses1[i][3]);

                        FlightCateGoryResultList.add(favorite);
                    }
                    break;
                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    System.out.println(pr.getRequestId());
                    System.out.println(pr.getErrorMessage());
                    break;
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    System.out.println(pr.getRequestId());
                    System.out.println(pr.getErrorMessage());
                    break;
            }
            // The input stream is closed only on this normal path; when a read fails, the
            // Throwable goes to rethrow and the stream stays open.
            closeInputStream(in);
            return pr;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Same status layout as readFlightCategories, but each record is nine strings read in this
     * fixed order, and a negative count simply skips the loop.
     */
    public ApiResponse readFfpAssignees(DataInputStream in, List<FfpAssignee> FfpAssigneeList)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    int count1 = in.readInt();
                    for (int i = 0; i < count1; i++)
                    {
                        FfpAssignee favorite = new FfpAssignee();

                        favorite.setAssigneeId(in.readUTF());
                        favorite.setCardNo(in.readUTF());
                        favorite.setName(in.readUTF());
                        favorite.setIdType(in.readUTF());
                        favorite.setIdNumber(in.readUTF());
                        favorite.setPassengerType(in.readUTF());
                        favorite.setPhone(in.readUTF());
                        favorite.setBirthday(in.readUTF());
                        favorite.setStatus(in.readUTF());

                        FfpAssigneeList.add(favorite);
                    }
                    break;

                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
            }
            closeInputStream(in);
            return pr;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * On status 0 this reads three strings into change[0..2], so change needs at least three
     * elements or an ArrayIndexOutOfBoundsException ends the read. Status 5 is read like 4 and 9,
     * and this reader leaves the stream open.
     */
    public ApiResponse readStringFields(DataInputStream in, String[] change)
    {
        try
        {
            ApiResponse pr = new ApiResponse();
            int statusCode = in.readInt();
            pr.setStatusCode(statusCode);
            switch (statusCode)
            {
                case 0:
                    change[0] = in.readUTF();
                    change[1] = in.readUTF();
                    change[2] = in.readUTF();

                    break;

                case 4:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
                case 5:
                case 9:
                    pr.setRequestId(in.readUTF());
                    pr.setErrorMessage(in.readUTF());
                    break;
            }
            return pr;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }


    public void closeInputStream(DataInputStream in) throws IOException
    {
        if (in != null)
            in.close();
    }

    public void closeOutputStream(DataOutputStream out) throws IOException
    {
        if (out != null)
            out.close();
    }

    public void writeAirCityInfo(DataOutputStream out, AirCityInfo AirCityInfo) throws IOException
    {
        // Every request starts with the same seven length-prefixed strings in this order. Here the
        // last two are blank, while some other writers put member and session values there. Each
        // string costs two length bytes plus its modified UTF-8 bytes, so "jxair" takes 7 bytes.
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        // One byte after the header selects the operation. The fields after it must match that
        // code's layout exactly, because the stream has no field names or delimiters.
        out.writeByte(123);
        out.writeUTF(AirCityInfo.getCityName());
        out.flush();
        closeOutputStream(out);
    }

    public void writeBookVipCoupon(DataOutputStream out, BookVipCouponBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());

        out.writeByte(41);
        out.writeUTF(queryBean.getCouponType());
        out.writeUTF(queryBean.getFlightNo());
        // The count goes out as a four-byte big-endian int, not a string, between the flight
        // number and contact name.
        out.writeInt(queryBean.getCount());
        out.writeUTF(queryBean.getContactName());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getContactPhone());
        out.writeUTF(queryBean.getAddress());
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getCabin());
        out.writeUTF(queryBean.getRemark());

        // Flushes without closing out, unlike the writers that call closeOutputStream.
        out.flush();
    }


    public void writeCategory(DataOutputStream out, CatagoryEntity catagoryEntity) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(76);
        out.writeUTF(catagoryEntity.getImageUrl());
        out.flush();
        closeOutputStream(out);
    }


    public void writeCateringFlight(DataOutputStream out, CateringFlight queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(94);
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getDepartAirport());
        out.writeUTF(queryBean.getArriveAirport());
        out.writeUTF(queryBean.getCabinCode());
        out.flush();
        closeOutputStream(out);
    }

    public void writeCouponDeliverRequest(DataOutputStream out, CouponDeliverReqBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.writeByte(29);
        out.writeUTF(queryBean.getCouponNo());
        out.writeInt(queryBean.getQuantity());
        out.writeUTF(queryBean.getDeliverAddress());
        out.flush();
    }

    public void writeFfpAssignee(DataOutputStream out, FfpAssignee FfpAssignee) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(84);
        // The body order here differs from the order readFfpAssignees reads the same fields; each
        // direction has its own layout.
        out.writeUTF(FfpAssignee.getOwnerMemberNo());
        out.writeUTF(FfpAssignee.getAssigneeId());
        out.writeUTF(FfpAssignee.getCardNo());
        out.writeUTF(FfpAssignee.getStatus());
        out.writeUTF(FfpAssignee.getBirthday());
        out.writeUTF(FfpAssignee.getPassengerType());
        out.writeUTF(FfpAssignee.getPhone());
        out.writeUTF(FfpAssignee.getIdNumber());
        out.writeUTF(FfpAssignee.getIdType());
        out.flush();
        closeOutputStream(out);
    }

    public void writeFfpInfo(DataOutputStream out, FfpInfo FfpInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(82);
        out.writeUTF(FfpInfo.getMemberNo());
        out.writeUTF(FfpInfo.getCertType());
        out.writeUTF(FfpInfo.getCertNo());
        out.flush();
        closeOutputStream(out);
    }

    public void writeFfpScoreRetro(DataOutputStream out, FfpScoreRetro FfpScoreRetro) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(86);
        out.writeUTF(FfpScoreRetro.getMemberNo());
        out.writeUTF(FfpScoreRetro.getFlightNo());
        out.writeUTF(FfpScoreRetro.getFlightDate());
        out.writeUTF(FfpScoreRetro.getTicketNo());
        out.writeUTF(FfpScoreRetro.getCabin());
        out.writeUTF(FfpScoreRetro.getDepartCity());
        out.writeUTF(FfpScoreRetro.getSeatNo());
        out.writeUTF(FfpScoreRetro.getArriveCity());
        out.flush();
        closeOutputStream(out);
    }


    public void writeFlightDynamicInfo(DataOutputStream out, FlightDynamicInfo FlightDynamicInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        // writeByte keeps only the low 8 bits of the request type, so a value of 300 goes out as
        // 44.
        out.writeByte(FlightDynamicInfo.getRequestType());
        out.writeUTF("0");
        out.writeUTF(FlightDynamicInfo.getFlightNo());
        out.writeUTF("");
        out.writeUTF(FlightDynamicInfo.getFlightDate());
        out.writeUTF(FlightDynamicInfo.getDepartCity());
        out.writeUTF(FlightDynamicInfo.getArriveCity());
        out.writeUTF(FlightDynamicInfo.getQueryMode());
        out.writeUTF(FlightDynamicInfo.getMemberId());
        out.flush();
    }

    public void writeFlightDynamicQuery(DataOutputStream out, FlightDynamicQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        // This writer puts the query date in the last header slot and again at the start of the
        // body; both copies are part of the layout.
        out.writeUTF(queryBean.getQueryDate());

        out.writeByte(30);
        out.writeUTF(queryBean.getQueryDate());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getQueryType());
        out.flush();
    }

    public void writeFlightInfo(DataOutputStream out, FlightInfo FlightInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(77);
        out.writeUTF(FlightInfo.getRefundRule());
        out.writeUTF(FlightInfo.getChangeRule());
        out.writeUTF(FlightInfo.getInsuranceInfo());
        out.writeUTF(FlightInfo.getCarrierLogo());
        // The count goes out before the records so the receiver knows how many assignee records
        // follow. The list is fetched again on every access, so it must not change while this
        // runs.
        int assigneeCount = FlightInfo.getFfpAssigneeList().size();
        out.writeInt(assigneeCount);      // FfpAssignee count
        // With the ID branch below, each assignee record is four strings without an ID type and
        // six with one: name, phone, ID type, ID number, passenger type, "B".
        for (int i = 0; i < assigneeCount; i++)
        {
            out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getName());
            // writeUTF throws NullPointerException on null, so a missing phone is sent as an empty
            // string to keep the record's field count.
            if (FlightInfo.getFfpAssigneeList().get(i).getPhone() != null)
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getPhone());
            }
            else
            {
                out.writeUTF("");
            }
            // ID fields are only sent when an ID type is set
            if (!FlightInfo.getFfpAssigneeList().get(i).getIdType().equals(""))
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getIdType());
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getIdNumber());
            }
            // A missing passenger type is sent as "0" rather than skipped, for the same reason.
            if (FlightInfo.getFfpAssigneeList().get(i).getPassengerType() != null)
            {
                out.writeUTF(FlightInfo.getFfpAssigneeList().get(i).getPassengerType());
            }
            else
            {
                out.writeUTF("0");
            }
            out.writeUTF("B");
        }

        out.writeUTF(FlightInfo.getStopInfo());
        out.writeUTF(FlightInfo.getPunctuality());
        out.writeUTF(FlightInfo.getCabinClass());
        out.writeUTF(FlightInfo.getFlightNo());
        // getSelectedSeat() is called for four fields, so it must return a non-null seat.
        out.writeUTF(FlightInfo.getSelectedSeat().getCabinCode());
        out.writeUTF(FlightInfo.getSelectedSeat().getFareBasis());
        out.writeInt(FlightInfo.getSelectedSeat().getTicketPrice());
        out.writeInt(FlightInfo.getSelectedSeat().getAirportTax());
        out.writeInt(FlightInfo.getChildPrice());
        out.writeInt(FlightInfo.getFuelCharge());
        out.writeInt(FlightInfo.getRemainingSeats());
        out.writeInt(FlightInfo.getElapsedMinutes());
        out.writeInt(FlightInfo.getTransferCount());
        out.writeInt(FlightInfo.getSeatCount());
        out.writeInt(FlightInfo.getAdultPrice());
        // The record ends with a literal "B" after the adult price, the same literal that closes
        // each assignee record.
        out.writeUTF("B");
        out.flush();
        closeOutputStream(out);
    }

    public void writeFlightMileageQuery(DataOutputStream out, FlightMileageQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(89);
        out.writeUTF(queryBean.getDepartCity());
        out.writeUTF(queryBean.getArriveCity());
        out.writeUTF(queryBean.getCabinClass());
        out.flush();
    }

    public void writeFlightNewsQuery(DataOutputStream out, FlightNewsQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(91);
        out.writeUTF(queryBean.getCategory());
        out.writeUTF(queryBean.getSource());
        // parseInt throws NumberFormatException on a non-numeric or empty keyword, and by then the
        // header and two body fields are already on the stream.
        int count1 = Integer.parseInt(queryBean.getKeyword());
        out.writeInt(count1);
        for (int i = 0; i < queryBean.getNewsList().size(); i++)
        {
            out.writeUTF(queryBean.getNewsList().get(i).getNewsId());
            out.writeUTF(queryBean.getNewsList().get(i).getHeadline());
            out.writeUTF(queryBean.getNewsList().get(i).getPublishDate());
            out.writeUTF(queryBean.getNewsList().get(i).getReadFlag());
            out.writeUTF(queryBean.getTitle());
        }

        out.flush();
    }

    public void writeFlightOrderInfo(DataOutputStream out, FlightOrderInfo FlightOrderInfo) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(122);
        out.writeUTF(FlightOrderInfo.getPassengerName());
        out.flush();
    }

    public void writeFlightOrderPay(DataOutputStream out, FlightOrderPayBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getOrderNo());
        out.writeUTF(queryBean.getPayMethod());
        // The header's last two slots carry the order number and pay method here, and the
        // operation byte is followed by a single currency string.
        out.writeByte(66);
        out.writeUTF(queryBean.getPayCurrency());
        out.flush();
        closeOutputStream(out);
    }


    public void writeFlightOrderQuery(DataOutputStream out, FlightOrderQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        // Member and session values appear in the header and again at the start of the body.
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());

        out.writeByte(31);
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.writeUTF(queryBean.getOrderNo());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getIdNumber());
        out.writeUTF(queryBean.getStartDate());
        out.writeUTF(queryBean.getEndDate());
        out.writeUTF(queryBean.getOrderStatus());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getContactPhone());

        // Paging and sort values are four-byte ints while everything before them is a string;
        // writing any of them with writeUTF would shift every following field.
        out.writeInt(queryBean.getPageNo());
        out.writeInt(queryBean.getPageSize());
        out.writeInt(queryBean.getOrderType());
        out.writeInt(queryBean.getSortType());

        out.flush();
        AppLog.logInfo("Dev_Trace", " queryOrderOutStream success");
    }

    public void writeFlightQuery(DataOutputStream out, FlightQueryBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        // The destination and origin cities fill the two header slots that other writers use for
        // member and session values. The body also repeats the header's first and fifth literals
        // after the time range.
        out.writeUTF(queryBean.getToCity());
        out.writeUTF(queryBean.getFromCity());

        out.writeByte(20);
        out.writeInt(queryBean.getAdultCount());
        out.writeUTF(queryBean.getReturnDate());
        out.writeUTF(queryBean.getOriginAirport());
        out.writeUTF(queryBean.getArriveTimeRange());
        out.writeUTF("jxair");
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getDepartDate());
        out.writeUTF(queryBean.getCabinClass());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getDestAirport());
        out.writeUTF(queryBean.getDepartTimeRange());
        out.writeUTF(queryBean.getPriceMin());
        out.writeUTF(queryBean.getPriceMax());
        out.writeUTF(queryBean.getSortType());
        out.writeUTF(queryBean.getPageNo());
        out.writeUTF(queryBean.getKeyword());
        out.writeUTF(queryBean.getRemark());
        out.writeUTF(queryBean.getSalesChannel());
        out.writeUTF(queryBean.getCurrencyCode());

        out.flush();
        closeOutputStream(out);
    }

    public void writeFlightSeat(DataOutputStream out, FlightSeatBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF("");
        out.writeUTF("");

        out.writeByte(7);
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getAirlineCode());
        out.writeUTF(queryBean.getFlightDate());
        out.writeUTF(queryBean.getDepartAirport());
        out.writeUTF(queryBean.getArriveAirport());
        out.writeUTF(queryBean.getDepartTime());
        out.writeUTF(queryBean.getArriveTime());
        out.writeUTF(queryBean.getCabinCode());
        out.writeUTF(queryBean.getCabinClass());
        out.writeUTF(queryBean.getFareBasis());
        out.writeUTF(queryBean.getPlaneType());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getIdType());
        out.writeUTF(queryBean.getIdNumber());
        out.writeUTF(queryBean.getSeatNo());
        out.writeUTF(queryBean.getMemberId());
        out.writeUTF(queryBean.getSessionId());
        out.flush();
        closeOutputStream(out);
    }

    public void writeFlightTicketChange(DataOutputStream out, FlightTicketChangeBean queryBean) throws IOException
    {
        out.writeUTF("jxair");
        out.writeUTF(userName);
        out.writeUTF("TELVIREX");
        out.writeUTF(agentCode);
        out.writeUTF("SA1 V3.20.00");
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getPassengerName());

        // The count is taken once, before writing, so the int prefix and the number of option
        // strings that follow agree.
        int count1 = queryBean.getChangeOptions().size();

        out.writeByte(37);
        out.writeUTF(queryBean.getTicketNo());
        out.writeUTF(queryBean.getPassengerName());
        out.writeUTF(queryBean.getFlightNo());
        out.writeUTF(queryBean.getChangeFrom());
        out.writeUTF(queryBean.getChangeTo());
        out.writeUTF(queryBean.getChangeReason());
        out.writeInt(count1);

        for (int i = 0; i < count1; i++)
        {
            out.writeUTF(queryBean.getChangeOptions().get(i));
        }
        // close flushes the stream before closing it, so this writer needs no separate flush.
        closeOutputStream(out);
    }


}
