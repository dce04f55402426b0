/*
 * Checks DB2FormatUtils' date-string helpers on fixed and empty input and under many threads. It
 * checks transTimeDiff both through the function the shipped TLD declares and by direct calls.
 */
package kr.zenrevio.parking.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class UtilTest {

    @Test
    void db2TimestampStrings() {
        // Date-only input spans the whole day, starting at 00:00:00.000000 and ending at
        // 23:59:59.999999.
        assertEquals("2024-03-05 00:00:00.000000", DB2FormatUtils.getStartDateString("2024-03-05"));
        assertEquals("2024-03-05 23:59:59.999999", DB2FormatUtils.getEndDateString("2024-03-05"));
        // With an HH:mm time the bounds cover that one minute, and a null time falls back to the
        // whole day.
        assertEquals("2024-03-05 09:30:00.000000", DB2FormatUtils.getStartDateString("2024-03-05", "09:30"));
        assertEquals("2024-03-05 09:30:59.999999", DB2FormatUtils.getEndDateString("2024-03-05", "09:30"));
        assertEquals("2024-03-05 23:59:59.999999", DB2FormatUtils.getEndDateString("2024-03-05", null));

        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Empty or null dates mean today; the casts pick the String and Date overloads.
        assertEquals(today + " 00:00:00.000000", DB2FormatUtils.getStartDateString(""));
        assertEquals(today + " 23:59:59.999999", DB2FormatUtils.getEndDateString((String) null));
        assertEquals(today, DB2FormatUtils.getDateString((Date) null));

        Calendar noon = Calendar.getInstance();
        noon.set(2024, Calendar.MARCH, 5, 12, 34, 56);
        assertEquals("2024-03-05 12:34", DB2FormatUtils.getDateString(noon.getTime(), "yyyy-MM-dd HH:mm"));
        // getStartDate and getEndDate move a Date to the first and last millisecond of its day.
        assertEquals("2024-03-05 00:00:00.000", DB2FormatUtils.getDateString(DB2FormatUtils.getStartDate(noon.getTime()), "yyyy-MM-dd HH:mm:ss.SSS"));
        assertEquals("2024-03-05 23:59:59.999", DB2FormatUtils.getDateString(DB2FormatUtils.getEndDate(noon.getTime()), "yyyy-MM-dd HH:mm:ss.SSS"));
    }

    @Test
    void db2HelpersKeepEachDayOnManyThreads() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> days = new ArrayList<>();
        for (int i = 0; i < 2000; i++) {
            Calendar day = Calendar.getInstance();
            // Days cycle through 1 to 28, so task 29 uses January 2. Each result is checked
            // against its own day, so any mixing of values between threads shows up as a wrong
            // day.
            day.set(2024, Calendar.JANUARY, 1 + i % 28, 12, 0, 0);
            Date date = day.getTime();
            // getDateByFormat with a null format gives a date string that getStartDateString
            // accepts.
            days.add(pool.submit(() -> DB2FormatUtils.getStartDateString(DB2FormatUtils.getDateByFormat(date, null))));
        }
        pool.shutdown();
        for (int i = 0; i < days.size(); i++) {
            assertEquals(String.format("2024-01-%02d 00:00:00.000000", 1 + i % 28), days.get(i).get());
        }
    }

    @Test
    void parkingTimeThroughTheShippedTld() throws Exception {
        Document tld;
        try (InputStream in = getClass().getResourceAsStream("/META-INF/parking-core.tld")) {
            // Parses the TLD as plain XML and uses its first name, function-class and
            // function-signature elements, so the check follows the first function the TLD
            // declares.
            tld = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
        }
        assertEquals("transTimeDiff", tld.getElementsByTagName("name").item(0).getTextContent());
        Class<?> functionClass = Class.forName(tld.getElementsByTagName("function-class").item(0).getTextContent());
        assertEquals("java.lang.String transTimeDiff(java.lang.Integer)",
                tld.getElementsByTagName("function-signature").item(0).getTextContent());
        Method function = functionClass.getMethod("transTimeDiff", Integer.class);

        // The method is static, so invoke takes null as the target. 1505 minutes is 1440 + 60 + 5:
        // one day, one hour and five minutes, printed as days/hours:minutes.
        assertEquals("0001/01:05", function.invoke(null, 1505));
        assertEquals("0000/02:05", JstlFunctions.transTimeDiff(125));
        // Zero and null give an empty string, while a negative value prints all zeros.
        assertEquals("", JstlFunctions.transTimeDiff(0));
        assertEquals("", JstlFunctions.transTimeDiff(null));
        assertEquals("0000/00:00", JstlFunctions.transTimeDiff(-5));
    }
}
