package com.telvirex.jx.entity;

/**
 * Flat passenger record whose fields are all strings, age and birthday included. Nothing here
 * parses or validates them, and every getter returns null when unset.
 */
public class PassengerRecord {
    private String ticketNo;
    private String passengerName;
    private String idType;
    private String idNumber;
    private String phone;
    private String email;
    private String address;
    private String zipCode;
    private String country;
    private String nationality;
    private String birthday;
    private String gender;
    /**
     * age is kept apart from birthday and is not derived from it, so the two can disagree.
     */
    private String age;
    private String remark;
    private String status;
    /**
     * createTime and updateTime have setters but no getters in this class.
     */
    private String createTime;
    private String updateTime;
    private String source;
    private String channel;
    /**
     * flag is a string, not a boolean, so its meaning rests on the exact text stored.
     */
    private String flag;
    /**
     * extra can be set but has no getter here.
     */
    private String extra;

    public String getSource() {
        return this.source;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public String getChannel() {
        return this.channel;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    
    public String getFlag() {
        return this.flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRemark() {  return this.remark;  }
    public void setRemark(String remark) {  this.remark = remark;  }
    
    public String getAge() {  return this.age;  }
    public void setAge(String age) {  this.age = age;  }
    
    public String getStatus() {  return this.status;  }
    public void setStatus(String status) {  this.status = status;  }
    
    public String getBirthday() {  return this.birthday;  }
    public void setBirthday(String birthday) {  this.birthday = birthday;  }
    
    public String getGender() {  return this.gender;  }
    public void setGender(String gender) {  this.gender = gender;  }
    
    public void setCreateTime(String createTime) {  this.createTime = createTime;  }
    
    public String getTicketNo() {  return this.ticketNo;  }
    public void setTicketNo(String ticketNo) {  this.ticketNo = ticketNo;  }
    public void setUpdateTime(String updateTime) {  this.updateTime = updateTime;  }
    
    public String getPassengerName() {  return this.passengerName;  }
    public void setPassengerName(String passengerName) {  this.passengerName = passengerName;  }
    
    public String getIdType() {  return this.idType;  }
    public void setIdType(String idType) {  this.idType = idType;  }
    
    public String getIdNumber() {  return this.idNumber;  }
    public void setIdNumber(String idNumber) {  this.idNumber = idNumber;  }
    
    public String getPhone() {  return this.phone;  }
    public void setPhone(String phone) {  this.phone = phone;  }
    
    public String getEmail() {  return this.email;  }
    public void setEmail(String email) {  this.email = email;  }
    
    public String getAddress() {  return this.address;  }
    public void setAddress(String address) {  this.address = address;  }
    
    public String getZipCode() {  return this.zipCode;  }
    public void setZipCode(String zipCode) {  this.zipCode = zipCode;  }
    
    public String getCountry() {  return this.country;  }
    public void setCountry(String country) {  this.country = country;  }
    
    public String getNationality() {  return this.nationality;  }
    public void setNationality(String nationality) {  this.nationality = nationality;  }
}
