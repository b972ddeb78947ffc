/*
 * Reads a name, a date of birth and a gender from a form and, on the Calculate command, writes a
 * four-line result into the result item. The Back command hands control back to the owner's main
 * screen instead. The name is reduced to one number, n, the sum of its characters, and n alone
 * picks the marriage age offset, the partner's letter and the marriage day and month. The current
 * age depends on today's date, but the other lines depend only on the name, the gender and the
 * birth year.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import com.dortavex.MarriageCalculator.CryptRider;
import com.dortavex.MarriageCalculator.MarriageContent;

/**
 * The calculator: name, date of birth and gender in; current age, marriage age, the partner's
 * initial and the marriage date out. The same input always gives the same answer.
 */
public class GameCanvas extends Form implements CommandListener {

	/**
	 * Used only to return to the main screen on Back.
	 */
	private CryptRider owner;
	TextField nameField = new TextField("Name", "", 40, TextField.ANY);
	DateField birthDateField = new DateField("Date of Birth", DateField.DATE);
	ChoiceGroup genderChoice = new ChoiceGroup("Gender", ChoiceGroup.EXCLUSIVE,
			new String[] { "Male", "Female" }, null);
	StringItem resultItem = new StringItem(null, "");
	Command calculateCommand = new Command("Calculate", Command.OK, 1);
	/**
	 * commandAction checks only for this command, so any other command is handled as Calculate.
	 */
	Command backCommand = new Command("Back", Command.BACK, 2);

	public GameCanvas(CryptRider owner) {
		super(MarriageContent.appTitle);
		this.owner = owner;
		append(nameField);
		append(birthDateField);
		append(genderChoice);
		append(resultItem);
		addCommand(calculateCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand) {
			owner.callMainCanvas();
			return;
		}
		// Trimming makes an all-space name count as empty, and surrounding spaces do not change n,
		// so " Anna " and "Anna" give the same answer.
		String name = nameField.getString().trim();
		Date birthDate = birthDateField.getDate();
		// getDate returns null while no date has been set, so this also catches a form filled with
		// a name only.
		if (name.length() == 0 || birthDate == null) {
			// The alert's next displayable is this form, so the user comes back to it after the
			// warning, and the previous result stays as it was.
			CryptRider.display.setCurrent(new Alert("Marriage Date",
					"Please enter your name and your date of birth.", null, AlertType.WARNING), this);
			return;
		}
		// Index 0 of the gender choice is "Male".
		resultItem.setText(calculate(name, birthDate, genderChoice.getSelectedIndex() == 0));
	}

	/**
	 * n is the sum of the name's characters; it picks the marriage age, the partner's initial and
	 * the day and month of the marriage date.
	 */
	private static String calculate(String name, Date birthDate, boolean male) {
		// With at most 40 characters of at most 65535 each, n stays below 2,621,401 and is never
		// negative, so every modulo below is in range. For "Anna", n is 65 + 110 + 110 + 97 = 382.
		int n = 0;
		for (int i = 0; i < name.length(); i++)
			n += name.charAt(i);
		Calendar today = Calendar.getInstance();
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthDate);
		int birthYear = birth.get(Calendar.YEAR);
		// Counts calendar years, then subtracts one if this year's birthday has not come yet. On
		// the birthday itself, no year is subtracted.
		int currentAge = today.get(Calendar.YEAR) - birthYear;
		if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
						&& today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
			currentAge--;
		// The age is 21 to 30 for a male and 18 to 27 for a female; for n = 382 a female gets 18 +
		// 2 = 20.
		int marriageAge = (male ? 21 : 18) + n % 10;
		// The day runs from 1 to 28, so it exists in every month, and the month runs from 1 to 12.
		// For n = 382, with a birth year of 2000 and a female, the result is letter index 18 and
		// the date 19/11/2020.
		return "Current Age: " + currentAge
				+ "\nMarriage Age: " + marriageAge
				+ "\nPartner's Name starts with: " + MarriageContent.letterLabels[n % 26]
				+ "\nMarriage Date: " + twoDigits(n % 28 + 1) + "/" + twoDigits(n % 12 + 1) + "/"
				+ (birthYear + marriageAge);
	}

	/**
	 * Pads one-digit values, so 5 becomes "05".
	 */
	private static String twoDigits(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}
}
