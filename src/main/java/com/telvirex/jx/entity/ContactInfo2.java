package com.telvirex.jx.entity;

/**
 * 城市位置信息：按 R.raw.location 每行的四个值顺序填入 (a 城市代码, 即 AirCityInfo.getCityName()
 * 所存的值; b 城市名; c 机场名; d 时区)。机场名与时区沿用 email/address 的取值名。
 */
public class ContactInfo2 {
	private String name;
	private String phone;
	private String email;
	private String address;

	public String getName() {
		return name;
	}

	public void a(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void b(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void c(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void d(String address) {
		this.address = address;
	}
}
