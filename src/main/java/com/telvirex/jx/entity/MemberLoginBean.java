package com.telvirex.jx.entity;

/**
 * 会员登录、注册请求。各界面用不同的名字设同一项，这里是同一字段：登录账号 account = loginName =
 * mobile = cellPhoneNo；密码 password = loginPassword；登录方式 loginType = bindType = signMode =
 * requestType；第三方账号（#47 的首项）memberNo = openId = thirdPartyId；会员 userId = memberId =
 * idNo；会话 sessionId = loginToken。未设的项发空串。
 */
public class MemberLoginBean {
	private String account = "";
	private String appVersion = "";
	private String channel = "";
	private String deviceId = "";
	private String loginType = "";
	private String memberNo = "";
	private String osVersion = "";
	private String password = "";
	private String platform = "";
	private String pushToken = "";
	private String sessionId = "";
	private String userId = "";
	private String cardNo = "";
	private String certNo = "";
	private String certType = "";
	private String deviceModel = "";
	private String email = "";
	private String idNumber = "";
	private String imei = "";
	private String imsi = "";
	private String loginResponseType = "";
	private String loginSignType = "";
	private String memberName = "";
	private String name = "";
	private String nickname = "";
	private String oldCardNo = "";
	private String passportNo = "";
	private String pushDeviceType = "";
	private String realName = "";
	private String remark = "";
	private String thirdPartyName = "";
	private String verifyCode = "";
	private String zipCode = "";

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getMemberId() {
		return userId;
	}

	public void setMemberId(String memberId) {
		this.userId = memberId;
	}

	public String getMemberNo() {
		return memberNo;
	}

	public void setMemberNo(String memberNo) {
		this.memberNo = memberNo;
	}

	public String getMobile() {
		return account;
	}

	public void setMobile(String mobile) {
		this.account = mobile;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPushToken() {
		return pushToken;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBindType() {
		return loginType;
	}

	public void setBindType(String bindType) {
		this.loginType = bindType;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCellPhoneNo(String cellPhoneNo) {
		this.account = cellPhoneNo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIdNo() {
		return userId;
	}

	public void setIdNo(String idNo) {
		this.userId = idNo;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getImsi() {
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setLoginResponseType(String loginResponseType) {
		this.loginResponseType = loginResponseType;
	}

	public void setLoginSignType(String loginSignType) {
		this.loginSignType = loginSignType;
	}

	public String getLoginToken() {
		return sessionId;
	}

	public void setLoginToken(String loginToken) {
		this.sessionId = loginToken;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOldCardNo(String oldCardNo) {
		this.oldCardNo = oldCardNo;
	}

	public void setOpenId(String openId) {
		this.memberNo = openId;
	}

	public void setPassportNo(String passportNo) {
		this.passportNo = passportNo;
	}

	public void setPushDeviceType(String pushDeviceType) {
		this.pushDeviceType = pushDeviceType;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRequestType() {
		return loginType;
	}

	public void setRequestType(String requestType) {
		this.loginType = requestType;
	}

	public void setSignMode(String signMode) {
		this.loginType = signMode;
	}

	public String getThirdPartyId() {
		return memberNo;
	}

	public void setThirdPartyId(String thirdPartyId) {
		this.memberNo = thirdPartyId;
	}

	public void setThirdPartyName(String thirdPartyName) {
		this.thirdPartyName = thirdPartyName;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getLoginName() {
		return account;
	}

	public void setLoginName(String account) {
		this.account = account;
	}

	public String getLoginPassword() {
		return password;
	}

	public void setLoginPassword(String password) {
		this.password = password;
	}
}
