package com.telvirex.jx.protocol;

import com.telvirex.jx.entity.AirCityInfo;
import com.telvirex.jx.entity.AirCraft;
import com.telvirex.jx.entity.AttachmentFile;
import com.telvirex.jx.entity.BankInfo;
import com.telvirex.jx.entity.BookingInfo;
import com.telvirex.jx.entity.ContactInfo;
import com.telvirex.jx.entity.FieldInfo;
import com.telvirex.jx.entity.InsuranceInfo;
import com.telvirex.jx.entity.KeyedValue;
import com.telvirex.jx.entity.OptionInfo;
import com.telvirex.jx.entity.OptionItem;
import com.telvirex.jx.entity.PayProduct;
import com.telvirex.jx.entity.PaymentRequest;
import com.telvirex.jx.entity.QueryFlightTicketBean;
import com.telvirex.jx.entity.RequestParams;
import com.telvirex.jx.entity.RouteInfo;
import com.telvirex.jx.entity.TableInfo;
import com.telvirex.jx.entity.TourInfo;
import com.telvirex.jx.entity.ApiResponse;
import com.telvirex.jx.entity.FlightOrder;
import com.telvirex.jx.entity.FlightTicketResult;
import com.telvirex.jx.entity.ResponseDetail;
import com.telvirex.jx.utils.ApplicationData;
import com.telvirex.jx.utils.AppLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

// Reads server replies from a stream into entity objects.
public class ResponseParser {

	public ApplicationData applicationData;
	public String text;

	public ApiResponse parseBookingResult(DataInputStream dis,
			BookingInfo bi) {
		try {
			String rt = dis.readUTF();
			bi.setBookingNo(rt);// 订单号
			rt = dis.readUTF();
			bi.setRequestId(rt);// 请求编码
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			AppLog.logInfo("MFLog", "------------>iRtn = " + iRtn);
			ret.setStatusCode(iRtn);// 成功失败标志
			bi.setPageIndex(iRtn);
			if (iRtn == 0) {
				String tp = null;

				int num = dis.readInt();
				AppLog.logInfo("MFLog", "------------>num = " + num);
				int _n = dis.readInt();// 固定区域是否出错
				bi.setResultCode(_n);
				AppLog.logInfo("MFLog", "------------>setMemberError = "
						+ bi.getResultCode());
				for (int i = 0; i < num; i++) {
					tp = dis.readUTF();// 域名key
					AppLog.logInfo("MFLog", "------------>type = " + tp);
					if (tp.equals("1")) {
						String str = dis.readUTF();
						bi.setDepartTime(str);
						int _m = dis.readInt();

						_n = dis.readInt();
						ArrayList<OptionInfo> extraList = new ArrayList<OptionInfo>();
						for (int j = 0; j < _m; j++) {
							OptionInfo oi = new OptionInfo();
							str = dis.readUTF();
							oi.setHint(str);
							str = dis.readUTF();
							oi.setLabel(str);
							str = dis.readUTF();
							oi.setValue(str);
							extraList.add(oi);
						}
						bi.setExtraList(extraList);
					} else if (tp.equals("2")) {
						// 读取后丢弃
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
						}

					} else if (tp.equals("3")) {
						String str = dis.readUTF();
						bi.setFlightDate(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<AirCityInfo> cityList = new ArrayList<AirCityInfo>();
						for (int j = 0; j < _m; j++) {
							AirCityInfo aci = new AirCityInfo();

							str = dis.readUTF();
							aci.setCityName(str);
							str = dis.readUTF();
							aci.setCityCode(str);
							str = dis.readUTF();
							aci.setPinyin(str);
							str = dis.readUTF();
							aci.setShortName(str);
							str = dis.readUTF();
							aci.setProvince(str);
							str = dis.readUTF();
							aci.setCountry(str);
							str = dis.readUTF();
							aci.setAirportCode(str);
							str = dis.readUTF();
							aci.setRemark(str);
							cityList.add(aci);
						}
						bi.setCityList(cityList);
					} else if (tp.equals("4")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("5")) {
						String str = dis.readUTF();
						bi.setReturnDate(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<RouteInfo> routeList = new ArrayList<RouteInfo>();
						for (int j = 0; j < _m; j++) {
							RouteInfo ri = new RouteInfo();
							str = dis.readUTF();
							ri.setFromCity(str);
							str = dis.readUTF();
							ri.setLineNum(str);
							routeList.add(ri);
						}
						bi.setRouteList(routeList);
					} else if (tp.equals("6")) {
						String str = dis.readUTF();
						bi.setFromCity(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<BankInfo> bankList = new ArrayList<BankInfo>();
						for (int j = 0; j < _m; j++) {
							BankInfo bi1 = new BankInfo();
							str = dis.readUTF();
							bi1.setBankCode(str);
							str = dis.readUTF();
							bi1.setBankName(str);
							str = dis.readUTF();
							bi1.setBankType(str);
							str = dis.readUTF();
							bi1.setRemark(str);
							bankList.add(bi1);
						}
						bi.setBankList(bankList);
					} else if (tp.equals("7")) {
						String str = dis.readUTF();
						bi.setToCity(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<PayProduct> productList = new ArrayList<PayProduct>();
						for (int j = 0; j < _m; j++) {
							PayProduct pi = new PayProduct();
							str = dis.readUTF();
							pi.setProductCode(str);
							str = dis.readUTF();
							pi.setProductName(str);
							str = dis.readUTF();
							pi.setProductDesc(str);
							productList.add(pi);
						}
						bi.setProductList(productList);
					} else if (tp.equals("8")) {
						String str = dis.readUTF();
						bi.setAirline(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<TableInfo> peopleList = new ArrayList<TableInfo>();
						for (int j = 0; j < _m; j++) {
							TableInfo ti = new TableInfo();
							str = dis.readUTF();
							ti.setTableName(str);
							int _f = dis.readInt();
							_n = dis.readInt();
							ArrayList<FieldInfo> infoList = new ArrayList<FieldInfo>();
							for (int k = 0; k < _f; k++) {
								FieldInfo fi = new FieldInfo();
								str = dis.readUTF();
								fi.setFieldName(str);
								str = dis.readUTF();
								fi.setFieldLabel(str);
								str = dis.readUTF();
								fi.setFieldType(str);
								str = dis.readUTF();
								fi.setDefaultValue(str);
								str = dis.readUTF();
								fi.setRequired(str);
								str = dis.readUTF();
								fi.setRemark(str);
								infoList.add(fi);
							}
							ti.setFieldList(infoList);
							peopleList.add(ti);
						}
						bi.setPassengerList(peopleList);
					} else if (tp.equals("10")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("11")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
							str = dis.readUTF();
						}
					} else if (tp.equals("RSA")) {
						String str = dis.readUTF();
						bi.setCabinClass(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<OptionItem> itemList = new ArrayList<OptionItem>();
						for (int j = 0; j < _m; j++) {
							OptionItem oi = new OptionItem();
							str = dis.readUTF();
							oi.setCode(str);
							str = dis.readUTF();
							oi.setName(str);
							str = dis.readUTF();
							oi.setValue(str);
							itemList.add(oi);
						}
					} else if (tp.equals("COMMON")) {
						String str = dis.readUTF();
						bi.setTripType(str);
						_n = dis.readInt();
						str = dis.readUTF();
						bi.setSubtitle(str);
						str = dis.readUTF();
						bi.setUserName(str);
						InsuranceInfo ii = new InsuranceInfo();
						str = dis.readUTF();
						ii.setCode(str);
						str = dis.readUTF();
						ii.setName(str);
						str = dis.readUTF();
						ii.setPrice(str);
						str = dis.readUTF();
						ii.setAmount(str);
						str = dis.readUTF();
						ii.setCompany(str);
						str = dis.readUTF();
						ii.setDescription(str);
						str = dis.readUTF();
						ii.setRemark(str);
						str = dis.readUTF();
						bi.setToCityCode(str);
						str = dis.readUTF();
						bi.setTicketPrice(str);
						bi.setInsurance(ii);
					} else if (tp.equals("PAY_CODE")) {
						String str = dis.readUTF();
						bi.setPassengerName(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<KeyedValue> valueList = new ArrayList<KeyedValue>();
						for (int j = 0; j < _m; j++) {
							KeyedValue kv = new KeyedValue();
							str = dis.readUTF();
							kv.setKey(str);
							str = dis.readUTF();
							kv.setValue(str);
							valueList.add(kv);
						}
						bi.setKeyValueList(valueList);
					} else if (tp.equals("PAY_CODE_METHOD_BANK_REL")) {
						String str = dis.readUTF();
						bi.setPassengerPhone(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<ContactInfo> contactList = new ArrayList<ContactInfo>();
						for (int j = 0; j < _m; j++) {
							ContactInfo ci = new ContactInfo();
							str = dis.readUTF();
							ci.setPayCode(str);
							str = dis.readUTF();
							ci.setPayMethod(str);
							str = dis.readUTF();
							ci.setBankCode(str);
							contactList.add(ci);
						}
						bi.setContactList(contactList);
					} else if (tp.equals("AIRPORT_TRANSPORTATION")) {
						String str = dis.readUTF();
						int _m = dis.readInt();
						_n = dis.readInt();
						for (int j = 0; j < _m; j++) {
							str = dis.readUTF();
							str = dis.readUTF();
							int _f = dis.readInt();
							_n = dis.readInt();
							for (int k = 0; k < _f; k++) {
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();
								str = dis.readUTF();

							}
						}
					} else if (tp.equals("AIRCRAFT_TYPE")) {
						String str = dis.readUTF();
						bi.setIdNumber(str);
						int _m = dis.readInt();
						_n = dis.readInt();
						ArrayList<AirCraft> craftList = new ArrayList<AirCraft>();
						for (int j = 0; j < _m; j++) {
							AirCraft ac = new AirCraft();
							str = dis.readUTF();
							ac.setCode(str);
							str = dis.readUTF();
							ac.setName(str);
							str = dis.readUTF();
							ac.setManufacturer(str);
							str = dis.readUTF();
							ac.setDescription(str);
							str = dis.readUTF();
							ac.setBodyType(str);
							str = dis.readUTF();
							ac.setSeatCount(str);
							str = dis.readUTF();
							ac.setMinSeats(str);
							str = dis.readUTF();
							ac.setMaxSeats(str);
							str = dis.readUTF();
							ac.setId(str);
							craftList.add(ac);
						}
						bi.setAircraftList(craftList);
					}
				}

			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw rethrow(err);
		}
	}

	public ApiResponse parseRequestParams(DataInputStream dis,
			RequestParams pObj) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志

			AppLog.logInfo("send_msg_iRtn", iRtn + "");

			if (iRtn == 0) { // 成功
				String s = dis.readUTF();
				if (s.equals("0")) {
					String rt = dis.readUTF();
					pObj.setPayData(dis.readUTF());
					pObj.setPartner(dis.readUTF());
					pObj.setSellerId(dis.readUTF());
					pObj.setSignType(dis.readUTF());
					pObj.setSign(dis.readUTF());
					pObj.setNotifyUrl(dis.readUTF());
					pObj.setReturnUrl(dis.readUTF());
				} else {
					pObj.setMessage(dis.readUTF());
				}

			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw rethrow(err);
		}
	}

	public ApiResponse parseOrderDetail(DataInputStream dis,
			PaymentRequest po) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				String s = dis.readUTF();
				po.setName(s);
				po.setIdType(dis.readUTF());

				po.setIdCard(dis.readUTF());
				po.setPhone(dis.readUTF());
				po.setEmail(dis.readUTF());
				po.setAddress(dis.readUTF());
				po.setPostcode(dis.readUTF());
				po.setCompany(dis.readUTF());
				po.setBankName(dis.readUTF());
				po.setBankAccount(dis.readUTF());
				po.setCardNo(dis.readUTF());

				po.setExpireDate(dis.readUTF());

				po.setCvv(dis.readUTF());

				po.setCount(dis.readInt());

				po.setStatus(dis.readUTF());

				po.setRemark(dis.readUTF());

				po.setPayMethod(dis.readUTF());

				po.setChannel(dis.readUTF());

				po.setTraceNo(dis.readUTF());

				po.setReturnUrl(dis.readUTF());

				int iDataCount = dis.readInt();
				ArrayList<AttachmentFile> as = new ArrayList<AttachmentFile>();
				for (int j = 0; j < iDataCount; j++) {
					AttachmentFile sri = new AttachmentFile();
					sri.setName(dis.readUTF());
					sri.setCode(dis.readUTF());
					sri.setTitle(dis.readUTF());
					as.add(sri);
				}
				po.setItemList(as);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw rethrow(err);
		}
	}

	public ApiResponse parseOrderDetailList(DataInputStream dis,
			ResponseDetail pObj) {
		try {
			ApiResponse ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				int _m = dis.readInt();
				pObj.setTotalCount(_m);
				int _n = dis.readInt();
				ArrayList<PaymentRequest> polist = new ArrayList<PaymentRequest>();
				for (int i = 0; i < _m; i++) {
					PaymentRequest po = new PaymentRequest();
					String s = dis.readUTF();
					po.setName(s);
					po.setIdType(dis.readUTF());
					po.setIdCard(dis.readUTF());
					po.setPhone(dis.readUTF());
					po.setEmail(dis.readUTF());
					po.setAddress(dis.readUTF());
					po.setBankName(dis.readUTF());
					po.setPostcode(dis.readUTF());
					po.setCompany(dis.readUTF());
					po.setPayerName(dis.readUTF());
					po.setBankAccount(dis.readUTF());
					po.setCardNo(dis.readUTF());

					po.setExpireDate(dis.readUTF());

					po.setCvv(dis.readUTF());

					po.setCount(dis.readInt());

					po.setStatus(dis.readUTF());

					po.setRemark(dis.readUTF());

					po.setPayMethod(dis.readUTF());

					po.setChannel(dis.readUTF());

					po.setTraceNo(dis.readUTF());

					po.setReturnUrl(dis.readUTF());

					ArrayList<AttachmentFile> aflist = new ArrayList<AttachmentFile>();
					int iDataCount = dis.readInt();
					_n = dis.readInt();
					for (int j = 0; j < iDataCount; j++) {
						AttachmentFile sri = new AttachmentFile();
						sri.setName(dis.readUTF());
						sri.setCode(dis.readUTF());
						sri.setTitle(dis.readUTF());
						sri.setSize(dis.readInt()); // 后续字节数
						sri.setData(readAttachmentData(dis, sri.getSize()));
						aflist.add(sri);
					}
					po.setItemList(aflist);
					polist.add(po);
				}
				pObj.setItems(polist);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 5) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
			return ret;
		} catch (Throwable err) {
			throw rethrow(err);
		}
	}

	public ApiResponse parseProfile(DataInputStream dis,
			FlightOrder iodi) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) { // 成功
				iodi.setOrderNo(dis.readUTF());
				iodi.setOrderDate(dis.readUTF());
				iodi.setFlightNo(dis.readUTF());
				iodi.setFromCity(dis.readUTF());
				iodi.setToCity(dis.readUTF());
				iodi.setDepartTime(dis.readUTF());
				iodi.setArriveTime(dis.readUTF());
				iodi.setAirline(dis.readUTF());
				iodi.setCabin(dis.readUTF());
				iodi.setPrice(dis.readUTF());
				iodi.setTax(dis.readUTF());
				iodi.setPassengerName(dis.readUTF());
				iodi.setIdType(dis.readUTF());
				iodi.setIdNo(dis.readUTF());
				iodi.setPhone(dis.readUTF());
				iodi.setStatus(dis.readUTF());
				iodi.setSeatNo(dis.readUTF());
				iodi.setTicketNo(dis.readUTF());
				iodi.setPayType(dis.readUTF());
				iodi.setPayNo(dis.readUTF());
				iodi.setRemark(dis.readUTF());
				iodi.setAgentCode(dis.readUTF());
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 5) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw rethrow(err);
		}
		return ret;
	}

	public ApiResponse parseQueryResult(DataInputStream dis,
			FlightTicketResult obi) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			AppLog.logInfo("canshu", iRtn + "");
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) {
				String s = dis.readUTF();
				obi.setResultFlag(s);
				obi.setMessage(dis.readUTF());

				if (s.equals("0")) {
					int _m = dis.readInt();
					ArrayList<QueryFlightTicketBean> liz = new ArrayList<QueryFlightTicketBean>();
					for (int i = 0; i < _m; i++) {
						QueryFlightTicketBean ii = new QueryFlightTicketBean();
						ii.setTitle(dis.readUTF());
						ii.setFlightDate(dis.readUTF());
						ii.setRemark(dis.readUTF());
						int _f = dis.readInt();
						ii.setTourCount(_f);

						ArrayList<TourInfo> liz2 = new ArrayList<TourInfo>();
						for (int j = 0; j < _f; j++) {
							TourInfo tif = new TourInfo();
							tif.setFlightNo(dis.readUTF());
							tif.setAirline(dis.readUTF());
							tif.setDepartCity(dis.readUTF());
							tif.setArriveCity(dis.readUTF());
							tif.setDepartTime(dis.readUTF());
							tif.setArriveTime(dis.readUTF());
							tif.setCabin(dis.readUTF());
							tif.setPrice(dis.readUTF());
							tif.setDiscount(dis.readUTF());
							tif.setAircraftType(dis.readUTF());
							tif.setSeatCount(dis.readUTF());
							tif.setRemark(dis.readUTF());
							tif.setFlightDate(ii.getFlightDate());
							liz2.add(tif);
						}
						ii.setTourList(liz2);
						liz.add(ii);
					}
					obi.setTicketList(liz);
				}
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw rethrow(err);
		}
		return ret;
	}

	private static byte[] readAttachmentData(DataInputStream dis, int size)
			throws IOException {
		if (size < 0) {
			throw new IOException("Invalid attachment size: " + size);
		}
		ByteArrayOutputStream bios = new ByteArrayOutputStream(Math.min(size, 8192));
		byte[] buf = new byte[8192];
		int remaining = size;
		while (remaining > 0) {
			int n = dis.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0) {
				throw new EOFException();
			}
			bios.write(buf, 0, n);
			remaining -= n;
		}
		bios.close();
		return bios.toByteArray();
	}

	/**
	 * 处理字符串返回的协议
	 */
	public ApiResponse parseStringResult(DataInputStream dis,
			String logFile) {
		ApiResponse ret = null;
		try {
			ret = new ApiResponse();
			int iRtn = dis.readInt();
			ret.setStatusCode(iRtn);// 成功失败标志
			if (iRtn == 0) {
				String s = dis.readUTF();
				ret.setData(s);
			} else if (iRtn == 9) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			} else if (iRtn == 4) {
				// 操作失败
				String rt1 = dis.readUTF();
				ret.setRequestId(rt1);
				String rt2 = dis.readUTF();
				ret.setErrorMessage(rt2);
			}
		} catch (Throwable err) {
			throw rethrow(err);
		}
		return ret;
	}

}
