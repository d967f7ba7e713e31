package com.telvirex.jx.protocol;
import com.telvirex.jx.entity.FfpAssignee;
import com.telvirex.jx.entity.IntegratorFreeInfo;
import com.telvirex.jx.entity.IntegratorInfo;
import com.telvirex.jx.entity.IntegratorTotalInfo;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.MilageInfoBean;
import com.telvirex.jx.entity.MileAddBean;
import com.telvirex.jx.entity.OrderCalcAccountWebInfo;
import com.telvirex.jx.entity.OrderRuseltInfo;
import com.telvirex.jx.entity.RefundTicketResultInfo;
import com.telvirex.jx.entity.ResultDInfo;
import com.telvirex.jx.entity.SeatTicketBean;
import com.telvirex.jx.entity.ItemList;
import com.telvirex.jx.entity.ListItem;
import com.telvirex.jx.entity.LoginRequest;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.SelectionState;
import com.telvirex.jx.entity.SingleValue;
import com.telvirex.jx.entity.OrderDetail;
import com.telvirex.jx.entity.OptionInfo;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.DesUtil;
import com.telvirex.jx.utils.AppLog;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResponseParser  {
  public ApplicationData appData;
  public String userName;

  public  ApiResponse parseIntegratorTotal(DataInputStream dataInputStream,IntegratorTotalInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iCount1=dataInputStream.readInt();
          ArrayList<IntegratorInfo> itmList1=new ArrayList<IntegratorInfo>();
          IntegratorInfo detail1;
          for(int i=0;i<iCount1;i++){
            detail1=new IntegratorInfo();
            detail1.setTime(dataInputStream.readUTF());
            detail1.setType(dataInputStream.readUTF());
            detail1.setAmount(dataInputStream.readUTF());
            detail1.setSource(dataInputStream.readUTF());
            detail1.setRemark(dataInputStream.readUTF());
            itmList1.add(detail1);
          }
          bean.setIntegratorList(itmList1);
          
          int iCount2=dataInputStream.readInt();
          ArrayList<IntegratorFreeInfo> itmList2=new ArrayList<IntegratorFreeInfo>();
          IntegratorFreeInfo detail2;
          for(int i=0;i<iCount2;i++){
            detail2=new IntegratorFreeInfo();
            detail2.setName(dataInputStream.readUTF());
            detail2.setValue(dataInputStream.readUTF());
            itmList2.add(detail2);
          }
          bean.setFreeList(itmList2);
          break;
          
        case 9:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 5:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 4:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        default:
          break;
      }
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }


  public  ApiResponse parseMember(DataInputStream dataInputStream,MemberInfo Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          Bean.setMemberId(dataInputStream.readUTF());
          
          
          break;
        case 9:
        case 5:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }
      closeInputStream(dataInputStream);
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }


  public  ApiResponse parseMileage(DataInputStream dataInputStream,MilageInfoBean Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          Bean.setCardNo(dataInputStream.readUTF());
          Bean.setMemberName(dataInputStream.readUTF());
          Bean.setCardLevel(dataInputStream.readUTF());
          Bean.setTotalMileage(dataInputStream.readUTF());
          Bean.setAvailableMileage(dataInputStream.readUTF());
          
          Bean.setUsedMileage(dataInputStream.readUTF());
          Bean.setExpiringMileage(dataInputStream.readUTF());
          Bean.setExpireDate(dataInputStream.readUTF());
          Bean.setQualifyingMileage(dataInputStream.readUTF());
          Bean.setQualifyingSegments(dataInputStream.readUTF());
          Bean.setUpgradeMileage(dataInputStream.readUTF());
          Bean.setUpgradeSegments(dataInputStream.readUTF());
          Bean.setLevelExpireDate(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }


  public  ApiResponse parseMileAdd(DataInputStream dataInputStream,MileAddBean Bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }

  public ApiResponse parseOrderCalcAccount(DataInputStream dataInputStream,OrderCalcAccountWebInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setTotalAmount(dataInputStream.readInt());
          bean.setTicketAmount(dataInputStream.readInt());
          bean.setAirportTax(dataInputStream.readInt());
          bean.setFuelTax(dataInputStream.readInt());

          break;
          
          
        case 9:
        case 5:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
      System.out.println(result.getRequestId());
      System.out.println(result.getErrorMessage());
          break;
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }
  public ApiResponse parseOrderResult(DataInputStream dataInputStream,OrderRuseltInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setOrderNo(dataInputStream.readUTF());
          bean.setOrderStatus(dataInputStream.readUTF());
          bean.setTotalPrice(dataInputStream.readUTF());
          bean.setMessage(dataInputStream.readUTF());
          
          int iCount1=dataInputStream.readInt();
          ArrayList<FfpAssignee> itmList1=new ArrayList<FfpAssignee>();
          FfpAssignee detail1;
          for(int i=0;i<iCount1;i++){
            detail1=new FfpAssignee();
            detail1.setAssigneeId(dataInputStream.readUTF());
            detail1.setName(dataInputStream.readUTF());
            detail1.setIdType(dataInputStream.readUTF());
            detail1.setIdNumber(dataInputStream.readUTF());
            itmList1.add(detail1);
          }
          bean.setAssignees(itmList1);
          
          break;
          
          
          
          
        case 9:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 5:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        case 4:
        result.setRequestId(dataInputStream.readUTF());
        result.setErrorMessage(dataInputStream.readUTF());
        System.out.println(result.getRequestId());
        System.out.println(result.getErrorMessage());
        break;
        
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;  
  }


  public  ApiResponse parseRefundTicketResult(DataInputStream dataInputStream,RefundTicketResultInfo resultBean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          

          resultBean.setCode(dataInputStream.readUTF());
          resultBean.setMessage(dataInputStream.readUTF());
          resultBean.setOrderNo(dataInputStream.readUTF());
          resultBean.setRefundAmount(dataInputStream.readUTF());
          resultBean.setFee(dataInputStream.readUTF());
          resultBean.setRefundTime(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }


  public  ApiResponse parseResultD(DataInputStream dataInputStream,ResultDInfo bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("iRtn", ""+iRtn);
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setCode(dataInputStream.readUTF());
          bean.setMessage(dataInputStream.readUTF());
          
          break;
        case 5:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
          
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }

  public  ApiResponse parseSeatTicket(DataInputStream dataInputStream,SeatTicketBean bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          String code= dataInputStream.readUTF();
          bean.setContact(code);
          AppLog.logInfo("code", code);
          bean.setChannel(dataInputStream.readUTF());
          
          // the ticket details follow only when the code is "0"
          if (!code.equals("0")) break;
          bean.setOrderId( dataInputStream.readUTF());
          bean.setFlightNo( dataInputStream.readUTF());
          bean.setFlightDate( dataInputStream.readUTF());
          bean.setDepartCity( dataInputStream.readUTF());
          bean.setArriveCity( dataInputStream.readUTF());
          bean.setDepartTime( dataInputStream.readUTF());
          bean.setArriveTime( dataInputStream.readUTF());
          bean.setPassengerName( dataInputStream.readUTF());
          bean.setPassengerType(dataInputStream.readUTF());
          bean.setIdType( dataInputStream.readUTF());
          bean.setIdNumber( dataInputStream.readUTF());
          bean.setMobile( dataInputStream.readUTF());
          bean.setSeatNo(dataInputStream.readUTF());
          bean.setSeatClass(dataInputStream.readUTF());
          bean.setTicketStatus(dataInputStream.readUTF());
          bean.setTicketPrice( dataInputStream.readUTF());
          bean.setTax(dataInputStream.readUTF());
          result.setData(bean);
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }
      
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }

  public  ApiResponse parseCouponDelivery(DataInputStream datain, ItemList resultBean){
    ApiResponse result;
    try {
      int iRtn=datain.readInt();
      result=new ApiResponse();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iCount= datain.readInt();
          resultBean.setTotalCount(iCount);
          // the items are read only when exactly one is announced
          if(iCount!=1){
            break;
          }
          ArrayList<ListItem> lstBean=new ArrayList<ListItem>();
          ListItem item;
          for (int i = 0; i < iCount; i++) {
            item=new ListItem();
            item.setTitle(datain.readUTF());
            item.setValue(datain.readUTF());
            item.setRemark(datain.readUTF());
            lstBean.add(item);
          }
          resultBean.setItems(lstBean);
          
          break;
        case 9:
          result.setRequestId(datain.readUTF());
          result.setErrorMessage(datain.readUTF());
          break;
        case 4:
          result.setRequestId(datain.readUTF());
          result.setErrorMessage(datain.readUTF());
          break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }

  public  ApiResponse parseTicketStatus(DataInputStream dataInputStream,LoginRequest bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("iRtn", ""+iRtn);
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          bean.setUsername(dataInputStream.readUTF());
          bean.setPassword(dataInputStream.readUTF());
          
          break;
        case 9:
        case 4:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
      System.out.println(result.getRequestId());
      System.out.println(result.getErrorMessage());
          break;
          
        default:
      break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }
  
  public  ApiResponse parseResult(DataInputStream dataInputStream,ApiResponse result){
    try {
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 4:
        	result.setRequestId( dataInputStream.readUTF());
        	result.setErrorMessage(dataInputStream.readUTF());
        	break;
        case 9:
        	result.setRequestId( dataInputStream.readUTF());
            result.setErrorMessage(dataInputStream.readUTF());
            break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }
  
  public  ApiResponse parsePassengerSearch(DataInputStream dataInputStream,SelectionState result){
    ApiResponse result1;
    try {
      result1=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      AppLog.logInfo("psr_iRtn", ""+iRtn);
      result1.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          int psrCount=dataInputStream.readInt();
          String itemName;
          String itemValue = "";
          int itemNumber = 0;
          int maxItemNumber = 0;
          Map<Integer, ArrayList<String>> mapTable= new HashMap<Integer, ArrayList<String>>();
          ArrayList<String> availableItems= new ArrayList<String>();
          for(int k=0;k<psrCount;k++){
            itemNumber=dataInputStream.readInt();
            itemName = "";
            ArrayList<String> listField = new ArrayList<String>();
            ArrayList<String> showItems = new ArrayList<String>();
            for(int i=0;i<itemNumber;i++){
              itemName=dataInputStream.readUTF();
              itemValue=dataInputStream.readUTF();
              listField.add(dataInputStream.readUTF()+":"+dataInputStream.readUTF());
              showItems.add(itemValue);
            }
            mapTable.put(k, listField);
            availableItems.add(itemName);
            // keep the values of the group with the most entries
            if(maxItemNumber<itemNumber){
                result.setAvailableItems(showItems);
            }else{
                itemNumber = maxItemNumber;
            }
            maxItemNumber = itemNumber;
          }
          result.setGroupedItems(mapTable);
          result.setSelectedItems(availableItems);
          break;
        case 4:
        	result1.setRequestId( dataInputStream.readUTF());
        	result1.setErrorMessage(dataInputStream.readUTF());
          System.out.println(result1.getRequestId());
          System.out.println(result1.getErrorMessage());
          break;
        case 9:
        	result1.setRequestId( dataInputStream.readUTF());
        	result1.setErrorMessage(dataInputStream.readUTF());
          System.out.println(result1.getRequestId());
          System.out.println(result1.getErrorMessage());
          break;
        default:
          break;
      }
    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result1;
  }
  
  
  public  ApiResponse parseByteContent(DataInputStream dataInputStream,SingleValue bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          
          int iLengthCount = dataInputStream.readInt();
          byte[] encryptBytes=readBytes(dataInputStream, iLengthCount);
          bean.setValue(DesUtil.decryptDes(encryptBytes));
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    } 
    return result;
  }


  private static byte[] readBytes(DataInputStream in, int length) throws IOException {
    if (length < 0) {
      throw new IOException("Invalid length: " + length);
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
    byte[] buffer = new byte[8192];
    int remaining = length;
    while (remaining > 0) {
      int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
      if (n < 0) {
        throw new EOFException();
      }
      out.write(buffer, 0, n);
      remaining -= n;
    }
    return out.toByteArray();
  }

  public  ApiResponse parseOrderSummary(DataInputStream dataInputStream,OrderDetail bean){
    ApiResponse result;
    try {
      result=new ApiResponse();
      int iRtn=dataInputStream.readInt();
      result.setStatusCode(iRtn);
      switch(iRtn){
        case 0:
          

          bean.setSessionId(dataInputStream.readUTF());
          bean.setAuthToken(dataInputStream.readUTF());
          bean.setFlightNo(dataInputStream.readUTF());
          
          int iCount= dataInputStream.readInt();
          // this value is read but not used
          dataInputStream.readInt();
          ArrayList<OptionInfo> lstBean=new ArrayList<OptionInfo>();
          OptionInfo itm;
          for (int i = 0; i < iCount; i++) {
            itm=new OptionInfo();
            itm.setHint(dataInputStream.readUTF());
            itm.setLabel(dataInputStream.readUTF());
            itm.setValue(dataInputStream.readUTF());
            lstBean.add(itm);
          }
          bean.setExtraList(lstBean);
          
          break;
        case 4:
        case 9:
      result.setRequestId(dataInputStream.readUTF());
      result.setErrorMessage(dataInputStream.readUTF());
          break;
        default:
          break;
      }

    } catch (Throwable ex) {
        throw rethrow(ex);
    }
    return result;
  }
}
