/*
 * Opens the calculator form, sends it commands through the emulator and checks the results. An
 * all-space name must raise an alert and leave the result empty. A known name then gives a known
 * answer for each gender, and a 31 December birth date checks the age correction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

import com.dortavex.MarriageCalculator.CryptRider;
import com.dortavex.MarriageCalculator.HeadlessEmulator;

public class GameCanvasTest {

	@Test
	public void calculateRefusesAnEmptyNameAndAnswersFromNameDateAndGender() throws Exception {
		CryptRider midlet = HeadlessEmulator.start(HeadlessEmulator.SHIPPED_JAD, HeadlessEmulator.closedPort());
		midlet.callGameCanvas();
		GameCanvas form = midlet.gameCanvas;
		assertSame(form, HeadlessEmulator.current());
		Calendar birth = Calendar.getInstance();
		// Clearing first sets the time fields to zero, so the date holds no leftover time of day.
		birth.clear();
		birth.set(2000, Calendar.JANUARY, 1);
		form.birthDateField.setDate(birth.getTime());

		// This trims to an empty name, so the warning alert replaces the form and nothing is
		// calculated.
		form.nameField.setString("   ");
		HeadlessEmulator.displayAccess().commandAction(form.calculateCommand, form);
		assertTrue(HeadlessEmulator.current() instanceof javax.microedition.lcdui.Alert);
		assertEquals("", form.resultItem.getText());

		// "Anna": n = 65 + 110 + 110 + 97 = 382; 382 % 10 = 2, % 26 = 18, % 28 = 18, % 12 = 10
		form.nameField.setString(" Anna ");
		// With Female and n = 382, the marriage age is 18 + 2 = 20, so the marriage year is 2000 +
		// 20 = 2020.
		form.genderChoice.setSelectedIndex(1, true);
		HeadlessEmulator.displayAccess().commandAction(form.calculateCommand, form);
		// A 1 January birthday has always been reached, so no year is subtracted.
		int currentAge = Calendar.getInstance().get(Calendar.YEAR) - 2000;
		assertEquals("Current Age: " + currentAge + "\nMarriage Age: 20\nPartner's Name starts with: 'S'"
				+ "\nMarriage Date: 19/11/2020", form.resultItem.getText());

		// born on 31 December: a year younger until that day
		birth.set(2000, Calendar.DECEMBER, 31);
		form.birthDateField.setDate(birth.getTime());
		// With Male, the marriage age is 21 + 2 = 23, while the letter, day and month stay the
		// same because n is unchanged.
		form.genderChoice.setSelectedIndex(0, true);
		HeadlessEmulator.displayAccess().commandAction(form.calculateCommand, form);
		Calendar today = Calendar.getInstance();
		// Only on 31 December is this birthday reached, so on any other day the expected age is
		// one less.
		boolean birthdayToday = today.get(Calendar.MONTH) == Calendar.DECEMBER && today.get(Calendar.DAY_OF_MONTH) == 31;
		assertEquals("Current Age: " + (birthdayToday ? currentAge : currentAge - 1) + "\nMarriage Age: 23"
				+ "\nPartner's Name starts with: 'S'\nMarriage Date: 19/11/2023", form.resultItem.getText());

		HeadlessEmulator.displayAccess().commandAction(form.backCommand, form);
		assertSame(midlet.mainCanvas, HeadlessEmulator.current());
	}
}
