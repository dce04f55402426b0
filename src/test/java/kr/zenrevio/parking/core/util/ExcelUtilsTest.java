/*
 * Writes one parking row onto the shipped xlsx template with ExcelUtils. It then reads the file
 * back to check the title, note line, header row and typed cell values.
 */
package kr.zenrevio.parking.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExcelUtilsTest {

    @Test
    void writeOnTheShippedTemplateThenReadBack(@TempDir Path formDir) throws Exception {
        // write takes a directory holding download_form.xlsx, so the classpath template is copied
        // into a temporary one.
        try (InputStream form = getClass().getResourceAsStream("/excel_form/download_form.xlsx")) {
            Files.copy(form, formDir.resolve("download_form.xlsx"));
        }
        ExcelUtils excel = new ExcelUtils();
        List<String> columns = Arrays.asList("No", "차량번호", "입차일시", "요금", "비고");
        Calendar in = Calendar.getInstance();
        in.set(2018, Calendar.APRIL, 3, 12, 27, 24);
        Map<String, Object> row = new HashMap<>();
        row.put("No", 1);
        row.put("차량번호", "01가0001");
        row.put("입차일시", in.getTime());
        row.put("요금", 2500.5d);

        // The arguments are the form directory, the title, the column keys that also head the
        // columns, the rows, null, and a note line.
        String written = excel.write(formDir.toString(), "실시간 주차현황", columns, Arrays.asList(row), null, "주차장: 전체");

        // The file lands in a temp folder, named parking_ plus 14 digits.
        assertTrue(written.matches(".*/temp/parking_\\d{14}\\.xlsx"), written);
        // No handle on the written file stays open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(new File(written).getCanonicalPath(), fd.getCanonicalPath());
        }
        Object[] read = excel.read(written);
        assertEquals(Arrays.asList("실시간 주차현황"), read[0]);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> rows = (List<Map<String, Object>>) read[1];
        assertEquals("주차장: 전체", rows.get(0).get("col1"));
        // Read rows use the keys col1, col2 and so on: row 0 is the note, row 1 the header and row
        // 2 the data.
        assertEquals("차량번호", rows.get(1).get("col2"));
        Map<String, Object> data = rows.get(2);
        // Numbers come back as Double, dates as yyyy-MM-dd HH:mm:ss text, and the column with no
        // value as an empty string.
        assertEquals(1.0d, data.get("col1"));
        assertEquals("01가0001", data.get("col2"));
        assertEquals("2018-04-03 12:27:24", data.get("col3"));
        assertEquals(2500.5d, data.get("col4"));
        assertEquals("", data.get("col5"));
    }
}
