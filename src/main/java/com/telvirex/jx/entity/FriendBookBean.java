package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用乘机人（好友）。The saving request (31) carries the member as its user, the id type as
 * its e-mail, the id number (the list's address) as its remark and the operation ("-4" deletes)
 * as its ip; strings start empty, as the requests write them all.
 */
public class FriendBookBean implements Parcelable {
	private String email = "";
	private String friendId = "";
	private String ip = "";
	private String memberId = "";
	private String mobile = "";
	private String remark = "";
	private String userId = "";
	private String userName = "";
	private String loginName = "";
	private String memberPassword = "";
	private String password = "";
	private String realName = "";
	private String telephone = "";

	public FriendBookBean() {
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public String getIp() {
		return ip;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUserId() {
		return memberId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return loginName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAddress() {
		return remark;
	}

	public void setAddress(String idNumber) {
		this.remark = idNumber;
	}

	public String getIdNumber() {
		return remark;
	}

	public void setIdNumber(String idNumber) {
		this.remark = idNumber;
	}

	public String getIdType() {
		return email;
	}

	public void setIdType(String idType) {
		this.email = idType;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getMemberPassword() {
		return memberPassword;
	}

	public void setMemberPassword(String memberPassword) {
		this.memberPassword = memberPassword;
	}

	public void setOperation(String operation) {
		this.ip = operation;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAccount() {
		return loginName;
	}

	public void setAccount(String loginName) {
		this.loginName = loginName;
	}

	public String getPassengerName() {
		return realName;
	}

	public void setPassengerName(String realName) {
		this.realName = realName;
	}

	public String getName() {
		return realName;
	}

	public void setName(String realName) {
		this.realName = realName;
	}

	private FriendBookBean(Parcel parcel) {
		email = parcel.readString();
		friendId = parcel.readString();
		ip = parcel.readString();
		memberId = parcel.readString();
		mobile = parcel.readString();
		remark = parcel.readString();
		userId = parcel.readString();
		userName = parcel.readString();
		loginName = parcel.readString();
		memberPassword = parcel.readString();
		password = parcel.readString();
		realName = parcel.readString();
		telephone = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(email);
		parcel.writeString(friendId);
		parcel.writeString(ip);
		parcel.writeString(memberId);
		parcel.writeString(mobile);
		parcel.writeString(remark);
		parcel.writeString(userId);
		parcel.writeString(userName);
		parcel.writeString(loginName);
		parcel.writeString(memberPassword);
		parcel.writeString(password);
		parcel.writeString(realName);
		parcel.writeString(telephone);
	}

	public static final Creator<FriendBookBean> CREATOR = new Creator<FriendBookBean>() {
		@Override
		public FriendBookBean createFromParcel(Parcel parcel) {
			return new FriendBookBean(parcel);
		}

		@Override
		public FriendBookBean[] newArray(int size) {
			return new FriendBookBean[size];
		}
	};
}
