/*
 * Serves a fake parking list page plus four URLs that each throw one exception type, so
 * parking-core's error handling can be seen in a browser. list builds a ListResult with Paging15
 * paging and the fixed total, then fills only the rows of the requested page. It hands the result,
 * the minutes value and the request locale to the parking/list view.
 */
package kr.zenrevio.parking.example.web;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kr.zenrevio.parking.core.data.ListResult;
import kr.zenrevio.parking.core.data.Paging15;
import kr.zenrevio.parking.core.exception.CoreException;
import kr.zenrevio.parking.core.exception.session.RequiredLoginException;

import org.springframework.dao.DataRetrievalFailureException;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MaxUploadSizeExceededException;

/**
 * 
 * 패키지 : kr.zenrevio.parking.example.web
 * 이름 : ParkingController
 * 
 * 설명 : 주차 현황 목록 화면과 parking-core 의 예외 처리를 보이는 URL.
 * 
 */
@Controller
public class ParkingController {

	/**
	 * Row count the fake list pretends to hold; both the paging total and the last generated row
	 * number use it.
	 */
	static final int TOTAL_COUNT = 47;

	@GetMapping({"/", "/list"})
	public String list(@RequestParam(defaultValue = "1") int page, @RequestParam(defaultValue = "1505") Integer minutes, Locale locale, Model model) {
		
		ListResult<Map<String, Object>> result = new ListResult<>();
		result.addPaging(new Paging15(page));
		result.setTotalCount(TOTAL_COUNT);
		
		List<Map<String, Object>> rows = new ArrayList<>();
		// First row number of the page: with Paging15's page size of 15, page 1 starts at 1 and
		// page 4 at 46.
		int first = (page - 1) * result.getPaging().getPageSize() + 1;
		// Stops at the page size or at TOTAL_COUNT, whichever comes first. Page 4 gives only rows
		// 46 and 47, and page 5 starts at 61 and gives an empty list.
		for(int no = first; no < first + result.getPaging().getPageSize() && no <= TOTAL_COUNT; no++) {
			Map<String, Object> row = new HashMap<>();
			row.put("no", no);
			// Row 7 becomes 01가0007, zero-padded to four digits.
			row.put("carNo", String.format("01가%04d", no));
			rows.add(row);
		}
		result.setList(rows);
		
		model.addAttribute("result", result);
		model.addAttribute("minutes", minutes);
		model.addAttribute("locale", locale);
		return "parking/list";
	}

	@GetMapping("/raise/core")
	public String raiseCore() {
		throw new CoreException("주차 정보를 처리하는 중 오류가 발생했습니다.");
	}

	@GetMapping("/raise/login")
	public String raiseLogin() {
		throw new RequiredLoginException("/list");
	}

	@GetMapping("/raise/database")
	public String raiseDatabase() {
		throw new DataRetrievalFailureException("parking table not found");
	}

	@GetMapping("/raise/upload")
	public String raiseUpload() {
		throw new MaxUploadSizeExceededException(10485760);
	}
}
