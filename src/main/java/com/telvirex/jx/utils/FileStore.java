/*
 * Stores app data as pipe-delimited text files in the app's private storage. Each static save
 * method writes a list to a file, and a matching load method reads it back into entity objects.
 * Helpers also read and write JPEG images on external storage and parse a GBK-encoded raw
 * resource. Every record is one line of fields joined by "|" and ending in "|end|", and each
 * loader splits on "|" and checks a minimum element count before indexing. A save and its load
 * must agree on the file name, usually picked by position from fileNames, and on the exact field
 * order. The try/catch blocks report the caught exception rather than rethrowing it, so a failed
 * load returns whatever it parsed before the failure.
 */
package com.telvirex.jx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.telvirex.jx.R;
import com.telvirex.jx.entity.AddressInfoBean;
import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.CheckResultInfo;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.ContactInfo2;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.FlightNewsInfo;
import com.telvirex.jx.entity.FlightOrderInfo;
import com.telvirex.jx.entity.FlightTicketInfo;
import com.telvirex.jx.entity.InsuranceInfo;
import com.telvirex.jx.entity.KeyedValue;
import com.telvirex.jx.entity.MemberInfo;
import com.telvirex.jx.entity.NoticeInfo;
import com.telvirex.jx.entity.OptionInfo;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.PaymentAddress;
import com.telvirex.jx.entity.PhoneBook;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.SaveCardInfo;
import com.telvirex.jx.entity.TableInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Has only static members, so no instance is needed. The only state is the two static fields. Each
 * save or load call opens and closes its own streams.
 */
public class FileStore {
    /**
     * Methods choose their file by index into this array, so each name's position is part of the
     * storage format. Inserting or reordering entries would make saves and loads open different
     * files from the data already on disk. For example, saveBanks and loadBanks both use index 3,
     * which is "bank". saveFlightOrders uses index 15, "flightorder", which is the same name
     * loadFlightOrders opens as a literal.
     */
    public static final String[] fileNames = {"airway","aircity","airline","bank","paytype","form","rsa","insurance",
        "paychannel","paychannellink","aircraft","memberinfo","membercard", "address", "phonebook","flightorder",
        "flightremember", "connpeo", "mealaccount", "ffpoutline", "guanzhu", "notice"};
    
    private static String backImageFileName = "backimage";
	
	/**
	 * Builds the root path that saveImage and loadImage extend with "/DCIM". The directory is
	 * fetched from Environment.getExternalStorageDirectory only when getExternalStorageState
	 * reports MEDIA_MOUNTED. In any other state the method logs an error and does not fetch the
	 * directory.
	 */
	public static String getExternalStoragePath() {   
        File file = null;
        // The exact comparison with MEDIA_MOUNTED rejects both unmounted and read-only media,
        // because MEDIA_MOUNTED_READ_ONLY is a separate state string.
        boolean sdCardExist = Environment.getExternalStorageState()   
                            .equals(Environment.MEDIA_MOUNTED);   
        if  (sdCardExist)   {                               
        	file = Environment.getExternalStorageDirectory();
        }
        else
        {
        	AppLog.logError("ERROR", "没有内存卡");
        }
      
		return file.toString();   
    }   
	
	//航空订单信息
    public static ArrayList<FlightOrderInfo> loadFlightOrders(Context con)
    {
    	ArrayList<FlightOrderInfo> orders = new ArrayList<FlightOrderInfo>();
    	// Created before any line is read so the first order line has an object to fill. It
    	// reaches the result only if at least one order line was seen.
    	FlightOrderInfo order = new FlightOrderInfo();
    	
    	try{
    		FileInputStream in = con.openFileInput("flightorder");
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		// Works as a flag: 1 means no order line has been read yet, and 2 means an order is
    		// open and must be flushed before the next order starts or at end of file.
    		int startLine = 1;//从1开始，表示开始
    		String line = null, elements[];
    		// Collects the tickets of the open order. It is not replaced when the first order line
    		// arrives, so ticket lines placed before any order line end up attached to the first
    		// order.
    		ArrayList<FlightTicketInfo> tickets = new ArrayList<FlightTicketInfo>();
    		while((line = br.readLine()) != null)
    		{
    		    // String.split drops trailing empty strings, and the "|end|" tail every writer
    		    // adds is what keeps empty last fields in the array. For example "a||end|" splits
    		    // into "a", "" and "end", three elements. A value containing "|" would add an
    		    // element and shift every later field.
    		    elements = line.split("\\|");
    		    // The upper bound of 30 keeps ticket lines (53 elements) out of this branch, and
    		    // the lower bound of 26 makes the reads up to index 24 safe. The null test never
    		    // fails, because split always returns an array.
    		    if (elements != null && elements.length >= 26 && elements.length < 30)
    		    {
    		    	// A new order line closes the previous order. The previous order receives its
    		    	// ticket list and is added to the result. Fresh objects are then created so
    		    	// the next order does not share the old list.
    		    	if(startLine != 1)
    		    	{
    		    		order.setTicketList(tickets);
    		    		orders.add(order);
    		    		order = new FlightOrderInfo();
    		    		tickets = new ArrayList<FlightTicketInfo>();
    		    	}
    		    	//表示是新的信息开始
    		    	startLine = 2;
    		    	// Indexes 0 to 24 must follow the append order in saveFlightOrders. Index 25
    		    	// is the "end" marker and is not read.
    		    	order.setPassengerName(elements[0]);
    		    	order.setPassengerId(elements[1]);
    		    	order.setContactPhone(elements[2]);
    		    	order.setFlightNo(elements[3]);
    		    	order.setDepartureAirport(elements[4]);
    		    	order.setArrivalAirport(elements[5]);
    		    	order.setDepartureTime(elements[6]);
    		    	order.setArrivalTime(elements[7]);
    		    	order.setOrderStatus(elements[8]);
    		    	order.setPayAmount(elements[9]);
    		    	order.setCurrency(elements[10]);
    		    	order.setSeatClass(elements[11]);
    		    	order.setCabinCode(elements[12]);
    		    	order.setInsurance(elements[13]);
    		    	order.setRefundRule(elements[14]);
    		    	order.setBaggage(elements[15]);
    		    	order.setRemark(elements[16]);
    		    	order.setTripType(elements[17]);
    		    	order.setContactEmail(elements[18]);
    		    	order.setOrderNo(elements[19]);
    		    	order.setPnr(elements[20]);
    		    	order.setTicketPrice(elements[21]);
    		    	order.setPayStatus(elements[22]);
    		    	order.setRefundFee(elements[23]);
    		    	order.setServiceFee(elements[24]);
    		    }
    		    else if(elements != null && elements.length >= 52)
    		    {
    		    	FlightTicketInfo ticket = new FlightTicketInfo();
    		    	ticket.setTicketNo(elements[0]);
    		    	ticket.setPassengerName(elements[1]);
    		    	ticket.setPassengerId(elements[2]);
    		    	ticket.setPassengerPhone(elements[3]);
    		    	ticket.setPassengerType(elements[4]);
    		    	ticket.setSeatClass(elements[5]);
    		    	ticket.setDepartAirport(elements[6]);
    		    	ticket.setDepartTerminal(elements[7]);
    		    	ticket.setDepartDate(elements[8]);
    		    	ticket.setDepartTime(elements[9]);
    		    	ticket.setArriveAirport(elements[10]);
    		    	ticket.setArriveTerminal(elements[11]);
    		    	ticket.setArriveDate(elements[12]);
    		    	ticket.setArriveTime(elements[13]);
    		    	ticket.setArriveCityCode(elements[14]);
    		    	// saveFlightOrders turns each CRLF in the refund rule into "#" so the rule
    		    	// stays on one line, and this call reverses it. A "#" that was in the original
    		    	// text also comes back as a line break after a round trip.
    		    	ticket.setRefundRule(elements[15].replaceAll("#", "\r\n"));
    		    	ticket.setDepartCityCode(elements[16]);
    		    	ticket.setCheckInDuration(elements[17]);
    		    	ticket.setCheckInCounter(elements[18]);
    		    	ticket.setBoardingGate(elements[19]);
    		    	ticket.setDepartCityName(elements[20]);
    		    	ticket.setArriveCityName(elements[21]);
    		    	ticket.setBuildingCode(elements[22]);
    		    	ticket.setFlightTime(elements[23]);
    		    	ticket.setCheckInTerminal(elements[24]);
    		    	ticket.setCheckInLocation(elements[25]);
    		    	ticket.setFlightNo(elements[26]);
    		    	ticket.setAirlineCode(elements[27]);
    		    	ticket.setRemark(elements[28]);
    		    	ticket.setBuildingName(elements[29]);
    		    	ticket.setFlightLogo(elements[30]);
    		    	ticket.setCabin(elements[31]);
    		    	ticket.setCabinName(elements[32]);
    		    	ticket.setBaggageDesc(elements[33]);
    		    	ticket.setAircraftType(elements[34]);
    		    	ticket.setBoardingLocation(elements[35]);
    		    	ticket.setFuelTax(elements[36]);
    		    	ticket.setAirFare(elements[37]);
    		    	ticket.setTicketOffice(elements[38]);
    		    	ticket.setCompensateOffice(elements[39]);
    		    	ticket.setTicketStatus(elements[40]);
    		    	ticket.setAirportTax(elements[41]);
    		    	ticket.setInsurance(elements[42]);
    		    	ticket.setInsurancePrice(elements[43]);
    		    	ticket.setTotalPrice(elements[44]);
    		    	ticket.setDiscount(elements[45]);
    		    	ticket.setDrawTicketCode(elements[46]);
    		    	ticket.setRefundStatus(elements[47]);
    		    	ticket.setFee(elements[48]);
    		    	ticket.setCurrency(elements[49]);
    		    	ticket.setProcessInfo(elements[50]);
    		    	ticket.setChangeRule(elements[51]);
    		    	// The ticket joins the list of the order read most recently, which is how
    		    	// order membership is recovered from line order alone.
    		    	tickets.add(ticket);
    		    }
    		}
    		
    		//最后一个保存进去
    		if(startLine != 1)
    		{
    			order.setTicketList(tickets);
    			orders.add(order);
    		}
    		
    		// Closing the BufferedReader also closes the stream it wraps, so the second close has
    		// no further effect.
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		// On any failure, orders flushed before it are returned and the order still open is
    		// lost. A missing file gives an empty list.
    		e.printStackTrace();
    	}
    	return orders;
    }
    
  //银行信息
    public static ArrayList<BankInfo> loadBanks(Context con, String type)
    {
    	ArrayList<BankInfo> banks = new ArrayList<BankInfo>();
    	try{
    		// Index 3 is "bank", the file that saveBanks writes.
    		FileInputStream in = con.openFileInput(fileNames[3]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		while((line = br.readLine()) != null)
    		{
    		    elements = line.split("\\|");
    		    if (elements != null && elements.length >= 4)
    		    {
    		    	// The match is a substring test, not equality. For example, a stored card type
    		    	// "DC,CC" matches a type of "CC" and also a type of "C".
    		    	if(elements[2].contains(type))
    		    	{
    		    		BankInfo bi = new BankInfo();
        		    	bi.setBankCode(elements[0]);
	        		    bi.setBankName(elements[1]);
	        		    bi.setCardType(elements[2]);
	        		    bi.setRemark(elements[3]);
	        		    banks.add(bi);
    		    	}
    		    }
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return banks;
    }
    
  //保存银行信息
    public static void saveBanks(Context con, ArrayList<BankInfo> banks)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[3], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		BankInfo ben = null;
    		// A null list throws here, after openFileOutput has already truncated the file, so the
    		// previous contents are gone and the file stays empty.
    		int number = banks.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = banks.get(i);
    			// The buffer is reused for every record, so it must be emptied first. Without
    			// this, each line would repeat all the records written before it.
    			sb.delete(0, sb.length());
    			sb.append(ben.getBankCode());
    			sb.append("|");
    			sb.append(ben.getBankName());
    			sb.append("|");
    			sb.append(ben.getCardType());
    			sb.append("|");
    			sb.append(ben.getRemark());
    			// The "|end|" tail keeps trailing empty fields through split on load. It is read
    			// back as one extra element, which the loaders do not map.
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			// Closing the writer flushes the buffered text to the file. Records still in the
			// buffer would never reach the file if the close were skipped.
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
  //保险信息
	public static void saveInsurance(Context con, InsuranceInfo insurance)
    {
    	try{
    		
    		FileOutputStream out = con.openFileOutput(fileNames[7], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		
    		sb.append(insurance.getDescription());
    		sb.append("|");
    		sb.append(insurance.getRemark());
    		sb.append("|");
    		sb.append(insurance.getCode());
    		sb.append("|");
    		sb.append(insurance.getAmount());
    		sb.append("|");
    		sb.append(insurance.getCompany());
    		sb.append("|");
    		sb.append(insurance.getName());
    		sb.append("|");
    		sb.append(insurance.getPrice());
    		sb.append("|end|");
    		bot.write(sb.toString());
    		
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
	//会员信息、会员电话簿、会员常用地址
	public static void saveMemberInfo(Context con, MemberInfo mInfo)
	{
		try
		{
			FileOutputStream out = con.openFileOutput(fileNames[11], Context.MODE_PRIVATE);
			BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
			StringBuffer sb = new StringBuffer();
			
			// The append order fixes the indexes loadMemberInfo reads: name is 0, password 6,
			// mileage 13, card number 24 and doc name 34. Inserting a field in the middle would
			// shift every later index in the loader.
			sb.append(mInfo.getName());
			sb.append("|");
			sb.append(mInfo.getEmail());
			sb.append("|");
			sb.append(mInfo.getCertNo());
			
			sb.append("|");
			sb.append(mInfo.getBirthday());
			
			sb.append("|");
			sb.append(mInfo.getBirthplace());
			sb.append("|");
			sb.append(mInfo.getNation());
			sb.append("|");
			sb.append(mInfo.getPassword());
			sb.append("|");
			sb.append(mInfo.getMobile());
			sb.append("|");
			sb.append(mInfo.getSex());
			sb.append("|");
			sb.append(mInfo.getCurrentCity());
			sb.append("|");
			sb.append(mInfo.getDateReach());
			sb.append("|");
			sb.append(mInfo.getPriceReach());
			sb.append("|");
			sb.append(mInfo.getShowFlag());
			sb.append("|");
			// loadMemberInfo parses positions 13, 14, 21, 22, 23 and 33 with Integer.parseInt, so
			// these values must be written as plain integer text.
			sb.append(mInfo.getMileage());
			sb.append("|");
			sb.append(mInfo.getMileStandard());
			
			sb.append("|");
			sb.append(mInfo.getDate());
			sb.append("|");
			sb.append(mInfo.getDue());
			sb.append("|");
			sb.append(mInfo.getPeriod());
			sb.append("|");
			sb.append(mInfo.getPrice());
			sb.append("|");
			sb.append(mInfo.getCardInfo());
			sb.append("|");
			sb.append(mInfo.getMemberPhoto());
			
			sb.append("|");
			sb.append(mInfo.getGradeMileage());
			sb.append("|");
			sb.append(mInfo.getGradeSegments());
			sb.append("|");
			sb.append(mInfo.getUpgradeMileage());
			sb.append("|");
			sb.append(mInfo.getCardNo());
			sb.append("|");
			sb.append(mInfo.getCardLevel());
			sb.append("|");
			sb.append(mInfo.getMemberId());
			sb.append("|");
			sb.append(mInfo.getLevelName());
			sb.append("|");
			sb.append(mInfo.getAddress());
			sb.append("|");
			sb.append(mInfo.getPostcode());
			sb.append("|");
			sb.append(mInfo.getEnglishName());
			sb.append("|");
			sb.append(mInfo.getCompany());
			sb.append("|");
			sb.append(mInfo.getTitle());
			
			sb.append("|");
			sb.append(mInfo.getAddressCount());
			sb.append("|");
			sb.append(mInfo.getDocName());
			// The header ends up with 36 elements after the split, 35 fields and "end", which
			// passes the loader's 35-element minimum.
			sb.append("|end|");
			bot.write(sb.toString());		
			bot.newLine();
			
			ArrayList<PhoneBook> dataList = mInfo.getPhoneBooks();
			// A null phone book list is still recorded as count 0, so the loader finds a count
			// line in the expected place.
			if (dataList == null) {
				bot.write("0");
			} else {
				bot.write(dataList.size() + "");
			}	
			bot.newLine();
			
			if (dataList != null) {
				int num = dataList.size();
				for (int i = 0; i < num; i++) {
					PhoneBook bi = dataList.get(i);
					sb.delete(0, sb.length());
					// Phone book lines carry five fields plus "end", six elements, which clears
					// the loader's more-than-four check.
					sb.append(bi.getNameOrNull());
					sb.append("|");
					sb.append(bi.getAddressOrNull());
					sb.append("|");
					sb.append(bi.getEmailOrNull());
					sb.append("|");
					sb.append(bi.getTelephoneOrNull());
					sb.append("|");
					sb.append(bi.getMobileOrNull());
					sb.append("|end|");
					bot.write(sb.toString());
					bot.newLine();
				}
			}		
			
			ArrayList<AddressInfoBean> dataList1 = mInfo.getAddressList();
			// The second count line marks the start of the address section. It is written even
			// when the address list is null, so the loader's second count read lines up.
			if (dataList1 == null) {
				bot.write("0");
			} else {
				bot.write(dataList1.size() + "");
			}
			bot.newLine();
			
			if (dataList1 != null) {
				int num1 = dataList1.size();
				for (int i = 0; i < num1; i++) {
					AddressInfoBean bi = dataList1.get(i);
					sb.delete(0, sb.length());
					// Address lines carry ten fields plus "end", eleven elements. Positions 0 to 9
					// must match the setter order in loadMemberInfo.
					sb.append(bi.getProvince());
					sb.append("|");
					sb.append(bi.getCity());
					sb.append("|");
					sb.append(bi.getDistrict());
					sb.append("|");
					sb.append(bi.getStreet());
					sb.append("|");
					sb.append(bi.getPostcode());
					sb.append("|");
					sb.append(bi.getContact());
					sb.append("|");
					sb.append(bi.getPhone());
					sb.append("|");
					sb.append(bi.getMobile());
					sb.append("|");
					sb.append(bi.getEmail());
					sb.append("|");
					sb.append(bi.getRemark());
					sb.append("|end|");
					bot.write(sb.toString());
					bot.newLine();
				}
			}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	//读取会员信息、会员电话簿、会员常用地址，文件为空时返回空白会员信息
	public static MemberInfo loadMemberInfo(Context con)
	{
		MemberInfo mInfo = new MemberInfo();
		ArrayList<PhoneBook> phoneBooks = new ArrayList<PhoneBook>();
		ArrayList<AddressInfoBean> addresses = new ArrayList<AddressInfoBean>();
		try
		{
			// An empty file is created when none exists, so openFileInput succeeds on first use. A
			// fresh install therefore reaches the blank-defaults branch instead of the catch. The
			// doubled slash does no harm, because java.io.File collapses repeated separators.
			File memberFile = new File(con.getFilesDir() + "//" + fileNames[11]);
			if(!memberFile.exists())
			{
				memberFile.createNewFile();
			}
			FileInputStream in = con.openFileInput(fileNames[11]);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			// Only the first line is the member header. Every later line is interpreted by its
			// position relative to the two count lines.
			String line = br.readLine();
			if(line != null)
			{
				String[] elements = line.split("\\|");
				if(elements != null && elements.length >= 35)
				{
					mInfo.setName(elements[0]);
					mInfo.setEmail(elements[1]);
					mInfo.setCertNo(elements[2]);
					mInfo.setBirthday(elements[3]);
					mInfo.setBirthplace(elements[4]);
					mInfo.setNation(elements[5]);
					mInfo.setPassword(elements[6]);
					mInfo.setMobile(elements[7]);
					mInfo.setSex(elements[8]);
					mInfo.setCurrentCity(elements[9]);
					mInfo.setDateReach(elements[10]);
					mInfo.setPriceReach(elements[11]);
					mInfo.setShowFlag(elements[12]);
					// Integer.parseInt throws NumberFormatException on non-numeric text such as ""
					// or "null". The catch then returns the object with the fields set before that
					// point, and the lists are left unset by this method.
					mInfo.setMileage(Integer.parseInt(elements[13]));
					mInfo.setMileStandard(Integer.parseInt(elements[14]));
					mInfo.setDate(elements[15]);
					mInfo.setDue(elements[16]);
					mInfo.setPeriod(elements[17]);
					mInfo.setPrice(elements[18]);
					mInfo.setCardInfo(elements[19]);
					mInfo.setMemberPhoto(elements[20]);
					mInfo.setGradeMileage(Integer.parseInt(elements[21]));
					mInfo.setGradeSegments(Integer.parseInt(elements[22]));
					mInfo.setUpgradeMileage(Integer.parseInt(elements[23]));
					mInfo.setCardNo(elements[24]);
					mInfo.setCardLevel(elements[25]);
					mInfo.setMemberId(elements[26]);
					mInfo.setLevelName(elements[27]);
					mInfo.setAddress(elements[28]);
					mInfo.setPostcode(elements[29]);
					mInfo.setEnglishName(elements[30]);
					mInfo.setCompany(elements[31]);
					mInfo.setTitle(elements[32]);
					mInfo.setAddressCount(Integer.parseInt(elements[33]));
					mInfo.setDocName(elements[34]);
				}
				
				// The line after the header must hold the phone book count. If that line is
				// missing, parseInt(null) throws NumberFormatException, and the catch returns the
				// member with only the header fields set.
				int num = Integer.parseInt(br.readLine());
				// The count decides how many lines are taken as phone book entries. A line that is
				// too short still uses up its slot, so the address count is read from the right
				// line. Hitting end of file early gives null lines, which are skipped.
				for (int i = 0; i < num; i++) {
					String itemLine = br.readLine();
					if (itemLine != null) {
						PhoneBook bi = new PhoneBook();
						String[] items = itemLine.split("\\|");
						// More than four elements guarantees indexes 0 to 4. Lines from
						// saveMemberInfo have six elements.
						if (items != null && items.length > 4) {
							bi.setName(items[0]);
							bi.setAddress(items[1]);
							bi.setEmail(items[2]);
							bi.setTelephone(items[3]);
							bi.setMobile(items[4]);
							phoneBooks.add(bi);
						}
					}
				}
				mInfo.setPhoneBooks(phoneBooks);
				
				// Example: with 2 phone books and 1 address, the file holds a header, "2", two
				// phone book lines, "1" and one address line. This call reads the "1".
				int num1 = Integer.parseInt(br.readLine());
				for (int i = 0; i < num1; i++) {
					String itemLine = br.readLine();
					if (itemLine != null) {
						AddressInfoBean bi = new AddressInfoBean();
						String[] items = itemLine.split("\\|");
						// Lines written by saveMemberInfo have eleven elements here, ten fields
						// and "end". Positions 0 to 9 map to the setters below in the same order
						// they were appended.
						if (items != null && items.length > 8) {
							bi.setProvince(items[0]);
							bi.setCity(items[1]);
							bi.setDistrict(items[2]);
							bi.setStreet(items[3]);
							bi.setPostcode(items[4]);
							bi.setContact(items[5]);
							bi.setPhone(items[6]);
							bi.setMobile(items[7]);
							bi.setEmail(items[8]);
							bi.setRemark(items[9]);
							addresses.add(bi);
						}
					}
				}
				mInfo.setAddressList(addresses);
				
				if(br != null) br.close();
				if(in != null) in.close();
			}
			else
			{
				// Reached when the file has no lines, for example right after the createNewFile
				// call above. Strings are set to "" and numbers to 0, so callers get empty values
				// instead of nulls, and both lists are empty rather than null.
				mInfo.setName("");
				mInfo.setEmail("");
				mInfo.setCertNo("");
				mInfo.setBirthday("");
				mInfo.setBirthplace("");
				mInfo.setNation("");
				mInfo.setPassword("");
				mInfo.setMobile("");
				mInfo.setSex("");
				mInfo.setCurrentCity("");
				mInfo.setDateReach("");
				mInfo.setPriceReach("");
				mInfo.setShowFlag("");
				mInfo.setMileage(0);
				mInfo.setMileStandard(0);
				mInfo.setDate("");
				mInfo.setDue("");
				mInfo.setPeriod("");
				mInfo.setPrice("");
				mInfo.setCardInfo("");
				mInfo.setMemberPhoto("");
				mInfo.setGradeMileage(0);
				mInfo.setGradeSegments(0);
				mInfo.setUpgradeMileage(0);
				mInfo.setCardNo("");
				mInfo.setCardLevel("");
				mInfo.setMemberId("");
				mInfo.setLevelName("");
				mInfo.setAddress("");
				mInfo.setPostcode("");
				mInfo.setEnglishName("");
				mInfo.setCompany("");
				mInfo.setTitle("");
				mInfo.setAddressCount(0);
				mInfo.setDocName("");
				mInfo.setPhoneBooks(new ArrayList<PhoneBook>());
				mInfo.setAddressList(new ArrayList<AddressInfoBean>());
				if(br != null) br.close();
				if(in != null) in.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// If an exception occurred after some setters ran, the values assigned so far stay in the
		// returned object.
		return mInfo;
	}
	
	//会员常用地址信息
    public static void saveAddresses(Context con, ArrayList<PaymentAddress> banks)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[13], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		PaymentAddress ben = null;
    		int number = banks.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = banks.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getPhone());
    			sb.append("|");
    			sb.append(ben.getReceiverName());
    			sb.append("|");
    			sb.append(ben.getPostcode());
    			sb.append("|");
    			sb.append(ben.getAddress());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //将图片以JPEG保存到存储卡的DCIM目录
    public static void saveImage(Context con, byte[] data, int length, String image)
    {
    	try{
    	    String PATH = getExternalStoragePath() + "/DCIM";
    	    AppLog.logInfo("lujing", PATH);
    	    File file = new File(PATH);
    	   
    	    if(!file.exists())
    	    {
    	    	   // mkdir creates only the DCIM level itself, not any missing parent directories.
    	    	   file.mkdir();
    	    }
    	    File savimg = new File(file, image);
    	   
    	    // The output file is opened only after decoding. If data cannot be decoded,
    	    // decodeByteArray returns null and no file is created or emptied.
    	    Bitmap bit = BitmapFactory.decodeByteArray(data, 0, data.length);   
    	    if(bit == null) return;
    	    FileOutputStream out = new FileOutputStream(savimg);
    	    // Quality 100 is the top of the 0 to 100 scale that Bitmap.compress takes for JPEG.
    	    bit.compress(Bitmap.CompressFormat.JPEG, 100, out);
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //从存储卡的DCIM目录读取图片，文件不存在时先创建空文件
    public static Bitmap loadImage(Context con, String image)
    {
    	Bitmap bit = null;
    	try{
    		String PATH = getExternalStoragePath() + "/DCIM";
    	    File file = new File(PATH);
    	   
    	    if(!file.exists())
    	    {
    	    	   file.mkdir();
    	    }
    	    File savimg = new File(file, image);
    	    if(!savimg.exists())
    	    {
    	    	savimg.createNewFile();
    	    }
    	   
    	    FileInputStream in = new FileInputStream(savimg);
    	    bit = BitmapFactory.decodeStream(in);
			if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return bit;
    }
    /**
     * Reads the "aircity" file written by saveAirCities and keeps the file order. Each saved line
     * has ten fields plus "end", eleven elements. Lines with fewer than ten elements are skipped.
     */
    public static ArrayList<AirCityInfo> loadAirCities(Context con)
    {
    	ArrayList<AirCityInfo> aircities = new ArrayList<AirCityInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[1]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		AirCityInfo aci = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 10)
    			{
    				aci = new AirCityInfo();
	    			aci.setCityName(elements[0]);
	    			aci.setCityCode(elements[1]);
	    			aci.setPinyin(elements[2]);
	    			aci.setShortName(elements[3]);
	    			aci.setProvince(elements[4]);
	    			aci.setCountry(elements[5]);
	    			aci.setAirportName(elements[6]);
	    			aci.setTimeZone(elements[7]);
	    			aci.setAirportCode(elements[8]);
	    			aci.setRemark(elements[9]);
	    			
	    			aircities.add(aci);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return aircities;
    }
    /**
     * Returns the field rows of one form, keeping rows whose column 0 equals formName exactly,
     * case included. saveFormFields puts every table in the same file, so this scans all rows and
     * keeps the matches. An unknown name gives an empty list. A null formName throws on the first
     * full row and also gives an empty list.
     */
    public static ArrayList<FieldInfo> loadFormFields(Context con, String formName)
    {
    	ArrayList<FieldInfo> ffs = new ArrayList<FieldInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[5]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		FieldInfo ff = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			// Lines from saveFormFields have eight fields plus "end", nine elements, so they
    			// pass this eight-element minimum.
    			if(elements != null && elements.length >= 8)
    			{
    				if(formName.equals(elements[0]))
    				{
	    				ff = new FieldInfo();
	    				ff.setTableName(elements[0]);
	    				ff.setTableRemark(elements[1]);
	    				ff.setName(elements[2]);
	    				ff.setLabel(elements[3]);
	    				ff.setType(elements[4]);
	    				ff.setValue(elements[5]);
	    				ff.setRequired(elements[6]);
	    				ff.setRemark(elements[7]);
	    				ffs.add(ff);
    				}
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return ffs;
    }
    
  //航线
    public static void saveAirways(Context con, ArrayList<OptionInfo> airways)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[0], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		OptionInfo ben = null;
    		int number = airways.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = airways.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getHint());
    			sb.append("|");
    			sb.append(ben.getLabel());
    			sb.append("|");
    			sb.append(ben.getValue());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //保存airline信息
    public static void saveAirlines(Context con, ArrayList<RouteInfo> routes)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[2], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		RouteInfo ben = null;
    		int number = routes.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = routes.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getFromCity());
    			sb.append("|");
    			sb.append(ben.getToCity());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
  //保存表信息
    public static void saveFormFields(Context con, ArrayList<TableInfo> tables)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[5], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		ArrayList<FieldInfo> fields = null;
    		FieldInfo ben = null;
    		int number = tables.size();
    		
    		int n1 = 0;
    		TableInfo table = null;
    		for(int i = 0; i < number; i++)
    		{
    			table = tables.get(i);
    			fields = table.getFields();
    			
    			// getFields must return a list. A null list throws into the catch and ends the
    			// save partway through.
    			n1 = fields.size();
    			for(int j = 0; j < n1; j++)
    			{
    				ben = fields.get(j);
	    			sb.delete(0, sb.length());
	    			sb.append(table.getName());
	    			sb.append("|");
	    			sb.append(table.getRemark());
	    			sb.append("|");
	    			sb.append(ben.getName());
	    			sb.append("|");
	    			sb.append(ben.getLabel());
	    			sb.append("|");
	    			sb.append(ben.getType());
	    			sb.append("|");
	    			sb.append(ben.getValue());
	    			sb.append("|");
	    			sb.append(ben.getRequired());
	    			sb.append("|");
	    			sb.append(ben.getRemark());
	    			sb.append("|end|");
	    			bot.write(sb.toString());
	    			bot.newLine();
    			}
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //读取地区信息（GBK编码的原始资源）
    public static ArrayList<ContactInfo2> loadLocations(Context con)
    {
    	ArrayList<ContactInfo2> conTypes = new ArrayList<ContactInfo2>();
    	try {
			InputStream in = con.getResources().openRawResource(R.raw.location);
			BufferedReader br = new BufferedReader(new InputStreamReader(in, "GBK"));
			String line = null;
			String[] elements;
			ContactInfo2 conType = null;
			while ((line = br.readLine()) != null) {
				// No end marker is used in this resource, so split drops trailing empty columns.
				// For example, "a,b,c," yields three elements, not four.
				elements = line.split(",");
				conType = new ContactInfo2();
				conType.setName(elements[0]);
				conType.setPhone(elements[1]);
				conType.setEmail(elements[2]);
				conType.setAddress(elements[3]);
				conTypes.add(conType);
			}
			br.close();
			in.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return conTypes;
    }
    
    //航空城市机场
    public static void saveAirCities(Context con, ArrayList<AirCityInfo> aircities)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[1], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		AirCityInfo aci = null;
    		int number = aircities.size();
    		for(int i = 0; i < number; i++)
    		{
    			aci = aircities.get(i);
    			sb.delete(0, sb.length());
    			sb.append(aci.getCityName());
    			sb.append("|");
    			sb.append(aci.getCityCode());
    			sb.append("|");
    			sb.append(aci.getPinyin());
    			sb.append("|");
    			sb.append(aci.getShortName());
    			sb.append("|");
    			sb.append(aci.getProvince());
    			sb.append("|");
    			sb.append(aci.getCountry());
    			sb.append("|");
    			sb.append(aci.getAirportName());
    			sb.append("|");
    			sb.append(aci.getTimeZone());
    			sb.append("|");
    			sb.append(aci.getAirportCode());
    			sb.append("|");
    			sb.append(aci.getRemark());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    //RSA密钥
    public static ArrayList<OptionItem> loadRsaKeys(Context con)
    {
    	ArrayList<OptionItem> payProducts = new ArrayList<OptionItem>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[6]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		OptionItem pp = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 3)
    			{
    				pp = new OptionItem();
    				pp.setCode(elements[0]);
    				pp.setLabel(elements[1]);
    				pp.setValue(elements[2]);
    				payProducts.add(pp);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return payProducts;
    }
    
  //RSA密钥
    public static void saveRsaKeys(Context con, ArrayList<OptionItem> banks)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[6], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		OptionItem ben = null;
    		int number = banks.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = banks.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getCode());
    			sb.append("|");
    			sb.append(ben.getLabel());
    			sb.append("|");
    			sb.append(ben.getValue());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //消息
    public static ArrayList<NoticeInfo> loadNotices(Context con)
    {
    	ArrayList<NoticeInfo> notices = new ArrayList<NoticeInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[21]);
    		BufferedReader bin = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		NoticeInfo ni = null;
    		while((line = bin.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null)
    			{
    				ni = new NoticeInfo();
    				ni.setTitle(elements[0]);
    				ni.setPublishTime(elements[1]);
    				ni.setContent(elements[2]);
    				ni.setStartTime(elements[3]);
    				ni.setEndTime(elements[4]);
    				ni.setLink(elements[5]);
    				ni.setContent(elements[6]);
    				ni.setAttachment(elements[7]);
    				notices.add(ni);
    			}
    		}
    		if(bin != null) bin.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		// This catch handles every exception, not only a missing file, and logs each of them
    		// at debug level with the same file-not-found message.
    		AppLog.logDebug("readNotice", "file not found");
    	}
    	return notices;
    }
  //消息
    public static void saveNotices(Context con, ArrayList<NoticeInfo> notices)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[21], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		int number = notices.size();
    		NoticeInfo ni = null;
    		for(int i = 0; i < number; i++)
    		{
    			ni = notices.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ni.getTitle());
    			sb.append("|");
    			sb.append(ni.getPublishTime());
    			sb.append("|");
    			sb.append(ni.getContent());
    			sb.append("|");
    			sb.append(ni.getStartTime());
    			sb.append("|");
    			sb.append(ni.getEndTime());
    			sb.append("|");
    			sb.append(ni.getLink());
    			sb.append("|");
    			sb.append(ni.getContent());
    			sb.append("|");
    			sb.append(ni.getAttachment());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //机型信息
    public static ArrayList<AirCraft> loadAirCrafts(Context con)
    {
    	ArrayList<AirCraft> airCrafts = new ArrayList<AirCraft>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[10]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		AirCraft craft = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length > 7)
    			{
    				craft = new AirCraft();
    				craft.setName(elements[0]);
    				craft.setBodyType(elements[1]);
    				craft.setSeatCount(elements[2]);
    				craft.setMinSeats(elements[3]);
    				craft.setMaxSeats(elements[4]);
    				craft.setUrl(elements[5]);
    				craft.setDescription(elements[6]);
    				craft.setManufacturer(elements[7]);
    				craft.setCode(elements[8]);
    				airCrafts.add(craft);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return airCrafts;
    }
  //机型信息
    public static void saveAirCrafts(Context con, ArrayList<AirCraft> airCrafts)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[10], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		AirCraft ben = null;
    		int number = airCrafts.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = airCrafts.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getName());
    			sb.append("|");
    			
    			sb.append(ben.getBodyType());
    			sb.append("|");
    			sb.append(ben.getSeatCount());
    			sb.append("|");
    			sb.append(ben.getMinSeats());
    			sb.append("|");
    			sb.append(ben.getMaxSeats());
    			sb.append("|");
    			sb.append(ben.getUrl());
    			sb.append("|");
    			sb.append(ben.getDescription());
    			sb.append("|");
    			sb.append(ben.getManufacturer());
    			sb.append("|");
    			sb.append(ben.getCode());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //支付产品信息
    public static void savePayProducts(Context con, ArrayList<PayProduct> payProducts)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[4], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		PayProduct  ben = null;
    		int number = payProducts.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = payProducts.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getProductName());
    			sb.append("|");
    			sb.append(ben.getProductCode());
    			sb.append("|");
    			sb.append(ben.getProductDesc());
    			
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //支付产品信息
    public static ArrayList<PayProduct> loadPayProducts(Context con)
    {
    	ArrayList<PayProduct> payProducts = new ArrayList<PayProduct>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[4]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		PayProduct pp = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 3)
    			{
    				pp = new PayProduct();
    				pp.setProductName(elements[0]);
    				pp.setProductCode(elements[1]);
    				pp.setProductDesc(elements[2]);
    				payProducts.add(pp);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return payProducts;
    }
    
  //航线
    public static ArrayList<RouteInfo> loadAirlines(Context con)
    {
    	ArrayList<RouteInfo> airlines = new ArrayList<RouteInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[2]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		RouteInfo airline = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 2)
    			{
    				airline = new RouteInfo();
    				airline.setFromCity(elements[0]);
    				airline.setToCity(elements[1]);
    				airlines.add(airline);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return airlines;
    }
  //保存航空订单信息
    public static void saveFlightOrders(Context con, ArrayList<FlightOrderInfo> orders)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[15], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		FlightOrderInfo order = null;
    		int number = orders.size();
    		FlightTicketInfo ticket = null;
    		for(int i = 0; i < number; i++)
    		{
    			order = orders.get(i);
    			sb.delete(0, sb.length());
    			sb.append(order.getPassengerName());
    			sb.append("|");
    			sb.append(order.getPassengerId());
    			sb.append("|");
    			sb.append(order.getContactPhone());
    			sb.append("|");
    			sb.append(order.getFlightNo());
    			sb.append("|");
    			sb.append(order.getDepartureAirport());
    			sb.append("|");
    			sb.append(order.getArrivalAirport());
    			sb.append("|");
    			sb.append(order.getDepartureTime());
    			sb.append("|");
    			sb.append(order.getArrivalTime());
    			sb.append("|");
    			sb.append(order.getOrderStatus());
    			sb.append("|");
    			sb.append(order.getPayAmount());
    			sb.append("|");
    			sb.append(order.getCurrency());
    			sb.append("|");
    			sb.append(order.getSeatClass());
    			sb.append("|");
    			sb.append(order.getCabinCode());
    			sb.append("|");
    			sb.append(order.getInsurance());
    			sb.append("|");
    			sb.append(order.getRefundRule());
    			sb.append("|");
    			sb.append(order.getBaggage());
    			sb.append("|");
    			sb.append(order.getRemark());
    			sb.append("|");
    			sb.append(order.getTripType());
    			sb.append("|");
    			sb.append(order.getContactEmail());
    			sb.append("|");
    			sb.append(order.getOrderNo());
    			sb.append("|");
    			sb.append(order.getPnr());
    			sb.append("|");
    			sb.append(order.getTicketPrice());
    			sb.append("|");
    			sb.append(order.getPayStatus());
    			sb.append("|");
    			sb.append(order.getRefundFee());
    			sb.append("|");
    			sb.append(order.getServiceFee());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    			
    			// Writing the tickets right after their order, before the next order line, is what
    			// lets the loader re-attach them.
    			ArrayList<FlightTicketInfo> tickets = order.getTicketList();
    			for(int j = 0; j < tickets.size(); j++)
    			{
    				ticket = tickets.get(j);
    				sb.delete(0, sb.length());
    				sb.append(ticket.getTicketNo());
    				sb.append("|");
    				sb.append(ticket.getPassengerName());
    				sb.append("|");
    				sb.append(ticket.getPassengerId());
    				sb.append("|");
    				sb.append(ticket.getPassengerPhone());
    				sb.append("|");
    				sb.append(ticket.getPassengerType());
    				sb.append("|");
    				sb.append(ticket.getSeatClass());
    				sb.append("|");
    				sb.append(ticket.getDepartAirport());
    				sb.append("|");
    				sb.append(ticket.getDepartTerminal());
    				sb.append("|");
    				sb.append(ticket.getDepartDate());
    				sb.append("|");
    				sb.append(ticket.getDepartTime());
    				sb.append("|");
    				sb.append(ticket.getArriveAirport());
    				sb.append("|");
    				sb.append(ticket.getArriveTerminal());
    				sb.append("|");
    				sb.append(ticket.getArriveDate());
    				sb.append("|");
    				sb.append(ticket.getArriveTime());
    				sb.append("|");
    				sb.append(ticket.getArriveCityCode());
    				sb.append("|");
    				// Refund rules may contain CRLF line breaks, which would end the record early.
    				// They are stored as "#" and turned back into CRLF on load. getRefundRule must
    				// not return null here, because replaceAll is called on the result.
    				sb.append(ticket.getRefundRule().replaceAll("\r\n", "#"));
    				sb.append("|");
    				sb.append(ticket.getDepartCityCode());
    				sb.append("|");
    				sb.append(ticket.getCheckInDuration());
    				sb.append("|");
    				sb.append(ticket.getCheckInCounter());
    				sb.append("|");
    				sb.append(ticket.getBoardingGate());
    				sb.append("|");
    				// The loader maps these two positions, 20 and 21, to the depart and arrive
    				// city names, and position 37 to the air fare. It matches columns by position
    				// only.
    				sb.append(ticket.getDepartCity());
    				sb.append("|");
    				sb.append(ticket.getArriveCity());
    				sb.append("|");
    				sb.append(ticket.getBuildingCode());
    				sb.append("|");
    				sb.append(ticket.getFlightTime());
    				sb.append("|");
    				sb.append(ticket.getCheckInTerminal());
    				sb.append("|");
    				sb.append(ticket.getCheckInLocation());
    				sb.append("|");
    				sb.append(ticket.getFlightNo());
    				sb.append("|");
    				sb.append(ticket.getAirlineCode());
    				sb.append("|");
    				sb.append(ticket.getRemark());
    				sb.append("|");
    				sb.append(ticket.getBuildingName());
    				sb.append("|");
    				sb.append(ticket.getFlightLogo());
    				sb.append("|");
    				sb.append(ticket.getCabin());
    				sb.append("|");
    				sb.append(ticket.getCabinName());
    				sb.append("|");
    				sb.append(ticket.getBaggageDesc());
    				sb.append("|");
    				sb.append(ticket.getAircraftType());
    				sb.append("|");
    				sb.append(ticket.getBoardingLocation());
    				sb.append("|");
    				sb.append(ticket.getFuelTax());
    				sb.append("|");
    				sb.append(ticket.getTicketFare());
    				sb.append("|");
    				sb.append(ticket.getTicketOffice());
    				sb.append("|");
    				sb.append(ticket.getCompensateOffice());
    				sb.append("|");
    				sb.append(ticket.getTicketStatus());
    				sb.append("|");
    				sb.append(ticket.getAirportTax());
    				sb.append("|");
    				sb.append(ticket.getInsurance());
    				sb.append("|");
    				sb.append(ticket.getInsurancePrice());
    				sb.append("|");
    				sb.append(ticket.getTotalPrice());
    				sb.append("|");
    				sb.append(ticket.getDiscount());
    				sb.append("|");
    				sb.append(ticket.getDrawTicketCode());
    				sb.append("|");
    				sb.append(ticket.getRefundStatus());
    				sb.append("|");
    				sb.append(ticket.getFee());
    				sb.append("|");
    				sb.append(ticket.getCurrency());
    				sb.append("|");
    				sb.append(ticket.getProcessInfo());
    				sb.append("|");
    				sb.append(ticket.getChangeRule());
    				// A ticket line ends up with 53 elements after the split, which is what sends
    				// it to the ticket branch of loadFlightOrders.
    				sb.append("|end|");
    				bot.write(sb.toString());
        			bot.newLine();
    			}
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
//支付渠道连接
    public static ArrayList<ContactInfo> loadPayChannelLinks(Context con)
    {
    	ArrayList<ContactInfo> conpeos = new ArrayList<ContactInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[9]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		ContactInfo pp = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 3)
    			{
    				pp = new ContactInfo();
    				pp.setAddress(elements[0]);
    				pp.setName(elements[1]);
    				pp.setPhone(elements[2]);
    				conpeos.add(pp);
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return conpeos;
    }
    
  //保存支付渠道连接
    public static void savePayChannelLinks(Context con, ArrayList<ContactInfo> channels)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[9], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		ContactInfo ben = null;
    		int number = channels.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = channels.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getAddress());
    			sb.append("|");
    			sb.append(ben.getName());
    			sb.append("|");
    			sb.append(ben.getPhone());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //保存支付渠道
    public static void savePayChannels(Context con, ArrayList<KeyedValue> paychannels)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[8], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		KeyedValue ben = null;
    		int number = paychannels.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = paychannels.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getKey());
    			sb.append("|");
    			sb.append(ben.getValue());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //读取SaveCard信息，filter不为空时只返回getAddress()与之相等的卡
    public static ArrayList<SaveCardInfo> loadSaveCards(Context con, String filter)
    {
    	ArrayList<SaveCardInfo> cards = new ArrayList<SaveCardInfo>();
    	try{
    		FileInputStream in = con.openFileInput(fileNames[12]);
    		BufferedReader br = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		SaveCardInfo card = null;
    		while((line = br.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null && elements.length >= 10)
    			{
    				card = new SaveCardInfo();
    				card.setBankName(elements[0]);
    				card.setHolderName(elements[1]);
    				card.setIssuer(elements[2]);
    				card.setCardType(elements[3]);
    				card.setCardNumber(elements[4]);
    				card.setPhone(elements[5]);
    				card.setIdNumber(elements[6]);
    				card.setCustomerName(elements[7]);
    				card.setExpiryDate(elements[8]);
    				card.setAddress(elements[9]);
    				card.setEmail(elements[10]);
    				if(!TextUtils.isEmpty(filter))
    				{
    					if(filter.equals(card.getAddress()))
    					{
    						cards.add(card);
    					}
    				}
    				else
    				{
    					cards.add(card);
    				}
    			}
    		}
    		if(br != null) br.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return cards;
    }
  //保存SaveCard信息
    public static void saveSaveCards(Context con, ArrayList<SaveCardInfo> cards)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[12], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		SaveCardInfo  ben = null;
    		int number = cards.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = cards.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getBankName());
    			sb.append("|");
    			sb.append(ben.getHolderName());
    			sb.append("|");
    			sb.append(ben.getIssuer());
    			sb.append("|");
    			sb.append(ben.getCardType());
    			sb.append("|");
    			sb.append(ben.getCardNumber());
    			sb.append("|");
    			sb.append(ben.getPhone());
    			sb.append("|");
    			sb.append(ben.getIdNumber());
    			sb.append("|");
    			sb.append(ben.getCustomerName());
    			sb.append("|");
    			sb.append(ben.getExpiryDate());
    			sb.append("|");
    			sb.append(ben.getAddress());
    			sb.append("|");
    			sb.append(ben.getEmail());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //关注航班信息
    public static ArrayList<FlightNewsInfo> loadFlightNews(Context con)
    {
    	ArrayList<FlightNewsInfo> infos = new ArrayList<FlightNewsInfo>();
    	try{
    		File flightnewdir = new File(con.getFilesDir() + "//" + fileNames[20]);
    		if(!flightnewdir.exists())
    		{
    			flightnewdir.createNewFile();
    		}
    		FileInputStream in = con.openFileInput(fileNames[20]);
    		BufferedReader bin = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		FlightNewsInfo ci = null;
    		while((line = bin.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null)
    			{
    				ci = new FlightNewsInfo();
    				ci.setFlightDate(elements[0]);
    				ci.setFromCityCode(elements[1]);
    				ci.setToCityCode(elements[2]);
    				ci.setFlightNo(elements[3]);
    				ci.setSaveTime(elements[4]);
    				infos.add(ci);
    			}
    		}
    		if(bin != null) bin.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return infos;
    }
  //保存关注航班信息
    public static void saveFlightNews(Context con, ArrayList<FlightNewsInfo> infos)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[20], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		int number = infos.size();
    		FlightNewsInfo ci = null;
    		for(int i = 0; i < number; i++)
    		{
    			ci = infos.get(i);
    			sb.delete(0, sb.length());
    			
    			sb.append(ci.getFlightDate());
    			sb.append("|");
    			sb.append(ci.getFromCityCode());
    			sb.append("|");
    			sb.append(ci.getToCityCode());
    			sb.append("|");
    			sb.append(ci.getFlightNo());
    			sb.append("|");
    			sb.append(ci.getSaveTime());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    
  //查询结果信息
    public static ArrayList<CheckResultInfo> loadCheckResults(Context con)
    {
    	ArrayList<CheckResultInfo> infos = new ArrayList<CheckResultInfo>();
    	try{
    		File flightnewdir = new File(con.getFilesDir() + "//" + "checkresult");
    		if(!flightnewdir.exists())
    		{
    			flightnewdir.createNewFile();
    		}
    		FileInputStream in = con.openFileInput("checkresult");
    		BufferedReader bin = new BufferedReader(new InputStreamReader(in));
    		String line = null, elements[];
    		CheckResultInfo ci = null;
    		
    		while((line = bin.readLine()) != null)
    		{
    			elements = line.split("\\|");
    			if(elements != null)
    			{
    				ci = new CheckResultInfo();
    				ci.setTravelDate(elements[0]);
    				ci.setDepartTime(elements[1]);
    				ci.setArriveTime(elements[2]);
    				ci.setDepartAirport(elements[3]);
    				ci.setArriveAirport(elements[4]);
    				ci.setGate(elements[5]);
    				ci.setStatus(elements[6]);
    				ci.setTerminal(elements[7]);
    				ci.setOrderNo(elements[8]);
    				ci.setFlightNo(elements[9]);
    				infos.add(ci);
    			}
    		}
    		if(bin != null) bin.close();
    		if(in != null) in.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return infos;
    }
  //保存查询结果信息
    public static void saveCheckResults(Context con, ArrayList<CheckResultInfo> infos)
    {
    	try{
    		FileOutputStream out = con.openFileOutput("checkresult", Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		int number = infos.size();
    		CheckResultInfo ci = null;
    		for(int i = 0; i < number; i++)
    		{
    			ci = infos.get(i);
    			sb.delete(0, sb.length());
    			
    			sb.append(ci.getTravelDate());
    			sb.append("|");
    			sb.append(ci.getDepartTime());
    			sb.append("|");
    			sb.append(ci.getArriveTime());
    			sb.append("|");
    			sb.append(ci.getDepartAirport());
    			sb.append("|");
    			sb.append(ci.getArriveAirport());
    			sb.append("|");
    			sb.append(ci.getGate());
    			sb.append("|");
    			sb.append(ci.getStatus());
    			sb.append("|");
    			sb.append(ci.getTerminal());
    			sb.append("|");
    			sb.append(ci.getOrderNo());
    			sb.append("|");
    			sb.append(ci.getFlightNo());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
  //保存电话簿
    public static void savePhoneBooks(Context con, ArrayList<PhoneBook> phonebooks)
    {
    	try{
    		FileOutputStream out = con.openFileOutput(fileNames[14], Context.MODE_PRIVATE);
    		BufferedWriter bot = new BufferedWriter(new OutputStreamWriter(out));
    		StringBuffer sb = new StringBuffer();
    		PhoneBook ben = null;
    		int number = phonebooks.size();
    		for(int i = 0; i < number; i++)
    		{
    			ben = phonebooks.get(i);
    			sb.delete(0, sb.length());
    			sb.append(ben.getPosition());
    			sb.append("|");
    			sb.append(ben.getPostcodeOrNull());
    			sb.append("|");
    			sb.append(ben.getDepartment());
    			sb.append("|");
    			sb.append(ben.getNameOrNull());
    			sb.append("|");
    			sb.append(ben.getAddressOrNull());
    			sb.append("|");
    			sb.append(ben.getEmailOrNull());
    			sb.append("|");
    			sb.append(ben.getTelephoneOrNull());
    			sb.append("|");
    			sb.append(ben.getMobileOrNull());
    			sb.append("|");
    			sb.append(ben.getRemarkOrNull());
    			sb.append("|end|");
    			bot.write(sb.toString());
    			bot.newLine();
    		}
			
			if(bot != null) bot.close();
			if(out != null) out.close();
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
}
