package com.telvirex.jx.entity;

/**
 * 城市位置信息：按 R.raw.location 每行的四个值顺序填入 (setName 城市代码, 即 AirCityInfo.getCityName()
 * 所存的值; setPhone 城市名; setEmail 机场名; setAddress 时区)。机场名与时区沿用 email/address 的取值名。
 */
public class ContactInfo2 {
	private String name;
	private String phone;
	private String email;
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
