package com.telvirex.jx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvirex.jx.adapter.CalendarAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the booking, member and card screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

	@Test
	public void idNumberNeedsRegionBirthDateAndCheckDigit() {
		assertEquals("", IdCardValidator.validate("11010519491231002X"));
		assertEquals("", IdCardValidator.validate("11010519491231002x"));
		assertEquals("身份证号码校验位错误", IdCardValidator.validate("110105194912310021"));
		assertEquals("身份证出生日期无效", IdCardValidator.validate("110105194902310023"));
		assertEquals("身份证地区编码错误", IdCardValidator.validate("99010519491231002X"));
		assertEquals("身份证号码长度应为18位", IdCardValidator.validate("110105491231002"));
	}

	@Test
	public void mobileIsElevenDigitsStartingOneThreeToNine() {
		assertTrue(InputValidator.isMobileNumber("13812345678"));
		assertFalse(InputValidator.isMobileNumber("12812345678"));
		assertFalse(InputValidator.isMobileNumber("1381234567"));
		assertFalse(InputValidator.isMobileNumber("138-1234-5678"));
	}

	@Test
	public void monthGridStartsOnTheFirstsWeekdayAfterThePreviousMonthsTail() {
		// February 2024: a leap month of 29 days whose 1st is a Thursday.
		CalendarAdapter adapter = new CalendarAdapter(RuntimeEnvironment.getApplication(), 2, 0, 2024, 0, 2, false, "1");
		assertEquals(11, adapter.getFirstDayPosition());
		assertEquals(39, adapter.getLastDayPosition());
		assertEquals("31.1", adapter.getDayText(10));
		assertEquals("1.2", adapter.getDayText(11));
		assertEquals("29.2", adapter.getDayText(39));
		assertEquals("1.3", adapter.getDayText(40));
	}

	@Test
	public void savedCardTextComesBackFromTheLocalKeys() {
		String card = "6222000011112222|0327||13812345678|张三|0|11010519491231002X";
		String saved = CardCipher.encrypt(card, CardCipher.ENCRYPT_KEY, CardCipher.KEY_PARAM);
		assertFalse(saved.contains("6222000011112222"));
		assertEquals(card, CardCipher.decrypt(saved, CardCipher.DECRYPT_KEY, CardCipher.SHARED_KEY));
	}
}
