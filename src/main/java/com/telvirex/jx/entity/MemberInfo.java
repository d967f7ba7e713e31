package com.telvirex.jx.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * 会员信息，含电话簿与常用地址。
 * 回复与界面用不同的名字称同一项，这里是同一字段：会员号 memberId = memberNo = userId = idNo；
 * 姓名 name = memberName = realName = chineseName；登录名即手机号 loginName = mobile = phone；
 * 登录回复末项的令牌即本地保存的（已编码）密码与会话 password = loginToken = status = sessionId；
 * #22 的修改类型 credentialsType = modifyType = transactionId = operateType = requestType；
 * 手机认证 mobileVerifyStatus = bindState = mobileIsChecked = state；会员类型 memberType 即会员级别 memberLevel；
 * 常用乘机人 friends = phoneBooks；邀请码 shareCode = inviteCode 即会员号；#22 地址的修改（类型 "5"）
 * 写 addressInfo。
 */
public class MemberInfo implements Parcelable {
	private String account = "";
	private String accountState = "";
	private ArrayList<AddressInfoBean> addressList;
	private String age = "";
	private String avatarUrl = "";
	private String baseVersion = "";
	private String bookState = "";
	private String bookVersion = "";
	private String cardLevel = "";
	private String cardNo = "";
	private String code = "";
	private String contactDataVersion = "";
	private String dataVersion = "";
	private String dataVersionFirst = "";
	private String dataVersionSecond = "";
	private String detailVersion = "";
	private String elucardName = "";
	private String email = "";
	private String extraVersion = "";
	private String friendBooks = "";
	private String friendCount = "";
	private String friendIds = "";
	private String idNumber = "";
	private String idType = "";
	private String infoVersion = "";
	private String loginType = "";
	private String memberCode = "";
	private String memberDataVersion = "";
	private String memberId = "";
	private String memberPassword = "";
	private String memberState = "";
	private String mobile = "";
	private String name = "";
	private String nickname = "";
	private String password = "";
	private String phoneBookVersion = "";
	private ArrayList<PhoneBook> phoneBooks;
	private String remark = "";
	private int sex;
	private String surname = "";
	private String thirdPartyId = "";
	private String thirdPartyToken = "";
	private String timeMark = "";
	private String type = "";
	private String unit = "";
	private String userName = "";
	private int verifyStatus;
	private String version = "";
	private String weiboName = "";
	private String weixinName = "";
	private String address = "";
	private int addressCount;
	private AddressInfoBean addressInfo;
	private int availableMileage;
	private int availablePoints;
	private int bindState = 1; // 1 未验证，2 已验证
	private String birthday = "";
	private String birthplace = "";
	private String cardInfo = "";
	private String certNo = "";
	private String city = "";
	private String company = "";
	private String contactAddress = "";
	private String contactName = "";
	private String contactPhone = "";
	private String country = "";
	private String currentCity = "";
	private String date = "";
	private String dateReach = "";
	private String doc = "";
	private String docName = "";
	private String due = "";
	private String englishName = "";
	private String expireDate = "";
	private int expiringMileage;
	private String expiryDate = "";
	private String fax = "";
	private String givenName = "";
	private int gradeMileage;
	private int gradeSegments;
	private String homePhone = "";
	private String jobTitle = "";
	private String joinDate = "";
	private String language = "";
	private String lastLoginTime = "";
	private int levelMileage;
	private String levelName = "";
	private int levelSegments;
	private String mealPreference = "";
	private String memberPhoto = "";
	private String memberStatus = "";
	private int mileStandard;
	private int mileage;
	private String modifyType = "";
	private String nation = "";
	private String nationality = "";
	private String officePhone = "";
	private String period = "";
	private int pointBalance;
	private int points;
	private String postcode = "";
	private String price = "";
	private String priceReach = "";
	private String province = "";
	private String qrCodePath = "";
	private String registerDate = "";
	private String seatPreference = "";
	private String securityQuestion = "";
	private int segmentCount;
	private String showFlag = "";
	private String telephone = "";
	private String title = "";
	private int totalMileage;
	private int totalPoints;
	private String upgradeInfo = "";
	private int upgradeMileage;
	private int upgradeSegments;
	private String memberLevel = "";

	public MemberInfo() {
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccountState() {
		return accountState;
	}

	public ArrayList<AddressInfoBean> getAddressList() {
		return addressList;
	}

	public void setAddressList(ArrayList<AddressInfoBean> addressList) {
		this.addressList = addressList;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getBaseVersion() {
		return baseVersion;
	}

	public String getBookState() {
		return bookState;
	}

	public void setBookState(String bookState) {
		this.bookState = bookState;
	}

	public String getBookVersion() {
		return bookVersion;
	}

	public void setBookVersion(String bookVersion) {
		this.bookVersion = bookVersion;
	}

	public String getCardLevel() {
		return cardLevel;
	}

	public void setCardLevel(String cardLevel) {
		this.cardLevel = cardLevel;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getContactDataVersion() {
		return contactDataVersion;
	}

	public String getDataVersion() {
		return dataVersion;
	}

	public String getDataVersionFirst() {
		return dataVersionFirst;
	}

	public String getDataVersionSecond() {
		return dataVersionSecond;
	}

	public String getDetailVersion() {
		return detailVersion;
	}

	public String getElucardName() {
		return elucardName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExtraVersion() {
		return extraVersion;
	}

	public String getFriendBooks() {
		return friendBooks;
	}

	public void setFriendBooks(String friendBooks) {
		this.friendBooks = friendBooks;
	}

	public String getFriendCount() {
		return friendCount;
	}

	public void setFriendCount(String friendCount) {
		this.friendCount = friendCount;
	}

	public String getFriendIds() {
		return friendIds;
	}

	public void setFriendIds(String friendIds) {
		this.friendIds = friendIds;
	}

	public ArrayList<PhoneBook> getFriends() {
		return phoneBooks;
	}

	public void setFriends(ArrayList<PhoneBook> phoneBooks) {
		this.phoneBooks = phoneBooks;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getInfoVersion() {
		return infoVersion;
	}

	public String getInviteCode() {
		return memberId;
	}

	public String getLoginName() {
		return mobile;
	}

	public void setLoginName(String loginName) {
		this.mobile = loginName;
	}

	public String getLoginToken() {
		return password;
	}

	public void setLoginToken(String loginToken) {
		this.password = loginToken;
	}

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public String getMemberDataVersion() {
		return memberDataVersion;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return name;
	}

	public void setMemberName(String memberName) {
		this.name = memberName;
	}

	public String getMemberPassword() {
		return memberPassword;
	}

	public void setMemberPassword(String memberPassword) {
		this.memberPassword = memberPassword;
	}

	public String getMemberState() {
		return memberState;
	}

	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}

	public int getMemberType() {
		return memberLevel.matches("\\d+") ? Integer.parseInt(memberLevel) : 0;
	}

	public void setMemberType(int memberType) {
		this.memberLevel = String.valueOf(memberType);
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getMobileIsChecked() {
		return bindState;
	}

	public int getMobileVerifyStatus() {
		return bindState;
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

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPhoneBookVersion() {
		return phoneBookVersion;
	}

	public void setPhoneBookVersion(String phoneBookVersion) {
		this.phoneBookVersion = phoneBookVersion;
	}

	public ArrayList<PhoneBook> getPhoneBooks() {
		return phoneBooks;
	}

	public void setPhoneBooks(ArrayList<PhoneBook> phoneBooks) {
		this.phoneBooks = phoneBooks;
	}

	public String getRealName() {
		return name;
	}

	public void setRealName(String realName) {
		this.name = realName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSessionId() {
		return password;
	}

	public void setSessionId(String sessionId) {
		this.password = sessionId;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getShareCode() {
		return memberId;
	}

	public int getState() {
		return bindState;
	}

	public String getStatus() {
		return password;
	}

	public void setStatus(String status) {
		this.password = status;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getThirdPartyId() {
		return thirdPartyId;
	}

	public void setThirdPartyId(String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}

	public String getTimeMark() {
		return timeMark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getVerifyStatus() {
		return verifyStatus;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getWeiboName() {
		return weiboName;
	}

	public String getWeixinName() {
		return weixinName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressCount(int addressCount) {
		this.addressCount = addressCount;
	}

	public AddressInfoBean getAddressInfo() {
		return addressInfo;
	}

	public void setAddressInfo(AddressInfoBean addressInfo) {
		this.addressInfo = addressInfo;
	}

	public int getAvailableMileage() {
		return availableMileage;
	}

	public void setAvailableMileage(int availableMileage) {
		this.availableMileage = availableMileage;
	}

	public int getAvailablePoints() {
		return availablePoints;
	}

	public void setAvailablePoints(int availablePoints) {
		this.availablePoints = availablePoints;
	}

	public void setBindState(int bindState) {
		this.bindState = bindState;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public void setCardInfo(String cardInfo) {
		this.cardInfo = cardInfo;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDateReach(String dateReach) {
		this.dateReach = dateReach;
	}

	public void setDoc(String doc) {
		this.doc = doc;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public void setDue(String due) {
		this.due = due;
	}

	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public int getExpiringMileage() {
		return expiringMileage;
	}

	public void setExpiringMileage(int expiringMileage) {
		this.expiringMileage = expiringMileage;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setFirstName(String firstName) {
		this.givenName = firstName;
	}

	public void setGivenName(String givenName) {
		this.givenName = givenName;
	}

	public void setGradeMileage(int gradeMileage) {
		this.gradeMileage = gradeMileage;
	}

	public void setGradeSegments(int gradeSegments) {
		this.gradeSegments = gradeSegments;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLastName(String lastName) {
		this.surname = lastName;
	}

	public void setLevelMileage(int levelMileage) {
		this.levelMileage = levelMileage;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public void setLevelSegments(int levelSegments) {
		this.levelSegments = levelSegments;
	}

	public void setMealPreference(String mealPreference) {
		this.mealPreference = mealPreference;
	}

	public String getMemberNo() {
		return memberId;
	}

	public void setMemberNo(String memberNo) {
		this.memberId = memberNo;
	}

	public void setMemberPhoto(String memberPhoto) {
		this.memberPhoto = memberPhoto;
	}

	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}

	public void setMileStandard(int mileStandard) {
		this.mileStandard = mileStandard;
	}

	public int getMileage() {
		return mileage;
	}

	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

	public void setModifyType(String modifyType) {
		this.modifyType = modifyType;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public void setOperateType(String operateType) {
		this.modifyType = operateType;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPhone() {
		return mobile;
	}

	public void setPhone(String phone) {
		this.mobile = phone;
	}

	public void setPointBalance(int pointBalance) {
		this.pointBalance = pointBalance;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPriceReach(String priceReach) {
		this.priceReach = priceReach;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setQrCodePath(String qrCodePath) {
		this.qrCodePath = qrCodePath;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	public String getRequestType() {
		return modifyType;
	}

	public void setRequestType(String requestType) {
		this.modifyType = requestType;
	}

	public void setSeatPreference(String seatPreference) {
		this.seatPreference = seatPreference;
	}

	public void setSecurityQuestion(String securityQuestion) {
		this.securityQuestion = securityQuestion;
	}

	public void setSegmentCount(int segmentCount) {
		this.segmentCount = segmentCount;
	}

	public void setShowFlag(String showFlag) {
		this.showFlag = showFlag;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(int totalMileage) {
		this.totalMileage = totalMileage;
	}

	public int getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(int totalPoints) {
		this.totalPoints = totalPoints;
	}

	public void setTransactionId(String transactionId) {
		this.modifyType = transactionId;
	}

	public void setUpgradeInfo(String upgradeInfo) {
		this.upgradeInfo = upgradeInfo;
	}

	public int getUpgradeMileage() {
		return upgradeMileage;
	}

	public void setUpgradeMileage(int upgradeMileage) {
		this.upgradeMileage = upgradeMileage;
	}

	public int getUpgradeSegments() {
		return upgradeSegments;
	}

	public void setUpgradeSegments(int upgradeSegments) {
		this.upgradeSegments = upgradeSegments;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setAddresses(ArrayList<AddressInfoBean> addressList) {
		this.addressList = addressList;
	}

	public void setAddressInfos(ArrayList<AddressInfoBean> addressList) {
		this.addressList = addressList;
	}

	public void setPhoneBook(ArrayList<PhoneBook> phoneBooks) {
		this.phoneBooks = phoneBooks;
	}

	public String getPostCode() {
		return postcode;
	}

	public void setPostCode(String postcode) {
		this.postcode = postcode;
	}

	public String getIdNo() {
		return memberId;
	}

	public void setIdNo(String memberId) {
		this.memberId = memberId;
	}

	public String getIdCard() {
		return idNumber;
	}

	public void setIdCard(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getCredentialsNo() {
		return idNumber;
	}

	public String getCertId() {
		return idNumber;
	}

	public void setCertId(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getCertType() {
		return idType;
	}

	public void setCertType(String idType) {
		this.idType = idType;
	}

	public String getCredentialsType() {
		return modifyType;
	}

	public String getHeadImageUrl() {
		return avatarUrl;
	}

	public String getHeadUrl() {
		return avatarUrl;
	}

	public String getCardNumber() {
		return cardNo;
	}

	public void setCardNumber(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setChineseName(String realName) {
		this.name = realName;
	}

	public String getUserId() {
		return memberId;
	}

	public void setUserId(String memberId) {
		this.memberId = memberId;
	}

	public int getGender() {
		return sex;
	}

	public void setGender(int sex) {
		this.sex = sex;
	}

	public String getUserKey() {
		return password;
	}

	public void setUserKey(String sessionId) {
		this.password = sessionId;
	}

	public String getSessionKey() {
		return password;
	}

	public void setSessionKey(String sessionId) {
		this.password = sessionId;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public String getNation() {
		return nation;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public String getDateReach() {
		return dateReach;
	}

	public String getPriceReach() {
		return priceReach;
	}

	public String getShowFlag() {
		return showFlag;
	}

	public int getMileStandard() {
		return mileStandard;
	}

	public String getDue() {
		return due;
	}

	public String getPeriod() {
		return period;
	}

	public String getCardInfo() {
		return cardInfo;
	}

	public String getMemberPhoto() {
		return memberPhoto;
	}

	public int getGradeMileage() {
		return gradeMileage;
	}

	public int getGradeSegments() {
		return gradeSegments;
	}

	public String getLevelName() {
		return levelName;
	}

	public String getEnglishName() {
		return englishName;
	}

	public int getAddressCount() {
		return addressCount;
	}

	public String getDocName() {
		return docName;
	}

	/** 性别以文本到达时按数字保存，空文本为 0 */
	public void setSex(String sex) {
		this.sex = sex == null || sex.trim().length() == 0 ? 0 : Integer.parseInt(sex.trim());
	}

	public void setGender(String gender) {
		setSex(gender);
	}

	public void setMemberLevel(int memberLevel) {
		this.memberLevel = String.valueOf(memberLevel);
	}

	public void setAge(int age) {
		this.age = String.valueOf(age);
	}

	private MemberInfo(Parcel parcel) {
		account = parcel.readString();
		accountState = parcel.readString();
		addressList = parcel.createTypedArrayList(AddressInfoBean.CREATOR);
		age = parcel.readString();
		avatarUrl = parcel.readString();
		baseVersion = parcel.readString();
		bookState = parcel.readString();
		bookVersion = parcel.readString();
		cardLevel = parcel.readString();
		cardNo = parcel.readString();
		code = parcel.readString();
		contactDataVersion = parcel.readString();
		dataVersion = parcel.readString();
		dataVersionFirst = parcel.readString();
		dataVersionSecond = parcel.readString();
		detailVersion = parcel.readString();
		elucardName = parcel.readString();
		email = parcel.readString();
		extraVersion = parcel.readString();
		friendBooks = parcel.readString();
		friendCount = parcel.readString();
		friendIds = parcel.readString();
		idNumber = parcel.readString();
		idType = parcel.readString();
		infoVersion = parcel.readString();
		loginType = parcel.readString();
		memberCode = parcel.readString();
		memberDataVersion = parcel.readString();
		memberId = parcel.readString();
		memberPassword = parcel.readString();
		memberState = parcel.readString();
		mobile = parcel.readString();
		name = parcel.readString();
		nickname = parcel.readString();
		password = parcel.readString();
		phoneBookVersion = parcel.readString();
		phoneBooks = parcel.createTypedArrayList(PhoneBook.CREATOR);
		remark = parcel.readString();
		sex = parcel.readInt();
		surname = parcel.readString();
		thirdPartyId = parcel.readString();
		thirdPartyToken = parcel.readString();
		timeMark = parcel.readString();
		type = parcel.readString();
		unit = parcel.readString();
		userName = parcel.readString();
		verifyStatus = parcel.readInt();
		version = parcel.readString();
		weiboName = parcel.readString();
		weixinName = parcel.readString();
		address = parcel.readString();
		addressCount = parcel.readInt();
		addressInfo = parcel.readParcelable(AddressInfoBean.class.getClassLoader());
		availableMileage = parcel.readInt();
		availablePoints = parcel.readInt();
		bindState = parcel.readInt();
		birthday = parcel.readString();
		birthplace = parcel.readString();
		cardInfo = parcel.readString();
		certNo = parcel.readString();
		city = parcel.readString();
		company = parcel.readString();
		contactAddress = parcel.readString();
		contactName = parcel.readString();
		contactPhone = parcel.readString();
		country = parcel.readString();
		currentCity = parcel.readString();
		date = parcel.readString();
		dateReach = parcel.readString();
		doc = parcel.readString();
		docName = parcel.readString();
		due = parcel.readString();
		englishName = parcel.readString();
		expireDate = parcel.readString();
		expiringMileage = parcel.readInt();
		expiryDate = parcel.readString();
		fax = parcel.readString();
		givenName = parcel.readString();
		gradeMileage = parcel.readInt();
		gradeSegments = parcel.readInt();
		homePhone = parcel.readString();
		jobTitle = parcel.readString();
		joinDate = parcel.readString();
		language = parcel.readString();
		lastLoginTime = parcel.readString();
		levelMileage = parcel.readInt();
		levelName = parcel.readString();
		levelSegments = parcel.readInt();
		mealPreference = parcel.readString();
		memberPhoto = parcel.readString();
		memberStatus = parcel.readString();
		mileStandard = parcel.readInt();
		mileage = parcel.readInt();
		modifyType = parcel.readString();
		nation = parcel.readString();
		nationality = parcel.readString();
		officePhone = parcel.readString();
		period = parcel.readString();
		pointBalance = parcel.readInt();
		points = parcel.readInt();
		postcode = parcel.readString();
		price = parcel.readString();
		priceReach = parcel.readString();
		province = parcel.readString();
		qrCodePath = parcel.readString();
		registerDate = parcel.readString();
		seatPreference = parcel.readString();
		securityQuestion = parcel.readString();
		segmentCount = parcel.readInt();
		showFlag = parcel.readString();
		telephone = parcel.readString();
		title = parcel.readString();
		totalMileage = parcel.readInt();
		totalPoints = parcel.readInt();
		upgradeInfo = parcel.readString();
		upgradeMileage = parcel.readInt();
		upgradeSegments = parcel.readInt();
		memberLevel = parcel.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(account);
		parcel.writeString(accountState);
		parcel.writeTypedList(addressList);
		parcel.writeString(age);
		parcel.writeString(avatarUrl);
		parcel.writeString(baseVersion);
		parcel.writeString(bookState);
		parcel.writeString(bookVersion);
		parcel.writeString(cardLevel);
		parcel.writeString(cardNo);
		parcel.writeString(code);
		parcel.writeString(contactDataVersion);
		parcel.writeString(dataVersion);
		parcel.writeString(dataVersionFirst);
		parcel.writeString(dataVersionSecond);
		parcel.writeString(detailVersion);
		parcel.writeString(elucardName);
		parcel.writeString(email);
		parcel.writeString(extraVersion);
		parcel.writeString(friendBooks);
		parcel.writeString(friendCount);
		parcel.writeString(friendIds);
		parcel.writeString(idNumber);
		parcel.writeString(idType);
		parcel.writeString(infoVersion);
		parcel.writeString(loginType);
		parcel.writeString(memberCode);
		parcel.writeString(memberDataVersion);
		parcel.writeString(memberId);
		parcel.writeString(memberPassword);
		parcel.writeString(memberState);
		parcel.writeString(mobile);
		parcel.writeString(name);
		parcel.writeString(nickname);
		parcel.writeString(password);
		parcel.writeString(phoneBookVersion);
		parcel.writeTypedList(phoneBooks);
		parcel.writeString(remark);
		parcel.writeInt(sex);
		parcel.writeString(surname);
		parcel.writeString(thirdPartyId);
		parcel.writeString(thirdPartyToken);
		parcel.writeString(timeMark);
		parcel.writeString(type);
		parcel.writeString(unit);
		parcel.writeString(userName);
		parcel.writeInt(verifyStatus);
		parcel.writeString(version);
		parcel.writeString(weiboName);
		parcel.writeString(weixinName);
		parcel.writeString(address);
		parcel.writeInt(addressCount);
		parcel.writeParcelable(addressInfo, flags);
		parcel.writeInt(availableMileage);
		parcel.writeInt(availablePoints);
		parcel.writeInt(bindState);
		parcel.writeString(birthday);
		parcel.writeString(birthplace);
		parcel.writeString(cardInfo);
		parcel.writeString(certNo);
		parcel.writeString(city);
		parcel.writeString(company);
		parcel.writeString(contactAddress);
		parcel.writeString(contactName);
		parcel.writeString(contactPhone);
		parcel.writeString(country);
		parcel.writeString(currentCity);
		parcel.writeString(date);
		parcel.writeString(dateReach);
		parcel.writeString(doc);
		parcel.writeString(docName);
		parcel.writeString(due);
		parcel.writeString(englishName);
		parcel.writeString(expireDate);
		parcel.writeInt(expiringMileage);
		parcel.writeString(expiryDate);
		parcel.writeString(fax);
		parcel.writeString(givenName);
		parcel.writeInt(gradeMileage);
		parcel.writeInt(gradeSegments);
		parcel.writeString(homePhone);
		parcel.writeString(jobTitle);
		parcel.writeString(joinDate);
		parcel.writeString(language);
		parcel.writeString(lastLoginTime);
		parcel.writeInt(levelMileage);
		parcel.writeString(levelName);
		parcel.writeInt(levelSegments);
		parcel.writeString(mealPreference);
		parcel.writeString(memberPhoto);
		parcel.writeString(memberStatus);
		parcel.writeInt(mileStandard);
		parcel.writeInt(mileage);
		parcel.writeString(modifyType);
		parcel.writeString(nation);
		parcel.writeString(nationality);
		parcel.writeString(officePhone);
		parcel.writeString(period);
		parcel.writeInt(pointBalance);
		parcel.writeInt(points);
		parcel.writeString(postcode);
		parcel.writeString(price);
		parcel.writeString(priceReach);
		parcel.writeString(province);
		parcel.writeString(qrCodePath);
		parcel.writeString(registerDate);
		parcel.writeString(seatPreference);
		parcel.writeString(securityQuestion);
		parcel.writeInt(segmentCount);
		parcel.writeString(showFlag);
		parcel.writeString(telephone);
		parcel.writeString(title);
		parcel.writeInt(totalMileage);
		parcel.writeInt(totalPoints);
		parcel.writeString(upgradeInfo);
		parcel.writeInt(upgradeMileage);
		parcel.writeInt(upgradeSegments);
		parcel.writeString(memberLevel);
	}

	public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
		@Override
		public MemberInfo createFromParcel(Parcel parcel) {
			return new MemberInfo(parcel);
		}

		@Override
		public MemberInfo[] newArray(int size) {
			return new MemberInfo[size];
		}
	};
}
