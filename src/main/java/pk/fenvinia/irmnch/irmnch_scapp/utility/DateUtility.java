package pk.fenvinia.irmnch.irmnch_scapp.utility;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Dates as the app stores them: DOB and CreatedOn (written by the screening form as dd-MM-yyyy),
 * VisitDate and the other visit dates (written by getCurrentFormattedDate) all use DATE_FORMAT,
 * and everything that reads them back parses that same format.
 */
public class DateUtility {

    public static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern(DATE_FORMAT);

    private final LocalDate date;

    /**
     * Splits a dd-MM-yyyy date for a DatePickerDialog, whose month is zero-based.
     */
    public DateUtility(String ddMMyyyy) {
        date = FORMATTER.parseLocalDate(ddMMyyyy);
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public int getMonth() {
        return date.getMonthOfYear() - 1;
    }

    public int getYear() {
        return date.getYear();
    }

    public static String getCurrentFormattedDate() {
        return getCurrentFormattedDate(DATE_FORMAT);
    }

    public static String getCurrentFormattedDate(String pattern) {
        return new DateTime().toString(pattern);
    }

    public static String getFormattedDate(DateTime dateTime) {
        return dateTime.toString(DATE_FORMAT);
    }

    /**
     * The start of the day of a stored date.
     */
    public static DateTime getDateTimeObj(String date) {
        return FORMATTER.parseLocalDate(date).toDateTimeAtStartOfDay();
    }

    /**
     * Whole months from a stored date (a DOB) to today.
     */
    public static int getMonthsBetweenDates(String date) {
        return Months.monthsBetween(FORMATTER.parseLocalDate(date), new LocalDate()).getMonths();
    }
}
