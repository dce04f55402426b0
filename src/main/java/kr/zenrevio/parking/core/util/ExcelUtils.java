/*
 * Reads the first sheet of a spreadsheet into a list of header names plus one map per row. It also
 * writes a report by copying a template workbook into a temp folder and filling in the copy. write
 * depends on the template's layout: rows 0 and 1 hold the title and keyword cells, row 2 supplies
 * the header style, row 3 supplies the data style, and data rows start at row 3. put and getData
 * build the row maps that write looks up by header name, and main runs read or write from the
 * command line.
 */
package kr.zenrevio.parking.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kr.zenrevio.parking.core.exception.CoreException;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExcelUtils {
	
	//일자형을 문자열로 변환해주는 함수
	public static String getDateString(Date date,String strFormat) {

		SimpleDateFormat sdf = new SimpleDateFormat(strFormat, Locale.getDefault());
		
		if(date == null) {
			return "";
		}
		else {
			return sdf.format(date);
		}
	}
	
	/**
	 * Returns a two-element array: index 0 is the header list taken from the first row, and index
	 * 1 is the list of row maps. Row keys are "col1", "col2" and so on, in the order the row's
	 * cell iterator yields cells, not the header text. A workbook with no sheets yields two empty
	 * lists.
	 */
	public Object[] read(String filename) throws CoreException, InvalidFormatException, IOException {
		List<Map<String, Object>> datas = new ArrayList<>();
		List<String> columns = new ArrayList<>();
		
		Workbook workbook = WorkbookFactory.create(new File(filename));
		try {
			if(workbook.getNumberOfSheets() < 1) {
				return new Object[] {columns, datas};
			}
			
			Sheet sheet = workbook.getSheetAt(0);
			if(sheet == null) {
				return new Object[] {columns, datas};
			}
			
			int nRows = 0;
			for (Row row : sheet) {
				// The first row is read as text headers.
				if(nRows++ == 0) {
					for (Cell cell : row)
						columns.add(cell.getStringCellValue());
				}
				else {
					int nCols = 1;
					Map<String, Object> data = new HashMap<>();
					for (Cell cell : row) {
						switch (cell.getCellTypeEnum()) {
						case STRING:
							data.put("col" + nCols, cell.getStringCellValue());
							break;
						case NUMERIC:
							if (DateUtil.isCellDateFormatted(cell)) {
								data.put("col" + nCols, cell.getDateCellValue());
							} else {
								data.put("col" + nCols, cell.getNumericCellValue());
							}
							break;
						case BOOLEAN:
							data.put("col" + nCols, cell.getBooleanCellValue());
							break;
						// Formula cells keep the formula text, not its computed result.
						case FORMULA:
							data.put("col" + nCols, cell.getCellFormula());
							break;
						case BLANK:
							data.put("col" + nCols, "");
							break;
						case ERROR:
							data.put("col" + nCols, cell.getErrorCellValue());
							break;
						default:
							break;
						}
						nCols++;
					}
					datas.add(data);
				}
			}
		} catch(CoreException e) {
			throw new CoreException(e);
		} finally {
			// Closed in finally, so the file is released even when reading a cell throws.
			workbook.close();
		}
		return new Object[] {columns, datas};
	}
	
	/**
	 * Returns the path of the filled copy, or null when the template has no sheet; the template
	 * file itself is only read. columns supplies both the header text and the map keys read from
	 * each data row, and sizes, when given, needs one width per column.
	 */
	public String write(String excelFormLocationPath, String title, List<String> columns, List<Map<String, Object>> datas, List<Integer> sizes, String keyword) throws CoreException {
		
		final int startDataRow = 3;
		String targetFilePath = excelFormLocationPath + File.separator + "temp";
		
		File dir = new File(targetFilePath);
		if(!dir.exists()) {
			dir.mkdirs();
		}
		
		// The timestamp is zero-padded to 14 digits; for example, 1523233305878 ms gives
		// parking_01523233305878.xlsx.
		String filename = String.format(targetFilePath + File.separator + "parking_%014d.xlsx", System.currentTimeMillis());
		Workbook workbook = null;

		try {
			copyFile(new File(excelFormLocationPath + File.separator + "download_form.xlsx"), new File(filename));
			workbook = new XSSFWorkbook(new FileInputStream(filename));
			if(workbook.getNumberOfSheets() < 1) {
				workbook.close();
				// The copied file is deleted so that no unfilled output is left behind.
				new File(filename).delete();
				return null;
			}
						
			Sheet sheet = workbook.getSheetAt(0);
			if(sheet == null) {
				workbook.close();
				new File(filename).delete();
				return null;
			}
			
			PrintSetup print = sheet.getPrintSetup();
			sheet.setFitToPage(true);
			print.setPaperSize(PrintSetup.A4_PAPERSIZE);
			print.setLandscape(true);
			// Fits the sheet to one page wide; a height of 0 lets it run over as many pages as
			// needed.
			print.setFitWidth((short)1);
			print.setFitHeight((short)0);
			
			// Styles are captured before the data loop because createRow at row 3 replaces the
			// template row they come from. Rows 2 and 3 and their first cells must exist in the
			// template.
			CellStyle headerStyle = sheet.getRow(2).getCell(0).getCellStyle();
			CellStyle dataStyle = sheet.getRow(startDataRow).getCell(0).getCellStyle();
			
			// 타이틀셀 병합: 한 칸짜리 병합은 POI 가 거부하므로 컬럼이 둘 이상일 때만 병합한다.
			if(columns.size() > 1) {
				sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, columns.size() - 1));
				sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, columns.size() - 1));
			}
			
			// 프로그램명
			sheet.getRow(0).getCell(0).setCellValue(title);
			sheet.getRow(1).getCell(0).setCellValue(keyword);
			
			// 헤더명
			int cellCnt = 0;
			for (String column : columns) {
				sheet.getRow(2).createCell(cellCnt).setCellStyle(headerStyle);
				sheet.getRow(2).getCell(cellCnt++).setCellValue(column);
			}
			
			// 데이터
			int rowCnt = startDataRow;
			for(Map<String, Object> data : datas) {
				Row row = sheet.createRow(rowCnt++);
				for(int colsCnt = 0; colsCnt < columns.size(); colsCnt++) {
					
					Cell cell = row.createCell(colsCnt);
					cell.setCellStyle(dataStyle);
					
					// Values are looked up by header name; a missing key or a null value gives an
					// empty cell.
					if(data.get(columns.get(colsCnt)) == null) {
						cell.setCellValue("");
					}
					else if(data.get(columns.get(colsCnt)) instanceof Integer) {
						cell.setCellType(CellType.NUMERIC);
						cell.setCellValue((Integer) data.get(columns.get(colsCnt)));
					}
					else if(data.get(columns.get(colsCnt)) instanceof Long) {
						cell.setCellType(CellType.NUMERIC);
						cell.setCellValue((Long) data.get(columns.get(colsCnt)));
					}
					else if(data.get(columns.get(colsCnt)) instanceof Float) {
						cell.setCellType(CellType.NUMERIC);
						cell.setCellValue((Float) data.get(columns.get(colsCnt)));
					}
					else if(data.get(columns.get(colsCnt)) instanceof Double) {
						cell.setCellType(CellType.NUMERIC);
						cell.setCellValue((Double) data.get(columns.get(colsCnt)));
					}
					else if(data.get(columns.get(colsCnt)) instanceof Date) {
						// Dates are written as text in this pattern rather than as numeric date
						// cells.
						cell.setCellValue(DB2FormatUtils.getDateString((Date) data.get(columns.get(colsCnt)), "yyyy-MM-dd HH:mm:ss"));
					}
					else {
						// Any other type, including String, is stored as its String.valueOf text.
						cell.setCellValue(String.valueOf(data.get(columns.get(colsCnt))));
					}
				}
			}
			
			// 셀 너비: 지정 크기가 없으면 내용에 따라 자동 설정
			if(sizes == null) {
				for(int colsCnt = 0; colsCnt < columns.size(); colsCnt++) {
					sheet.autoSizeColumn(colsCnt);
				}
			}
			else {
				for(int colsCnt = 0; colsCnt < columns.size(); colsCnt++) {
					// Widths are in POI units of 1/256 of a character, so 3000 is about 11.7
					// characters.
					sheet.setColumnWidth(colsCnt, sizes.get(colsCnt));
				}
			}
			
			// Overwrites the same copy that was opened; XSSFWorkbook has already loaded its
			// contents into memory.
			try (FileOutputStream fos = new FileOutputStream(filename)) {
				workbook.write(fos);
			}
		} catch(CoreException e) {
			throw new CoreException(e);
		} catch (IOException e) {
			throw new CoreException("엑셀 다운로드 폼 파일을 복사하는 도중 에러가 발생했습니다.", e);
		} finally {
			try {
				if (workbook != null) {workbook.close();}
			} catch (IOException e) {
				throw new CoreException("엑셀 파일로 변환하는 도중 에러가 발생했습니다.", e);
			}
		}	
		
		return filename;
	}
	
	/**
	 * Copies in 1 KB chunks, and the loop ends when read returns -1 at end of file. Any
	 * IOException from opening or copying is rethrown as CoreException carrying the copy-error
	 * message.
	 */
	private static void copyFile(File source, File dest) throws IOException {
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(dest);
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} catch (IOException e) {
			throw new CoreException("엑셀 다운로드 폼 파일을 복사하는 도중 에러가 발생했습니다.", e);
		} finally {
			if (is != null) {is.close();}
			if (os != null) {os.close();}
		}
	}
	
	/**
	 * Pairs each key with the value at the same index. values must be at least as long as keys,
	 * extra values are ignored, and a repeated key keeps its last value.
	 */
	public Map<String, Object> put(List<String> keys, Object[] values) {
		Map<String, Object> data = new HashMap<>();

		int nCnt = 0;
		for(String key : keys) {
			data.put(key, values[nCnt++]);
		}
		
		return data;
	}
	
	
	// 테스트코드
	public static Map<String, Object> getData(String[] key, Object[] value) {
		// Copies exactly the first four key/value pairs; shorter arrays throw
		// ArrayIndexOutOfBoundsException.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(key[0], value[0]);
		map.put(key[1], value[1]);
		map.put(key[2], value[2]);
		map.put(key[3], value[3]);
		
		return map;
	}
	
	/**
	 * The first argument picks the action: write fills a report from five sample rows with fixed
	 * widths, and read prints the row maps of a sample file.
	 */
	public static void main(String[] args) throws Exception {

		if(args.length < 1) {
			System.out.println("ExcelUtils <read | write | write_form>");
			return;
		}
		ExcelUtils excel = new ExcelUtils();
		
		if(args.length > 0 && ("write".equalsIgnoreCase(args[0]) || "write_form".equalsIgnoreCase(args[0]))) {
		
			List<String> columns = new ArrayList<>();
			columns.add("No");
			columns.add("차량번호");
			columns.add("입차기기");
			columns.add("입차일시");
			
			List<Map<String, Object>> datas = new ArrayList<>();
			
			datas.add(getData(new String[] {columns.get(0), columns.get(1), columns.get(2), columns.get(3)}, new Object[] {1, "01가0001", "단기_입차처리_01", new Date()}));
			datas.add(getData(new String[] {columns.get(0), columns.get(1), columns.get(2), columns.get(3)}, new Object[] {2, "01가0002", "단기_입차처리_02", "2018-04-03 12:27:24"}));
			datas.add(getData(new String[] {columns.get(0), columns.get(1), columns.get(2), columns.get(3)}, new Object[] {3, "01가0003", "단기_입차처리_03", "2018-04-03 13:27:24"}));
			datas.add(getData(new String[] {columns.get(0), columns.get(1), columns.get(2), columns.get(3)}, new Object[] {4, "01가0004", "단기_입차처리_04", "2018-04-03 14:27:24"}));
			datas.add(getData(new String[] {columns.get(0), columns.get(1), columns.get(2), columns.get(3)}, new Object[] {5, "01가0005", "단기_입차처리_05", "2018-04-03 15:27:24"}));
			
			List<Integer> sizes = new ArrayList<>();
			sizes.add(2000);
			sizes.add(3000);
			sizes.add(6000);
			sizes.add(5000);
			
			if("write".equalsIgnoreCase(args[0]))
				System.out.println(excel.write("d:/excel_form", "실시간 주차현황", columns, datas, sizes, "터미널: 제2여객터미널, 주차장: 전체"));
		}
		
		if(args.length > 0 && "read".equalsIgnoreCase(args[0])) {
			// Index 1 of read's result is the list of row maps.
			System.out.println(excel.read("D:/excel_form/T01523233305878.xls")[1]);
		}
	}
}
